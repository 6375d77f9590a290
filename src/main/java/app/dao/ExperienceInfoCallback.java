/*
 * Relays the experience-info HTML response as an HtmlEvent on the default EventBus, carrying the
 * HtmlModel on success or the error on failure. Each outcome first removes its own request from
 * dao.calls, so the DAO stops tracking a call once it has finished.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;

import app.network.callback.BaseResponseApiCallback;

import retrofit2.Call;

public class ExperienceInfoCallback extends BaseResponseApiCallback<HtmlModel> {

    public final LanmeNexDAO dao;
    /**
     * The request this callback was built for; both outcomes remove it from dao.calls.
     */
    public final Call call;

    public ExperienceInfoCallback(LanmeNexDAO dao, Call call) {
        super();

        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(HtmlModel html) {
        dao.calls.remove(call);
        String message = "Experience info Success >> " + html;
        org.greenrobot.eventbus.EventBus.getDefault().post(new HtmlEvent(html));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);
        String message = "Experience info Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new HtmlEvent(error));
    }
}
