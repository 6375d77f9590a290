/*
 * Shows the user's points transaction history by hosting a PointsHistoryFragment in frame_content
 * under a green toolbar whose back arrow calls onBackPressed; it has no presenter, and setupViews
 * and setupData do nothing.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.transactions;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.points.history.PointsHistoryFragment;

import pt.mcdonalds.R;

public class PointsTransactionsActivity extends ErrorHandlerActivity {

    @Override
    public Presenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_points_transactions;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setToolbarTitle(getString(R.string.toolbar_title_transactions));
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag lookup skips adding when the fragment manager already holds the fragment, as
        // after a recreation that restored it, so no duplicate is stacked.
        if (getSupportFragmentManager().findFragmentByTag("PtsTransactFragment") == null) {
            addFragment(R.id.frame_content, new PointsHistoryFragment(),
                    "PtsTransactFragment");
        }

        setBackgroundColorRes(R.color.gray);
        hideContent();
    }

}
