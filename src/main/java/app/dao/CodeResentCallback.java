/*
 * Turns the outcome of a code-resend request into a CodeResentEvent for EventBus subscribers,
 * which receive either the CodeModel or the error.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.event.CodeResentEvent;
import pt.mcdonalds.android.dao.model.CodeModel;

import retrofit2.Call;

/**
 * Reports a code resend as a CodeResentEvent and removes its call from the DAO's tracked
 * list on either outcome.
 */
public class CodeResentCallback extends BaseResponseApiCallback<CodeModel> {
    /**
     * Only the calls list of this DAO is touched, so any BaseDAO that tracks the request will do.
     */
    public final BaseDAO dao;
    /**
     * This should be the Call the DAO added to its list, since remove matches against that list.
     */
    public final Call call;

    public CodeResentCallback(BaseDAO sessionDAO, Call call) {
        this.dao = sessionDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(CodeModel codeModel) {
        // Removal comes first, so subscribers reacting to the event already see the call
        // untracked.
        this.dao.calls.remove(this.call);
        EventBus.getDefault().post(new CodeResentEvent(codeModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        EventBus.getDefault().post(new CodeResentEvent(mcDonaldsResponseError));
    }
}
