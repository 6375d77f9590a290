/*
 * Displays one news item passed as a parcelable extra. setupViews reads the item and stops with an
 * exception when it is absent. onCreate binds the title, formatted date, text, cover image and an
 * optional deep-link section into a collapsing app-bar layout. App-bar offset callbacks fade a
 * toolbar title in once the header collapses past the scrim trigger, and onDestroy removes that
 * listener. When the news has share data, a share menu item either shares text only or first loads
 * the share cover into a NewsShareImageTarget. shareNews shows a localized error dialog when
 * AppUtils.shareContent reports failure.
 */
package pt.mcdonalds.android.ui.menu.news.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.databinding2.NewsDetailsBaseBinding;
import app.menu.news.details.NewsDetailsBackClickListener;
import app.menu.news.details.NewsDetailsDeepLinkClickListener;
import app.menu.news.details.NewsDetailsScrollListener;
import app.menu.news.details.NewsShareImageTarget;
import app.social.facebook.AppUtils;

import app.i18n.I18nManager;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ShareModel;
import pt.mcdonalds.android.dao.model.news.NewsContentModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class NewsDetailsActivity extends BaseActivity
    implements AppBarLayout.OnOffsetChangedListener {

	/**
	 * Set in onCreate; onOffsetChanged and onDestroy read it afterwards.
	 */
	public NewsDetailsBaseBinding binding;
	/**
	 * Filled by setupViews from the mcdonalds.news extra; onCreate dereferences it without a null
	 * check.
	 */
	public NewsContentModel news;

	@Override
	public Presenter getPresenter() {
		// No presenter backs this screen; all binding happens directly in onCreate.
		return null;
	}

	@Override
	public void setupViews() {

		// Fails fast instead of rendering an empty screen when the caller omitted the news extra.
		if (getIntent() == null || !getIntent().hasExtra("mcdonalds.news")) {
			throw new IllegalStateException("Should receive a news as extra");
		}

		news = (NewsContentModel) getIntent().getParcelableExtra("mcdonalds.news");
	}

	@Override
	public void setupData() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
		Toolbar toolbar = binding.includedLayout.toolbar;

		int statusBarHeight = AppUtils.getStatusBarHeight(NewsDetailsActivity.this);

		int statusBarAndActionBarHeight = statusBarHeight + AppUtils.getActionBarHeight(this);

		// The divider height covers the status bar, action bar and a thick divider. For example,
		// 24 + 56 + 8 gives 88 px.
		int thickDividerAndStatusAndActionBarHeight =
		    (statusBarAndActionBarHeight)
		        + getResources().getDimensionPixelSize(R.dimen.thick_divider_height);
		// Skips replacing the layout params when the computed height is not positive.
		if (thickDividerAndStatusAndActionBarHeight > 0) {
			binding.divider.setLayoutParams(
			    new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thickDividerAndStatusAndActionBarHeight));
		}

		toolbar.setNavigationIcon(R.drawable.ic_action_back);
		toolbar.setNavigationOnClickListener(new NewsDetailsBackClickListener(this));

		// The share item is inflated only when share data exists, so the click listener can assume
		// getShare is non-null.
		if (news != null && news.getShare() != null) {
			toolbar.inflateMenu(R.menu.share);
			toolbar.setOnMenuItemClickListener(createShareMenuListener());
		}

		binding.includedLayout.toolbarTitle.setText(news.getTitle());
		// The toolbar title starts invisible; onOffsetChanged reveals it once the header
		// collapses.
		binding.includedLayout.toolbarTitle.setAlpha(0);

		// The input pattern expects year-month-day followed by a literal Z. An empty date or a
		// parse failure leaves newsInputDate null, and the date view is then hidden.
		SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'Z'");
		SimpleDateFormat oraDiaFormatter = new SimpleDateFormat("dd.MM.yyyy");

		Date newsInputDate = null;
		if (!TextUtils.isEmpty(news.getDate())) {
			try {
				newsInputDate = inputDateFormat.parse(news.getDate());
			} catch (ParseException e) {
				newsInputDate = null;
			}
		}

		if (newsInputDate != null) {
			String formattedOraDia = oraDiaFormatter.format(newsInputDate);

			binding.dateText.setText(formattedOraDia);
		} else {
			binding.dateText.setVisibility(View.GONE);
		}

		binding.descriptionText.setText(news.getText());
		binding.titleText.setText(news.getTitle());

		binding.appBarLayout.addOnOffsetChangedListener(this);

		Cover cover = news.getCover();
		ImageView newsImageView = binding.imageView;
		// The cover is requested at the activity's screen width and at the height of the
		// lm_store_map_height dimension, with the default placeholder.
		AppUtils.loadCover(
		    newsImageView.getContext(),
		    cover,
		    R.drawable.placeholder_image_default,
		    true,
		    true,
		    false,
		    AppUtils.getActivityScreenWidth(this),
		    getResources().getDimensionPixelOffset(R.dimen.lm_store_map_height),
		    null,
		    newsImageView);

		binding.nestedScrollView.setOnScrollChangeListener(new NewsDetailsScrollListener(this));

		binding.scrollView.setFactorAndZoomView(1.5F, binding.appBarLayout);

		binding.coordinatorLayout.setAllowForScroll(true);
		binding.coordinatorLayout.setEnabled(true);

		// Nested scrolling is enabled only when AppUtils.isLollipop returns true.
		if (AppUtils.isLollipop()) {
			binding.scrollView.setNestedScrollingEnabled(true);
		}

		// Without a scheme, the scroll view's bottom margin is zeroed and the see-more group is
		// hidden, so the space it would take is removed. Otherwise the see-more text opens the
		// deep link.
		if (TextUtils.isEmpty(news.getScheme())) {
			ViewGroup.MarginLayoutParams marginLayoutParams =
			    (ViewGroup.MarginLayoutParams) binding.nestedScrollView.getLayoutParams();
			marginLayoutParams.setMargins(
			    marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, 0);

			binding.seeMoreGroup.setVisibility(View.GONE);
		} else {
			binding.seeMoreGroup.setVisibility(View.VISIBLE);

			binding.seeMoreText.setOnClickListener(new NewsDetailsDeepLinkClickListener(this));
		}

		// The news title is formatted into the screen name, so each article is tracked separately.
		AnalyticsHelper.getInstance(getApplication())
		    .sendScreenName(getString(R.string.analytics_view_news_detail, news.getTitle()));
	}

	public Toolbar.OnMenuItemClickListener createShareMenuListener() {
		return new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.action_share) {
					final ShareModel shareModel = news.getShare();

					// Without a cover, the text is shared at once. Otherwise sharing waits until
					// the image has been loaded into a 1280 by 1024 target built with the same
					// share model.
					if (shareModel.getCover() == null) {
						shareNews(shareModel, null);
					} else {
						NewsShareImageTarget target =
						    new NewsShareImageTarget(NewsDetailsActivity.this, 1280, 1024, shareModel);
						AppUtils.loadCoverIntoTarget(
						    NewsDetailsActivity.this,
						    shareModel.getCover(),
						    0,
						    false,
						    true,
						    false,
						    null,
						    target);
					}
				}

				return false;
			}
		};
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Both checks guard against onDestroy running before onCreate finished binding the layout.
		if (binding != null) {
			if (binding.appBarLayout != null) {
				binding.appBarLayout.removeOnOffsetChangedListener(this);
			}
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// verticalOffset is 0 when expanded and grows more negative as the bar collapses. For
		// example, a height of 600 and an offset of -450 leave 150, which is at or below a trigger
		// of 200, so the title is shown.
		if ((binding.collapsingToolbar.getHeight() + verticalOffset)
		    <= binding.collapsingToolbar.getScrimVisibleHeightTrigger()) {

			// The alpha check starts the animation only on the transition, not on every offset
			// callback.
			if (binding.includedLayout.toolbarTitle.getAlpha() != 1) {
				binding.includedLayout.toolbarTitle.setAlpha(1);
				Animation fadeAndSlideAnimation =
				    AnimationUtils.loadAnimation(NewsDetailsActivity.this, R.anim.fade_and_slide_in_right_toolbar_title);
				binding.includedLayout.toolbarTitle.startAnimation(fadeAndSlideAnimation);
			}
		} else {
			if (binding.includedLayout.toolbarTitle.getAlpha() != 0) {
				binding.includedLayout.toolbarTitle.setAlpha(0);
			}
		}
	}

	/**
	 * Called directly for text-only shares and, judging by the shared model, by
	 * NewsShareImageTarget with the loaded bitmap. A false result from shareContent produces the
	 * error dialog.
	 */
	public final void shareNews(ShareModel shareModel, Bitmap bitmap) {
		boolean success =
		    AppUtils.shareContent(
		        NewsDetailsActivity.this, shareModel.getTitle(), shareModel.getShareContent(), bitmap);
		if (!success) {
			showErrorDialog(
			    null,
			    I18nManager.getInstance(NewsDetailsActivity.this)
			        .getLocalizedString(
			            R.string.share_no_intent_warning, R.string.i18n_share_no_intent_warning));
		}
	}
}
