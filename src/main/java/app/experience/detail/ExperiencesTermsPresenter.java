package app.experience.detail;

import android.content.Context;

import app.dao.ExperienceInfoCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.menu.lanmenex.info.html.HtmlPresenter;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.HtmlModel;

import retrofit2.Call;

/**
 * Loads the terms of an experience or of an exclusive trade as HTML; the result reaches the view
 * through HtmlPresenter's HtmlEvent handler.
 */
public class ExperiencesTermsPresenter extends HtmlPresenter {

    public final LanmeNexDAO api;

    public ExperiencesTermsPresenter(Context context) {
        super(context);

        api = new LanmeNexDAO(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        api.cancelCalls();
    }

    /**
     * Trades and experiences have their own terms endpoint; both take the id and the session token.
     */
    public void loadTerms(String experienceId, boolean isTrade) {
        String token = SessionDAO.getAccessToken(getContext());
        Call<BaseResponse<HtmlModel>> terms = isTrade
                ? api.getService().exclusiveTradeTerms(token, experienceId)
                : api.getService().experiencesTerms(token, experienceId);
        terms.enqueue(new ExperienceInfoCallback(api, terms));
        // Keep the call so it can be cancelled on destroy
        api.calls.add(terms);
    }

    /**
     * Nothing to load before the screen asks for its terms through loadTerms.
     */
    @Override
    public void loadInfo() {
    }
}
