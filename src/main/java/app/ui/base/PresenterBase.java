/*
 * Merges ActionListener's reset and logout callbacks with SessionExpiryListener into the one type
 * a BaseView presenter must implement.
 */
package app.ui.base;

public interface PresenterBase extends ActionListener, SessionExpiryListener {
}
