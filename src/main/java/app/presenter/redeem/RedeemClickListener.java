/*
 * Click handler that submits a CodeRedeemActivity by calling the activity's static submit method
 * with the activity given at construction. Which view was clicked does not matter.
 */
package app.presenter.redeem;

import android.view.View;

import pt.mcdonalds.android.ui.menu.lanmenex.points.redeem.CodeRedeemActivity;

public class RedeemClickListener implements View.OnClickListener {

    public final CodeRedeemActivity activity;

    public RedeemClickListener(CodeRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CodeRedeemActivity.submit(activity);
    }
}
