package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.ui.warning.SharedWarningDialogFragment;
import backend.State;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesInfoActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.winners.WinnersActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/** Experiences (job 20): the detail, taking part, and an incomplete profile (error 91). */
@RunWith(RobolectricTestRunner.class)
public class ExperiencesTest extends BackendTest {

    /** A member with points, logged in the way LoginCallback stores a session. */
    static State.Account loggedIn(String phone, int points) {
        State.Account a = backend.createAccount(phone, "secret12", "Rita Lopes");
        synchronized (backend.state()) {
            State.Entry e = new State.Entry();
            e.id = "seed" + phone; e.accountId = a.id; e.type = 1; e.amount = points; e.date = backend.state().now();
            backend.state().ledger.add(e);
        }
        SessionModel session = new Gson().fromJson(backend.sessionJson(backend.login(phone)), SessionModel.class);
        Context context = RuntimeEnvironment.getApplication();
        SessionDAO.saveAccessToken(context, session.getAccessToken());
        UserDAO.storeUser(context, session.getClient());
        return a;
    }

    /** Taps a button of the shared warning dialog the screen shows under this tag. */
    static void press(Activity activity, String tag, boolean ok) throws InterruptedException {
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(tag) != null);
        SharedWarningDialogFragment dialog = (SharedWarningDialogFragment) fragments.findFragmentByTag(tag);
        View button = ok ? dialog.binding.buttons.saveButton : dialog.binding.buttons.cancelButton;
        button.performClick();
        waitForBackend();
    }

    /** Screens opened by a test; closed after it, so their presenters leave the event bus. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static ExperiencesActivity open(String id) throws InterruptedException {
        Intent intent = ExperiencesActivity.createIntent(RuntimeEnvironment.getApplication(), id, null);
        ExperiencesActivity screen = start(ExperiencesActivity.class, intent);
        waitFor(() -> screen.getTypedPresenter() != null && ((app.experience.detail.ExperiencePresenter) screen.presenter).experience != null);
        return screen;
    }

    @Test
    public void showsAnExperienceAndTakesPartForItsPoints() throws Exception {
        State.Account a = loggedIn("912000191", 300);
        ExperiencesActivity screen = open("15");
        String texts = Screen.texts(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Bilhetes para o concerto de verão"));
        assertTrue(texts, texts.contains("Cada participação custa 100 pontos."));
        assertEquals(View.VISIBLE, screen.footerBinding.pointsLayout.getRoot().getVisibility());

        screen.footerBinding.pointsLayout.getRoot().performClick();
        press(screen, "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION", true);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseExperiencesActivity:PARTICIPATION") != null);
        Screen.print(screen, "experience-participated");
        assertEquals(200, backend.state().balance(a));

        screen.mainBinding.termsAndConditions.performClick();
        ExperiencesInfoActivity terms = start(ExperiencesInfoActivity.class, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> shadowOf(terms.binding.webView).getLastLoadDataWithBaseURL() != null);
        String rules = shadowOf(terms.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(rules, rules.contains("<html>"));

        screen.mainBinding.winnersList.performClick();
        WinnersActivity winners = start(WinnersActivity.class, shadowOf(screen).getNextStartedActivity());
        waitFor(() -> winners.pagerAdapter.getCount() > 0);
        Screen.print(winners, "experience-winners");
    }

    @Test
    public void anIncompleteProfileLeadsToTheProfile() throws Exception {
        State.Account a = loggedIn("912000192", 300);
        synchronized (backend.state()) {
            a.postalCode = null;
        }
        ExperiencesActivity screen = open("16");
        screen.footerBinding.pointsLayout.getRoot().performClick();
        press(screen, "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION", true);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseExperiencesActivity:INCOMPLETE_PROFILE") != null);
        assertEquals(300, backend.state().balance(a));
        press(screen, "BaseExperiencesActivity:INCOMPLETE_PROFILE", true);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
