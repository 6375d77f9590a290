package localization.callback;

import localization.model.TaskResult;

/**
 * Listener interface for delivering results.
 */
public interface ResultHandler<T extends TaskResult> {
}
