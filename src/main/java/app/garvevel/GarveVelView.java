package app.garvevel;

import app.network.callback.BaseView;

/**
 * View for GarveVelPresenter, which casts it to GarveVelHostFragment.
 */
public interface GarveVelView extends BaseView {

}
