/*
 * Shows the shared warning dialog with an extra block holding a code the user can copy.
 * newInstance stores the usual dialog arguments plus the code and a Cover. setupViews reads the
 * code once the base checks pass. bindViews inflates the copy-code layout into the content stub,
 * fills it and marks the dialog as having a cover before the base binds the rest. Taps on the copy
 * label go through CopyCodeClickListener, which reads mCode.
 */
package app.ui.warning;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import app.databinding2.CopyCodeLayoutBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;

public class CodeDialogFragment extends SharedWarningDialogFragment {

    /**
     * Code shown in the copy layout and copied by CopyCodeClickListener; null until setupViews
     * runs.
     */
    public String mCode;
    public CopyCodeLayoutBinding binding2;
    private static final String KEY_CODE_BUNDLE = "CodeDialogFragment:KEY_CODE_BUNDLE";

    public CodeDialogFragment() {
        super();
    }

    public static CodeDialogFragment newInstance(final String title, final int titleColor, final String text, final boolean showCancelButton, final Cover cover, final String code, final String positiveButtonText, final String negativeButtonText, final String tag, final String senderTag) {

        final Bundle args = new Bundle();
        args.putString(SharedWarningDialogFragment.KEY_TITLE_BUNDLE, title);
        args.putInt(SharedWarningDialogFragment.KEY_TITLE_COLOR_BUNDLE, titleColor);
        args.putString(SharedWarningDialogFragment.KEY_TEXT_BUNDLE, text);
        args.putBoolean(SharedWarningDialogFragment.KEY_SHOW_CANCEL_BUTTON_BUNDLE, showCancelButton);
        // No image resource key is stored, so imageResource reads back as 0 and the base bindViews
        // shows the cover in the top image instead.
        args.putParcelable(SharedWarningDialogFragment.KEY_IMAGE_COVER_BUNDLE, cover);
        args.putString(SharedWarningDialogFragment.KEY_POSITIVE_BUTTON_TEXT_BUNDLE, positiveButtonText);
        args.putString(SharedWarningDialogFragment.KEY_NEGATIVE_BUTTON_TEXT_BUNDLE, negativeButtonText);
        args.putString(SharedWarningDialogFragment.KEY_TAG_BUNDLE, tag);
        args.putString(SharedWarningDialogFragment.KEY_SENDER_TAG_BUNDLE, senderTag);

        args.putCharSequence(CodeDialogFragment.KEY_CODE_BUNDLE, code);

        final CodeDialogFragment dialogFragment = new CodeDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void setupViews() {
        // The base method already throws on a null or empty Bundle, so args below is non-null.
        super.setupViews();

        //Get the bundle passed by params and read if there is something to populate the fields
        final Bundle args = getArguments();

        if (!args.containsKey(KEY_CODE_BUNDLE))
            throw new IllegalArgumentException("Bundle must have the mCode to be displayed.");

        mCode = args.getString(KEY_CODE_BUNDLE);
    }

    @Override
    public void bindViews() {
        binding.contentStub.getViewStub().setLayoutResource(R.layout.copy_code_layout);
        binding.contentStub.getViewStub().setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                binding2 = CopyCodeLayoutBinding.bind(inflated);
                final CopyCodeLayoutBinding copyBinding2 = binding2;
                // This must be set here, before super.bindViews() runs, so that the base shows
                // the top image area for the cover.
                hasCover = true;
                copyBinding2.codeText.setText(mCode);
                copyBinding2.copyLabel.setOnClickListener(new CopyCodeClickListener(CodeDialogFragment.this));
            }
        });
        // ViewStub.inflate runs the listener above before it returns, so binding2, the code text
        // and hasCover are all in place when super.bindViews reads hasCover.
        binding.contentStub.getViewStub().inflate();
        super.bindViews();
    }
}
