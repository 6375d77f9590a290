/*
 * Full-screen viewer for a bar code that arrives as a Base64 string in the launching intent, with
 * the user's number shown below it. setupViews reads the extras, and onCreate raises the window
 * brightness, decodes the image and binds both values. Tapping the image closes the screen, the
 * same as pressing back.
 */
package pt.mcdonalds.android.ui.menu.lanmenex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.databinding2.BarCodeBinding;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;

public class BarCodeZoomActivity extends BaseActivity implements View.OnClickListener {

    public BarCodeBinding binding;
    public String barCodeBase64;
    public String userNumber;

    @Override
    public Presenter getPresenter() {
        return null;
    }

    /**
     * Requires the "bundle_code_base64" extra and throws IllegalArgumentException without it. The
     * user number is optional and stays null if absent.
     */
    @Override
    public void setupViews() {
        if (getIntent().getExtras().containsKey("bundle_code_base64")) {
            barCodeBase64 = getIntent().getStringExtra("bundle_code_base64");
            userNumber = getIntent().getStringExtra("bundle_user_number");
        } else {
            throw new IllegalArgumentException("Bundle must have the bar code's Base64.");
        }
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onBackPressed() {
        // From Lollipop on, finishing after the transition lets a shared-element animation run in
        // reverse. Older versions get a plain fade.
        if (AppUtils.isLollipop()) {
            finishAfterTransition();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets full brightness for this window only; the system setting is left unchanged.
        layoutParams.screenBrightness = 1f;
        window.setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = (BarCodeBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_bar_code_zoom);

        binding.barCodeImage.setOnClickListener(this);

        // Load bar code.
        if (!TextUtils.isEmpty(barCodeBase64)) {
            Bitmap barCodeBitmap = AppUtils.decodeBase64(barCodeBase64);
            binding.barCodeImage.setImageBitmap(barCodeBitmap);
        }

        binding.userNumber.setText(userNumber);

    }
}
