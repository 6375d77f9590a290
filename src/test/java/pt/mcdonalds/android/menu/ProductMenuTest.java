/*
 * Exercises the menu tab against the test backend from BackendTest. It covers the tab's list and
 * highlights, the category screen they open, and the product screen reached from a category or
 * from a deep link. Each step reads the intent the previous activity started through Robolectric's
 * shadow and builds the next activity from it, so the activities are chained by hand. Screens load
 * asynchronously, and waitFor polls their content flags before any view is read. The helper at the
 * end finds a category's page once the pager has created it.
 */
package pt.mcdonalds.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ixvotro.details.IxvoTroDetailsFragment;
import app.ixvotro.details.IxvoTroProductsAdapter;
import app.ui.ixvotro.IxvoTroFragment;
import pt.mcdonalds.R;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.ui.menu.ixvotro.details.IxvoTroDetailsActivity;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

/** The menu tab: its categories and highlights, a category's products, and a product's details. */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuTest extends BackendTest {

    @Test
    public void menuTabOpensACategoryAndAProduct() throws Exception {
        // The extra selects the menu tab; the bad product link below sends the same value back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("menu:tab", 1);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        IxvoTroFragment tab = (IxvoTroFragment) menu.getSupportFragmentManager().findFragmentByTag("IxvoTroFragment");
        // Both the content and the panel height must be ready before the highlights and the list
        // can be clicked.
        waitFor(() -> tab.isContentShown() && tab.panelHeightSet);
        Screen.print(menu, "menu");
        List<String> texts = Screen.texts(tab.getView());
        // The list of texts is the failure message, so a mismatch shows what the tab rendered.
        assertTrue(texts.toString(), texts.contains("Hambúrgueres") && texts.contains("Novo: 100% vegetal"));

        // A highlight opens its product by id_produto.
        tab.binding.highlightsPager.getChildAt(0).performClick();
        // The started intent carries the product as a parcelable model.
        Intent highlight = shadowOf(menu).getNextStartedActivity();
        assertEquals("103", ((IxvoTroProductModel) highlight.getParcelableExtra("bundle_product")).getId());

        // The first list row is the burger category, which the pager below shows as page "1".
        tab.binding.menuList.getChildAt(0).performClick();
        Intent category = shadowOf(menu).getNextStartedActivity();
        assertEquals(IxvoTroDetailsActivity.class.getName(), category.getComponent().getClassName());
        IxvoTroDetailsActivity details = Robolectric.buildActivity(IxvoTroDetailsActivity.class, category).setup().get();
        IxvoTroDetailsFragment burgers = page(details, "1");
        waitFor(burgers::isContentShown);
        Screen.print(details, "category");
        // The burger category holds three products on the backend.
        assertEquals(3, burgers.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(Screen.texts(burgers.getView()).contains("Hambúrguer Duplo"));

        burgers.binding.recyclerView.getChildAt(0).performClick();
        Intent product = shadowOf(details).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
        waitFor(screen::isContentShown);
        Screen.print(screen, "product");
        texts = Screen.texts(screen.getWindow().getDecorView());
        // The nutrient without a percentage (Fibra) is dropped.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Hambúrguer Clássico", "Energia", "Sal", "Per serving: 210 g")));
        assertFalse(texts.contains("Fibra"));
        // Three nutrients remain once the one without a percentage is removed.
        assertEquals(3, screen.contentBinding.nutritionalInfoLayout.getChildCount());
        assertEquals(3, screen.contentBinding.allergens.getAdapter().getItemCount());

        // Shared as text to an app that takes it.
        ResolveInfo messenger = new ResolveInfo();
        // A resolve info for a plain-text send intent, so the package manager has an app to hand
        // the share to.
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "org.example.messenger";
        messenger.activityInfo.name = "Share";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);
        // The toolbar's share action starts a send intent whose text holds the link of product
        // 101.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/produtos/101"));
    }

    @Test
    public void aCategoryDropsEmptySubCategoriesAndHidesALoneHeader() throws Exception {
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("menu:tab", 1);
        IxvoTroFragment tab = (IxvoTroFragment) Robolectric.buildActivity(MenuActivity.class, menu).setup().get()
                .getSupportFragmentManager().findFragmentByTag("IxvoTroFragment");
        waitFor(tab::isContentShown);
        // Opens the third of the tab's items directly; its category page has the id "3".
        tab.openDetails(tab.menuItems, 2);
        Intent category = shadowOf(tab.getActivity()).getNextStartedActivity();
        IxvoTroDetailsActivity details = Robolectric.buildActivity(IxvoTroDetailsActivity.class, category).setup().get();
        IxvoTroDetailsFragment desserts = page(details, "3");
        waitFor(desserts::isContentShown);
        // Sobremesas: "Bolos" has no products and is dropped; "Gelados" alone gets no header.
        assertEquals(1, ((IxvoTroProductsAdapter) desserts.binding.recyclerView.getAdapter()).categories.size());
        assertNull(desserts.stickyHeaderDecoration);
    }

    @Test
    public void productLinkOpensTheProductAndABadLinkGoesBackToTheMenu() throws Exception {
        // A product deep link carries the product id as the last path segment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldspt://produtos/301"));
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, link).setup().get();
        waitFor(screen::isContentShown);
        assertEquals("Gelado de Baunilha", screen.contentBinding.title.getText().toString());

        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldspt://produtos/999"));
        // The id 999 does not exist on the backend.
        ProductDetailsActivity missing = Robolectric.buildActivity(ProductDetailsActivity.class, unknown).setup().get();
        // Unknown to the backend: the generic error page (flipper child 3) instead of the content.
        waitFor(() -> missing.flipper.getDisplayedChild() == 3);

        // A link with an empty id has nothing to look up.
        Intent bad = new Intent(Intent.ACTION_VIEW, Uri.parse("mcdonaldspt://produtos/"));
        // Only create() is run: the menu activity is already started during creation, so no
        // further lifecycle step is needed to check it.
        Activity back = Robolectric.buildActivity(ProductDetailsActivity.class, bad).create().get();
        Intent up = shadowOf(back).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), up.getComponent().getClassName());
        // The default of 0 makes the check fail if the extra is missing; 1 is the same menu tab
        // the other tests open.
        assertEquals(1, up.getIntExtra("menu:tab", 0));
    }

    /** The category's page, once the pager has made it. */
    private static IxvoTroDetailsFragment page(IxvoTroDetailsActivity details, String id) throws InterruptedException {
        // A one-slot array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        IxvoTroDetailsFragment[] page = new IxvoTroDetailsFragment[1];
        // Polls the fragment manager until a details page with the wanted menu id exists; the
        // first match is kept and returned.
        waitFor(() -> (page[0] = (IxvoTroDetailsFragment) details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IxvoTroDetailsFragment && id.equals(((IxvoTroDetailsFragment) f).menuId))
                .findFirst().orElse(null)) != null);
        return page[0];
    }
}
