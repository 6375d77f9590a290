/*
 * Declares a reload hook on top of the BaseView contract.
 */
package app.network.callback;

public interface Reloadable extends BaseView {
    void reload();
}
