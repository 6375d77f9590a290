/*
 * Shows one voucher's details in a collapsing-header screen: cover image, title, expiry text, use
 * and general conditions, and a CODE_39 barcode image. setupViews takes the voucher from the
 * "bundle_voucher" extra, and setupData creates the presenter. onCreate binds that voucher at once
 * and asks the presenter for a fresh copy, which arrives through showVoucher. bindVoucher fills
 * the views and drives the barcode through contentState, taking the bitmap from BitmapCache or
 * generating it asynchronously; onBitmapReady is the one place that displays it. The bindings are
 * captured in the inflate overrides and stay null until those run.
 */
package pt.mcdonalds.android.ui.menu.vouchers.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.BarcodeFormat;

import app.network.callback.BaseCollapsingActivity;
import app.network.callback.Presenter;
import app.databinding2.ToolbarBaseBinding;
import app.databinding2.VoucherDetailsContentBinding;
import app.databinding2.VoucherDetailsToolbarContentBinding;
import app.vouchers.details.NestedScrollListener;
import app.vouchers.details.VoucherDetailsPresenter;
import app.vouchers.details.VoucherDetailsView;
import app.social.facebook.AppUtils;
import app.social.facebook.BitmapCache;
import app.social.facebook.BitmapResultListener;
import app.social.facebook.FacebookHelper;

import app.i18n.I18nManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.CachedBitmap;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.VoucherModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class VouchersDetailsActivity extends BaseCollapsingActivity implements VoucherDetailsView, BitmapResultListener {

    private static final String DATE_PATTERN_INPUT_COUPON_GENERATED_IN = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String DATE_PATTERN_OUTPUT_COUPON_EXPIRATION = "dd.MM.yyyy";

    /**
     * These are the barcode progress states. LOADING means no image has been requested for the
     * current code, LOADING_BARCODE means generation is in flight, and BARCODE_READY means the
     * image is shown. The last two stop bindVoucher from requesting the image again.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADING_BARCODE = 2;
    private static final int STATE_BARCODE_READY = 3;

    public VoucherDetailsPresenter presenter;

    //Data binding
    public ToolbarBaseBinding toolbarBinding;
    public VoucherDetailsToolbarContentBinding headerBinding;
    public VoucherDetailsContentBinding contentBinding;

    //Detail View
    public VoucherModel voucher;

    //Animations
    public Animation fadeInAnimation;

    public int contentState = STATE_LOADING;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || bundle.isEmpty())
            throw new IllegalArgumentException("Bundle must not be empty!");

        if (!bundle.containsKey("bundle_voucher"))
            throw new IllegalArgumentException("Bundle must have an object representing the voucher model.");

        // Later code calls voucher methods without null checks, so this extra must hold a
        // VoucherModel.
        voucher = bundle.getParcelable("bundle_voucher");
    }

    @Override
    public void setupData() {
        presenter = new VoucherDetailsPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void logScreenName() {
        super.logScreenName();

        showLoading();
        presenter.loadVoucher(voucher.getId(), voucher.isExclusive());
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        setToolbarTitle(voucher.getTitle());

        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VouchersDetailsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_voucher_details_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (headerBinding != null) {
            loadCover(voucher.getCover(), headerBinding.coverImage);
            // The spacer height is the sum of the status bar, the action bar and a thick divider,
            // for example 72 + 168 + 12 = 252 px, so the header content starts below the overlaid
            // toolbar.
            int finalTopHeight = 0;
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            int actionBarHeight = AppUtils.getActionBarHeight(this);
            finalTopHeight += statusBarHeight;
            finalTopHeight += actionBarHeight;
            finalTopHeight += getResources().getDimensionPixelSize(R.dimen.thick_divider_height);

            // A zero total leaves the spacer's existing layout params unchanged.
            if (finalTopHeight > 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, finalTopHeight);
                headerBinding.headerSpacer.setLayoutParams(layoutParams);
            }
        }

        if (contentBinding != null) {
            contentBinding.titleText.setText(voucher.getTitle());
        }

        this.fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);

        if (getAppBarLayout() != null) {
            // Links the scroll view to the app bar with a 1.5 factor, so scrolling the content
            // zooms the header.
            contentBinding.zoomScrollView.setFactorAndZoomView(1.5f, getAppBarLayout());
        }

        if (AppUtils.isLollipop()) contentBinding.zoomScrollView.setNestedScrollingEnabled(true);

        contentBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollListener(this));

        if (contentBinding != null) {
            contentBinding.barcodeProgress.setVisibility(View.VISIBLE);
        }

        // The voucher from the extras is bound right away, so the screen is filled while the
        // presenter's copy is still loading.
        presenter.loadVoucher(voucher.getId(), voucher.isExclusive());
        bindVoucher(voucher);
        hideContent();

        AnalyticsHelper.getInstance(getApplication()).sendScreenName(getString(R.string.analytics_view_vouchers_detail, voucher.getTitle()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the bitmap and the animation detaches the barcode image from its view once the
        // screen is destroyed.
        presenter = null;
        voucher = null;

        if (contentBinding != null) {
            if (contentBinding.barcodeImage != null) {
                contentBinding.barcodeImage.setImageBitmap(null);
                contentBinding.barcodeImage.clearAnimation();
            }
        }
    }

    @Override
    public void showVoucherMissing() {
        showError((String) null);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        TextView toolbarTitle = toolbarBinding.toolbarTitle;
        // The title appears once the visible header height falls to the scrim trigger. For
        // example, a height of 600 with an offset of -450 leaves 150, which is at or below a
        // trigger of 200. The alpha checks return early, so the slide-in animation starts only on
        // a change and not on every offset callback.
        if (getCollapsingToolbar().getHeight() + verticalOffset <= getCollapsingToolbar().getScrimVisibleHeightTrigger()) {
            if (toolbarTitle.getAlpha() == 1) return;
            toolbarTitle.setAlpha(1);
            toolbarTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_and_slide_in_right_toolbar_title));
        } else {
            if (toolbarTitle.getAlpha() == 0) return;
            toolbarTitle.setAlpha(0);
        }
    }

    @Override
    public void showVoucher(final VoucherModel val) {
        // A result that arrives without a content binding is ignored.
        if (contentBinding == null) return;
        bindVoucher(val);
        hideContent();
    }

    @Override
    public View inflateToolbarStub(int layoutId) {
        View inflatedViewStub = super.inflateToolbarStub(layoutId);
        // Captures the header binding used by loadCover and by the spacer setup in onCreate.
        headerBinding = VoucherDetailsToolbarContentBinding.bindView(inflatedViewStub);
        return inflatedViewStub;
    }

    @Override
    public View inflateContent(int layoutResource) {
        // Inflates the content stub and keeps the binding that every other method reads.
        contentStub.setLayoutResource(layoutResource);
        View inflatedViewStub = contentStub.inflate();

        contentBinding = VoucherDetailsContentBinding.bindView(inflatedViewStub);

        return inflatedViewStub;
    }

    @Override
    public View inflateToolbar(int layoutResource) {
        View inflatedView = super.inflateToolbar(layoutResource);
        toolbarBinding = ToolbarBaseBinding.bind(inflatedView);
        return inflatedView;
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_voucher_details_toolbar_content;
    }

    public final boolean isContentState(int state) {
        return contentState == state;
    }

    public void setContentState(int state) {
        contentState = state;
    }

    /**
     * Fills the screen from voucherModel and only then replaces the stored voucher with it. The
     * barcode comparison therefore runs against the code shown so far.
     */
    public final void bindVoucher(VoucherModel voucherModel) {
        loadCover(voucherModel.getCover(), headerBinding.coverImage);

        contentBinding.exclusiveLabel.setVisibility(voucherModel.isExclusive() ? View.VISIBLE : View.GONE);

        String title = voucherModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            contentBinding.titleText.setText(title);
            contentBinding.titleText.setVisibility(View.VISIBLE);
        } else {
            contentBinding.titleText.setVisibility(View.GONE);
        }

        String couponExpirationDate = null;
        String generatedInDate = voucherModel.getEndDate();
        // endDate is parsed with the input pattern, which includes a numeric offset, and reprinted
        // as day.month.year inside the localised expiry text. Any parse or format exception leaves
        // couponExpirationDate null, which hides the expiry line.
        if (!TextUtils.isEmpty(generatedInDate)) {
            try {
                final DateTimeFormatter dateTimeFormatter =
                        DateTimeFormat.forPattern(DATE_PATTERN_INPUT_COUPON_GENERATED_IN);
                final DateTime dateTime = dateTimeFormatter.parseDateTime(generatedInDate);
                if (dateTime != null) {
                    final DateTimeFormatter outputTimeFormatter =
                            DateTimeFormat.forPattern(DATE_PATTERN_OUTPUT_COUPON_EXPIRATION);
                    final String expiration = outputTimeFormatter.print(dateTime);
                    final I18nManager i18nManager = FacebookHelper.getI18nManager(VouchersDetailsActivity.this);
                    couponExpirationDate = i18nManager.getLocalizedFormat
                            (R.string.voucher_details_expire_date, R.string.i18n_voucher_details_expire_date, expiration);
                }
            } catch (Exception e) {
                final String message = "GetValidDate() Received " + e;
                couponExpirationDate = null;
            }
        }
        if (TextUtils.isEmpty(couponExpirationDate))
            contentBinding.expireDateText.setVisibility(View.GONE);
        else {
            contentBinding.expireDateText.setVisibility(View.VISIBLE);
            contentBinding.expireDateText.setText(couponExpirationDate);
        }
        contentBinding.barcodeText.setText(voucherModel.getBarcode());
        contentBinding.useConditionsText.setText(voucherModel.getUseConditions());
        contentBinding.generalConditionsText.setText(voucherModel.getGeneralConditions());

        final boolean hasUseContent = !TextUtils.isEmpty(voucherModel.getUseConditions());
        if (contentBinding != null) {
            contentBinding.useConditionsText.setVisibility(hasUseContent ? View.VISIBLE : View.GONE);
            contentBinding.useConditionsTitle.setVisibility(hasUseContent ? View.VISIBLE : View.GONE);
            contentBinding.useConditionsDivider.setVisibility(hasUseContent ? View.VISIBLE : View.GONE);
        }

        final boolean hasGenConditionsContent = !TextUtils.isEmpty(voucherModel.getGeneralConditions());
        if (contentBinding != null) {
            contentBinding.generalConditionsText.setVisibility(hasGenConditionsContent ? View.VISIBLE : View.GONE);
            contentBinding.generalConditionsTitle.setVisibility(hasGenConditionsContent ? View.VISIBLE : View.GONE);
            contentBinding.generalConditionsDivider.setVisibility(hasGenConditionsContent ? View.VISIBLE : View.GONE);
        }

        // A different non-null barcode resets the state to LOADING, so a new image is produced
        // even if the old one was ready or still in flight. A null barcode keeps the current
        // state.
        if (voucherModel.getBarcode() != null && !voucherModel.getBarcode().equals(voucher.getBarcode()))
            setContentState(STATE_LOADING);
        boolean stateAlright = isContentState(STATE_BARCODE_READY) || isContentState(STATE_LOADING_BARCODE);

        if (!stateAlright && (contentBinding != null)) {
            int barcodeHeight = getResources().getDimensionPixelOffset(R.dimen.voucher_details_barcode_height);
            // The barcode spans the screen width minus the left and right margins, for example
            // 1080 - 48 - 48 = 984 px.
            int barcodeWidth = AppUtils.getActivityScreenWidth(VouchersDetailsActivity.this);
            barcodeWidth -= getResources().getDimensionPixelOffset(R.dimen.voucher_details_margin_left);
            barcodeWidth -= getResources().getDimensionPixelOffset(R.dimen.voucher_details_margin_right);

            // Check if barcode is already cached
            CachedBitmap cachedBitmap = BitmapCache.get(voucherModel.getBarcode());
            if (cachedBitmap != null) {
                // The cached bitmap is passed with a null text, so onBitmapReady shows it without
                // writing it back to the cache.
                onBitmapReady(null, cachedBitmap.getBitmap(), null);
            } else {
                // The state moves to LOADING_BARCODE before generation starts, so a bind arriving
                // in the meantime does not start a second job. The generator reports back to this
                // activity through onBitmapReady.
                setContentState(STATE_LOADING_BARCODE);
                AppUtils.generateBarcode(voucherModel.getBarcode(), BarcodeFormat.CODE_39,
                        barcodeHeight, barcodeWidth, 2, false, this);
            }
        }

        this.voucher = voucherModel;
    }

    @Override
    public void onBitmapReady(String text, Bitmap bitmap, String title) {
        if (contentBinding == null) {
            return;
        }

        if (contentBinding != null) {
            contentBinding.barcodeProgress.setVisibility(View.GONE);
        }

        // A result is stored in BitmapCache only when it carries a text, and it is stored under
        // that text; bindVoucher looks entries up by the barcode string.
        if (!TextUtils.isEmpty(text)) {
            String message = "CacheUtils Image Saved: " + BitmapCache.put(text, new CachedBitmap(bitmap));
        }
        // Marking the barcode ready stops later binds of the same code from regenerating it.
        setContentState(STATE_BARCODE_READY);

        // Load Barcode
        contentBinding.barcodeImage.startAnimation(fadeInAnimation);
        contentBinding.barcodeImage.setImageBitmap(bitmap);
    }

    public final void loadCover(Cover coverModel, ImageView imageView) {
        // A null cover leaves the image view untouched.
        if (coverModel != null) {
            AppUtils.loadCover(this, coverModel, R.drawable.placeholder_image_default, true, false, false, 0, 0, null, imageView);
        }
    }

}
