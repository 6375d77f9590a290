package app.ui.ixvotro;

import app.network.callback.BaseView;

/**
 * View contract for the menu screen. The presenter casts its view to IxvoTroFragment.
 */
public interface IxvoTroView extends BaseView {
}
