/*
 * Relays one category detail request from a MenuDAO as an IxvoTroDetailEvent, tagging both the
 * result and the error with the categoryId given at construction.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.IxvoTroDetailEvent;
import pt.mcdonalds.android.dao.model.BaseMenuCategoryResponse;

import retrofit2.Call;

public class IxvoTroDetailCallback extends BaseResponseApiCallback<BaseMenuCategoryResponse> {
    public final MenuDAO ixvoTroDao;
    public final Call call;
    /**
     * Copied into every event so subscribers can match a reply to the category they asked for; the
     * response itself is not used to identify it.
     */
    public final String categoryId;

    public IxvoTroDetailCallback(MenuDAO ixvoTroDAO, Call call, String categoryId) {
        this.ixvoTroDao = ixvoTroDAO;
        this.call = call;
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(BaseMenuCategoryResponse baseMenuCategoryResponse) {
        // The call is removed from the MenuDAO's tracked list before posting, on both paths.
        this.ixvoTroDao.calls.remove(this.call);
        // Only getCategory() is forwarded, paired with the stored id.
        EventBus.getDefault().post(new IxvoTroDetailEvent(this.categoryId, baseMenuCategoryResponse.getCategory()));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.ixvoTroDao.calls.remove(this.call);
        EventBus.getDefault().post(new IxvoTroDetailEvent(this.categoryId, mcDonaldsResponseError));
    }
}
