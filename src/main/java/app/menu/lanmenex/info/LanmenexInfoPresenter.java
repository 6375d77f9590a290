/*
 * Loads the HTML info content through LanmeNexDAO and records each request so that destroy can
 * cancel it. The response is handled by LanmeNexInfoCallback, and the shared HtmlPresenter logic
 * renders it.
 */
package app.menu.lanmenex.info;

import android.content.Context;

import app.dao.LanmeNexDAO;
import app.dao.LanmeNexInfoCallback;
import app.menu.lanmenex.info.html.HtmlPresenter;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HtmlModel;

import retrofit2.Call;

public class LanmenexInfoPresenter extends HtmlPresenter {

    public final LanmeNexDAO api;

    public LanmenexInfoPresenter(Context context) {
        super(context);

        api = new LanmeNexDAO(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base presenter is torn down and cancels requests the DAO still holds.
        api.cancelCalls();
    }

    @Override public void loadInfo() {
        // The single argument is passed as null, and the response wraps an HtmlModel in a
        // BaseResponse.
        Call<BaseResponse<HtmlModel>> lanmenexInfo = api.getService().getLanmenexInfo(null);
        lanmenexInfo.enqueue(new LanmeNexInfoCallback(api, lanmenexInfo));
        // Keep the call so it can be cancelled on destroy
        api.calls.add(lanmenexInfo);
    }

}
