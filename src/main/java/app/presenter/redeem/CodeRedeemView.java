/*
 * Screen-side callbacks that the redeem presenter uses to show its results: a success message, a
 * general error text, a map from field identifier to message, and shared dialog button presses.
 */
package app.presenter.redeem;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;

public interface CodeRedeemView extends BaseView {

    void showRedeemError(String message);

    void showFieldErrors(Map<String, String> fieldErrors);

    void showRedeemSuccess(UpdateInfoModel message);

    void onSharedWarningButton(SharedWarningDialogButtonPressedEvent.Button button, String tag, String sender);
}
