/*
 * Hosts the news screen: a RecyclerView of news cards under a featured-news header, a voucher
 * footer, and pull-to-zoom on the header icon. NewsPresenter is created in setupData.
 * showNewsList, showFeaturedNews and updateVouchers draw data into the views, and all of them need
 * binding, which inflateContent sets first. onActivityCreated wires the list, its decoration, and
 * the scroll, overscroll and layout listeners. It then either redraws from the cached newsList,
 * selectedNews and vouchersInfo or asks the presenter to refresh. The listener classes in this
 * package read and write the fragment's public fields directly, and canOpenDetails lets only one
 * details screen open until the next onResume.
 */
package app.menu.news;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.network.callback.Presenter;
import app.network.callback.ToolbarErrorHandlerFragment;
import app.databinding2.FragmentNewsBinding;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.UserVouchersInfoModel;
import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.ui.menu.news.details.NewsDetailsActivity;
import pt.mcdonalds.android.ui.menu.vouchers.VouchersActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.util.decorators.OffsetItemDecoration;
import pt.mcdonalds.android.widget.SmoothScrollableLinearLayoutManager;

/**
 * The news fragment
 */
public class NewsFragment extends ToolbarErrorHandlerFragment implements NewsListener {

	/* Fields */
	public FragmentNewsBinding binding;

	/**
	 * Cached voucher summary. When this, newsList and selectedNews are all set, onActivityCreated
	 * redraws from them instead of refreshing.
	 */
	public UserVouchersInfoModel vouchersInfo;

	/**
	 * The news shown in the header. Whether it is set decides whether the adapter's spacer row is
	 * expanded.
	 */
	public NewsContentModel selectedNews;
	public NewsAdapter adapter;

	public List<NewsContentModel> newsList;
	public NewsPresenter presenter;

	public OffsetItemDecoration decoration;

	public boolean loaded = false;
	/**
	 * Set once the unread notifications menu has been shown; NewsPresenter keeps it from then on.
	 */
	public boolean unreadMenuShown = false;
	/**
	 * Stops quick repeated taps from opening two detail screens: openNewsDetails clears it
	 * atomically and onResume sets it again.
	 */
	public AtomicBoolean canOpenDetails = new AtomicBoolean(true);

	/**
	 * Header height written by NewsLayoutListener; it stays -1 until the header has a non-zero
	 * measured height.
	 */
	public int headerHeight = -1;
	public IOverScrollDecor pullLayout;

	/**
	 * Static, so every instance shares it. It is set by NewsScrollListener and
	 * resetScrollPosition, and read when scrolling stops near the top: true snaps the list to item
	 * 1, false snaps it back to item 0.
	 */
	public static boolean scrollingDown;

	/**
	 * Kept so NewsLayoutListener can unregister itself once the header is measured; null after
	 * that.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	/* Methods */
	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_news;
	}

	@Override
	public Presenter getPresenter() {
		return presenter;
	}

	@Override
	public void setupData() {
		presenter = new NewsPresenter(getContext());
		presenter.attachView(this);
	}

	@Override
	public void trackScreen() {
		super.trackScreen();
		// The presenter also refreshes each time the screen is tracked.
		presenter.refresh();
	}

	/**
	 * Scrolls the given fragment's list back to the top
	 */
	public static void resetScroll(NewsFragment fragment) {
		fragment.resetScrollPosition();
	}

	public final void resetScrollPosition() {
		// Marks the direction as down and nudges the list by 6 pixels. When that scroll settles
		// with item 0 still visible, NewsScrollListener snaps the list to item 1.
		scrollingDown = true;
		binding.list.smoothScrollBy(0, 6);
	}

	/**
	 * Starts the vouchers activity
	 */
	public void openVouchers() {
		Bundle args = new Bundle();
		args.putBoolean("bundle_only_exclusives", false);
		AppUtils.startActivityWithTransition(getActivity(), VouchersActivity.class, args);
	}

	@Override
	public View inflateContent(int layoutId) {
		// Inflates the stub and binds the result; every later use of binding depends on this
		// having run.
		contentStub.setLayoutResource(layoutId);

		final View view = contentStub.inflate();
		binding = (FragmentNewsBinding) DataBindingUtil.bind(view);
		return view;
	}

	public final void setupToolbarMenu(int menuId) {
		final Toolbar toolbar = this.toolbar;
		toolbar.setOnMenuItemClickListener(new NewsMenuListener(this));

		final Menu menu = toolbar.getMenu();
		// The title is read before the menu is cleared and reinflated and is then given to item 0.
		// R.menu.news must therefore keep the notifications item first.
		final String titleActionNotifications = FacebookHelper.getI18nManager(getContext()).getString(R.string.menu_notifications, R.string.i18n_menu_notifications);

		menu.clear();
		toolbar.inflateMenu(menuId);

		toolbar.setOnMenuItemClickListener(new NewsMenuListener(this));

		final MenuItem actionNotifications = menu.getItem(0);
		actionNotifications.setTitle(titleActionNotifications);

		// The font is applied after inflation so that it covers the newly inflated items.
		AppUtils.applyMenuFont(getContext(), menu, R.string.fontRobotoLight);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// All view setup is skipped when the content layout was not bound.
		if (binding != null) {
			/* Track screen logic */
			{
				//  Initialize tracking helper (with Application context as argument)
				final AnalyticsHelper analytics = AnalyticsHelper.getInstance(getActivity().getApplication());
				analytics.sendScreenName(getString(R.string.analytics_view_news));
			}

			/* The list logic */
			{
				final RecyclerView list = binding.list;

				final SmoothScrollableLinearLayoutManager layoutManager = new SmoothScrollableLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
				list.setLayoutManager(layoutManager);

				list.setHasFixedSize(true);

				decoration = new OffsetItemDecoration(list.getContext(), R.dimen.thick_divider_height);
				list.addItemDecoration(decoration);
			}

			/* Activity layout logic */
			{
				setBackgroundColorRes(R.color.gray);
				setToolbarBackgroundColor(R.color.colorPrimary);
			}

			/* Over-scroll logic */
			{
				pullLayout = OverScrollDecoratorHelper.setUpOverScroll(binding.list, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
				binding.list.setItemAnimator(null);

				NewsScrollListener scrollListener = new NewsScrollListener(this);

				binding.list.addOnScrollListener(scrollListener);
				pullLayout.setOverScrollUpdateListener(new NewsPullListener(this));

				binding.footer.setOnClickListener(new VouchersButtonListener(this));

				// The layout listener is created only once and then reused. NewsLayoutListener
				// removes it and nulls the field once the header has a positive height.
				final ViewTreeObserver observer = binding.headerLayout.getViewTreeObserver();
				if (layoutListener == null) {
					layoutListener = new NewsLayoutListener(this);
				}
				observer.addOnGlobalLayoutListener(layoutListener);
			}

			/* Toolbar logic */
			{
				setupToolbarMenu(R.menu.news);
			}
		}

		// Restores from cached data only when all three values are present; otherwise the
		// presenter loads everything again.
		if (newsList != null && selectedNews != null && vouchersInfo != null) {
			showNewsList(newsList, false);
			updateVouchers(vouchersInfo);
			if (selectedNews != null) {
				showFeaturedNews(selectedNews);
			}
		} else {
			presenter.refresh();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful result for request code 1 or 2 carries an Intent to launch. Its parent
		// chain is rebuilt, each step gets the result's extras, and then the intent itself is
		// started.
		if (resultCode == Activity.RESULT_OK) {
			if ((requestCode == 1 || requestCode == 2) && data != null) {
				try {
					ComponentName component = data.getComponent();
					Intent parentIntent = NavUtils.getParentActivityIntent(getActivity(), component);
					if (parentIntent != null) {
						FragmentActivity activity = getActivity();

						TaskStackBuilder builder = TaskStackBuilder.create(activity);
						builder.addNextIntentWithParentStack(parentIntent);
						builder.getIntents();

						// Each collected intent gets the result's extras before builder.startActivities() runs.
						for (int i = 0; i < builder.getIntentCount(); ++i) {
							Intent intentFromParent = builder.editIntentAt(i);
							Bundle extras = data.getExtras();
							intentFromParent.putExtras(extras);
						}
						builder.startActivities();
					}
					// Runs whether or not a parent intent was found.
					startActivity(data);
				} catch (PackageManager.NameNotFoundException e) {

				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the decoration added in onActivityCreated. Both null checks cover a destroy that
		// happens before the views were set up.
		if (binding != null && decoration != null) {
			binding.list.removeItemDecoration(decoration);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// When the screen is shown again, unread notifications are rechecked. Data is
			// refreshed only if vouchers had already been loaded.
			presenter.checkUnreadNotifications();

			if (vouchersInfo != null) {
				presenter.refresh();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Allows opening details again after returning to this screen.
		this.canOpenDetails.set(true);
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		final String toolbarTitleNews = FacebookHelper.getI18nManager(getContext()).getString(R.string.toolbar_title_news, R.string.i18n_toolbar_title_news);
		setToolbarTitle(toolbarTitleNews);
	}

	@Override
	public void setupViews() {}
	
	/* Logic */
	public final void showNewsList(List<NewsContentModel> news, boolean animate) {
		// The spacer row is expanded only when a featured news exists, so selectedNews must
		// already be set for the header area to stay open.
		final boolean hasHeader = selectedNews != null;
		// The thick divider height doubles as the first card's top margin.
		adapter = new NewsAdapter(
		binding.headerLayout,
		hasHeader,
		(int) getResources().getDimension(R.dimen.thick_divider_height),
		news,
		new NewsOpenListener(this));

		// Row taps go to NewsItemClickListener, which maps the position back to newsList.
		adapter.itemClickListener = new NewsItemClickListener(this);

		binding.list.setAdapter(adapter);

		setContentState(!animate);

		// When animating, the header slides in if there is one, and the list slides in otherwise.
		// Without animation the header is simply made visible.
		if (animate) {
			final Animation slide = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_down);
			if (hasHeader) {
				binding.headerLayout.setVisibility(View.VISIBLE);
				binding.headerLayout.startAnimation(slide);
			} else {
				binding.list.startAnimation(slide);
			}
		} else {
			binding.headerLayout.setVisibility(View.VISIBLE);
		}
	}

	public void showFeaturedNews(NewsContentModel news) {
		// Leaves selectedNews and the header unchanged when markHighlightShown returns false.
		if (!presenter.markHighlightShown(news.getId())) {
			return;
		}
		selectedNews = news;
		// Prefers the fullscreen cover and falls back to the regular cover.
		if (selectedNews.getFullscreenCover() != null) {
			loadCover(selectedNews.getFullscreenCover(), binding.icon);
		} else {
			loadCover(selectedNews.getCover(), binding.icon);
		}

		binding.includedList.title.setText(selectedNews.getTitle());

		final Animation floatingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.floating_icon_animation);
		binding.includedList.floatingIcon.startAnimation(floatingAnimation);

		// The header becomes tappable only once a news item is featured.
		binding.headerLayout.setOnClickListener(new NewsCoverClickListener(this));
	}

	public static void openNewsDetails(NewsFragment fragment, final NewsContentModel news, final ImageView img) {
		// getAndSet checks and clears the flag in one step, so only the first of several quick
		// taps opens a screen; onResume sets the flag again.
		if (fragment.canOpenDetails.getAndSet(false)) {
			final Bundle args = new Bundle();
			args.putParcelable("mcdonalds.news", news);

			// On Lollipop with a card image, the image is shared with the details screen through a
			// scene transition named by news_transition_image_tag; otherwise the screen opens
			// without it. Both paths use request code 2, which onActivityResult handles.
			if (AppUtils.isLollipop() && img != null) {
				final FragmentActivity activity = fragment.getActivity();
				final String tagImg = fragment.getString(R.string.news_transition_image_tag);

				final Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, img, tagImg).toBundle();

				final FragmentActivity baseActivity = fragment.getActivity();
				if (baseActivity != null) {
					final Intent intent = new Intent(baseActivity, NewsDetailsActivity.class);
					intent.putExtras(args);

					fragment.startActivityForResult(intent, 2, options);
				}
			} else {
				AppUtils.navigateForResultFromFragment(fragment, NewsDetailsActivity.class, args, 2);
			}
		}
	}

	public final void updateVouchers(UserVouchersInfoModel vouchersInfo) {
		// With no vouchers or a count of 0, the footer is hidden and the list and header lose
		// their top padding. With one or more, the footer shows the count and label, and both
		// views get default_button_height of top padding.
		if (vouchersInfo == null || vouchersInfo.getCount() == 0) {
			binding.footer.setVisibility(View.GONE);
			binding.list.setPadding(binding.list.getPaddingLeft(), 0, binding.list.getPaddingRight(), binding.list.getPaddingBottom());
			binding.headerLayout.setPadding(binding.headerLayout.getPaddingLeft(), 0, binding.headerLayout.getPaddingRight(), binding.headerLayout.getPaddingBottom());

			binding.list.invalidate();
			binding.headerLayout.invalidate();
		} else {
			binding.title.setText(String.valueOf(vouchersInfo.getCount()));
			binding.subtitle.setText(String.valueOf(vouchersInfo.getLabel()));
			binding.footer.setVisibility(View.VISIBLE);

			binding.list.setPadding(binding.list.getPaddingLeft(), (int) getResources().getDimension(R.dimen.default_button_height), binding.list.getPaddingRight(), binding.list.getPaddingBottom());
			binding.headerLayout.setPadding(binding.headerLayout.getPaddingLeft(), (int) getResources().getDimension(R.dimen.default_button_height), binding.headerLayout.getPaddingRight(), binding.headerLayout.getPaddingBottom());

			binding.list.invalidate();
			binding.headerLayout.invalidate();
		}
	}

	public final void loadCover(final Cover cover, final ImageView view) {
		// Featured covers use placeholder_destaque, while list cards use
		// placeholder_image_default.
		AppUtils.loadImage(getContext(), cover, R.drawable.placeholder_destaque, true, false, false, false, 0, 0, null, view);
	}
}
