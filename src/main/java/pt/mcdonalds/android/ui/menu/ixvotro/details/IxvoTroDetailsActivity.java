/*
 * Shows a list of models from the launch intent in two view pagers kept in step: a header pager
 * inside the collapsing toolbar and a content pager of detail fragments built from the model ids.
 * setupViews reads the list and the start position from the extras and precomputes one scrim color
 * per model. onCreate then sets up the adapters, listeners and layout. While the header pager
 * scrolls, headerPageListener blends the toolbar scrim between neighbouring colors, fades the
 * title and description out, and animates them back in for the page it lands on. The content pager
 * reports each selected page to analytics, and app bar offset changes toggle the collapsed toolbar
 * title and counter.
 */
package pt.mcdonalds.android.ui.menu.ixvotro.details;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.BaseCollapsingActivity;
import app.network.callback.Presenter;
import app.databinding2.IxvoTroDetailsContentBinding;
import app.databinding2.ToolbarCounterBinding;
import app.databinding2.ViewPagerBaseBinding;
import app.ixvotro.details.IxvoTroDetailsFragment;
import app.ixvotro.details.IxvoTroDetailsPagerAdapter;
import app.ixvotro.details.IxvoTroToolbarPagerAdapter;
import app.social.facebook.AppUtils;
import app.ui.pager.ParallaxPageTransformer;
import app.util.StringBuilderUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.SyncViewPager;

/**
 * This activity shows the IxvoTro details items, the menu item title along with other items that
 * are setup in the IxvoTroModel class
 *
 * @see IxvoTroModel for the structure of the data
 */
public class IxvoTroDetailsActivity extends BaseCollapsingActivity {

    private static final String EXTRA_MCDETAILS_MODEL = "IxvoTroDetailsActivity:MC_MENU_MODEL";

    /**
     * The list key becomes "IxvoTroDetailsActivity:MC_MENU_MODEL_LIST". In this class the model key
     * is used only as its prefix.
     */
    private static final String EXTRA_MCDETAILS_MODEL_LIST = EXTRA_MCDETAILS_MODEL + "_LIST";

    /**
     * Key of the start index. setupViews requires both this key and the list key and throws
     * IllegalArgumentException when either is missing or the extras are empty.
     */
    private static final String EXTRA_MCDETAILS_CURRENT_POSITION =
            "IxvoTroDetailsActivity:MC_MENU_CURRENT_POSITION";

    /**
     * Binding of the toolbar stub layout, set in inflateToolbarStub; it holds the header pager,
     * title, description, indicators and header containers.
     */
    public IxvoTroDetailsContentBinding mContentBinding;

    /**
     * Binding of the toolbar itself, set in inflateToolbar; its title and counter are shown only
     * while the app bar is collapsed.
     */
    public ToolbarCounterBinding mHeaderBinding;

    /**
     * Binding of the content stub, set in inflateContent; it holds the content SyncViewPager.
     */
    public ViewPagerBaseBinding mStubBinding;

    /**
     * Position i of this list is page i in both pagers.
     */
    public ArrayList<IxvoTroModel> mModels;

    /**
     * Start page read from the extras; it is used only when the pagers are first set up and is not
     * updated on page changes.
     */
    public int mCurrentIndex;

    /**
     * Same indexing as mModels: mScrimColors[i] is the color of page i.
     */
    public Integer[] mScrimColors;

    /**
     * Makes sure the overscroll effect is attached to the header pager once, whether
     * updatePageHeader or onCreate reaches it first.
     */
    private boolean mOverScrollSetUp;

    /**
     * Retrieves the model list and the current position to be shown
     */
    @Override public void setupViews() {
        Bundle extras = getIntent().getExtras();
        // A null or empty bundle fails before any key is checked.
        if (extras == null || extras.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        } else if (!extras.containsKey(EXTRA_MCDETAILS_MODEL_LIST)) {
            throw new IllegalArgumentException("Bundle must have the model list to be showed.");
        } else if (!extras.containsKey(EXTRA_MCDETAILS_CURRENT_POSITION)) {
            throw new IllegalArgumentException("Bundle must have the current position to be " +
                    "showed.");
        }
        mModels = extras.getParcelableArrayList(EXTRA_MCDETAILS_MODEL_LIST);
        mCurrentIndex = extras.getInt(EXTRA_MCDETAILS_CURRENT_POSITION);
        // mScrimColors stays null for a null or empty list, and onPageScrolled checks for that.
        // Each model's color is accepted with or without a leading '#'; an empty or unparsable
        // color falls back to white.
        if (mModels != null && mModels.size() > 0) {
            mScrimColors = new Integer[mModels.size()];
            for (int i = 0; i < mModels.size(); i++) {
                String color = mModels.get(i).getColor();
                // For example, a model color of "FF0000" is passed to parseScrimColor, which
                // prefixes it to "#FF0000".
                mScrimColors[i] = TextUtils.isEmpty(color) ? Color.WHITE : parseScrimColor(color);
            }
        }
    }

    /**
     * Accepts the color with or without the leading '#'.
     */
    private static int parseScrimColor(String color) {
        int rgb = Color.WHITE;

        String colorString = null;
        // Taken as is when it already starts with '#' and AppUtils accepts its length.
        if (color != null && color.charAt(0) == '#'
                && AppUtils.isValidColorLength(color.length())) {
            colorString = color;
        } else if (AppUtils.isValidColorLength(color.length() + 1)) {
            colorString = StringBuilderUtils.concat("#", color);
        } else {
            StringBuilderUtils.logError(
                    "VitaminasColorUtils: Error while parsing the color string: ", color);
        }

        // Null here means neither length was accepted, so the result stays white.
        if (colorString != null) {

            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot read; that
                // is logged and the result stays white.
                rgb = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                StringBuilderUtils.logError(
                        "VitaminasColorUtils: Error while parsing the color string: ", color);
            }
        }
        return rgb;
    }

    @Override public Presenter getPresenter() {
        // No presenter backs this screen; all data comes from the intent extras.
        return null;
    }

    @Override public int getContentLayoutId() {
        return R.layout.fragment_ixvotro_details_content;
    }

    /**
     * Attached to the header pager in onCreate and removed in onDestroy; drives the scrim color,
     * the header fade-out and fade-in, the sideways nudge and the app bar scroll state.
     */
    public ViewPager.SimpleOnPageChangeListener headerPageListener =
            new ViewPager.SimpleOnPageChangeListener() {

        // One evaluator is reused for every scroll callback to blend two scrim colors.
        public ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        // Turns false when a drag starts moving the header out; the next idle state then animates
        // the header back in for the current page.
        public boolean mIsSettled = true;
        // Starts at 0, so selecting page 0 never refreshes the header through onPageSelected;
        // onCreate covers that case by calling updatePageHeader directly.
        public int mCurrentPage = 0;
        // Set once a scroll begins, so animateHeaderOut runs only once per gesture; cleared when
        // the pager goes idle.
        public boolean mIsScrolling = false;
        // Growing factor for the sideways header nudge; it climbs from 0 to about 4 and is reset
        // to 0 whenever a scroll or selection starts or ends.
        public float mOffsetShift = 0;
        // Lets the first zero-offset callback after a reset pass without nudging the header.
        public boolean mIsFirstScroll = false;

        @Override public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    if (mOffsetShift != 0) {
                        resetOffset();
                    }
                    // Only a gesture that faded the header out without a page selection reaches
                    // this; the header is animated back in for whatever page the pager rests on.
                    if (!mIsSettled) {
                        mIsSettled = true;
                        int index = mContentBinding.viewPager.getCurrentItem();
                        // Bounds check against the model list, since the pager index comes from
                        // its adapter.
                        if (mModels != null && index < mModels.size()) {
                            IxvoTroModel model = mModels.get(index);
                            animateHeaderChange(model);
                        }
                    }
                    mIsScrolling = false;
                    break;
                // Settling also counts as scrolling, so a fling that starts settling does not fade
                // the header out again.
                case ViewPager.SCROLL_STATE_SETTLING:
                    mIsScrolling = true;
                    break;
            }
        }

        @Override public void onPageSelected(int position) {
            // Repeated callbacks for the page already shown are ignored.
            if (mCurrentPage != position) {
                if (mModels != null && position < mModels.size()) {
                    IxvoTroModel model = mModels.get(position);
                    // Refreshes the title and counters and animates the header in, so the idle
                    // callback has nothing left to do; hence mIsSettled is set true below.
                    updatePageHeader(position, model);
                }
                mIsScrolling = true;
                mCurrentPage = position;
                if (mOffsetShift != 0) {
                    resetOffset();
                }
                mIsSettled = true;

                // Lets the app bar scroll depending on the state of the selected fragment
                PagerAdapter adapter = mStubBinding.viewPager.getAdapter();
                if (adapter != null) {
                    // The content pager's adapter is the IxvoTroDetailsPagerAdapter set in
                    // onCreate; the fragment for this position is looked up in its fragment list.
                    IxvoTroDetailsFragment detailsFragment =
                            ((IxvoTroDetailsPagerAdapter) adapter)
                                    .fragments.get(position);
                    if (detailsFragment != null) {
                        // The app bar can scroll only while the selected fragment reports its
                        // content as shown.
                        setAppBarScrollEnabled(detailsFragment.isContentShown());
                    }
                }
            }
        }

        @Override public void onPageScrolled(int position, float positionOffset,
                                             int positionOffsetPixels) {
            // No colors means a null or empty model list, and the scrim is left unchanged.
            if (mScrimColors != null && mScrimColors.length > 0) {
                int nextColor = 0;
                // Between two pages the color is blended by the offset, e.g. position 1 with
                // offset 0.25 gives a color 25% of the way from mScrimColors[1] to
                // mScrimColors[2]. The last page, or a position past the color array, uses the
                // last color.
                if (position < mContentBinding.viewPager.getAdapter().getCount() - 1) {
                    if (position < mScrimColors.length - 1) {
                        nextColor =
                                (int) mArgbEvaluator.evaluate(positionOffset,
                                        mScrimColors[position],
                                        mScrimColors[position + 1]);
                    } else {
                        nextColor = mScrimColors[mScrimColors.length - 1];
                    }
                } else {
                    nextColor = mScrimColors[mScrimColors.length - 1];
                }
                applyScrimColor(nextColor);
            }
            // The first non-zero offset of a gesture starts the header fade-out and marks the
            // pager unsettled.
            if (positionOffset != 0 && !mIsScrolling) {
                mIsScrolling = true;
                mIsSettled = false;
                if (mOffsetShift != 0) {
                    resetOffset();
                }
                animateHeaderOut();
            } else if (positionOffset == 0) {
                if (!mIsFirstScroll) {
                    mIsFirstScroll = true;
                } else {
                    // Nudges the header sideways, slowing down as the shift grows
                    if (mOffsetShift < 4 && mOffsetShift >= 3) {
                        mOffsetShift += 0.005F;
                    } else if (mOffsetShift < 3 && mOffsetShift >= 1.5F) {
                        mOffsetShift += 0.015F;
                    } else if (mOffsetShift < 1.5F) {
                        mOffsetShift += 0.02F;
                    }
                    mContentBinding.headerContainer.setTranslationX(mOffsetShift *
                            mContentBinding.headerContainer.getWidth() * 0.07F);
                }
            }
        }

        // Animates the header back to no translation and re-arms the first-callback skip.
        public final void resetOffset() {
            mIsFirstScroll = false;
            mOffsetShift = 0;
            mContentBinding.headerContainer.animate().translationX(mOffsetShift);
        }
    };

    /**
     * Attached to the content pager after its start page is set in onCreate, so only later
     * selections send a screen name built from the model name.
     */
    public ViewPager.SimpleOnPageChangeListener analyticsPageListener =
            new ViewPager.SimpleOnPageChangeListener() {
        @Override public void onPageSelected(int position) {
            final IxvoTroModel model = mModels.get(position);
            AnalyticsHelper.getInstance(getApplication())
                    .sendScreenName(getString(R.string.analytics_view_menu_category,
                    model.getName()));
        }
    };

    /**
     * The counters are 1-based, e.g. index 2 in a list of 5 shows "3" and "/5" in both the toolbar
     * and the header.
     */
    public final void updatePageHeader(final int index, final IxvoTroModel model) {
        setToolbarTitle(model.getName());
        mHeaderBinding.indicatorIndex.setText(String.valueOf(index + 1));
        mHeaderBinding.indicatorTotal.setText(formatPageCount(mModels.size()));
        mContentBinding.indicatorIndex.setText(String.valueOf(index + 1));
        mContentBinding.indicatorTotal.setText(formatPageCount(mModels.size()));
        Animation bouncingAnimation =
                AnimationUtils.loadAnimation(this, R.anim.scale_bouncing_anim);
        // The bounce plays only on indicators currently visible; onOffsetChanged sets the toolbar
        // indicator's alpha to 0 or 1.
        if (mHeaderBinding.indicator.getAlpha() != 0.0F) {
            mHeaderBinding.indicatorIndex.startAnimation(bouncingAnimation);
        }
        if (mContentBinding.indicator.getAlpha() != 0.0F) {
            mContentBinding.indicatorIndex.startAnimation(bouncingAnimation);
        }
        animateHeaderChange(model);
        // The first header update also attaches the overscroll effect to the header pager.
        if (!mOverScrollSetUp) {
            mOverScrollSetUp = true;
            OverScrollDecoratorHelper.setUpOverScroll(mContentBinding.viewPager);
        }
    }

    @Override public int getToolbarLayoutId() {
        return R.layout.common_toolbar_right_side_counter;
    }

    @Override public int getToolbarContentLayoutId() {
        return R.layout.fragment_ixvotro_details_toolbar_content;
    }

    /**
     * The content stub is inflated with the given layout, and the view is bound as
     * ViewPagerBaseBinding, so that layout must produce that binding type.
     */
    @Override public View inflateContent(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        View vp = contentStub.inflate();
        mStubBinding = (ViewPagerBaseBinding) androidx.databinding.DataBindingUtil.bind(vp);
        return vp;
    }

    @Override public View inflateToolbar(int layoutId) {
        // The base class inflates the toolbar, and the result is bound here for the counter and
        // title views.
        final View toolbar = super.inflateToolbar(layoutId);
        mHeaderBinding = ToolbarCounterBinding.bind(toolbar);
        return toolbar;
    }

    @Override public View inflateToolbarStub(int layoutId) {
        View toolbar = super.inflateToolbarStub(layoutId);
        // The inflated toolbar stub is bound as IxvoTroDetailsContentBinding, which holds the
        // header pager and header texts.
        mContentBinding = (IxvoTroDetailsContentBinding) androidx.databinding.DataBindingUtil.bind(toolbar);
        return toolbar;
    }

    /**
     * Produces the total part of the counter, e.g. 5 gives "/5".
     */
    @SuppressLint("DefaultLocale") public final String formatPageCount(final int count) {
        return String.format("/%d", count);
    }

    /**
     * Title and description slide out with the same animation, the description 50 ms later; each
     * view's text is cleared when its animation ends, and animateHeaderChange sets the new text.
     */
    public final void animateHeaderOut() {
        Animation titleAnimation = AnimationUtils.loadAnimation(this,
                R.anim.ixvotro_header_fade_out_sliding);
        titleAnimation.setAnimationListener(new AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                mContentBinding.title.setText("");
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentBinding.title.startAnimation(titleAnimation);

        Animation descriptionAnimation = AnimationUtils.loadAnimation(this,
                R.anim.ixvotro_header_fade_out_sliding);
        descriptionAnimation.setStartOffset(50);
        descriptionAnimation.setAnimationListener(new AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                mContentBinding.description.setText("");
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentBinding.description.startAnimation(descriptionAnimation);
    }

    /**
     * The status bar scrim, content scrim and background get the same color, so the toolbar looks
     * the same expanded and collapsed.
     */
    public final void applyScrimColor(@ColorInt int color) {
        CollapsingToolbarLayout collapsingToolbar = getCollapsingToolbar();
        collapsingToolbar.setStatusBarScrimColor(color);
        collapsingToolbar.setContentScrimColor(color);
        collapsingToolbar.setBackgroundColor(color);
    }

    /**
     * Expects mModels and mCurrentIndex to have been filled by setupViews once super.onCreate
     * returns.
     */
    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IxvoTroModel model = mModels.get(mCurrentIndex);
        mContentBinding.viewPager.setPageTransformer(true,
                new ParallaxPageTransformer(R.id.ixvotro_details_pager_image));
        mContentBinding.viewPager.setAdapter(
                new IxvoTroToolbarPagerAdapter(getSupportFragmentManager(), mModels));
        mContentBinding.viewPager.addOnPageChangeListener(headerPageListener);
        // At index 0 the header is updated directly, since page 0 never reaches updatePageHeader
        // through onPageSelected. For any other index, setCurrentItem triggers onPageSelected,
        // which updates the header.
        if (mCurrentIndex == 0) {
            updatePageHeader(0, model);
        } else {
            mContentBinding.viewPager.setCurrentItem(mCurrentIndex);
        }

        final ViewGroup.LayoutParams layoutParams =
                mContentBinding.headerContainer.getLayoutParams();
        // The header container sits below the status bar plus half the action bar, e.g. 24 + 56 /
        // 2 = 52 px.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) layoutParams;
            int top = AppUtils.getStatusBarHeight(this) +
                    (AppUtils.getActionBarHeight(this) / 2);
            rParams.setMargins(0, top, 0, 0);
        }

        if (!mOverScrollSetUp) {
            mOverScrollSetUp = true;
            OverScrollDecoratorHelper.setUpOverScroll(mContentBinding.viewPager);
        }

        // Sets the initial scrim before any scroll callback has blended a color.
        if (model != null && !TextUtils.isEmpty(model.getColor())) {
            applyScrimColor(parseScrimColor(model.getColor()));
        }

        // The ids are collected in model order, so each content page matches the header page at
        // the same position.
        List<String> ids = new ArrayList<>(mModels.size());
        for (int i = 0; i < mModels.size(); i++) {
            IxvoTroModel ixvoTroModel = mModels.get(i);
            ids.add(ixvoTroModel.getId());
        }
        IxvoTroDetailsPagerAdapter adapter =
                new IxvoTroDetailsPagerAdapter(getSupportFragmentManager(), ids);
        SyncViewPager viewPager = mStubBinding.viewPager;
        viewPager.setAdapter(adapter);
        // The start page is set before the analytics listener is added, so the start page is not
        // reported by that listener.
        viewPager.setCurrentItem(mCurrentIndex);
        viewPager.addOnPageChangeListener(analyticsPageListener);
        // Each pager is given the other so that scrolling one drives the other.
        mContentBinding.viewPager.setViewPager(mStubBinding.viewPager);
        mStubBinding.viewPager.setViewPager(mContentBinding.viewPager);
        showContentView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Detaches both listeners registered in onCreate.
        mContentBinding.viewPager.removeOnPageChangeListener(headerPageListener);
        mStubBinding.viewPager.removeOnPageChangeListener(analyticsPageListener);
    }

    @Override public void setupData() {
    }

    /**
     * Running header animations lose their listeners, so their start and end callbacks no longer
     * set or clear text after the screen pauses.
     */
    @Override public void onPause() {
        super.onPause();
        if (mContentBinding.title.getAnimation() != null) {
            mContentBinding.title.getAnimation().setAnimationListener(null);
        }
        if (mContentBinding.description.getAnimation() != null) {
            mContentBinding.description.getAnimation().setAnimationListener(null);
        }
    }

    public void setAppBarScrollEnabled(boolean enabled) {
        // Both the allow-scroll flag and the enabled state of the coordinator layout follow the
        // given value.
        getCoordinatorLayout().setAllowForScroll(enabled);
        getCoordinatorLayout().setEnabled(enabled);
    }

    @Override public void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    @Override public void onOffsetChanged(final AppBarLayout appBarLayout,
                                                final int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);

        // If the AppBarLayout is not at the collapsing trigger size then hide the title
        if ((getCollapsingToolbar().getHeight() + verticalOffset) <=
                getCollapsingToolbar().getScrimVisibleHeightTrigger()) {
            if (mHeaderBinding.title.getAlpha() != 1.0F) {
                mHeaderBinding.title.setAlpha(1.0F);
                mHeaderBinding.indicator.setAlpha(1.0F);
                Animation titleAnimation =
                        AnimationUtils.loadAnimation(this,
                                R.anim.fade_and_slide_in_right_toolbar_title);
                Animation counterAnimation =
                        AnimationUtils.loadAnimation(this, R.anim.fade_in_anim);
                mHeaderBinding.title.startAnimation(titleAnimation);
                mHeaderBinding.indicator.startAnimation(counterAnimation);
            }
        } else {
            if (mHeaderBinding.title.getAlpha() != 0.0F) {
                mHeaderBinding.title.setAlpha(0.0F);
                mHeaderBinding.indicator.setAlpha(0.0F);
            }
        }

        // Fraction scrolled away, e.g. y = -150 with a total scroll range of 600 gives 0.25, so
        // the fading container's alpha is 0.75; fully collapsed gives 0.
        float range = appBarLayout.getY() / appBarLayout.getTotalScrollRange() * -1.0F;
        mContentBinding.fadingContainer.setAlpha(1 - range);
    }

    public final void animateHeaderChange(IxvoTroModel model) {

        // Posted so the line count is read after layout of the new title set below: a title of
        // more than one line leaves the description 2 lines, otherwise 3.
        mContentBinding.title.post(new Runnable() {
            @Override public void run() {
                if (mContentBinding.title.getLineCount() > 1) {
                    mContentBinding.description.setLines(2);
                } else {
                    mContentBinding.description.setLines(3);
                }
            }
        });
        mContentBinding.title.setText(model.getName());
        Animation titleAnimation = AnimationUtils.loadAnimation(this,
                R.anim.ixvotro_header_fade_in_sliding);
        mContentBinding.title.startAnimation(titleAnimation);

        Animation descriptionAnimation = AnimationUtils.loadAnimation(IxvoTroDetailsActivity.this,
                R.anim.ixvotro_header_fade_in_sliding);
        descriptionAnimation.setStartOffset(50);
        // The description text is applied only when its animation actually starts, 50 ms after the
        // title's.
        descriptionAnimation.setAnimationListener(new AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                mContentBinding.description.setText(model.getDescription());
            }

            @Override public void onAnimationEnd(Animation animation) {

            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentBinding.description.startAnimation(descriptionAnimation);
    }
}
