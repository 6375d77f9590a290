package pt.mcdonalds.android.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.menu.lanmenex.ui.LanmeNexFragment;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.Screen;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/** Job 1: log in from the club tab's login button with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    @Test
    public void logsInFromTheClubTab() throws Exception {
        backend.createAccount("912000101", "segredo1", "Ana Login");
        Intent start = new Intent();
        start.putExtra("menu:tab", 2);
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, start).setup();
        waitForBackend();
        LanmeNexFragment club = null;
        for (Fragment f : menu.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LanmeNexFragment) club = (LanmeNexFragment) f;
        }
        assertNotNull(club);
        Screen.print(menu.get(), "club-logged-out");
        club.binding.loginInfo.title.performClick();
        Intent open = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        login.binding.passwordLayout.getEditText().setText("912000101");
        login.binding.usernameLayout.getEditText().setText("segredo1");
        login.binding.enterButton.performClick();
        waitFor(login::isFinishing);
        assertNotNull(SessionDAO.getAccessToken(login));
        assertEquals("Ana Login", UserDAO.loadUser(login).getName());

        menu.pause().stop().restart().start().resume();
        waitForBackend();
        Screen.print(menu.get(), "club-logged-in");
        assertTrue(Screen.texts(menu.get().getWindow().getDecorView()).toString().contains("Ana"));
    }
}
