package app.network.callback;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.AnimatedStateImageView;

/**
 * A detail activity that shows loading on start and gives you the room to show loading,
 * empty state,
 * no network state or generic error at any moment and resume the current state when starting it
 * again
 */
@SuppressWarnings({"SameParameterValue", "unused"})
public abstract class ErrorHandlerActivity extends BaseActivity implements BaseView, AnimatedStateImageView.AnimatedStateImageViewListener {

    // The flipper children are used by index: 0 loading, 1 content, 2 network error, 3 generic
    // error, 4 empty.
    public ViewFlipper flipper;

    public LayoutTransition.TransitionListener transitionListener;
    public Animation inAnimation;
    public Animation fadeInAnimation;
    public ViewStub contentStub;
    public View networkErrorText;
    // Pending page after loading ends: 1 content, 2 network, 3 generic, 4 empty. Other values show
    // the generic page.
    public int errorState;
    public View genericErrorText;
    public View emptyErrorText;
    public ViewGroup networkErrorContainer;
    public ViewGroup genericErrorContainer;
    public LayoutTransition layoutTransition;
    public ViewGroup emptyErrorContainer;

    // initViews replaces this with ActivityRetryClickListener, so this listener is used only
    // before that.
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logScreenName();
        }
    };
    public ViewStub toolbarStub;
    public View toolbarTitle;
    public Toolbar toolbar;
    public boolean retryPending = false;
    public AnimatedStateImageView loadingView;
    public TextView descriptionView;
    // Only showLoading sets this, and initViews never calls it. Until a subclass does, error calls
    // show their page at once.
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseLayout();
        initViews();
    }

    // Requires initViews to have run, since layoutTransition is used without a null check.
    @Override
    public void onDestroy() {
        super.onDestroy();
        layoutTransition.removeTransitionListener(transitionListener);
        transitionListener = null;
        if (loadingView != null) {
            loadingView.setAnimationListener(null);
            loadingView.clear();
        }
    }

    /**
     * Sets the base content view and inflates the stubs
     */
    public void setBaseLayout() {
        setContentView(R.layout.activity_common_error_handler_toolbar);
    }


    /**
     * Initialize the views required to be able to animate through the different error views and
     * the content
     */
    public void initViews() {
        //Inflate the toolbar stub if present in the content layout
        toolbarStub = (ViewStub) findViewById(R.id.toolbar_stub);
        ImageView windowBackground = (ImageView) findViewById(R.id.window_background);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        contentStub = (ViewStub) findViewById(R.id.content_stub);
        loadingView = (AnimatedStateImageView) findViewById(R.id.loading);
        loadingView.setupLoadingAnimation(this);
        loadingView.setAnimationListener(this);
        // The toolbar stub must be inflated before the lookup. A layout without R.id.toolbar stops
        // creation with an exception.
        inflateToolbar(getToolbarLayoutId());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new IllegalArgumentException(
                    "The toolbar's layout must declare a toolbar view (Toolbar) with the " +
                            "mandatory toolbar id.");
        }
        toolbarTitle = findViewById(R.id.toolbar_title);
        networkErrorText = findViewById(R.id.network_error_text_container);
        emptyErrorText = findViewById(R.id.empty_error_text_container);
        genericErrorText = findViewById(R.id.generic_error_text_container);
        genericErrorContainer = (ViewGroup) findViewById(R.id.generic_error_container);
        emptyErrorContainer = (ViewGroup) findViewById(R.id.empty_error_container);
        networkErrorContainer = (ViewGroup) findViewById(R.id.network_error_container);
        // The description lives in the generic error page, child 3.
        descriptionView = (TextView) flipper.getChildAt(3).findViewById(R.id.description);

        layoutTransition = new LayoutTransition();
        transitionListener = new ActivityTransitionListener(this);
        layoutTransition.addTransitionListener(transitionListener);
        // Generic error is pending until a result says otherwise.
        errorState = 3;
        retryListener = new ActivityRetryClickListener(this);
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.none);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        // setupToolbar runs before the content is inflated, so it cannot rely on content views.
        setupToolbar(toolbar);
        inflateContent(getContentLayoutId());
    }

    /**
     * @return the toolbar instance
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Choose the in animation based on the current shown view
     */
    public final void updateContentAnimation() {
        if (flipper.getDisplayedChild() == 0) {
            flipper.setInAnimation(inAnimation);
        } else {
            flipper.setInAnimation(fadeInAnimation);
        }
    }

    /**
     * @return true if the content is showing at the moment, false otherwise
     */
    public boolean isContentShown() {
        if (flipper == null) {
            return false;
        }
        // Debug message; it is not logged
        String message = "Is the content being shown: " + (flipper.getDisplayedChild() == 1);
        return flipper.getDisplayedChild() == 1;
    }

    /**
     * Inflate the given content layout id into the default activity layout
     *
     * @param layoutId the layout to be inflated
     * @return the inflated view
     */
    @SuppressWarnings("SameParameterValue")
    public View inflateContent(@LayoutRes int layoutId) {
        // A ViewStub inflates only once, so a second call throws.
        contentStub.setLayoutResource(layoutId);
        return contentStub.inflate();
    }

    /**
     * Inflate the given toolbar layout into the default activity layout
     *
     * @param layoutId the layout to be inflated
     * @return the inflated view
     */
    public View inflateToolbar(@LayoutRes int layoutId) {
        // Returns null when the base layout has no toolbar stub.
        if (toolbarStub == null) {
            return null;
        }
        toolbarStub.setLayoutResource(layoutId);
        return toolbarStub.inflate();
    }

    @SuppressWarnings("SameParameterValue")
    public void setBackgroundColorRes(@ColorRes int colorRes) {
        // Debug message; it is not logged
        String message = "Setting the background color to: " + colorRes;
        flipper.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
    }

    @SuppressWarnings("SameParameterValue")
    public void setToolbarTitleColor(@ColorRes int colorRes) {
        if (toolbarTitle instanceof TextView) {
            ((TextView) toolbarTitle).setTextColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Set the given title to the toolbar
     *
     * @param title the title
     */
    public void setToolbarTitle(String title) {
        // Debug message; it is not logged
        String message = "Setting toolbar title: " + title;
        if (toolbarTitle instanceof TextView) {
            ((TextView) toolbarTitle).setText(title);
        }
    }

    /**
     * Update the content state
     *
     * @param hasContent true to show the content now, false to show it once the loading
     * animation ends
     */
    public void setContentVisible(boolean hasContent) {
        // Unlike the fragment version, this does not update the in animation first, so the last
        // one set is used.
        if (hasContent) {
            if (flipper.getDisplayedChild() != 1) {
                flipper.setDisplayedChild(1);
            }
            stopLoading(true);
        } else {
            errorState = 1;
            stopLoading(false);
        }
    }

    /**
     * Called once the loading animation ends and the pending state is shown
     */
    public void onStateChanged() {

    }

    /**
     * Show the empty error view
     */
    public final void showEmptyView() {
        if (flipper.getDisplayedChild() != 4) {
            updateContentAnimation();
            hideView(emptyErrorText);
            showPage(4);
            showViewDelayed(emptyErrorText, 200);
        }
    }

    /**
     * Show the generic error view
     */
    public final void showGenericView() {
        if (flipper.getDisplayedChild() != 3) {
            updateContentAnimation();
            hideView(genericErrorText);
            showPage(3);
            showViewDelayed(genericErrorText, 200);
        }
    }

    /**
     * Stop the loading state
     */
    public void hideContent() {
        // This makes content the pending state and stops loading. Content then appears when
        // animationEnded runs.
        setContentVisible(false);
    }

    /**
     * Show the network error view
     */
    public final void showNetworkView() {
        if (flipper.getDisplayedChild() != 2) {
            updateContentAnimation();
            hideView(networkErrorText);
            showPage(2);
            showViewDelayed(networkErrorText, 200);
        }
    }

    @LayoutRes
    public abstract int getContentLayoutId();

    @LayoutRes
    public int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    public abstract void setupToolbar(Toolbar toolbar);


    public void showLoading() {
        if (loadingView != null) {
            loadingView.startLoadingAnimation();
        }
        loading = true;
        if (flipper.getDisplayedChild() != 0) {
            flipper.setDisplayedChild(0);
        }
    }


    // Shows the network error page, or records it as pending while loading.
    @Override
    public void showEmptyState() {
        if (!loading) {
            showNetworkView();
            stopLoading(true);
        } else {
            errorState = 2;
            stopLoading(false);
        }
        flipper.getChildAt(2).setOnClickListener(retryListener);
    }

    // Shows the empty page, or records it as pending while loading.
    @Override
    public void stop() {
        if (!loading) {
            showEmptyView();
            stopLoading(true);
        } else {
            errorState = 4;
            stopLoading(false);
        }
        flipper.getChildAt(4).setOnClickListener(retryListener);
    }

    @Override
    public void showError(String defaultMessage) {

        // A null or empty message keeps the previous description.
        if (!TextUtils.isEmpty(defaultMessage)) {
            descriptionView.setText(defaultMessage);
        }
        if (!loading) {
            showGenericView();
            stopLoading(true);
        } else {
            errorState = 3;
            stopLoading(false);
        }
        flipper.getChildAt(3).setOnClickListener(retryListener);
    }

    @Override
    public boolean shouldEndWithHoleAnimation() {
        return errorState == 1;
    }

    // The texts are hidden with the transitions detached, so the hiding is not animated. They are
    // reattached before the pending page reveals its text.
    @Override
    public void animationEnded(boolean isStarting) {
        if (!isStarting) {
            networkErrorContainer.setLayoutTransition(null);
            genericErrorContainer.setLayoutTransition(null);
            emptyErrorContainer.setLayoutTransition(null);
            emptyErrorText.setVisibility(View.GONE);
            networkErrorText.setVisibility(View.GONE);
            genericErrorText.setVisibility(View.GONE);

            networkErrorContainer.setLayoutTransition(layoutTransition);
            genericErrorContainer.setLayoutTransition(layoutTransition);
            emptyErrorContainer.setLayoutTransition(layoutTransition);

            //Show the last error state once the loading ends
            updateContentAnimation();
            switch (errorState) {

                case 1: {
                    showContentView();
                    break;
                }
                case 4: {
                    showEmptyView();
                    break;
                }
                case 2: {
                    showNetworkView();
                    break;
                }
                default: {
                    showGenericView();
                }
            }
            onStateChanged();
        }
    }

    public final void stopLoading(boolean successful) {
        loading = false;
        if (loadingView != null) {
            loadingView.stopLoadingAnimation(successful);
        }
    }

    // Sets no in animation of its own. animationEnded sets one before calling it.
    public final void showContentView() { if (flipper.getDisplayedChild() != 1) {
        flipper.setDisplayedChild(1);
    }
    }

    public void logScreenName() {
        // The screen name is looked up but not used
        getClass().getSimpleName();
    }


    // The page stays unclickable for 200 ms after it is shown, so retry cannot fire during that
    // time.
    public final void showPage(@IntRange(from = 0, to = 4) final int page) {
        flipper.getChildAt(page).setClickable(false);
        flipper.setDisplayedChild(page);
        flipper.getChildAt(page).postDelayed(new Runnable() {
            @Override
            public void run() {
                flipper.getChildAt(page).setClickable(true);
            }
        }, 200);
    }

    public final void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final void showViewDelayed(final View view, int delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        }, delay);
    }
}
