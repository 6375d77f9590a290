/*
 * Hosts the menu screen: a sliding panel holding a RecyclerView of menu items, over a highlights
 * pager with a page indicator and a background view. The presenter loads menus and highlights
 * separately. showMenu and showHighlights, or expandPanel when there are no highlights, each set a
 * loaded flag and call updatePanelState, which acts only once both flags are true. The background
 * then reaches its target height, the hint view appears, and the panel height is set once from the
 * remaining space; the highlight click handler checks for that. Panel slide listeners and the
 * height animator are detached on pause and destroy.
 */
package app.ui.ixvotro;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.animation.AnimationType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.SlidingPanelLayoutBinding;
import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroHighlightsModel;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;
import pt.mcdonalds.android.ui.menu.ixvotro.details.IxvoTroDetailsActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class IxvoTroFragment extends ToolbarErrorHandlerFragment implements IxvoTroView, HighlightsPagerAdapter.HighlightClickListener {

    /**
     * Set at most once, in animateBackground, when the computed panel height is positive;
     * HighlightsPagerAdapter ignores clicks until then.
     */
    public boolean panelHeightSet = false;
    /**
     * Both flags must be true before updatePanelState, onStateChanged or onResume do anything; the
     * presenter clears both when a menu load fails.
     */
    public boolean highlightsLoaded = false;
    public boolean menuLoaded = false;
    /**
     * When true, updatePanelState sets the background height at once. Only onActivityCreated sets
     * it, when it reuses kept lists; otherwise the background changes only through onStateChanged,
     * which animates it.
     */
    public boolean animateOnReady = false;
    public IxvoTroPresenter presenter;
    public SlidingPanelLayoutBinding binding;
    public IxvoTroAdapter menuAdapter;
    public SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener;
    public HighlightsPagerAdapter highlightsAdapter;
    /**
     * Both lists outlive the view; onActivityCreated shows them again when both are non-null.
     */
    public List<IxvoTroModel> menuItems;
    public List<IxvoTroHighlightsModel> highlights;
    /**
     * Kept in a field so onPause can cancel it and onDestroy can drop its listeners.
     */
    public ValueAnimator heightAnimator;

    /**
     * Static helper that the animation end callback uses to build a fresh PanelSlideListener.
     */
    public static SlidingUpPanelLayout.SimplePanelSlideListener panelListenerOf(IxvoTroFragment fragment) {
        return fragment.createPanelSlideListener();
    }

    @Override
    public Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setupData() {
        // The presenter is given the fragment as its view, and its event handlers cast that view
        // back to IxvoTroFragment.
        this.presenter = new IxvoTroPresenter(getContext());
        this.presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_ixvotro;
    }

    @Override
    public View inflateContent(int layoutResource) {

        View content;
        this.contentStub.setLayoutResource(layoutResource);
        content = this.contentStub.inflate();
        // The content's binding is cast to SlidingPanelLayoutBinding; all later access to the
        // panel, lists and pager goes through this field.
        this.binding = (SlidingPanelLayoutBinding) androidx.databinding.DataBindingUtil.bind(content);

        return content;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {

        String title = FacebookHelper.getI18nManager(getContext())
                .getString(R.string.toolbar_title_ixvotro, R.string.i18n_toolbar_title_ixvotro);
        this.setToolbarTitle(title);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no binding, only the list setup and the colours are skipped; analytics and loading
        // still run.
        if (this.binding != null) {
            RecyclerView recyclerView = this.binding.menuList;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setHasFixedSize(true);

            setBackgroundColorRes(R.color.gray);
            setToolbarBackgroundColor(R.color.colorPrimary);
        }

        AnalyticsHelper.getInstance(getActivity().getApplication())
                .sendScreenName(getString(R.string.analytics_view_menu));

        // Lists from an earlier load are shown again without a request. Both flags are cleared
        // first so that updatePanelState waits for both show calls, and animateOnReady makes it
        // set the background at once.
        if (menuItems != null && highlights != null) {

            // Without a view the reshow is skipped, and no presenter load is started either.
            if (getView() == null)
                return;

            this.animateOnReady = true;
            this.highlightsLoaded = false;
            this.menuLoaded = false;
            showHighlights(this.highlights);
            showMenu(this.menuItems);
        } else {
            // Menus and highlights load independently, so their events can arrive in either order.
            this.presenter.loadMenus();
            this.presenter.loadHighlights();
        }
    }

    @Override
    public void onStateChanged() {
        // Animated path: the menu list fades in and the background grows from 0 to the target
        // height.
        if (this.menuLoaded && this.highlightsLoaded) {
            this.animateBackground(
                    true,
                    getResources().getDimensionPixelSize(R.dimen.ixvotro_main_panel_green_background));
        }
    }

    public final void updatePanelState() {
        if (this.menuLoaded && this.highlightsLoaded) {

            this.setContentState(animateOnReady);

            if (animateOnReady) {
                this.animateBackground(
                        false,
                        getResources().getDimensionPixelSize(R.dimen.ixvotro_main_panel_green_background));
            }
        }
    }

    public final SlidingUpPanelLayout.SimplePanelSlideListener createPanelSlideListener() {
        return new PanelSlideListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.heightAnimator != null) {

            // Removes the callbacks that write to backgroundView and hintView, then drops the
            // reference.
            this.heightAnimator.removeAllUpdateListeners();
            this.heightAnimator.removeAllListeners();
            this.heightAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Update listeners go first, so no further height frames arrive. cancel then runs
        // onAnimationCancel, which runs the end handler: it shows the hint and may still set the
        // panel height.
        if (this.heightAnimator != null) {
            this.heightAnimator.removeAllUpdateListeners();
            this.heightAnimator.cancel();
        }

        // Detaching the menu list's animation listener stops its end callback from registering a
        // slide listener after pause.
        if (this.binding.hintView.getAnimation() != null) {
            this.binding.hintView.getAnimation().setAnimationListener(null);
        }
        if (this.binding.menuList.getAnimation() != null) {
            this.binding.menuList.getAnimation().setAnimationListener(null);
        }

        // onResume registers a new listener if both parts are loaded.
        if (this.panelSlideListener != null) {
            this.binding.slidingPanel.removePanelSlideListener(panelSlideListener);
            this.panelSlideListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.highlightsLoaded && this.menuLoaded) {
            // The null check keeps to one registered listener; the fade-end callback in
            // animateBackground also replaces it.
            if (this.panelSlideListener == null) {
                this.panelSlideListener = new PanelSlideListener(this);
                this.binding.slidingPanel.addPanelSlideListener(panelSlideListener);
            }
        }
    }

    /**
     * Fallback used when highlights are empty or fail to load: the hint is hidden, the panel is
     * fully expanded and locked, and highlights count as loaded so that the panel state can still
     * settle.
     */
    public void expandPanel() {
        this.binding.hintView.setVisibility(View.GONE);
        this.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        this.binding.slidingPanel.setSlidingEnabled(false);
        this.highlightsLoaded = true;
        this.updatePanelState();
    }

    public void showHighlights(List<IxvoTroHighlightsModel> highlights) {
        if (this.binding == null)
            return;

        // A null or empty list returns before highlightsLoaded is set; the presenter sends those
        // cases to expandPanel instead.
        if (highlights == null || highlights.size() < 1)
            return;

        this.highlights = highlights;

        Context context = getContext();
        // The adapter is rebuilt on each call so the pager shows the current highlights.
        this.highlightsAdapter = new HighlightsPagerAdapter(context, highlights, this);
        // No clipping plus side padding lets neighbouring pages show at both edges, each by
        // ixvotro_highlights_pager_peek.
        this.binding.highlightsPager.setClipToPadding(false);
        OverScrollDecoratorHelper.setUpOverScroll(this.binding.highlightsPager);
        int padding =
                context.getResources().getDimensionPixelSize(R.dimen.ixvotro_highlights_pager_peek);
        this.binding.highlightsPager.setPadding(padding, 0, padding, 0);
        // The gap between pages equals thick_divider_height.
        this.binding.highlightsPager.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.thick_divider_height));
        this.binding.highlightsPager.setAdapter(this.highlightsAdapter);
        this.binding.pageIndicator.setAnimationDuration(600L);
        this.binding.pageIndicator.setAnimationType(AnimationType.FILL);
        this.binding.pageIndicator.setSelectedColor(getResources().getColor(R.color.highlights_indicator_selected_color));
        this.binding.pageIndicator.setUnselectedColor(getResources().getColor(R.color.highlights_indicator_unselected_color));
        this.binding.pageIndicator.setStrokeWidth(1);
        this.binding.pageIndicator.setRadius(4);
        // The indicator is reset to the first page and attached only after the pager has its new
        // adapter.
        this.binding.pageIndicator.setSelection(0);
        this.binding.pageIndicator.setViewPager(this.binding.highlightsPager);
        this.binding.pageIndicator.setVisibility(View.VISIBLE);

        if (binding.hintView.getVisibility() != View.GONE) {
            this.binding.hintView.setVisibility(View.GONE);
        }

        // Undoes the lock set by expandPanel: if sliding is disabled, the panel collapses and
        // sliding is enabled again.
        if (!binding.slidingPanel.isSlidingEnabled()) {
            this.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            binding.slidingPanel.setSlidingEnabled(true);
        }

        this.highlightsLoaded = true;
        this.updatePanelState();
    }

    /**
     * With backAnimation true, the menu list fades in and backgroundView grows from 0 to
     * targetHeight over 400 ms with deceleration; then the hint slides in and the panel height is
     * set. With false, the height, the hint and the panel height are all applied at once. Example:
     * a targetHeight of 300 px animates the layout height through the values 0 to 300.
     */
    public final void animateBackground(boolean backAnimation, int targetHeight) {

        if (backAnimation) {
            Animation slideAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.longer_fade_in_sliding_anim);
            slideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Replaces any current listener, so only one is registered when the fade ends.
                    if (panelSlideListener != null) {
                        binding.slidingPanel.removePanelSlideListener(panelSlideListener);
                    }
                    panelSlideListener = panelListenerOf(IxvoTroFragment.this);
                    binding.slidingPanel.addPanelSlideListener(panelSlideListener);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // If the menu list already has an animation, that one is restarted and the newly
            // loaded one is not used.
            if (binding.menuList.getAnimation() != null) {
                binding.menuList.getAnimation().cancel();
                binding.menuList.getAnimation().reset();
                binding.menuList.getAnimation().start();
            } else {
                binding.menuList.startAnimation(slideAnim);
            }


            heightAnimator = ValueAnimator.ofInt(0, targetHeight).setDuration(400);

            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    // Each frame writes the new height into the existing layout params and
                    // requests a layout.
                    IxvoTroFragment.this.binding.backgroundView.getLayoutParams().height = value;
                    IxvoTroFragment.this.binding.backgroundView.requestLayout();
                }
            });

            heightAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end callback can run after the fragment is detached, when getContext
                    // returns null.
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    binding.hintView.setVisibility(View.VISIBLE);

                    Animation slideAnim = AnimationUtils.loadAnimation(context, R.anim.fade_and_slide_in_right);
                    binding.hintView.startAnimation(slideAnim);

                    // The panel height is what is left of contentFrame after the hint's current
                    // height. Example: a 1200 px frame and a 200 px hint give 1000 px. It is
                    // applied only once, and only if positive.
                    int panelHeight = IxvoTroFragment.this.binding.contentFrame.getHeight() - IxvoTroFragment.this.binding.hintView.getHeight();
                    if (!IxvoTroFragment.this.panelHeightSet && panelHeight > 0) {
                        IxvoTroFragment.this.panelHeightSet = true;
                        IxvoTroFragment.this.binding.slidingPanel.setPanelHeight(panelHeight);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled growth runs the same end steps: it still shows the hint and can
                    // set the panel height.
                    onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(this.heightAnimator);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.start();


        } else {
            // The immediate path replaces the layout params outright instead of editing the height
            // in place.
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, targetHeight);
            binding.backgroundView.setLayoutParams(frameLayoutParams);

            this.binding.hintView.setVisibility(View.VISIBLE);

            // Unlike the animated path, this path takes the height from slidingPanel rather than
            // contentFrame.
            int panelHeight = binding.slidingPanel.getHeight() - binding.hintView.getHeight();
            if (!this.panelHeightSet && panelHeight > 0) {
                this.panelHeightSet = true;
                binding.slidingPanel.setPanelHeight(panelHeight);
            }
        }

    }

    /**
     * menuAdapter is rebuilt on each call with menuItems, the list that clicks are resolved
     * against.
     */
    public void showMenu(List<IxvoTroModel> menuItems) {
        if (this.binding == null)
            return;

        this.menuItems = menuItems;

        this.menuAdapter = new IxvoTroAdapter(this.menuItems);
        // Clicks go to IxvoTroItemClickListener, which opens details from this fragment's
        // menuItems.
        this.menuAdapter.itemClickListener = new IxvoTroItemClickListener(this);
        this.binding.menuList.setAdapter(this.menuAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.menuList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        this.menuLoaded = true;
        this.updatePanelState();
    }

    public final void openDetails(List<IxvoTroModel> models, int position) {

        Bundle extras = new Bundle();
        // putParcelableArrayList accepts only an ArrayList, so an ArrayList is passed as is and
        // any other List is first copied into one.
        if (models instanceof ArrayList) {
            extras.putParcelableArrayList("IxvoTroDetailsActivity:MC_MENU_MODEL_LIST", (ArrayList<? extends Parcelable>) models);
        } else {
            ArrayList<IxvoTroModel> copy = new ArrayList<>(models.size());
            copy.addAll(models);
            extras.putParcelableArrayList("IxvoTroDetailsActivity:MC_MENU_MODEL_LIST", copy);
        }
        // The details screen receives the whole list plus the tapped index.
        extras.putInt("IxvoTroDetailsActivity:MC_MENU_CURRENT_POSITION", position);

        AppUtils.startActivity(getActivity(), IxvoTroDetailsActivity.class, extras);
    }

    @Override
    public void trackScreen() {
        super.trackScreen();
        // Shows the loading state and starts both requests again; the results come back through
        // the presenter's event handlers.
        this.showLoading();
        this.presenter.loadHighlights();
        this.presenter.loadMenus();
    }

}
