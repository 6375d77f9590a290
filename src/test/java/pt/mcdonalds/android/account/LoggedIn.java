package pt.mcdonalds.android.account;

import android.content.Context;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import backend.BackendServer;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;

/** A logged-in user, stored the way the app's login callback stores the session it is given. */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static SessionModel as(BackendServer backend, Context context, String phone, String name) {
        if (backend.state().byPhone(phone) == null) backend.createAccount(phone, "segredo1", name);
        SessionModel session = new Gson().fromJson(backend.sessionJson(backend.login(phone)), SessionModel.class);
        SessionDAO.saveAccessToken(context, session.getAccessToken());
        UserDAO.storeUser(context, session.getClient());
        return session;
    }

    /** The same, then the app's start (the launcher's splash, which makes the notification channel). */
    public static SessionModel started(BackendServer backend, Context context, String phone, String name) {
        SessionModel session = as(backend, context, phone, name);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return session;
    }
}
