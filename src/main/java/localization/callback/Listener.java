/*
 * Failure callback type that adds nothing to TaskCallbacks.FailureCallback.
 */
package localization.callback;

import app.social.facebook.TaskCallbacks;

public interface Listener extends TaskCallbacks.FailureCallback {
}
