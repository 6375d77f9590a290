package app.social.facebook;

import localization.model.ResultDispatcher;

/**
 * Callbacks of a running task: success, failure and completion.
 */
public final class TaskCallbacks {

    private TaskCallbacks() {
    }

    public interface SuccessCallback {
        void onSuccess(Object result);
    }

    public interface FailureCallback {
        void onFailure(Exception e);
    }

    public interface CompleteCallback {
        void onComplete(ResultDispatcher task);
    }
}
