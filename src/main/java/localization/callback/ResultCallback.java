package localization.callback;

import app.social.facebook.TaskCallbacks;

/**
 * Success callback of a ResultDispatcher.
 */
public interface ResultCallback <TResult> extends TaskCallbacks.SuccessCallback {
}
