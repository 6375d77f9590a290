/*
 * Displays one menu product's details under a collapsing header image: its name, description,
 * nutrient bars, serving label, allergen list and related-products note. The product comes either
 * from a "bundle_product" parcelable extra or from a deep link whose path ends in a numeric ID.
 * setupViews fills the product field, onCreate and logScreenName ask the presenter to load it by
 * that ID, and the presenter answers through showProduct. showProduct fills the content binding
 * and records nutrient percentages. onOffsetChanged later animates those percentages and starts
 * the header image load once the app bar first reaches full expansion. Scrolling is locked while
 * loading, empty, failed or stopped, and unlocked by onStateChanged once content shows; the share
 * menu leads to loadCoverAndShare and then shareWithImage.
 */
package pt.mcdonalds.android.ui.menu.ixvotro.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AnimatorListenerDelegate;
import app.ui.binding.AnimatorListenerForwarder;
import app.ui.binding.IntegerTextBinder;
import app.ui.binding.ProgressBarBinder;
import app.network.callback.BaseCollapsingActivity;
import app.network.callback.Presenter;
import app.databinding2.NutritionalInfoItemBinding;
import app.databinding2.PictureShadowBinding;
import app.databinding2.ProductDetailsContentBinding;
import app.databinding2.ToolbarBaseBinding;
import app.menu.product.details.AllergenAdapter;
import app.menu.product.details.ProductDetailsPresenter;
import app.menu.product.details.ProductDetailsView;
import app.menu.product.details.ProductImageTarget;
import app.menu.product.details.ProductScrollListener;
import app.menu.product.details.ShareMenuListener;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.typeface.FontTypefaceSpan;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.google.android.material.appbar.AppBarLayout;
import com.nineoldandroids.animation.ValueAnimator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.i18n.I18nManager;

import java.util.ArrayList;
import java.util.List;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ShareModel;
import pt.mcdonalds.android.dao.model.ixvotro.AllergenModel;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.dao.model.ixvotro.NutrientModel;
import pt.mcdonalds.android.dao.model.ixvotro.ServingModel;
import pt.mcdonalds.android.Globals;
import pt.mcdonalds.android.ui.menu.MenuActivity;
import pt.mcdonalds.android.util.ImageUtils;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;

/**
 * Screen responsible to show a product details.
 *
 */
public class ProductDetailsActivity extends BaseCollapsingActivity implements ProductDetailsView {

    /**
     * Created and attached in setupData and nulled in onDestroy; onCreate and logScreenName call
     * loadProduct on it, so it must exist before either of them runs.
     */
    public ProductDetailsPresenter presenter;

    /**
     * Holds only an ID after a deep link, or the parcelled model from extras, until showProduct
     * replaces it with the loaded model; onStateChanged reads its name, so it must be non-null
     * whenever content is shown.
     */
    public IxvoTroProductModel product;
    /**
     * Bound in inflateContent; onCreate dereferences it with no null check, so the content layout
     * must already be inflated when onCreate's body runs after super.onCreate.
     */
    public ProductDetailsContentBinding contentBinding;
    /**
     * Bound in inflateToolbar; onOffsetChanged reads its title view on every app bar offset
     * change.
     */
    public ToolbarBaseBinding toolbarBinding;
    /**
     * Bound in inflateToolbarStub; holds the header picture that receives the cover and the shadow
     * view that onCreate resizes.
     */
    public PictureShadowBinding headerBinding;

    /**
     * One-shot flag: false until onOffsetChanged starts the header image load, after which that
     * method only shows or hides the title.
     */
    public boolean imageLoaded = false;
    /**
     * Nutrient percentages in the order their rows were added, collected only on Lollipop and
     * above; onOffsetChanged pairs entry i with child row i of the nutrient layout.
     */
    public List<Integer> percentages;
    /**
     * Kept so the same decoration instance can be removed before a new one is added and again on
     * destroy, which stops offsets from stacking on the allergen list.
     */
    public OffsetItemDecoration itemDecoration;

    @Override
    public void showLoading() {
        // Scrolling is locked before the base loading state shows, so the header can't be dragged
        // open while no product is displayed.
        setScrollEnabled(false);
        super.showLoading();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public View inflateContent(int layout) {
        // Inflates into the base class's content stub; the bound view is cast to the product
        // content binding, so the layout passed must be the one returned by getContentLayoutId.
        contentStub.setLayoutResource(layout);
        View view = contentStub.inflate();
        contentBinding = (ProductDetailsContentBinding) DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product_details_content;
    }

    @Override
    public View inflateToolbar(int layout) {
        View toolbarView = super.inflateToolbar(layout);
        this.toolbarBinding = (ToolbarBaseBinding) DataBindingUtil.bind(toolbarView);
        return toolbarView;
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_product_details_toolbar_content;
    }

    @Override
    public View inflateToolbarStub(int layoutId) {
        View view = super.inflateToolbarStub(layoutId);

        this.headerBinding = (PictureShadowBinding) DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The toolbar's back arrow goes through onBackPressed, so it takes the same path back to
        // the menu as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailsActivity.this.onBackPressed();
            }
        });
        toolbar.inflateMenu(R.menu.share);
        // Share item clicks go to a ShareMenuListener built with this activity.
        toolbar.setOnMenuItemClickListener(new ShareMenuListener(this));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final TextView toolbarTitle = this.toolbarBinding.toolbarTitle;

        if (imageLoaded) {
            // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
            // collapses, so this is the toolbar height still visible; e.g. a height of 600 with an
            // offset of -450 gives 150.
            final int totalScrolledHeight = getCollapsingToolbar().getHeight() + verticalOffset;

            // When the visible height drops to the scrim trigger, e.g. 150 against a trigger of
            // 200, the title appears and slides in; the alpha check stops the animation from
            // restarting on each later offset event.
            if (totalScrolledHeight <= getCollapsingToolbar().getScrimVisibleHeightTrigger()) {
                if (toolbarTitle.getAlpha() != 1.0f) {
                    toolbarTitle.setAlpha(1f);
                    toolbarTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_and_slide_in_right_toolbar_title));
                }
            } else {
                // Above the trigger the title is hidden again.
                if (toolbarTitle.getAlpha() != 0.0f) {
                    toolbarTitle.setAlpha(0f);
                }
            }
        } else {

            // Until the header image has been requested, the title stays hidden at any offset.
            if (toolbarTitle.getAlpha() != 0.0f) {
                toolbarTitle.setAlpha(0f);
            }

            // The header image is loaded and the bars are animated only once the app bar is first
            // fully expanded after the product is shown.
            if (verticalOffset == 0 && this.product != null && isContentShown()) {
                ImageView picture = this.headerBinding.picture;

                final Cover cover = this.product.getCover();

                final ProductImageTarget target = new ProductImageTarget(this, picture);

                AppUtils.loadImage(this,
                                cover,
                                R.drawable.placeholder_image_default,
                                true,
                                true,
                                false,
                                ImageUtils.CROP_TYPE.AT_MOST,
                                target
                );

                // Set right after the load request, so this branch runs only once per activity
                // instance.
                this.imageLoaded = true;

                // Nutritional values bar progress and value animation.
                if (AppUtils.isLollipopOrAbove()) {
                    // Skipped when no percentages were collected, for example when every nutrient
                    // lacked a percentage.
                    if (this.percentages != null && !this.percentages.isEmpty()) {
                        for (int i = 0; i < this.contentBinding.nutritionalInfoLayout.getChildCount(); i++) {
                            final View view = this.contentBinding.nutritionalInfoLayout.getChildAt(i);

                            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                            final TextView percentageTextView = (TextView) view.findViewById(R.id.percentage);

                            // Both views are looked up by ID in each row; a row that lacks either
                            // one is left untouched.
                            if (progressBar != null && percentageTextView != null) {

                                // Entry i of percentages is used as the value for child row i.
                                final int percentage = percentages.get(i);

                                DecelerateInterpolator interpolator = new DecelerateInterpolator();
                                // The bar runs from 0 to ten times the percentage while the text
                                // counts from 0 to the percentage itself, both over one second
                                // with the same easing; for 35 the bar goes from 0 to 350 and the
                                // text from 0 to 35.
                                ValueAnimator animation = ValueAnimator.ofInt(0, percentage * 10);
                                animation.setDuration(1000L);
                                animation.setInterpolator(interpolator);
                                animation.addUpdateListener(new ProgressBarBinder(progressBar));
                                animation.addListener(new AnimatorListenerDelegate(null));
                                animation.start();

                                // The format string and the text view are both handed to
                                // IntegerTextBinder, which serves as the text animation's update
                                // listener.
                                String prettyPercentage = this.getString(R.string.product_details_nutritional_info_percentage);

                                DecelerateInterpolator interpolatorTV = new DecelerateInterpolator();
                                ValueAnimator animationTV = ValueAnimator.ofInt(0, percentage);
                                animationTV.setDuration(1000L);
                                animationTV.setInterpolator(interpolatorTV);
                                animationTV.addUpdateListener(new IntegerTextBinder(prettyPercentage, percentageTextView));
                                animationTV.addListener(new AnimatorListenerForwarder(null));
                                animationTV.start();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void logScreenName() {
        // Each time the screen name is logged, the loading state is shown again and the product is
        // requested afresh by its ID; nothing is requested when no product was resolved.
        super.logScreenName();
        showLoading();

        if (this.product != null) {
            presenter.loadProduct(this.product.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scrolling stays locked until onStateChanged sees the content shown.
        setScrollEnabled(false);

        // The shadow's height is the status bar plus the action bar plus a thick divider, so it
        // covers the area behind the toolbar; its layout params are replaced only when that sum is
        // positive.
        if (this.headerBinding != null) {
            int height = AppUtils.getStatusBarHeight(this) + AppUtils.getActionBarHeight(this) +
                            getResources().getDimensionPixelSize(R.dimen.thick_divider_height);

            if (height > 0) {
                this.headerBinding.toolbarBackgroundShadow.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                height
                                )
                );
            }
        }

        if (getAppBarLayout() != null) {
            // When an app bar exists, the details scroll view gets a factor of 1.5 and the app bar
            // through setFactorAndZoomView.
            this.contentBinding.productDetailsScrollView.setFactorAndZoomView(
                            1.5F,
                            getAppBarLayout()
            );
        }

        if (AppUtils.isLollipopOrAbove()) {
            this.contentBinding.productDetailsScrollView.setNestedScrollingEnabled(true);
        }

        // A ProductScrollListener built with this activity receives scroll changes of the inner
        // scroll view.
        this.contentBinding.scrollView.setOnScrollChangeListener(
                        new ProductScrollListener(this));

        // product is null when a deep link carried no usable ID and the screen went back to the menu.
        if (this.product != null) {
            // Starts the load by ID; the presenter later hands the full model to showProduct.
            presenter.loadProduct(product.getId());
        }
        // Through the override above, showLoading also locks scrolling.
        showLoading();
    }

    @Override
    public void setupData() {
        this.presenter = new ProductDetailsPresenter(this);
        this.presenter.attachView(this);
    }

    @Override
    public void onStateChanged() {
        // Scrolling and the toolbar title are restored only when the base class reports content as
        // shown; in loading, empty or error states neither changes here.
        if (!isContentShown()) {
            return;
        }

        this.setScrollEnabled(true);
        this.setToolbarTitle(this.product.getName());
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The empty, error and stop states all lock scrolling after the base handling, so the
        // header can't be dragged open over a screen without a product.
        this.setScrollEnabled(false);
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        this.setScrollEnabled(false);
    }

    @Override
    public void stop() {
        super.stop();
        this.setScrollEnabled(false);
    }

    @Override
    public void setupViews() {
        Intent intent = getIntent();
        // A deep link needs a VIEW action, non-null data and the app's deep-link scheme; anything
        // else is handled as a normal launch with extras.
        boolean hasDeepLink = Intent.ACTION_VIEW.equals(intent.getAction()) &&
                        intent.getData() != null && Globals.DEEP_LINKING_SCHEME.equals(intent.getData().getScheme());

        if (hasDeepLink) {
            int productID = -1;

            Uri data = intent.getData();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                if (data != null && Globals.DEEP_LINKING_SCHEME.equals(data.getScheme())) {
                    // Only the "produtos" host is read, and the ID is the last path segment; e.g.
                    // a path of /42 gives lastSlash 0 and the substring "42", so productID becomes
                    // 42.
                    if ("produtos".equals(data.getHost())) {
                        String path = data.getPath();

                        int lastSlash = path.lastIndexOf('/');
                        // A path ending in a slash has nothing after it and leaves productID at
                        // -1.
                        if (lastSlash + 1 < path.length()) {
                            String indexString = path.substring(lastSlash + 1);
                            try {
                                // A non-numeric segment such as "abc" throws, the exception is
                                // ignored, and productID also stays -1.
                                productID = Integer.parseInt(indexString);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }
            }

            // A resolved ID yields a model holding only that ID as a string, which the presenter
            // fills in later; otherwise the screen returns to the menu and product stays null.
            if (productID != -1) {
                this.product = new IxvoTroProductModel();
                this.product.setId(String.valueOf(productID));
            } else {
                this.onBackPressed();
            }
        } else {
            // Store bundle @ local variable.
            final Bundle bundle = intent.getExtras();

            // Without a deep link the extras are required: a missing or empty bundle, or one
            // without the "bundle_product" key, throws IllegalArgumentException and stops setup.
            if (bundle == null || bundle.isEmpty()) {
                throw new IllegalArgumentException("Bundle must not be empty!");
            }

            if (!bundle.containsKey("bundle_product")) {
                throw new IllegalArgumentException("Bundle must have an object representing " +
                                "the product model.");
            }

            this.product = bundle.getParcelable("bundle_product");
        }

    }

    @Override
    public void onBackPressed() {
        // Back always heads for MenuActivity with extra "menu:tab" set to 1 instead of just
        // finishing.
        final Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("menu:tab", 1);

        // Check if backstack needs to be cleared (also recreating the activity).
        if (!NavUtils.shouldUpRecreateTask(this, intent) && !this.isTaskRoot()) {
            // When the menu belongs to this task and this activity is not the task root,
            // navigateUpTo returns to the existing menu and finishes this screen, with custom
            // slide transitions.
            NavUtils.navigateUpTo(this, intent);
            this.overridePendingTransition(R.anim.open_right_main_activity,
                            R.anim.close_right_next_activity);
        } else {
            // Otherwise, as when this screen is the task root or the menu would need a new task, a
            // fresh task stack starting with the menu is launched.
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addNextIntent(intent);
            taskStackBuilder.startActivities();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Presenter and product are dropped after the base teardown; the decoration is removed
        // under the same check that removeItemDecoration uses.
        this.presenter = null;
        this.product = null;

        if (this.contentBinding != null && this.itemDecoration != null) {
            this.contentBinding.allergens.removeItemDecoration(this.itemDecoration);
        }
    }

    @Override
    public void showProduct(IxvoTroProductModel product) {
        // Results that arrive when no content binding exists are ignored.
        if (this.contentBinding == null) {
            return;
        }

        // Replaces the ID-only or parcelled model with the loaded one, so later reads such as
        // onStateChanged's title use it.
        this.product = product;

        // Log the screen name.
        AnalyticsHelper.getInstance(getApplication()).sendScreenName(
                        this.getString(R.string.analytics_view_product_details, this.product.getName()));

        this.contentBinding.title.setText(product.getName());

        final String descriptionText = product.getDescription();
        this.contentBinding.description.setText(descriptionText);
        // The description view is hidden when the text is null or empty.
        this.contentBinding.description.setVisibility(!TextUtils.isEmpty(descriptionText) ?
                        View.VISIBLE : View.GONE);

        final List<NutrientModel> nutrients = product.getNutrients();

        if (this.contentBinding != null && nutrients != null && !nutrients.isEmpty()) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            // Old rows are cleared first so a repeated call does not duplicate them.
            this.contentBinding.nutritionalInfoLayout.removeAllViews();

            for (NutrientModel nutrient : nutrients) {

                // Nutrients without a percentage get no row at all, so the row count can be lower
                // than the nutrient count.
                if (nutrient.getPercentage() == null) {
                    continue;
                }

                NutritionalInfoItemBinding allergenBinding = NutritionalInfoItemBinding.inflate(
                                inflater, this.contentBinding.nutritionalInfoLayout, false);

                allergenBinding.value.setText(nutrient.getName());

                if (AppUtils.isLollipopOrAbove()) {
                    // Percentages are only collected on Lollipop and above. They are animated
                    // later in onOffsetChanged. Older versions set the bar and text directly
                    // below.
                    if (this.percentages == null) {
                        this.percentages = new ArrayList<>();
                    }
                    this.percentages.add(nutrient.getPercentage());

                } else { // without animations
                    // Progress is set directly to ten times the percentage, the same scale the
                    // animated path uses; 35 becomes 350.
                    allergenBinding.progressBar.setProgress(nutrient.getPercentage() * 10);

                    // Nutritional value.
                    String prettyPercentage = FacebookHelper.getI18nManager(this).getLocalizedFormat(R.string.product_details_nutritional_info_percentage,
                                    R.string.i18n_product_details_nutritional_info_percentage, nutrient.getPercentage());

                    allergenBinding.percentage.setText(prettyPercentage);

                }

                allergenBinding.name.setText(nutrient.getDescription());

                // Check if should have highlight.
                final int allergenColor = ContextCompat.getColor(this,
                                nutrient.isHighlight() ? R.color.orange : R.color.green);
                // Highlighted nutrients use orange and the others green, for the value text, the
                // percentage text and the bar.
                allergenBinding.value.setTextColor(allergenColor);
                allergenBinding.percentage.setTextColor(allergenColor);

                LayerDrawable progressDrawable =
                                (LayerDrawable) allergenBinding.progressBar.getProgressDrawable();

                // Only the last layer of the bar's layer drawable is tinted; lower layers keep
                // their own colors.
                Drawable inProgressDrawable =
                                progressDrawable.getDrawable(progressDrawable.getNumberOfLayers() - 1);
                AppUtils.tintDrawable(inProgressDrawable, allergenColor);

                // The tinted drawable is set back on the bar.
                allergenBinding.progressBar.setProgressDrawable(progressDrawable);

                this.contentBinding.nutritionalInfoLayout.addView(allergenBinding.getRoot());
            }
        }

        // Nutritional Value.
        if (product.getNutrients() != null && !product.getNutrients().isEmpty()) {
            // Serving text is used only when a serving exists and its pretty amount is non-empty;
            // otherwise a fixed no-value string is shown.
            ServingModel serving = product.getServingSize();
            final boolean valueAvailable =
                            serving != null && !TextUtils.isEmpty(serving.getPrettyAmount());

            I18nManager i18nManager = FacebookHelper.getI18nManager(this);

            // Set the value.
            if (valueAvailable) {
                // The consumption label gets the serving's pretty amount as its format argument.
                String i18nNutritionalValueLabel = i18nManager.getLocalizedFormat(
                                R.string.product_details_nutritional_consumption_info,
                                R.string.i18n_product_details_nutritional_consumption_info,
                                serving.getPrettyAmount());

                this.contentBinding.containsAllergensLabel.setText(i18nNutritionalValueLabel);
            } else {
                String i18nNutritionalValueLabel = i18nManager.getLocalizedString(
                                R.string.product_details_nutritional_consumption_info_no_value,
                                R.string.i18n_product_details_nutritional_consumption_info_no_value);

                this.contentBinding.containsAllergensLabel.setText(i18nNutritionalValueLabel);
            }
        } else {
            // Without nutrients, the labels and spacer of the nutritional section are all hidden.
            this.contentBinding.nutritionalConsumptionInfoLabel.setVisibility(View.GONE);
            this.contentBinding.containsAllergensLabel.setVisibility(View.GONE);
            this.contentBinding.nutritionalInfoLabel.setVisibility(View.GONE);
            this.contentBinding.space1.setVisibility(View.GONE);
        }

        // Allergens List.
        final List<AllergenModel> allergens = product.getAllergens();

        // The allergen section is shown only for a non-empty list; otherwise its layout is hidden
        // and the related-products text is not touched.
        if (allergens != null && !allergens.isEmpty()) {

            if (this.contentBinding != null) {

                // The adapter is rebuilt from the current list on every showProduct call and laid
                // out as a horizontal row.
                AllergenAdapter adapter = new AllergenAdapter(allergens);

                RecyclerView recyclerView = this.contentBinding.allergens;
                recyclerView.setAdapter(adapter);

                RecyclerView.LayoutManager layoutManager =
                                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                // The previous decoration is removed before the new one is added, so repeated
                // calls keep a single right-side offset.
                removeItemDecoration();
                this.itemDecoration =
                                new OffsetItemDecoration(
                                                this,
                                                R.dimen.lm_store_service_grid_row_space,
                                                OffsetItemDecoration.OffsetItemDecorationSide.RIGHT
                                );
                recyclerView.addItemDecoration(this.itemDecoration);

                // Adds horizontal overscroll behaviour to the allergen row through the overscroll
                // library.
                OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            }

            // Set the label color.
            AppUtils.tintDrawable(
                            this.contentBinding.allergensLabel.getCompoundDrawables()[0],
                            ContextCompat.getColor(this, R.color.orange)
            );

            // As with the allergens label above, which gets orange, the may-contain label's left
            // compound drawable (index 0) is tinted, here in yellow.
            AppUtils.tintDrawable(
                            this.contentBinding.mayContainsAllergensLabel.getCompoundDrawables()[0],
                            ContextCompat.getColor(this, R.color.yellow)
            );

            // Related products.
            TextView relatedProducts = this.contentBinding.relatedProducts;

            // The related-products text contains numeric markers listed in the indexes array; each
            // marker is styled as a small indicator in the heavy font.
            String relatedProductsLabel = product.getRelatedProducts();
            int[] relatedProductsIndexes = product.getRelatedProductsIndexes();
            // Stays null when the label or the indexes are missing, so setText below clears the
            // view.
            SpannableString allergenWithSpan = null;

            if (!TextUtils.isEmpty(relatedProductsLabel) && relatedProductsIndexes != null) {

                SpannableStringBuilder builder = new SpannableStringBuilder(relatedProductsLabel);

                for (int relatedProductIndex : relatedProductsIndexes) {
                    String relatedProductIndexString = String.valueOf(relatedProductIndex);

                    // Each marker is found at its first occurrence in the text; e.g. the label
                    // "Also in menu 3" with index 3 spans only position 13, giving start 13 and
                    // end 14.
                    int startIndex = builder.toString().indexOf(relatedProductIndexString);
                    int endIndex = startIndex + relatedProductIndexString.length();

                    // Set the super script size.
                    builder.setSpan(
                                    new AbsoluteSizeSpan(
                                                    getResources().getDimensionPixelSize(
                                                                    R.dimen.product_details_allergen_super_scripted_indicator_text_size
                                                    )
                                    ), startIndex, endIndex, 0
                    );

                    // Set the super script font.
                    builder.setSpan(
                                    new FontTypefaceSpan(
                                                    Typeface.createFromAsset(
                                                                    getAssets(),
                                                                    "fonts/" +
                                                                                    this.getString(R.string.fontRobotoHeavy)
                                                    )
                                    ), startIndex, endIndex, 0
                    );
                }

                // The spans are gathered and applied again at the same offsets on a lowercased
                // copy, because toLowerCase returns a plain String without styling.
                Object[] spans = builder.getSpans(0, builder.length(), Object.class);
                allergenWithSpan = new SpannableString(builder.toString().toLowerCase());

                for (Object span : spans) {
                    allergenWithSpan.setSpan(span, builder.getSpanStart(span), builder
                                    .getSpanEnd(span), 0);
                }
            }

            relatedProducts.setText(allergenWithSpan);

            this.contentBinding.allergensLayout.setVisibility(View.VISIBLE);
        } else {
            this.contentBinding.allergensLayout.setVisibility(View.GONE);
        }

        // Content is made visible only after every section has been filled.
        setContentVisible(true);
    }

    /**
     * Detaches the current decoration from the allergen list when both the binding and a
     * decoration exist; the field keeps its reference until it is replaced.
     */
    public final void removeItemDecoration() {
        if (this.contentBinding != null && this.itemDecoration != null) {
            this.contentBinding.allergens.removeItemDecoration(this.itemDecoration);
        }
    }

    /**
     * Without a cover the share goes ahead with no image; otherwise the cover is loaded as a
     * bitmap requested at 1280 by 1024, and either callback shares, with the bitmap on success and
     * with none on failure.
     */
    public final void loadCoverAndShare(final ShareModel shareModel) {
        final Cover cover = shareModel.getCover();

        if (cover == null) {
            shareWithImage(shareModel, null);
        } else {
            AppUtils.loadImage(
                            this,
                            cover,
                            0,
                            false,
                            true,
                            false,
                            null,
                            new SimpleTarget<Bitmap>(1280, 1024) {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                    shareWithImage(shareModel, resource);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    shareWithImage(shareModel, null);
                                }
                            }
            );
        }
    }

    /**
     * When AppUtils.share returns false, a localized warning is shown through showErrorDialog.
     */
    public final void shareWithImage(final ShareModel shareModel, final Bitmap image) {
        if (!AppUtils.share(this, shareModel.getTitle(), shareModel.getShareContent(), image)) {
            showErrorDialog(null, I18nManager.getInstance(this).getLocalizedString(R.string.share_no_intent_warning, R.string.i18n_share_no_intent_warning));
        }
    }
}
