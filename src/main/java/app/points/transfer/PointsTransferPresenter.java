/*
 * Drives a points transfer. setAmountProgress turns slider progress into a points value snapped to
 * the transfer interval and stores it in minAmount. validateAmount stores the entered text, and
 * submitTransfer sends both values to the transfer service. The result arrives as a
 * PointsTransferEvent on the main thread. It becomes a success, a transfer error with optional
 * per-field errors, or generic error handling, and loading is hidden after each of these.
 * Warning-dialog button events are passed to the view unchanged.
 */
package app.points.transfer;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dao.LanmeNexDAO;
import app.dao.PointsTransferCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.PointsTransferEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.FieldErrorModel;
import pt.mcdonalds.android.dao.model.FieldIdentifierModel;
import pt.mcdonalds.android.dao.model.SimpleResultModel;
import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;
import pt.mcdonalds.android.dao.model.lanmenex.TransferPointsMetadataModel;

import retrofit2.Call;

public class PointsTransferPresenter extends BasePresenter<TransferActions> implements PointsTransferView {

    public final LanmeNexDAO api;

    public final PointsModel pointsModel;
    /**
     * The value sent as the integer amount in submitTransfer. It starts at the transfer minimum
     * and is replaced on each setAmountProgress call.
     */
    public double minAmount = 0.0d;
    /**
     * The last text given to validateAmount; submitTransfer sends it as a string.
     */
    public CharSequence amountText;

    public PointsTransferPresenter(Context context, PointsModel data) {
        super(context);
        pointsModel = data;
        // Without transfer metadata, minAmount stays 0.0.
        if (pointsModel != null && pointsModel.getTransfer() != null) {
            minAmount = pointsModel.getTransfer().getMin();
        }

        api = new LanmeNexDAO(context);
    }

    @Override
    public boolean validateAmount(CharSequence number) {
        amountText = number;
        // Only checks for null or empty text; the content itself is not checked here.
        return !TextUtils.isEmpty(amountText);
    }

    @Override
    public void submitTransfer() {

        // Missing metadata reports field errors with a null map and then falls through to
        // hideLoading.
        if (pointsModel == null || pointsModel.getTransfer() == null) {
            view.showFieldErrors(null);
        } else if (!TextUtils.isEmpty(amountText)) {
            view.showLoading();
            String token = SessionDAO.getAuthToken(getContext());
            // The cast truncates the fraction, so 250.0 becomes 250.
            int amount = (int) minAmount;
            String amountValue = String.valueOf(amountText);
            Call<BaseResponse<SimpleResultModel>> call = api.getService().transferPoints(token, amount, amountValue);
            call.enqueue(new PointsTransferCallback(api, call));
            api.calls.add(call);
            // The early return keeps the loading indicator up until onEvent hides it when the
            // response arrives.
            return;
        } else {
            view.showEmptyAmountError();
        }

        view.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SharedWarningDialogButtonPressedEvent event) {
        // received button event
        String message = "Received " + event;
        view.onWarningButtonPressed(event.getButton(), event.getTag(), event.getSender());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PointsTransferEvent event) {
        if (event.isSuccess()) {
            view.showSuccess();
        } else if (event.isCustomError()) {
            String error = event.getErrorMessage();
            // When the result code is "70", that code string replaces the message passed to
            // showTransferError.
            if ("70".equals(event.getError().getResult().getCode())) {
                error = event.getError().getResult().getCode();
            }
            view.showTransferError(error);

            Map<String, String> fieldErrors = null;
            final ErrorModel body = event.getError().getBody();
            // Field errors come only from a non-empty field list in the body. Entries without an
            // identifier are skipped, a "70" code is used as the key in place of the field name,
            // and a repeated key keeps the last message.
            if (body != null && body.getFields() != null && !body.getFields().isEmpty()) {
                final List<FieldErrorModel> errors = body.getFields();
                fieldErrors = new HashMap<>(errors.size());
                for (FieldErrorModel o : errors) {
                    final FieldIdentifierModel key = o.getField();
                    if (key != null) {
                        String field = key.getField();
                        if ("70".equals(String.valueOf(o.getCode()))) {
                            field = String.valueOf(o.getCode());
                        }
                        fieldErrors.put(field, o.getMessage());
                    }
                }
            }
            // showFieldErrors is called only when at least one entry was collected.
            if (fieldErrors != null && !fieldErrors.isEmpty()) {
                view.showFieldErrors(fieldErrors);
            }

        } else {
            // handle error
            handleError(event.getError());
        }

        // Runs for success, custom error and generic error alike.
        view.hideLoading();
    }

    @Override
    public void setAmountProgress(float progress) {
        // convert it to points
        TransferPointsMetadataModel model = pointsModel.getTransfer();
        if (model != null) {
            int min = model.getMin();
            int max = model.getMax();
            int interval = model.getInterval();

            // Worked example with min 100, max 1000, interval 50 and progress 37: range is 900,
            // 0.37 × 900 + 100 = 433, 433 / 50 floors to 8, and 8 × 50 gives 400. The reported
            // progress is (400 − 100) / 900 × 100 ≈ 33.3.
            int range = max - min;

            // min points
            minAmount = Math.floor((progress / 100.0f * range + min) / interval) * (double) interval;
            double progressReconstruct = (minAmount - (double) min) / (double) range * 100.0d;
            // These clamps run after progressReconstruct is computed, so the reported progress is
            // not adjusted to them.
            if (minAmount > (double) max) {
                minAmount = max;
            }
            if (minAmount > 9999.0d) {
                minAmount = 9999.0d;
            }
            // The value sent to the view is truncated to int. With no metadata the fallback sends
            // 0 points and a progress of -1.
            view.updateAmount((int) minAmount, (float) progressReconstruct);

        } else {
            // fallback
            view.updateAmount(0, -1.f);
        }
    }

}
