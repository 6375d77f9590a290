/*
 * Shows the points information page by reusing the HTML display screen. It supplies its own
 * presenter, a localized toolbar title and an analytics screen-name hit.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.info;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.menu.lanmenex.info.LanmenexInfoPresenter;
import app.menu.lanmenex.info.html.HtmlDisplayActivity;
import app.menu.lanmenex.info.html.HtmlView;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class PointsInfoActivity extends HtmlDisplayActivity {
    @Override
    public void setupData() {
        presenter = new LanmenexInfoPresenter(this);
        // The cast passes this activity to `attachView` as an `HtmlView`.
        presenter.attachView((HtmlView) this);
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        // The title is looked up through the i18n manager, with both a default string resource and
        // an i18n string resource passed.
        final String text = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.points_info_title, R.string.i18n_points_info_title);
        setToolbarTitle(text);
    }

    /**
     * The analytics screen-name hit is sent every time this method is called, right after the base
     * class sets the gray status bar.
     */
    @Override
    public void setStatusBarGray() {
        super.setStatusBarGray();
        final AnalyticsHelper analyticsHelper  = AnalyticsHelper.getInstance(getApplication());
        final String screenName = getString(R.string.analytics_view_lanmenex_info);
        analyticsHelper.sendScreenName(screenName);
    }
}
