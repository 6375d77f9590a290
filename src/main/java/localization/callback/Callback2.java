package localization.callback;

/**
 * Declares no methods; ResultDispatcher casts its completion listener to another type to call it.
 */
public interface Callback2<T> {
}
