/*
 * View that receives the non-empty ranking list from RankingsPresenter.
 */
package app.experience.detail.winners;

import java.util.List;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

public interface RankingsView extends BaseView {

    void showRankings(List<ExperienceRankingModel> experienceRankings);

}
