/*
 * Base presenter holding a weakly referenced Context and an attached view, and reacting to event
 * bus events. stop() registers it and destroy() unregisters it and drops the view, so its handlers
 * run only between those two calls. The maintenance and session-expiry handlers are sticky, run on
 * the main thread and call back into the view. The filter and holiday handlers run on a background
 * thread and write shared preferences. handleError maps a response error to an empty state or an
 * error text on the view.
 */
package app.network.callback;

import android.content.Context;
import android.content.SharedPreferences;

import app.dao.HolidayDAO;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.util.StringBuilderUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.HolidayEvent;
import pt.mcdonalds.android.dao.event.OfflineUserFiltersEvent;
import pt.mcdonalds.android.dao.event.ServerUnderMaintenanceEvent;
import pt.mcdonalds.android.dao.event.SessionTokenExpiredEvent;
import pt.mcdonalds.android.dao.event.UserFiltersEvent;
import pt.mcdonalds.android.dao.model.Paging;
import pt.mcdonalds.android.dao.model.UserFiltersModel;

public abstract class BasePresenter<T extends BaseView> implements Presenter<T> {

    /**
     * Weak, so the presenter does not keep the screen's Context alive; getContext() returns null
     * once the Context has been collected.
     */
    public WeakReference<Context> contextRef;
    public T view;
    /**
     * Built once from the constructor's Context; the holiday handler clears its cache when the
     * holidays come back empty.
     */
    public final HolidayDAO contextHelper;

    public boolean loading;

    public Paging paging = new Paging();

    public BasePresenter(final Context context) {
        super();
        this.contextRef = new WeakReference<>(context);
        this.contextHelper = new HolidayDAO(context);
    }

    @Override
    public void destroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        this.view = null;
    }

    public Context getContext() {
        if (contextRef == null) {
            return null;
        }
        return contextRef.get();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // The isRegistered check makes repeated calls harmless, since EventBus rejects registering
        // the same subscriber twice. Registering also delivers any pending sticky events at once,
        // so attachView must have run before this.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(final ServerUnderMaintenanceEvent event) {
        // For BaseActivity, dismiss destroys this presenter and opens the maintenance screen.
        view.dismiss();
    }

    /**
     * Attaches the presenter to view for further communication operations.
     *
     * @param view view to perform operations at.
     */
    @Override
    public void attachView(final T view) {
        if (view == null) {
            throw new IllegalArgumentException("View's presenter instance needs to be valid! Make sure it is not null.");
        } else {
            this.view = view;
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionTokenExpiredEvent event) {
        // removeStickyEvent returns null when another presenter has already taken the event. User
        // data and the access token are therefore cleared once per expiry, while every registered
        // presenter still calls view.start().
        SessionTokenExpiredEvent ste = org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(SessionTokenExpiredEvent.class);
        String message = StringBuilderUtils.create("Session has expired!")
                .append(getClass().getName())
                .toString();
        if ((ste != null) && event.isExpired()) {
            initStorage(getContext());
        }
        view.start();
    }

    public void setPaging(final Paging paging) {
        this.paging = paging;
    }

    public void initStorage(final Context context) {
        UserDAO.clearUser(context);
        SessionDAO.clearAccessToken(context);
    }

    public void handleError(final McDonaldsResponseError error) {
        // Checked in order: a network error shows the empty state, an empty result shows the
        // localized no-content text, and anything else shows the error's own message.
        if (error.isNetwork()) {
            view.showEmptyState();
        } else if (error.isEmpty()) {
            final String text = FacebookHelper.getI18nManager(getContext()).getLocalizedString(R.string.error_message_no_content, R.string.i18n_error_message_no_content);
            view.showError(text);
        } else {
            view.showError(error.getErrorMessage());
        }
    }

    /**
     * Saves user filters into local storage, or removes them when there are none.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final UserFiltersEvent event) {
        // Runs on a background thread in every registered presenter. Success with null filters
        // only removes the stored key and posts nothing. Success with filters saves them if a
        // Context is still alive and posts them as a sticky OfflineUserFiltersEvent in either
        // case. Failure posts the error instead.
        if (event.isSuccess()) {
            UserFiltersModel filters = event.getFilters();
            if (filters == null) {
                // remove only the restaurants filters
                if ((contextRef != null) && (contextRef.get() != null)) {
                    SharedPreferences.Editor editor = contextRef.get().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    editor.remove("mcdonalds.restaurants.filters.key").apply();
                }
            } else {
                if ((contextRef != null) && (contextRef.get() != null)) {
                    String message = "Save user filters: " + filters;
                    AppUtils.savePreference(contextRef.get(), "mcdonalds.restaurants.filters.key", filters);
                }
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OfflineUserFiltersEvent(filters));
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OfflineUserFiltersEvent(event.getError()));
        }
    }

    /**
     * Saves user holidays into local storage, or removes them when there are none.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final HolidayEvent event) {
        // A failed event or a collected Context changes nothing. A null or empty list removes the
        // stored key and clears the helper's cache; otherwise the list is saved.
        if (event.isSuccess()) {
            final List<?> holidays = event.getHolidaysListModel();
            final Context context = getContext();
            if (context != null) {
                if ((holidays == null) || holidays.isEmpty()) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                    editor.remove("mcdonalds.holidays.key").apply();
                    contextHelper.clearCache();
                } else {
                    String message = "Save user holidays: " + holidays;
                    AppUtils.savePreference(context, "mcdonalds.holidays.key", holidays);
                }
            }
        }
    }

}
