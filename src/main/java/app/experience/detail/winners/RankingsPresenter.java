/*
 * Fetches the rankings of an experience and hands them to a RankingsView. fetchRankings enqueues
 * the request and records it in api.calls, and the result arrives on the main thread as an
 * ExperienceRankingEvent. A successful but null or empty list stops the view instead of showing an
 * empty pager, and failures go to the inherited handleError.
 */
package app.experience.detail.winners;

import android.content.Context;

import java.util.List;

import app.dao.ExperienceRankingCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.network.callback.Presenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

import retrofit2.Call;

public class RankingsPresenter extends BasePresenter<RankingsView> implements Presenter<RankingsView> {

    public final LanmeNexDAO api;

    public RankingsPresenter(Context context) {
        super(context);
        api = new LanmeNexDAO(context);
    }

    public void fetchRankings(String experiencePath) {
        String accessToken = SessionDAO.getAccessToken(getContext());
        // experiencePath is sent as given, together with the session access token read at call
        // time.
        Call<BaseResponse<List<ExperienceRankingModel>>> rankingsForExperience = api.getService().getRankingsForExperience(accessToken, experiencePath);
        rankingsForExperience.enqueue(new ExperienceRankingCallback(api, rankingsForExperience));
        api.calls.add(rankingsForExperience);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExperienceRankingEvent event) {
        if (event.isSuccess()) {
            List<ExperienceRankingModel> experienceRankings = event.getExperienceRankings();
            // Example: an empty list calls view.stop, and a list of two rankings goes to
            // showRankings.
            if (experienceRankings == null || experienceRankings.isEmpty()) {
                view.stop();
            }  else {
                view.showRankings(experienceRankings);
            }
        } else {
            handleError(event.getError());
        }
    }
}
