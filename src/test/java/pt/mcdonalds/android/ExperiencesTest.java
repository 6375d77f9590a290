/*
 * Opens the experience screen for a given id against the test backend, each test with its own
 * newly created member. The tests walk three paths. In the first, the member takes part for points
 * and then follows the terms and winners links. In the second, the profile lacks a postal code, so
 * taking part is refused and leads to the profile editor. In the third, the screen is torn down
 * right after taking part to see that no countdown keeps running. The open helper waits until the
 * screen reports itself ready before any test touches its views.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.State;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesInfoActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.winners.WinnersActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.profile.EditProfileActivity;

/** Experiences (job 20): the detail, taking part, and an incomplete profile (error 91). */
@RunWith(RobolectricTestRunner.class)
public class ExperiencesTest extends MemberTest {

    /**
     * Goes through BackendTest.start so the screen is closed after the test; waiting on isReady
     * keeps the assertions off the loading state.
     */
    ExperiencesActivity open(String id) throws InterruptedException {
        Intent intent = ExperiencesActivity.createIntent(RuntimeEnvironment.getApplication(), id, null);
        ExperiencesActivity screen = start(ExperiencesActivity.class, intent);
        waitFor(screen::isReady);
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
        String result = ((app.ui.warning.SharedWarningDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("BaseExperiencesActivity:PARTICIPATION")).binding.topText.getText().toString();
        // Taking part may win or lose, so either result message is accepted.
        assertTrue(result, result.startsWith("Parabéns!") || result.startsWith("Não foi desta vez."));
        // The 300 starting points less one 100-point participation leave 200.
        assertEquals(200, backend.state().balance(a));

        screen.mainBinding.termsAndConditions.performClick();
        // Each link starts a new activity; the recorded intent is opened as its own screen.
        ExperiencesInfoActivity terms = start(ExperiencesInfoActivity.class, shadowOf(screen).getNextStartedActivity());
        // The terms load into the web view only after the backend replies, so the test waits until
        // the shadow records loaded data.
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
        // The backend state is shared with the threads that serve requests, so the change is made
        // under its lock, as MemberTest does when adding points.
        synchronized (backend.state()) {
            a.postalCode = null;
        }
        ExperiencesActivity screen = open("16");
        screen.footerBinding.pointsLayout.getRoot().performClick();
        press(screen, "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION", true);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseExperiencesActivity:INCOMPLETE_PROFILE") != null);
        // The refused participation charges nothing, so the balance stays at 300.
        assertEquals(300, backend.state().balance(a));
        press(screen, "BaseExperiencesActivity:INCOMPLETE_PROFILE", true);
        assertEquals(EditProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taking part changes the experience's value, which restarts its countdown; none may tick on once the screen is gone. */
    @Test
    public void theCountdownEndsWithTheScreen() throws Exception {
        loggedIn("912000193", 300);
        // Built directly rather than through start, so the test can destroy the screen itself
        // before moving the clock.
        ActivityController<ExperiencesActivity> controller = Robolectric.buildActivity(ExperiencesActivity.class,
                ExperiencesActivity.createIntent(RuntimeEnvironment.getApplication(), "16", null)).setup();
        ExperiencesActivity screen = controller.get();
        waitFor(screen::isReady);
        screen.footerBinding.pointsLayout.getRoot().performClick();
        press(screen, "BaseExperiencesActivity:PARTICIPATION_CONFIRMATION", true);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BaseExperiencesActivity:PARTICIPATION") != null);
        controller.pause().stop().destroy();
        // Moving the clock 71 seconds after destroy gives any leftover countdown time to tick;
        // with no assertion, the test fails only if something throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(71));
    }
}
