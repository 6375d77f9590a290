/*
 * Reports the outcome of sending a code as a CodeSentEvent, giving subscribers just the code's id
 * on success or an error otherwise; no DAO state is read or changed.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.ErrorType;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.model.CodeModel;

public class CodeSentCallback extends BaseResponseApiCallback<CodeModel> {

    public CodeSentCallback(SessionDAO sessionDAO) {
    }

    @Override
    public void onSuccess(CodeModel codeModel) {
        // A null body on success is reported as an ErrorType.EMPTY error, so subscribers get an
        // error event rather than a null id.
        if (codeModel != null) {
            EventBus.getDefault().post(new CodeSentEvent(codeModel.getId()));
        } else {
            EventBus.getDefault().post(new CodeSentEvent(new McDonaldsResponseError(ErrorType.EMPTY)));
        }
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        EventBus.getDefault().post(new CodeSentEvent(mcDonaldsResponseError));
    }
}
