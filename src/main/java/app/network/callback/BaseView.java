/*
 * Screen contract BasePresenter drives: error and empty-state display, stop, plus Action and
 * Dismissible.
 */
package app.network.callback;

public interface BaseView extends Action, Dismissible {

    public void showEmptyState();

    public void showError(final String msg);

    public void stop();

}
