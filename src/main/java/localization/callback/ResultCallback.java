package localization.callback;

/**
 * Declares no methods; ResultDispatcher casts resultListener to a success callback type before
 * use.
 */
public interface ResultCallback <TResult> {
}
