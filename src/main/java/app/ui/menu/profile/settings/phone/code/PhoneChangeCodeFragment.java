/*
 * Code entry screen for a phone change, built on the registration code fragment. newInstance
 * stores the phone and id as fragment arguments. setupData installs a presenter that sends and
 * resends codes through the update endpoints using the session token. initViews sets a localized
 * toolbar title and a step counter whose index part is styled separately.
 */
package app.ui.menu.profile.settings.phone.code;

import android.app.Application;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import app.ui.registercode.RegisterCodeFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class PhoneChangeCodeFragment extends RegisterCodeFragment {

    public static PhoneChangeCodeFragment newInstance(String phone, String id) {
        Bundle args = new Bundle();
        // Phone and id travel as fragment arguments, so the framework restores them when it
        // re-creates the fragment.
        args.putString("RegisterCodeFragment:TELEPHONE", phone);
        args.putString("RegisterCodeFragment:ID", id);

        PhoneChangeCodeFragment fragment = new PhoneChangeCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupData() {
        presenter = new PhoneChangeCodePresenter(getContext());
        // Attaching this fragment as the view lets the presenter's event handlers call back into
        // it.
        presenter.attachView(this);
    }

    @Override
    public void trackViewEvent() {
        final Application app = getActivity().getApplication();
        AnalyticsHelper.getInstance(app).sendScreenName(getString(R.string.analytics_view_settings_change_password));
    }

    @Override
    public void start() {
        // The menu tab opens only when the fragment is both resumed and not hidden, so a start
        // call while off screen does nothing.
        if (isResumed() && !isHidden()) {
            openMenuTab();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        final I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());

        setToolbarTitle(i18nManager.getLocalizedString(R.string.telephone_change_code_title_text, R.string.i18n_telephone_change_code_title_text));

        String indexText = i18nManager.getLocalizedString(R.string.telephone_change_code_screen_indicator_index_text, R.string.i18n_telephone_change_code_screen_indicator_index_text);
        String totalText = i18nManager.getLocalizedString(R.string.telephone_change_code_screen_indicator_count_text, R.string.i18n_telephone_change_code_screen_indicator_count_text);
        // The format resource joins the index and total texts. indexText is also passed on its own
        // to buildRobotoSpan so that part can take the given font.
        String formattedText = String.format(getString(R.string.telephone_change_code_screen_counter_format), indexText, totalText);

        SpannableStringBuilder spannableBuilder = AppUtils.buildRobotoSpan(
                getActivity(),
                R.string.fontRobotoSlabBold,
                formattedText,
                indexText);

        toolbarBinding.indicatorTotal.setText(spannableBuilder);
    }
}
