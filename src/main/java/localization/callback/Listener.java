package localization.callback;

/**
 * Declares no methods; the type only marks a field in ResultDispatcher.
 */
public interface Listener {
}
