/*
 * Operations the transfer screen calls on its presenter: validating the amount, submitting, and
 * setting slider progress.
 */
package app.points.transfer;

import app.network.callback.Presenter;

public interface PointsTransferView extends Presenter<TransferActions> {

    boolean validateAmount(CharSequence number);

    void submitTransfer();

    void setAmountProgress(float progress);
}
