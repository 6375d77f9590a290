/*
 * Marker view type for WinnersPresenter, with no members beyond BaseView.
 */
package app.experience.detail.winners;

import app.network.callback.BaseView;

public interface WinnersView extends BaseView {
}
