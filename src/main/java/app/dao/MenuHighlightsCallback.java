/*
 * Receives the menu highlights reply for a MenuDAO request, removes that call from the DAO's
 * tracked calls and posts an IxvoTroHighlightsEvent, holding the product list on success or the
 * error on failure.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.IxvoTroHighlightsEvent;
import pt.mcdonalds.android.dao.model.BaseMenuHighlightsResponse;

import retrofit2.Call;

public class MenuHighlightsCallback extends BaseResponseApiCallback {
    public final MenuDAO dao;
    public final Call call;

    public MenuHighlightsCallback(MenuDAO dao, Call call) {
        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(Object response) {
        final BaseMenuHighlightsResponse responseBody =
                (BaseMenuHighlightsResponse) response;

        dao.calls.remove(call);

        String message = "GetIxvoTroHighlights Success >> " + responseBody;

        // Only the products from the response go into the event, not the whole response object.
        EventBus.getDefault().post(new IxvoTroHighlightsEvent(responseBody.getProducts()));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);

        String message = "GetIxvoTroHighlights Failure >> " + error;

        EventBus.getDefault().post(new IxvoTroHighlightsEvent(error));
    }
}
