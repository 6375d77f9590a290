/*
 * Receives a loaded dictionary with its timestamp and a result carrying the load status.
 */
package localization.callback;

import localization.model.TaskResult;

import java.util.HashMap;

/**
 * Listener interface for delivering results.
 */
public interface ResultHandler<T extends TaskResult> {
    void onResult(long timestamp, HashMap<String, String> dictionary, T result);
}
