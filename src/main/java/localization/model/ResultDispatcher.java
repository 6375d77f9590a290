package localization.model;

import app.social.facebook.TaskCallbacks;

import localization.callback.CompletionCallback;
import localization.callback.Listener;
import localization.callback.ResultCallback;

/**
 * Dispatches results to the call back of a task.
 */
public class ResultDispatcher<TResult> {

    public ResultCallback resultListener;
    public Listener errorListener;
    public CompletionCallback completionListener;

    /**
     * Dispatches a result.
     */
    public void dispatchResult(Object res) {
        // Objects that are not a TaskResult, and results with a null status, skip onSuccess. The
        // completion callback below always runs. Both listeners must implement the TaskCallbacks
        // types they are cast to, or a ClassCastException follows.
        if (res instanceof TaskResult) {
            FetchResponse status = ((TaskResult) res).status;
            if (status != null) {
                // type 1 marks a successfully loaded dictionary
                if (status.type == 1) {
                    ((TaskCallbacks.SuccessCallback) resultListener).onSuccess(res);
                }
            }
        }

        ((TaskCallbacks.CompleteCallback) completionListener).onComplete(this);
    }
}
