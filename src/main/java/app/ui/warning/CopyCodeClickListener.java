/*
 * Handles taps on the copy label. It copies the fragment's code to the clipboard under a localized
 * description, then shows a localized confirmation snackbar in the hosting activity.
 */
package app.ui.warning;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;

import pt.mcdonalds.R;

public class CopyCodeClickListener implements View.OnClickListener {

    public final CodeDialogFragment fragment;

    public CopyCodeClickListener(final CodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final FragmentActivity context = fragment.getActivity();
        final I18nManager i18nManager = FacebookHelper.getI18nManager(context);
        final String content = i18nManager.getLocalizedString(R.string.invite_friends_clipboard_copy_description, R.string.i18n_invite_friends_clipboard_copy_description);
        // mCode is read at click time, so it holds whatever setupViews stored.
        AppUtils.copyToClipboard(context, content, fragment.mCode);
        AppUtils.showActivitySnackbar(context, i18nManager.getLocalizedString(R.string.invite_friends_copy_to_clipboard_warning, R.string.i18n_invite_friends_copy_to_clipboard_warning));
    }
}
