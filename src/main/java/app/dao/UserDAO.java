/*
 * Manages the signed-in user. Static helpers save, load and delete a UserModel under the
 * "user_service_dao" key in FileStorage, and several callbacks in the package call storeUser after
 * a successful response. Instance methods use a UserService built on first use to fetch the
 * profile or a Firebase token. Each request's Call is added to the inherited calls list after
 * enqueue and removed in both callback paths, and results go out on EventBus.
 */
package app.dao;

import android.content.Context;

import app.network.callback.BaseResponseApiCallback;
import app.social.facebook.FileStorage;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.FirebaseTokenEvent;
import pt.mcdonalds.android.dao.event.ProfileEvent;
import pt.mcdonalds.android.dao.event.ProfileUpdateEvent;
import pt.mcdonalds.android.dao.model.FirebaseTokenModel;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.UpdatedUserModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.dao.service.UserService;

import retrofit2.Call;

public class UserDAO extends BaseDAO<UserService> {
    /**
     * On success it stores the updated client and posts the event sticky, so a subscriber that
     * registers later still gets the last update; errors are posted normally and are not kept.
     */
    public BaseResponseApiCallback<UpdatedUserModel> updateProfileCallback = new BaseResponseApiCallback<UpdatedUserModel>() {
        @Override
        public void onSuccess(UpdatedUserModel updatedUserModel) {
            UserDAO.storeUser(UserDAO.this.contextRef.get(), updatedUserModel.getClient());
            EventBus.getDefault().postSticky(new ProfileUpdateEvent(updatedUserModel));
        }

        @Override
        public void onError(McDonaldsResponseError mcDonaldsResponseError) {
            EventBus.getDefault().post(new ProfileUpdateEvent(mcDonaldsResponseError));
        }
    };
    public UserService userService;


    public UserDAO(Context context) {
        super(context);
        // Builds the service at construction, so getRetrofit() must already work once
        // super(context) has run.
        getUserService();
    }

    /**
     * Writes only when context is non-null; with a null context nothing is saved and no error is
     * raised.
     */
    public static void storeUser(Context context, UserModel user) {
        if (context != null) {
            FileStorage.saveObject(context, "user_service_dao", user);
            String messageStart = "Stored user information: ";
            String messageEnd = String.valueOf(user);
            return;
        }
        String messageStart = "Context was null. Failed to store user information: ";
        String messageEnd = String.valueOf(user);
    }

    /**
     * A null context makes this a no-op.
     */
    public static void clearUser(Context context) {
        if (context != null) {
            FileStorage.deleteObject(context, "user_service_dao");
        }
    }

    /**
     * Returns null for a null context; otherwise returns whatever FileStorage.loadObject gives for
     * the key, cast to UserModel.
     */
    public static UserModel loadUser(Context context) {
        if (context != null) {
            UserModel user = (UserModel) FileStorage.loadObject(context, "user_service_dao");
            String messageStart = "Retrieved user information: ";
            String messageEnd = String.valueOf(user);
            return user;
        }
        return null;
    }

    public UserService getUserService() {
        if (this.userService == null) {
            this.userService = getRetrofit().create(UserService.class);
        }
        return this.userService;
    }

    /**
     * getApi and getService both return the same service as getUserService.
     */
    public UserService getApi() {
        return getUserService();
    }

    public UserService getService() {
        return getUserService();
    }

    /**
     * Same as storeUser, including the null-context behaviour.
     */
    public static void saveUser(Context context, UserModel user) {
        storeUser(context, user);
    }

    public void requestFirebaseToken(String userId) {
        fetchFirebaseToken(userId);
    }

    /**
     * With showCached true, the stored user is posted first and the network result follows. Each
     * ProfileEvent carries !showCached, so both events get false in that case, while with
     * showCached false only the network event is posted, carrying true.
     */
    public void fetchProfile(String userId, final boolean showCached) {
        // Post the stored profile first, before the request returns
        if (showCached) {
            UserModel user = loadUser(this.contextRef.get());
            if (user != null) {
                // When no user is stored, nothing is posted here and the request still runs.
                EventBus.getDefault().post(new ProfileEvent(user, !showCached));
            }
        }
        final Call call = getUserService().me(userId);
        call.enqueue(new BaseResponseApiCallback<SessionModel>() {
            @Override
            public void onSuccess(SessionModel sessionModel) {
                UserDAO.this.calls.remove(call);
                // The fresh client overwrites the stored copy before subscribers hear of it, so
                // the next cached fetch shows it.
                UserDAO.storeUser(UserDAO.this.contextRef.get(), sessionModel.getClient());
                EventBus.getDefault().post(new ProfileEvent(sessionModel.getClient(), !showCached));
            }

            @Override
            public void onError(McDonaldsResponseError mcDonaldsResponseError) {
                UserDAO.this.calls.remove(call);
                EventBus.getDefault().post(new ProfileEvent(mcDonaldsResponseError));
            }
        });
        this.calls.add(call);
    }

    /**
     * Every FirebaseTokenEvent carries this DAO's hashCode, so subscribers can tell which UserDAO
     * instance issued the request.
     */
    public void fetchFirebaseToken(String userId) {
        final Call call = getUserService().getFirebaseToken(userId);
        call.enqueue(new BaseResponseApiCallback<FirebaseTokenModel>() {
            @Override
            public void onSuccess(FirebaseTokenModel firebaseTokenModel) {
                UserDAO.this.calls.remove(call);
                // A null body on success is reported as an ErrorType.EMPTY error rather than a
                // null token.
                if (firebaseTokenModel != null) {
                    EventBus.getDefault().post(new FirebaseTokenEvent(firebaseTokenModel.getToken(), UserDAO.this.hashCode()));
                } else {
                    EventBus.getDefault().post(new FirebaseTokenEvent(new McDonaldsResponseError(ErrorType.EMPTY), UserDAO.this.hashCode()));
                }
            }

            @Override
            public void onError(McDonaldsResponseError mcDonaldsResponseError) {
                UserDAO.this.calls.remove(call);
                EventBus.getDefault().post(new FirebaseTokenEvent(mcDonaldsResponseError, UserDAO.this.hashCode()));
            }
        });
        this.calls.add(call);
    }
}
