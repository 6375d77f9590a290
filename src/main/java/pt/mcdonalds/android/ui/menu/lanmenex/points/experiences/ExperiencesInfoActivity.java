/*
 * Shows the terms for one experience in an HTML screen. start packs the experience id and trade
 * flag into a bundle, and setupViews reads them back, throwing if the id is missing. An
 * ExperiencesTermsPresenter loads the terms with both values. onCreate calls loadTerms right after
 * super.onCreate, so the fields must have been set during the base setup by then.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.experiences;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.experience.detail.ExperienceTracker;
import app.experience.detail.ExperiencesTermsPresenter;
import app.menu.lanmenex.info.html.HtmlDisplayActivity;
import app.menu.lanmenex.info.html.HtmlView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;

public class ExperiencesInfoActivity extends HtmlDisplayActivity implements ExperienceTracker {

    public String experienceId;
    public boolean isTrade;

    /**
     * Passes the id and trade flag as bundle extras, under the same keys that setupViews reads.
     */
    public static void start(Activity context, String experienceId, boolean isTrade) {

        final Bundle data = new Bundle();

        data.putString("bundle_experience_id", experienceId);
        data.putBoolean("bundle_experience_is_trade", isTrade);
        AppUtils.startActivity(context, ExperiencesInfoActivity.class, data);

    }

    @Override
    public void setupViews() {

        // Throws when there is no intent or no id extra, so loadTerms is never called without an
        // id. A present but null id still passes this check.
        if ((getIntent() == null) || (!getIntent().hasExtra("bundle_experience_id"))) {
            throw new IllegalStateException("Should receive an experience Id as extra");
        }

        experienceId = getIntent().getStringExtra("bundle_experience_id");
        // The trade flag defaults to false when the extra is absent.
        isTrade = getIntent().getBooleanExtra("bundle_experience_is_trade", false);
    }

    @Override
    public void setupData() {
        presenter = new ExperiencesTermsPresenter(this);
        presenter.attachView((HtmlView) this);
    }

    @Override
    public void logScreenName() {
        getPresenter().loadTerms(experienceId, isTrade);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter().loadTerms(experienceId, isTrade);
    }

    @Override
    public ExperiencesTermsPresenter getPresenter() {
        // Narrows the base presenter to the terms presenter. This holds because setupData always
        // assigns one.
        return (ExperiencesTermsPresenter) super.getPresenter();
    }

    @Override
    public void setupToolbar(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // Routes the toolbar arrow through onBackPressed, so the arrow and the system back button
        // leave the screen the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
        setToolbarTitle(i18nManager.getLocalizedString(R.string.experiences_info_title, R.string.i18n_experiences_info_title));
    }
}
