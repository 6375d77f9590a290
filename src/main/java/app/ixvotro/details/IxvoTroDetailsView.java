package app.ixvotro.details;

import app.network.callback.BaseView;

/**
 * Interface for {@link IxvoTroDetailsFragment} and {@link IxvoTroDetailsPresenter} communication.
 */
public interface IxvoTroDetailsView extends BaseView {

    void showNetworkError();
}
