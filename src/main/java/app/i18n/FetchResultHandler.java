/*
 * Receives the outcome of one dictionary fetch and routes it. On success it copies the timestamp,
 * dictionary and status type into the shared I18nManager fields, then hands the result to the
 * pending holder's dispatcher. On failure it builds a RuntimeException from the status message,
 * then calls the dispatcher's error listener followed by its completion listener.
 */
package app.i18n;

import app.social.facebook.TaskCallbacks;
import localization.callback.ResultHandler;
import localization.loader.ResultHolder;
import localization.model.FetchResponse;
import localization.model.ResultDispatcher;
import localization.model.TaskResult;

import java.util.HashMap;

public class FetchResultHandler implements
    ResultHandler<TaskResult> {

  public final I18nManager manager;
  /**
   * Holder created by I18nManager.startFetch; its dispatcher is what startFetch returns, so
   * listeners attached there see this handler's outcome.
   */
  public final ResultHolder pending;

  public FetchResultHandler(
      I18nManager manager,
      ResultHolder pending) {
    this.manager = manager;
    this.pending = pending;
  }

  @Override
  public void onResult(
      final long timestamp,
      HashMap<String, String> dictionary,
      final TaskResult result) {
    final FetchResponse status = result.status;
    if (status.success) {
      // Manager state is updated before dispatchResult so anything listening on the dispatcher reads
      // the new dictionary, version and timestamp.
      manager.timestamp = timestamp;
      manager.strings = dictionary;
      manager.version = status.type;
      pending.dispatcher.dispatchResult(result);
    } else {
      String message = "onResult: "
          + result.status.message;
      RuntimeException err =
          new RuntimeException(
              result.status.message);
      // Fail the pending task and notify its completion listener
      ResultDispatcher task = pending.dispatcher;
      ((TaskCallbacks.FailureCallback) task.errorListener).onFailure(err);
      ((TaskCallbacks.CompleteCallback) task.completionListener).onComplete(task);
    }
  }
}
