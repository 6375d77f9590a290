/*
 * Handles taps on exclusive trade pager items. It casts the clicked object to ExclusiveTradeModel
 * and hands it to the points activity's presenter to open. The position argument is not used.
 */
package app.lanmenex.points.ui;

import app.network.callback.PagerListAdapter;

import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

public class ExclusiveTradeClickListener
        implements PagerListAdapter.PagerItemClickListener {

    // region Variables

    public final PointsActivity activity;

    // endregion

    // region Constructors

    public ExclusiveTradeClickListener(final PointsActivity activity) {
        this.activity = activity;
    }

    // endregion

    // region PagerItemClickListener Implementation

    @Override
    public void onItemClick(Object clickObject, int position) {
        // Any other item type throws ClassCastException here.
        ExclusiveTradeModel exclusiveTrade = (ExclusiveTradeModel) clickObject;
        activity.presenter.openExclusiveTrade(exclusiveTrade);
    }

    // endregion

}
