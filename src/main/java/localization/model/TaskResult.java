package localization.model;

/**
 * Base class for the results produced by a task.
 */
public class TaskResult {
    /**
     * May be null; ResultDispatcher then skips the success callback.
     */
    public FetchResponse status;

    public TaskResult(FetchResponse status) {
        this.status = status;
    }

}
