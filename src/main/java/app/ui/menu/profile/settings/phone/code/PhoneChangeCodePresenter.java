package app.ui.menu.profile.settings.phone.code;

import android.content.Context;

import app.dao.CodeResentCallback;
import app.dao.CodeSentAccessCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.ui.registercode.RegisterCodePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.CodeResentEvent;
import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;

/**
 * Code presenter for a phone change. It replaces the registration calls with update calls that
 * carry the stored access token.
 */
public class PhoneChangeCodePresenter extends RegisterCodePresenter {
    public final UserDAO apiSession;

    public PhoneChangeCodePresenter(final Context context) {
        super(context);
        this.apiSession = new UserDAO(context);
    }

    @Override
    public void sendCode(final String codeId, final String code) {
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final UserDAO session = this.apiSession;
        final Call<BaseResponse<SessionModel>> call = session.getApi().updateSendCode(accessToken, code);
        call.enqueue(new CodeSentAccessCallback(session, call));
        session.calls.add(call);
    }

    @Override
    public void resendCode(String id) {
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final UserDAO session = this.apiSession;
        final Call<BaseResponse<SessionModel>> call = session.getApi().updateResendCode(accessToken);
        call.enqueue(new CodeResentCallback(session, call));
        session.calls.add(call);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CodeSentEvent event) {
        // Success is not handled here. Failures reach the view as an error model for custom
        // errors, or go to handleError otherwise.
        if (!event.isSuccess()) {
            if (event.isCustomError()) {
                final ErrorModel model = event.getError().getErrorModel();
                this.view.showErrors(model);
            } else {
                handleError(event.getError());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CodeResentEvent event) {
        // A resent code goes to the view. Custom errors appear in a dialog rather than as field
        // errors.
        if (event.isSuccess()) {
            this.view.onCodeResent(event.getCode());
        } else if (event.isCustomError()) {
            this.view.showDialog(event.getErrorMessage());
        } else {
            handleError(event.getError());
        }
    }
}
