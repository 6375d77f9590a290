/*
 * Generic completion callback type that adds nothing to TaskCallbacks.CompleteCallback.
 */
package localization.callback;

import app.social.facebook.TaskCallbacks;

public interface CompletionCallback<T> extends TaskCallbacks.CompleteCallback {
}
