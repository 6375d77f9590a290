/*
 * Drives a code-redemption screen. redeemCode sends the entered code and the stored session access
 * token through the LanmeNexDAO service, and the answer reaches this presenter as a
 * RedeemCodeEvent on the main thread. The handler turns that answer into a success call, a general
 * error call or a per-field error call on CodeRedeemView. Shared warning dialog button presses are
 * relayed to the view as well. The apiClient is created in the constructor and cleared in destroy,
 * so requests must be made between the two.
 */
package app.presenter.redeem;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dao.LanmeNexDAO;
import app.dao.RedeemCodeCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.RedeemCodeEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.CodeRedeemModel;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.FieldErrorModel;
import pt.mcdonalds.android.dao.model.FieldIdentifierModel;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;

import retrofit2.Call;

public class CodeRedeemPresenter extends BasePresenter<CodeRedeemView> implements CodeRedeemPresenterContract {

    /**
     * Set to null by destroy, and redeemCode dereferences it, so redeemCode may only be called
     * before destroy.
     */
    public LanmeNexDAO apiClient;

    public CodeRedeemPresenter(Context context) {
        super(context);
        apiClient = new LanmeNexDAO(context);
    }

    public void redeemCode(String code) {
        LanmeNexDAO l = this.apiClient;
        Call<BaseResponse<CodeRedeemModel>> redeemCode = l.getLanmeNexService().redeemCode(SessionDAO.getAccessToken(getContext()), code);
        // The call is both enqueued with a callback that holds the same DAO and call, and added to
        // the DAO's calls list.
        redeemCode.enqueue(new RedeemCodeCallback(l, redeemCode));
        l.calls.add(redeemCode);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.apiClient = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedeemCodeEvent event) {
        if (event.isSuccess()) {
            CodeRedeemModel response = event.getResponse();
            // A null response gives a null message, which is still passed on to showRedeemSuccess.
            final UpdateInfoModel message = (response != null) ? response.getMessage() : null;
            view.showRedeemSuccess(message);
        } else if (event.isCustomError()) {
            // The general message is shown first, whether or not field errors follow.
            view.showRedeemError(event.getErrorMessage());

            ErrorModel error = event.getError().getErrorModel();
            Map<String, String> fieldErrors = null;
            if (error != null && error.getFields() != null && !error.getFields().isEmpty()) {
                List<FieldErrorModel> errors = error.getFields();
                // Maps each field identifier to its message; entries without an identifier are
                // skipped, and a repeated identifier keeps the last message. For example, fields
                // (email, "bad"), (null, "x"), (email, "taken") give {email: "taken"}.
                fieldErrors = new HashMap<>(errors.size());
                for (FieldErrorModel errorModel : errors) {
                    FieldIdentifierModel fieldIdentifierModel = errorModel.getField();
                    if (fieldIdentifierModel == null) {
                        continue;
                    }
                    fieldErrors.put(fieldIdentifierModel.getField(), errorModel.getMessage());
                }
            }
            // showFieldErrors is called only when at least one entry survived the loop.
            if (fieldErrors != null && !fieldErrors.isEmpty()) {
                view.showFieldErrors(fieldErrors);
            }
        } else {
            // Failures that are not custom errors go to the shared handleError from BasePresenter.
            handleError(event.getError());
        }
    }

    /**
     * Method to handle the request from the shared dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedWarningDialogButtonPressedEvent event) {
        String message = "Received " + event;
        // Passes the button, tag and sender through unchanged, so the view decides how to react.
        view.onSharedWarningButton(event.getButton(), event.getTag(), event.getSender());
    }
}
