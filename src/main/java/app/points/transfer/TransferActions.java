/*
 * Callbacks the transfer presenter makes on its screen for amounts, loading, errors, success and
 * warning-dialog buttons.
 */
package app.points.transfer;

import java.util.Map;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;

public interface TransferActions extends BaseView {

    /**
     * progress is -1 when no transfer metadata exists; otherwise it is the percentage recomputed
     * from the snapped amount.
     */
    void updateAmount(int amount, float progress);

    void showEmptyAmountError();

    void showLoading();

    void hideLoading();

    void showFieldErrors(Map<String, String> fieldErrors);

    void showTransferError(String errorCode);

    void showSuccess();

    void onWarningButtonPressed(SharedWarningDialogButtonPressedEvent.Button which, String identifier, String sender);
}
