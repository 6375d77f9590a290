/*
 * Shows the user's invite promo code, the points earned from invites, and actions to copy the code
 * or share an invite. `setupData` creates the presenter, and `logScreenName` triggers its load
 * through `onRetry`. The presenter answers with either `showPromoCode` or `showEarnedPromoCode`.
 * `showPromoCode` shows an unlocked, copyable code with a yellow gift icon. `showEarnedPromoCode`
 * shows a locked code with a different gift color and a description of the utilisation limit. The
 * invite button asks the presenter to share, and the result comes back through `showShare` as a
 * plain-text share intent. `binding` is set in `inflateContent`, and every view update depends on
 * it.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.invitefriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.ActivityInviteFriendsBinding;
import app.lanmenex.points.ui.invite.InviteFriendsPresenter;
import app.lanmenex.points.ui.invite.InviteFriendsView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.image.transform.ColoredCircleTransformation;
import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.PromoCodeModel;
import pt.mcdonalds.android.dao.model.ShareModel;

public class InviteFriendsActivity extends ErrorHandlerActivity implements InviteFriendsView,
        View.OnClickListener {
    public InviteFriendsPresenter presenter;

    public ActivityInviteFriendsBinding binding;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupToolbar(@NonNull final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        final String text = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.toolbar_title_invite_friends,
                R.string.i18n_toolbar_title_invite_friends);
        setToolbarTitle(text);
    }

    @Override
    public void setupData() {
        presenter = new InviteFriendsPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        // `onRetry` serves as the trigger for the screen's data load whenever the screen name is
        // logged.
        presenter.onRetry();
    }

    @Override
    public void showEarnedPromoCode(@NonNull final PromoCodeModel earnedPoints, final String promoCodeModel) {
        loadGiftIcon(R.color.invite_friends_gift_max_points_reached);
        showEarnedPoints(earnedPoints);
        // `getMaxRedeems` is both the plural quantity and the format argument; for example, 3
        // picks the plural form for 3 and inserts 3.
        setDescription(R.string.invite_friends_description_max_points_reached,
                R.string.i18n_invite_friends_description_max_points_reached,
                getResources().
                        getQuantityString(R.plurals.invite_friends_utilisation,
                                earnedPoints.getMaxRedeems(), earnedPoints.getMaxRedeems()));
        // At this stage the code is shown greyed out with a lock icon, and copying it is disabled.
        setCodeUnlocked(false);
        binding.codeInclude.codeText.setText(earnedPoints.getCode());
        showNotes(promoCodeModel);
        hideContent();
    }

    @Override
    public View inflateContent(int resourceId) {
        contentStub.setLayoutResource(resourceId);
        final View stubView = contentStub.inflate();
        binding = ActivityInviteFriendsBinding.bind(stubView);
        return stubView;
    }

    @Override
    public void showPromoCode(@NonNull final PromoCodeModel promoCode, final String notes) {
        loadGiftIcon(R.color.yellow);
        showEarnedPoints(promoCode);
        // `getPoints` chooses the plural form and is also inserted; for example, 1 picks the
        // singular form. The same text is then passed as both description format arguments.
        final String pointsText = getResources().
                getQuantityString(R.plurals.invite_friends_points, promoCode.getPoints(), promoCode.getPoints());
        setDescription(R.string.invite_friends_description, R.string.i18n_invite_friends_description,
                pointsText, pointsText);
        setCodeUnlocked(true);

        binding.codeInclude.codeText.setText(promoCode.getCode());

        showNotes(notes);
        hideContent();
    }

    @Override
    public void showInviteError(final String error) {
        showError(error);
    }

    @Override
    public void showShare(final ShareModel shareModel) {
        final String title = shareModel.getTitle();
        final String body = shareModel.getShareContent();
        // Builds a plain-text share intent with the model's title as the chooser title, the share
        // content as the text, and no subject.
        final ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(this);
        intentBuilder.setType("text/plain");
        intentBuilder.setChooserTitle(title);
        intentBuilder.setSubject(null);
        intentBuilder.setText(body);
        final Intent shareIntent = intentBuilder.getIntent();
        // The intent is started only if some installed app can handle it; otherwise nothing
        // happens, which avoids `ActivityNotFoundException`.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(shareIntent);
        }
    }

    // A locked code is greyed out, shows a lock icon and cannot be copied
    public final void setCodeUnlocked(final boolean unlocked) {
        binding.codeInclude.codeText.setTextColor(ContextCompat.getColor(this, unlocked ? R.color.black : R.color.invite_friends_code_locked));
        binding.codeInclude.codeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, unlocked ? 0 : R.drawable.ic_locker, 0);
        // Only an unlocked code makes the copy label clickable; a locked one clears its listener.
        binding.codeInclude.copyLabel.setOnClickListener(unlocked ? this : null);
        if (!unlocked) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.codeInclude.copyLabel
                    .getLayoutParams();
            // A width of 0 collapses the copy label, so it takes no space next to a locked code.
            layoutParams.width = 0;
            binding.codeInclude.copyLabel.setLayoutParams(layoutParams);
        }
    }

    public final void loadGiftIcon(@ColorRes final int color ) {
        // Glide loads the gift drawable by resource id, fits it to the center, and draws it inside
        // a circle of the given color. The color resource is resolved to a color int first.
        final DrawableRequestBuilder request = Glide.with(this).load(Integer.valueOf(R.drawable.ic_invite_friends_gift));
        request.fitCenter();
        request.bitmapTransform(new Transformation[]{new ColoredCircleTransformation(this, ContextCompat.getColor(this, color))});
        request.into(binding.logoImage);
    }

    @Override
    public void onClick(final View v) {
        // Dispatch is by view id; ids other than the copy label and the invite button fall through
        // with no action.
        switch (v.getId()) {
            case R.id.copy_label:
                final I18nManager i18nManager = FacebookHelper.getI18nManager(this);
                // Copies whatever the code view currently shows, under a localized clipboard
                // label, then confirms with a snackbar.
                AppUtils.copyToClipboard(this,
                        i18nManager.getLocalizedString(R.string.invite_friends_clipboard_copy_description,
                                R.string.i18n_invite_friends_clipboard_copy_description),
                        binding.codeInclude.codeText.getText());
                AppUtils.showActivitySnackbar(this,
                        i18nManager.getLocalizedString(R.string.invite_friends_copy_to_clipboard_warning,
                                R.string.i18n_invite_friends_copy_to_clipboard_warning));
                break;
            case R.id.invite_friends_button:
                presenter.shareInvite();
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackgroundColorRes(R.color.gray);

        // The loading state lasts until one of the presenter callbacks calls `hideContent`.
        showLoading();

        binding.subtitleText.setOnClickListener(this);
    }

    public final void showNotes(final String notes) {
        // The notes are inserted into a localized template, and the template's strong parts are
        // rendered in the heavy Roboto font before being placed in the description text.
        final String resourceString = FacebookHelper.getI18nManager(this).getLocalizedFormat(R.string.invite_friends_notes,
                R.string.i18n_invite_friends_notes, notes);
        final CharSequence sequence = AppUtils.applyStrongSpans(this, resourceString, R.string.fontRobotoHeavy);
        binding.descriptionText.setText(sequence);
    }

    public final void showEarnedPoints(@NonNull final PromoCodeModel earnedPoints) {
        // Formats "earned of max" text and styles the earned number with the bold Roboto Slab
        // font.
        final SpannableStringBuilder sequence = AppUtils.buildRobotoSpan(this, R.string.fontRobotoSlabBold,
                getString(R.string.invite_friends_points, earnedPoints.getEarnedPoints(), earnedPoints.getMaxEarnedPoints()),
                String.valueOf(earnedPoints.getEarnedPoints()));
        // The yellow span covers the first characters of the text, as many as the earned number
        // has digits; for example, 150 covers indexes 0 to 3. The flag 0x12 is
        // `Spannable.SPAN_INCLUSIVE_INCLUSIVE`.
        sequence.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow)), 0,
                        String.valueOf(earnedPoints.getEarnedPoints()).length(), 0x12);
        binding.pointsLayout.setPoints(sequence);
    }

    /**
     * Formats the varargs into the localized template and writes the styled result to the title
     * text, not to the description text.
     */
    public final void setDescription(@StringRes final int defaultStringResource,
                                @StringRes final int i18nStringResource,
                                @Nullable final Object... args) {
        final String resourceString = FacebookHelper.getI18nManager(this).getLocalizedFormat(defaultStringResource, i18nStringResource, args);
        final CharSequence sequence = AppUtils.applyStrongSpans(this, resourceString, R.string.fontRobotoHeavy);
        binding.titleText.setText(sequence);
    }
}
