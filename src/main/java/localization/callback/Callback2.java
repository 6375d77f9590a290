package localization.callback;

import app.social.facebook.TaskCallbacks;

/**
 * Declares no methods; ResultDispatcher casts its completion listener to another type to call it.
 */
public interface Callback2<T> extends TaskCallbacks.CompleteCallback {
}
