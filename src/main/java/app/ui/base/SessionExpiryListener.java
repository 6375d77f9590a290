package app.ui.base;

/**
 * Marks a type that reacts to session expiry; the call itself is ActionListener.onReset().
 */
public interface SessionExpiryListener {
}
