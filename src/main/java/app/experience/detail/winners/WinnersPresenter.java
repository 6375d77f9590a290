/*
 * Picks what a WinnersFragment shows for one ranking. A null ranking, a null inner ranking, or an
 * empty winner list without a message shows the generic error. An empty list with a message
 * inflates the no-content layout and shows that message in a heavy font, and otherwise the
 * fragment fills its list. The view is cast to WinnersFragment, so that fragment is the only view
 * type these paths accept.
 */
package app.experience.detail.winners;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.WinnersNoContentBaseBinding;
import app.network.callback.BasePresenter;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

public class WinnersPresenter extends BasePresenter<WinnersView> implements Presenter<WinnersView> {

    public WinnersPresenter(Context context) {
        super(context);

    }

    public void showWinners(ExperienceRankingModel experienceRanking) {
        if (experienceRanking == null) {
            view.showError(null);
        } else {
            if (experienceRanking.getRanking() == null) {
                view.showError(null);
            } else if (experienceRanking.getRanking().getWinners() == null || experienceRanking.getRanking().getWinners().isEmpty()) {
                String rankingMessage = experienceRanking.getRanking().getMessage();
                if (TextUtils.isEmpty(rankingMessage)) {
                    view.showError(null);
                } else {
                    // Empty view
                    WinnersFragment fragment = (WinnersFragment) view;
                    View emptyView = fragment.inflateEmptyView(R.layout.winners_fragment_no_content, false);
                    if (emptyView != null) {
                        fragment.emptyBinding = WinnersNoContentBaseBinding.bind(emptyView);
                    }
                    // The message is wrapped in a Spannable that uses the font named by
                    // R.string.fontRobotoHeavy.
                    Spannable spannable = AppUtils.getSpannableWithFont(fragment.getContext(), rankingMessage, R.string.fontRobotoHeavy);
                    fragment.emptyBinding.titleText.setText(spannable);
                    fragment.updateEmptyError(false);
                }
            } else {
                ((WinnersFragment) view).showRanking(experienceRanking);
            }
        }
    }
}
