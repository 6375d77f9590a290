package pt.mcdonalds.android.account;

import org.robolectric.Robolectric;

import backend.BackendServer;
import pt.mcdonalds.android.BackendTest;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;

/** A logged-in user, stored the way the app's login callback stores the session it is given. */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static SessionModel as(BackendServer backend, String phone, String name) {
        if (backend.state().byPhone(phone) == null) backend.createAccount(phone, "segredo1", name);
        return BackendTest.logIn(phone);
    }

    /** The same, then the app's start (the launcher's splash, which makes the notification channel). */
    public static SessionModel started(BackendServer backend, String phone, String name) {
        SessionModel session = as(backend, phone, name);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return session;
    }
}
