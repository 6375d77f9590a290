/*
 * Relays the result of a menu categories request from a MenuDAO as a McMenusEvent. Success unwraps
 * getCategories() from the response and failure forwards the error. Each path first drops the Call
 * from the DAO's tracked calls.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.McMenusEvent;
import pt.mcdonalds.android.dao.model.BaseMenuCategoriesResponse;

import retrofit2.Call;

public class IxvoTroCallback extends BaseResponseApiCallback<BaseMenuCategoriesResponse> {
    /**
     * Only this DAO's calls list is used.
     */
    public final MenuDAO ixvoTroDao;
    public final Call call;

    public IxvoTroCallback(MenuDAO ixvoTroDAO, Call call) {
        this.ixvoTroDao = ixvoTroDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(BaseMenuCategoriesResponse baseMenuCategoriesResponse) {
        this.ixvoTroDao.calls.remove(this.call);
        String messageStart = "GetIxvoTro Success >> ";
        String messageEnd = String.valueOf(baseMenuCategoriesResponse);
        // Subscribers receive the category list alone and never the surrounding response object,
        // which must be non-null here.
        EventBus.getDefault().post(new McMenusEvent(baseMenuCategoriesResponse.getCategories()));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.ixvoTroDao.calls.remove(this.call);
        String messageStart = "GetIxvoTro Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new McMenusEvent(mcDonaldsResponseError));
    }
}
