/*
 * Binds the redeem presenter to CodeRedeemView through the generic Presenter type, adding no
 * methods.
 */
package app.presenter.redeem;

import app.network.callback.Presenter;

public interface CodeRedeemPresenterContract extends Presenter<CodeRedeemView> {
}
