/*
 * Shows the terms and conditions through HtmlDisplayActivity, adding a back arrow and a localized
 * title to its toolbar and reporting the screen name to analytics each time the activity is
 * created.
 */
package pt.mcdonalds.android.ui.menu.news.settings.terms;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.menu.lanmenex.info.html.HtmlDisplayActivity;
import garnevan.GarneVanBase;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class TermsAndConditionsActivity extends HtmlDisplayActivity {

    @Override
    public void setupData() {
        // This screen uses GarneVanBase as its presenter, attached to itself as the view.
        presenter = new GarneVanBase(this);
        presenter.attachView(this);
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The back arrow behaves like the system back key, so leaving the screen follows the same
        // path either way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setToolbarTitle(FacebookHelper.getI18nManager(this).getLocalizedString(R.string.settings_terms_and_conditions, R.string.i18n_settings_terms_and_conditions_label));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the screen is reported only once the base activity has set
        // itself up.
        final AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this.getApplication());

        analyticsHelper.sendScreenName(getString(R.string.analytics_view_settings_terms_conditions));

    }
}
