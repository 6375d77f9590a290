/*
 * Declares the two callbacks, onReset and onLogout, that BaseView invokes on its presenter.
 */
package app.ui.base;

public interface ActionListener {

    void onReset();

    void onLogout();

}
