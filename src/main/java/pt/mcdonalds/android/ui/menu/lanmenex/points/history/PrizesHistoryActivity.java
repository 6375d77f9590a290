/*
 * Shows the prize history by hosting a history fragment inside a simple layout, under a green
 * toolbar with a back arrow. It has no presenter, and its view and data setup steps are empty.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.history;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import lanmenex.prizehistory.PrizeHistoryFragment;

import pt.mcdonalds.R;

public class PrizesHistoryActivity extends ErrorHandlerActivity {
    @Override
    public void setupToolbar(final Toolbar toolbar) {
        setToolbarTitle(getString(R.string.toolbar_title_prizes_history));
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The toolbar gets a green background, with the color resource resolved through
        // `ContextCompat`.
        toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.green));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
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
    public Presenter getPresenter() {
        // There is no presenter for this screen; all content comes from the fragment.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only add the fragment once; it is restored by the fragment manager on recreation
        if (getSupportFragmentManager().findFragmentByTag("PrizesTransactFragment") == null) {
            addFragment(R.id.fragment_holder, new PrizeHistoryFragment(), "PrizesTransactFragment");
        }
        setBackgroundColorRes(R.color.gray);
        // `hideContent` is called right after the fragment is added, and there is no loading state
        // of its own.
        hideContent();
    }
    @Override
    public int getContentLayoutId() {
        // This layout must contain `fragment_holder`, which `onCreate` uses as the container for
        // the fragment.
        return R.layout.simple_replace_layout;
    }
}
