/*
 * Runs the register-code requests for RegisterCodeFragment through a SessionDAO created with it.
 * sendCode shows loading on the send button and enqueues the request, and resendCode enqueues a
 * resend and records the call in the DAO. Results come back as EventBus events handled on the main
 * thread, and the handlers cast the view to RegisterCodeFragment to update it.
 */
package app.ui.registercode;

import android.content.Context;

import app.dao.CodeResentCallback;
import app.dao.CodeSentCallback;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.CodeResentEvent;
import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.CodeModel;
import pt.mcdonalds.android.dao.model.ErrorModel;

import retrofit2.Call;

public class RegisterCodePresenter extends BasePresenter<RegisterCodeView> {

    public SessionDAO sessionDAO;

    public RegisterCodePresenter(Context context) {
        super(context);
        sessionDAO = new SessionDAO(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        sessionDAO = null;
    }

    public void sendCode(String id, String code) {
        ((RegisterCodeFragment) view).binding.includedLoginCode.sendButton.showLoading();
        sessionDAO.getSessionService().sendCode(id, code).enqueue(new CodeSentCallback(sessionDAO));
    }

    public void resendCode(String id) {
        Call<BaseResponse<CodeModel>> call = sessionDAO.getSessionService().resendCode(id);
        call.enqueue(new CodeResentCallback(sessionDAO, call));
        // The enqueued resend call is added to the DAO's calls list. sendCode does not do this.
        sessionDAO.calls.add(call);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeSentEvent event) {
        // Custom errors go to the form through showError(ErrorModel), and any other failure goes
        // to the base handleError. A successful send only does the reset below.
        if (!event.isSuccess()) {
            if (event.isCustomError()) {
                ErrorModel error = event.getError().getErrorModel();
                ((RegisterCodeFragment) view).showError(error);
            } else {
                super.handleError(event.getError());
            }
        }
        ((RegisterCodeFragment) view).canSend.set(true);
        ((RegisterCodeFragment) view).binding.includedLoginCode.sendButton.hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeResentEvent event) {
        CodeModel model;
        // A success passes the new code model to onSuccess, which updates the register id. A
        // custom error shows its message in a dialog, and any other failure goes to the base
        // handler.
        if (event.isSuccess()) {
            model = event.getCode();
            ((RegisterCodeFragment) view).onSuccess(model);
        } else if (event.isCustomError()) {
            String message = event.getErrorMessage();
            ((RegisterCodeFragment) view).showDialog(message);
        } else {
            handleError(event.getError());
        }
    }

}
