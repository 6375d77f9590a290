/*
 * Shows the screen for editing the favorite restaurant. setupViews reads the favorite from the
 * intent, setupData creates and attaches a FavoriteRestaurantsPresenter, and onCreate shows
 * loading and asks the presenter to refresh. The presenter answers through showRestaurants, which
 * puts a RestaurantsListFragment into the holder and hides the content. The toolbar search item
 * opens that list in search mode when clicked, and it passes query text and expand/collapse events
 * to the search listeners. The list fragment is looked up by its tag, so an existing instance is
 * reused rather than added again.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.menu.lanmenex.profile.FavoriteRestaurantsContract;
import app.menu.lanmenex.profile.FavoriteRestaurantsPresenter;
import app.menu.lanmenex.profile.FavoriteRestaurantsView;
import app.menu.lanmenex.profile.RestaurantSearchListener;
import app.menu.lanmenex.profile.RestaurantSearchMenuListener;
import app.restaurants.list.RestaurantsListFragment;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class FavoriteRestaurantActivity extends ErrorHandlerActivity
    implements Toolbar.OnMenuItemClickListener, FavoriteRestaurantsView {

	/**
	 * Read from the bundle_favorite_restaurant extra, so it is null when the caller sent none; it
	 * is passed unchanged to a newly created list fragment.
	 */
	public FavoriteRestaurantModel favoriteRestaurant;

	/**
	 * Assigned only in setupData, so it must already exist when onCreate calls refresh.
	 */
	public FavoriteRestaurantsContract presenter;

	@Override
	public Presenter getPresenter() {
		return presenter;
	}

	@Override
	public void setupViews() {
		this.favoriteRestaurant =
		    (FavoriteRestaurantModel) getIntent().getParcelableExtra("bundle_favorite_restaurant");
	}

	@Override
	public void setupData() {
		presenter = new FavoriteRestaurantsPresenter(this);
		presenter.attachView(this);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.simple_replace_layout;
	}

	/**
	 * Sets the gray background as well as sending the analytics screen name, so both happen
	 * together in onCreate.
	 */
	public void trackEditProfileScreen() {
		setBackgroundColorRes(R.color.gray);

		AnalyticsHelper.getInstance(getApplication())
		    .sendScreenName(
		        getString(R.string.analytics_view_lanmenex_edit_profile_favorite_restaurant));
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		toolbar.setNavigationIcon(R.drawable.ic_action_back);
		toolbar.inflateMenu(R.menu.favorite_restaurant);
		toolbar.setOnMenuItemClickListener(this);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppUtils.hideKeyboard(FavoriteRestaurantActivity.this);
				finish();
			}
		});
		setToolbarTitle(
		    FacebookHelper.getI18nManager(this)
		        .getLocalizedString(
		            R.string.toolbar_edit_profile_favorite_restaurant,
		            R.string.i18n_toolbar_edit_profile_favorite_restaurant));

		// The search action view comes from the inflated favorite_restaurant menu, so inflateMenu
		// must run before this lookup.
		MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setIconifiedByDefault(true);
		searchView.setOnQueryTextListener(new RestaurantSearchListener(this));
		AutoCompleteTextView searchAutoCompleteTextView =
		    (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

		// The no-suggestions flag keeps the keyboard from offering word completions while a
		// restaurant name is typed.
		searchAutoCompleteTextView.setInputType(
		    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
		searchAutoCompleteTextView.setTypeface(
		    Typeface.createFromAsset(
		        getAssets(), "fonts/".concat(getString(R.string.fontRobotoLight))));
		TextViewCompat.setTextAppearance(searchAutoCompleteTextView, R.style.AppTheme_SearchView_Text);

		// Guarded because findViewById returns null when no view has that id; a transparent plate
		// drops the SearchView's default background.
		View searchPlate = searchView.findViewById(R.id.search_plate);
		if (searchPlate != null) {
			searchPlate.setBackgroundColor(
			    ContextCompat.getColor(FavoriteRestaurantActivity.this, R.color.transparent));
		}

		MenuItemCompat.setOnActionExpandListener(searchItem, new RestaurantSearchMenuListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The presenter is used here, so it must have been created in setupData before this point.
		showLoading();

		trackEditProfileScreen();

		presenter.refresh();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only the search item is handled; returning false for any other item leaves it to default
		// handling.
		switch (item.getItemId()) {
			case R.id.action_search:
				openRestaurantsList(true);
				return true;
		}
		return false;
	}

	@Override
	public void start() {
		// Acts only while the activity is resumed, so no tab switch starts from a background
		// activity.
		if (isResumed()) {
			String message = "Session has expired! " + FavoriteRestaurantActivity.class.getName();

			openMenuTab();
		}
	}

	/**
	 * With no tagged fragment, a new list is created in the requested mode and replaces the holder
	 * content. With an existing list and searchMode true, search is opened on it. A call with
	 * searchMode false and an existing fragment does nothing.
	 */
	public final void openRestaurantsList(boolean searchMode) {
		String message = "Lifecycle openRestaurantsList(" + searchMode + ")";
		Fragment fragment =
		    getSupportFragmentManager().findFragmentByTag("RestaurantsListFragment");
		if (fragment == null) {
			fragment =
			    RestaurantsListFragment.newInstance(searchMode, this.favoriteRestaurant, true);
			if (!fragment.isAdded() || fragment.isRemoving()) {
				replaceFragment(
				    R.id.fragment_holder, fragment, "RestaurantsListFragment");
			}
		} else if (fragment instanceof RestaurantsListFragment && searchMode) {
			RestaurantsListFragment restaurantsListFragment = (RestaurantsListFragment) fragment;
			restaurantsListFragment.openSearch();

			// Setting both the field and the argument keeps search mode if the fragment is later
			// rebuilt from its arguments.
			restaurantsListFragment.searchMode = true;
			restaurantsListFragment.getArguments().putBoolean("bundle_is_search_mode", true);
		}
	}

	@Override
	public void showRestaurants() {
		// Called by the presenter once data is ready; the list is shown in normal, non-search
		// mode.
		openRestaurantsList(false);
		hideContent();
	}
}
