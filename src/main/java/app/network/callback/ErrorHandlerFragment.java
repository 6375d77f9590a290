package app.network.callback;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;

import app.social.facebook.AppUtils;
import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.AnimatedStateImageView;

/**
 * A fragment that handles errors first, then shows the content
 */
@SuppressWarnings("ALL")
public abstract class ErrorHandlerFragment extends BaseFragment implements BaseView, AnimatedStateImageView.AnimatedStateImageViewListener {

    /**
     * The UI flipper
     */
    public ViewFlipper flipper;
    /**
     * True if the loading is animated, false otherwise
     */
    public boolean isLoading = false;
    /**
     * True if a retry request was done, false otherwise
     */
    public boolean retryRequested = false;
    /**
     * True if a retry request can be done, false otherwise
     */
    public boolean retryEnabled = true;
    /**
     * True if the network error logo is shown, false otherwise
     */
    public boolean networkErrorVisible = true;
    /**
     * True if the generic error logo is shown, false otherwise
     */
    public boolean genericErrorVisible = true;
    /**
     * True if the empty error logo is shown, false otherwise
     */
    public boolean emptyErrorVisible = true;
    /**
     * When true before onViewCreated, the loading animation is not started and isLoading stays
     * false, so later error updates show their page at once instead of waiting for animationEnded.
     */
    public boolean loadingPending = false;

    /**
     * Animation used at the beginning, so the user doesn't notice the change
     */
    @SuppressWarnings("FieldCanBeLocal")
    public Animation noAnimation;
    /**
     * Animation used when changing the content
     */
    public Animation fadeInAnimation;
    public ViewStub contentStub;
    public LayoutTransition.TransitionListener transitionListener;
    public View networkLogo;
    public View genericLogo;
    public View emptyLogo;

    /**
     * Page to show once the loading animation ends: 1 content, 2 network error, 3 generic error, 4
     * empty. Any other value falls back to the generic page. The numbers match the flipper child
     * indexes.
     */
    public int errorState;
    public ViewGroup networkErrorContainer;
    public ViewGroup genericErrorContainer;
    public ViewGroup emptyErrorContainer;

    public LayoutTransition layoutTransition;
    public View networkErrorText;
    public View emptyErrorText;
    public TextView descriptionView;
    public View genericErrorText;

    public View.OnClickListener retryListener;
    public AnimatedStateImageView loadingView;

    /**
     * Called once the loading animation ends and the pending state is shown
     */
    public void onStateChanged() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            AppUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Detaches the transition and loading view listeners so neither calls back into this fragment
     * after it is destroyed. Each step is null-checked, so this also works when no view was
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (layoutTransition != null) {
            layoutTransition.removeTransitionListener(transitionListener);
        }
        transitionListener = null;
        if (loadingView != null) {
            loadingView.setAnimationListener(null);
            loadingView.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_error_handler, container, false);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flipper children are used by index throughout this class: 0 loading, 1 content, 2
        // network error, 3 generic error, 4 empty. Reordering them in the layout breaks every
        // getChildAt and setDisplayedChild call.
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);
        contentStub = (ViewStub) view.findViewById(R.id.content_stub);

        loadingView = (AnimatedStateImageView) view.findViewById(R.id.loading);
        loadingView.setAnimationListener(this);
        loadingView.setupLoadingAnimation(getContext());
        networkErrorText = view.findViewById(R.id.network_error_text_container);
        emptyErrorText = view.findViewById(R.id.empty_error_text_container);
        genericErrorText = view.findViewById(R.id.generic_error_text_container);
        genericErrorContainer = (ViewGroup) view.findViewById(R.id.generic_error_container);
        emptyErrorContainer = (ViewGroup) view.findViewById(R.id.empty_error_container);
        networkErrorContainer = (ViewGroup) view.findViewById(R.id.network_error_container);
        descriptionView = (TextView) flipper.getChildAt(3).findViewById(R.id.description);

        networkLogo = flipper.getChildAt(2).findViewById(R.id.logo);
        genericLogo = flipper.getChildAt(3).findViewById(R.id.logo);
        emptyLogo = flipper.getChildAt(4).findViewById(R.id.logo);

        // One transition instance is shared by the three error containers. Its listener starts the
        // reload after a retry.
        layoutTransition = new LayoutTransition();
        transitionListener = new FragmentTransitionListener(this);
        layoutTransition.addTransitionListener(transitionListener);
        // Generic error is the pending state until a result says otherwise.
        errorState = 3;
        retryListener = new FragmentRetryClickListener(this);
        noAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.none);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        if (!loadingPending) {
            showLoading();
        }
        // Content is inflated last, after every field above is set, so inflateContent
        // implementations can use them.
        inflateContent(getContentLayoutId());
    }

    /**
     * Returns to page 0. The error updates read isLoading to decide whether to show their page now
     * or leave it to animationEnded.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.startLoadingAnimation();
        }
        isLoading = true;
        if (flipper.getDisplayedChild() != 0) {
            flipper.setDisplayedChild(0);
        }
    }

    public View getEmptyErrorView() {
        return flipper.getChildAt(4);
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

    public void trackScreen() {
        // The screen name is looked up but not used
        getClass().getSimpleName();
    }

    @SuppressWarnings("SameParameterValue")
    public void setBackgroundColorRes(@ColorRes final int colorRes) {
        flipper.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }


    /**
     * Adds the top margin to the view taking into account the status bar
     *
     * @param view the view where to set the top margin
     */
    public void addStatusBarMargin(View view) {
        // Adds to the existing top margin, so a second call on the same view adds the status bar
        // height again. Layout params without margins are left unchanged.
        int statusBarHeight = AppUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin + statusBarHeight, marginLayoutParams.rightMargin,
                                          marginLayoutParams.bottomMargin);
        }
    }

    /**
     * Inflate the empty error view with the given layout and setup the required variables to keep
     * working
     *
     * @param layoutRes    the layout to be inflated as error view
     * @param retryEnabled whether to be able to retry
     */
    public View inflateEmptyView(@LayoutRes int layoutRes, boolean retryEnabled) {
        // Returns null when called before onViewCreated.
        if (flipper == null) {
            return null;
        }

        //Remove the default empty error view
        flipper.removeViewAt(4);

        View inflated = LayoutInflater.from(getContext()).inflate(layoutRes, (ViewGroup) getView(), false);
        //Add customized view
        flipper.addView(inflated, 4);

        //Update the empty view required variables
        emptyErrorText = inflated.findViewById(R.id.empty_error_text_container);
        emptyErrorContainer = (ViewGroup) inflated.findViewById(R.id.empty_error_container);
        View inflatedLogo = inflated.findViewById(R.id.logo);
        if (inflatedLogo != null) {
            emptyLogo = inflatedLogo;
        }
        // This is the fragment-wide flag, so it also governs retry on the network and generic
        // pages.
        this.retryEnabled = retryEnabled;
        return inflated;
    }

    /**
     * Choose the in animation based on the current shown view
     */
    public final void updateInAnimation() {
        // Leaving the loading page uses the no-op animation. Every other page change fades in.
        if (flipper.getDisplayedChild() == 0) {
            flipper.setInAnimation(noAnimation);
        } else {
            flipper.setInAnimation(fadeInAnimation);
        }
    }

    /**
     * Show the given layoutRes as fragment's content and return its view
     *
     * @return the inflated view
     */
    public abstract View inflateContent(@LayoutRes int layoutRes);

    public final void showContent() {
        if (flipper.getDisplayedChild() != 1) {
            updateInAnimation();
            flipper.setDisplayedChild(1);
        }
    }

    /**
     * Does nothing if the empty page is already shown. Its text is revealed 200 ms after the
     * switch, the same time for which showPage keeps the page unclickable.
     */
    public final void showEmptyView() {
        if (flipper.getDisplayedChild() != 4) {
            updateInAnimation();
            hideView(emptyErrorText);
            showPage(4);
            showViewDelayed(emptyErrorText, 200);
        }
    }

    public final void showGenericView() {
        if (flipper.getDisplayedChild() != 3) {
            updateInAnimation();
            hideView(genericErrorText);
            showPage(3);
            showViewDelayed(genericErrorText, 200);
        }
    }

    public final void showNetworkView() {
        if (flipper.getDisplayedChild() != 2) {
            updateInAnimation();
            hideView(networkErrorText);
            showPage(2);
            showViewDelayed(networkErrorText, 200);
        }
    }

    /**
     * Stop the loading state, passing false to the loading animation
     */
    @SuppressWarnings("unused")
    public final void stopLoadingState() {
        stopLoading(false);
    }

    /**
     * Update the content state
     *
     * @param hasContent true to show the content now, false to show it once the loading
     * animation ends
     */
    @SuppressWarnings("unused")
    public void setContentState(boolean hasContent) {
        // With content, the content page is shown before loading stops. Without it, content
        // becomes the pending state and appears when animationEnded runs.
        if (hasContent) {
            if (flipper.getDisplayedChild() != 1) {
                updateInAnimation();
                flipper.setDisplayedChild(1);
            }
            stopLoading(true);
        } else {
            errorState = 1;
            stopLoading(false);
        }
    }

    /**
     * Show the empty error state, or keep it pending while the loading is in progress
     *
     * @param manual true to hide the error logo, false to show it
     */
    @SuppressWarnings("WeakerAccess")
    public void updateEmptyError(boolean manual) {
        // While loading, this only records the pending state and stops the animation with false,
        // and animationEnded shows the page. The retry listener is attached in both cases.
        emptyLogo.setVisibility(manual ? View.GONE : View.VISIBLE);
        emptyErrorVisible = !manual;
        if (!isLoading) {
            showEmptyView();
            stopLoading(true);
        } else {
            errorState = 4;
            stopLoadingState();
        }
        flipper.getChildAt(4).setOnClickListener(retryListener);
    }

    /**
     * Show the network error state, or keep it pending while the loading is in progress
     *
     * @param manual true to hide the error logo, false to show it
     */
    @SuppressWarnings("WeakerAccess")
    public void updateNetworkError(boolean manual) {
        networkLogo.setVisibility(manual ? View.GONE : View.VISIBLE);
        networkErrorVisible = !manual;
        if (!isLoading) {
            showNetworkView();
            stopLoading(true);
        } else {
            errorState = 2;
            stopLoadingState();
        }
        flipper.getChildAt(2).setOnClickListener(retryListener);
    }

    /**
     * Show the generic error state, or keep it pending while the loading is in progress
     *
     * @param description the description to be shown in the error UI
     * @param manual      true to hide the error logo, false to show it
     */
    @SuppressWarnings("WeakerAccess")
    public void updateGenericError(String description, boolean manual) {
        genericLogo.setVisibility(manual ? View.GONE : View.VISIBLE);
        genericErrorVisible = !manual;
        // A null or empty description keeps the previous text.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
        if (!isLoading) {
            showGenericView();
            stopLoading(true);
        } else {
            errorState = 3;
            stopLoadingState();
        }
        flipper.getChildAt(3).setOnClickListener(retryListener);
    }

    /**
     * Shows the network error page with its logo.
     */
    @Override
    public void showEmptyState() {
        updateNetworkError(false);
    }

    /**
     * Shows the empty page with its logo.
     */
    @Override
    public void stop() {
        updateEmptyError(false);
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void showError(String defaultMessage) {
        updateGenericError(defaultMessage, false);
    }

    /**
     * The hole animation is requested only when content (state 1) is pending.
     */
    @Override
    public boolean shouldEndWithHoleAnimation() {
        return errorState == 1;
    }

    /**
     * Acts only at the end of the loading animation. The transitions are detached while the error
     * texts are hidden, so the hiding is not animated. They are reattached before the delayed
     * reveal.
     */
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
            updateInAnimation();
            // No case for 3: it reaches the generic page through default, like any unknown value.
            switch (errorState) {

                case 1: {
                    showContent();
                    break;
                }
                case 2: {
                    showNetworkView();
                    break;
                }
                case 4: {
                    showEmptyView();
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
        isLoading = false;
        if (loadingView != null) {
            loadingView.stopLoadingAnimation(successful);
        }
    }

    /**
     * The page stays unclickable for 200 ms after it is shown, so retry cannot fire during that
     * time. The runnable looks the child up by index when it runs.
     */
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

    /**
     * Unlike hideView, this requires a non-null view.
     */
    public final void showViewDelayed(final View view, int delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
            }
        }, delay);
    }

    @LayoutRes
    public abstract int getContentLayoutId();

}
