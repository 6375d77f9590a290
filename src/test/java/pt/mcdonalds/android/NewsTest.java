/*
 * Drives the news tab of MenuActivity against the base class's backend, and checks what the
 * screens show and which intents they start. Each test begins with openNews, which waits for a
 * loaded feed. Follow-on screens are built from the intents that were captured. Started intents
 * are read one at a time from the shadow's queue in start order, so each click is followed by its
 * own read. The last test runs two launches in one test: the first stores the feed's timestamp in
 * shared preferences, and the second launch depends on it.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.menu.news.NewsFragment;
import app.menu.notifications.NotificationsFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;
import pt.mcdonalds.android.ui.menu.news.notifications.NotificationsActivity;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

/** The news tab (tab 0) from the app's start: the feed, its featured item, a news item, the notifications. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends BackendTest {

    /**
     * Looks the fragment up by its tag, then waits through the inherited waitFor until the
     * fragment reports its content shown. A null fragment fails at once with a
     * NullPointerException, because a bound method reference checks its receiver when it is
     * created.
     */
    static NewsFragment openNews(MenuActivity menu) throws InterruptedException {
        NewsFragment news = (NewsFragment) menu.getSupportFragmentManager().findFragmentByTag("NewsFragment");
        waitFor(news::isContentShown);
        return news;
    }

    @Test
    public void feedShowsTheFeaturedItemAndOpensANewsItem() throws Exception {
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // fragment is attached before openNews looks for it.
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        NewsFragment news = openNews(menu);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this relies on the feed being drawn by now. Position 1 is the card titled "Ganha pontos
        // a dobrar".
        news.binding.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent card = shadowOf(menu).getNextStartedActivity();
        assertEquals("Ganha pontos a dobrar", ((NewsContentModel) card.getParcelableExtra("mcdonalds.news")).getTitle());
        // Pausing and resuming the menu acts as the return from the news item that was just
        // started; the checks below show the featured title and the three entries are still there
        // afterwards.
        controller.pause().resume();

        View root = menu.getWindow().getDecorView();
        assertTrue(Screen.texts(root).contains("Novo Hambúrguer Vegetal"));
        assertEquals(3, news.binding.list.getAdapter().getItemCount());

        // The header is the featured item; its click must start NewsDetailsActivity carrying that
        // item under the "mcdonalds.news" extra.
        news.binding.headerLayout.performClick();
        Intent details = shadowOf(menu).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        NewsContentModel item = details.getParcelableExtra("mcdonalds.news");
        assertEquals("Novo Hambúrguer Vegetal", item.getTitle());

        // The details screen is built from the captured intent, so it reads the same parcelable
        // the header put in.
        NewsDetailsActivity screen = Robolectric.buildActivity(NewsDetailsActivity.class, details).setup().get();
        // The details screen loads its body from the backend, so its texts are read only after the
        // requests settle.
        waitForBackend();
        List<String> shown = Screen.texts(screen.getWindow().getDecorView());
        // The list of every visible text is the failure message, so a missing text shows what was
        // on screen instead.
        assertTrue(shown.toString(), shown.contains("Novo Hambúrguer Vegetal") && shown.contains("Já chegou o nosso hambúrguer 100% vegetal.")
                && shown.contains(screen.getString(R.string.news_details_see_more)));
        assertEquals("Novo Hambúrguer Vegetal", screen.binding.titleText.getText().toString());
        assertNotNull(screen.binding.includedLayout.toolbar.getMenu().findItem(R.id.action_share));
    }

    @Test
    public void notificationsOpenFromTheToolbarAndFollowADeepLink() throws Exception {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        NewsFragment news = openNews(menu);
        // Selecting tab 1 and then tab 0 re-selects the news tab; the notification action is used
        // only after the fragment sets unreadMenuShown.
        menu.binding.bottomNavigation.setCurrentItem(1);
        menu.binding.bottomNavigation.setCurrentItem(0);
        waitFor(() -> news.unreadMenuShown);

        // performIdentifierAction runs the item's handler as a tap would, without the toolbar
        // being drawn.
        news.toolbar.getMenu().performIdentifierAction(R.id.action_notification, 0);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, open).setup().get();
        NotificationsFragment list = (NotificationsFragment) screen.getSupportFragmentManager().findFragmentByTag("NotificationsFragment");
        waitFor(list::isContentShown);
        assertTrue(Screen.texts(screen.getWindow().getDecorView()).contains("Experimenta o Hambúrguer Vegetal."));

        // The first notification finishes the screen with a result that asks the menu for tab 2;
        // -1 as the default makes a missing extra fail.
        list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("menu:tab", -1));
        // The second click sets a new result intent, replacing the first, and this one targets
        // ProductDetailsActivity.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent link = shadowOf(screen).getResultIntent();
        assertEquals(ProductDetailsActivity.class.getName(), link.getComponent().getClassName());
        // Hands the notifications screen's result back to the menu, matched to the intent that
        // started it, as onActivityResult would deliver it.
        shadowOf(menu).receiveResult(open, Activity.RESULT_OK, link);
        List<String> started = new ArrayList<>();
        // Drains the whole queue, because handling the result starts both ProductDetailsActivity
        // and MenuActivity and the test does not fix their order.
        for (Intent i; (i = shadowOf(menu).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(ProductDetailsActivity.class.getName()));
        assertTrue(started.contains(MenuActivity.class.getName()));
    }

    /** The novidades link, the feed unchanged: the 304 shows the saved copy; the featured item shows once per id. */
    @Test
    public void notModifiedShowsTheSavedFeed() throws Exception {
        // This first launch stores the feed's LAST_MODIFIED_TIMESTAMP in "shared_news_list" (mode
        // 0 is MODE_PRIVATE); the second launch depends on it.
        openNews(Robolectric.buildActivity(MenuActivity.class).setup().get());
        String lastModified = RuntimeEnvironment.getApplication().getSharedPreferences("shared_news_list", 0)
                .getString("LAST_MODIFIED_TIMESTAMP", null);
        assertNotNull(lastModified);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldspt://novidades"));
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class, link).setup().get();
        NewsFragment news = openNews(again);
        // The three entries come from the saved copy, since the second request gets no new body.
        assertEquals(3, news.binding.list.getAdapter().getItemCount());
        // The first launch in this test already showed the featured item's id, so the second
        // launch selects nothing and its title is absent.
        assertEquals(null, news.selectedNews);
        assertFalse(Screen.texts(again.getWindow().getDecorView()).contains("Novo Hambúrguer Vegetal"));
    }
}
