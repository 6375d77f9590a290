/*
 * Base for views that react to the end of a session. It keeps a weak reference to its Context and
 * a presenter, subscribes itself to the default EventBus, and turns sticky session-expiry and
 * logout events into a clearSession() call followed by presenter.onReset() or
 * presenter.onLogout(). Both handlers run on the main thread and call the presenter without a null
 * check, so setPresenter must run before register: EventBus delivers sticky events that were
 * already posted during registration. destroy() unregisters from the bus and drops the presenter,
 * so a view used again after destroy needs setPresenter and register again. The lifecycle and
 * state hooks are empty so subclasses can override them.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import cr.legend.base.framework.event.LogoutEvent;
import cr.legend.base.framework.event.SessionTokenExpiredEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseView<T extends PresenterBase> implements ViewLifecycle<T> {
    /**
     * Weak, so this view does not keep the Context reachable; getContext() returns null once the
     * Context has been collected.
     */
    public WeakReference<Context> contextRef;
    public T presenter;

    public BaseView(Context context) {
        contextRef = new WeakReference<>(context);
    }


    @Override
    public void setPresenter(T presenter) {
        // Rejecting null here keeps the event handlers, which dereference presenter directly, from
        // running against a null presenter before destroy.
        if(presenter==null) throw new IllegalArgumentException("View's presenter instance needs to be valid! Make sure it is not null.");
        this.presenter = presenter;
    }

    @Override
    public void register() {
        // Registers only when not yet registered, so calling register() more than once does not
        // repeat it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * May return null once the weakly held Context is gone, so callers must check the result.
     */
    public Context getContext() {
        return contextRef.get();
    }

    /**
     * Session expiry event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void onEvent(SessionTokenExpiredEvent event) {
        // Removing the sticky copy stops it from being redelivered to subscribers that register
        // later. removeStickyEvent returns null when no sticky copy is stored, for example when
        // another subscriber removed it first. So for one posting, only the first handler to run
        // clears the session.
        SessionTokenExpiredEvent stickyEvent = EventBus.getDefault().removeStickyEvent(SessionTokenExpiredEvent.class);
        // builds the log message; nothing is logged
        new StringBuilder("Session has expired!").append(getClass().getName()).toString();
        if (stickyEvent != null) {
            // The session is cleared only when this handler took the sticky copy and the event
            // reports expiry; presenter.onReset() below runs in every case.
            if(event.isExpired()){
                getContext();
                clearSession();
            }
        }
        presenter.onReset();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }


    /**
     * Hook called when the session has ended.
     */
    public void clearSession() {

    }


    /**
     * Logout explicitly
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void onEvent(LogoutEvent event) {
        // Uses the same consumption rule as the expiry handler, except that clearSession() here
        // does not depend on any flag of the event, and presenter.onLogout() always follows.
        LogoutEvent stickyEvent = EventBus.getDefault().removeStickyEvent(LogoutEvent.class);
        // builds the log message; nothing is logged
        new StringBuilder("Explicit Logout!").append(getClass().getName()).toString();
        if (stickyEvent != null) {
            getContext();
            clearSession();
        }
        presenter.onLogout();
    }

    @Override
    public void destroy() {
        // Unregister interface event listener
        EventBus.getDefault().unregister(this);

        // Releases the presenter; setPresenter must be called again before this view is registered
        // anew.
        presenter = null;
    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public void onRestoreState(Bundle savedState) {

    }

}
