/*
 * Main screen that hosts five tab fragments under a bottom navigation bar. Tabs can be picked on
 * the bar, by a VIEW intent whose host names a tab, or by a "menu:tab" extra. Every path ends in
 * selectTab, through onTabSelected or a direct call. selectTab finds or creates the tab's
 * fragment, caches it in fragments, hides the previous tab and records the new one in tabHistory.
 * onBackPressed lets the restaurants and news tabs consume Back first, then returns to the home
 * tab, or closes when already there. onCreate also counts launches for the rate-app dialog and
 * restores the saved tab position.
 */
package pt.mcdonalds.android.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import app.network.callback.BaseActivity;
import app.network.callback.BaseView;
import app.network.callback.Presenter;
import app.databinding2.MainNavigationLayoutBinding;
import app.terms.TermsPresenter;
import app.garvevel.GarveVelHostFragment;
import app.ui.ixvotro.IxvoTroFragment;
import app.menu.lanmenex.ui.LanmeNexFragment;
import app.menu.news.NewsFragment;
import restaurants.RestaurantsFragment;
import app.restaurants.list.RestaurantsListFragment;
import app.social.facebook.AppRater;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.util.StringBuilderUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.SmoothScrollableLinearLayoutManager;

/**
 * Main Navigation Activity.
 */
public class MenuActivity extends BaseActivity implements AHBottomNavigation.OnTabSelectedListener, BaseView {

  public MainNavigationLayoutBinding binding;

  /**
   * Holds the last selected tab. selectTab pops before it pushes, so it never has more than one
   * entry.
   */
  public Stack<Integer> tabHistory = new Stack<Integer>();

  /**
   * Cache of tab fragments indexed by tab position. It is sized to the item count in onCreate and
   * filled lazily by selectTab.
   */
  public Fragment[] fragments;
  public ArrayList<AHBottomNavigationItem> navigationItems = new ArrayList<>();

  public Fragment currentFragment;
  /**
   * Index of the tab that Back returns to before it closes the activity.
   */
  public int homeTab = 0;
  public int currentPosition = homeTab;

  public TermsPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = (MainNavigationLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_menu);
    if (binding != null) {
      AHBottomNavigation bottomNavigation = binding.bottomNavigation;

      // Create items
      navigationItems.add(new AHBottomNavigationItem(R.string.menu_news, R.drawable.ic_bottom_news_normal, R.color.gray));
      navigationItems.add(new AHBottomNavigationItem(R.string.menu_menu, R.drawable.ic_bottom_menu_normal, R.color.gray));
      navigationItems.add(new AHBottomNavigationItem(R.string.menu_lanmenex, R.drawable.ic_bottom_lanmenex_normal, R.color.gray));
      navigationItems.add(new AHBottomNavigationItem(R.string.menu_garveVel, R.drawable.ic_bottom_happy_meal_normal, R.color.gray));
      navigationItems.add(new AHBottomNavigationItem(R.string.menu_restaurants, R.drawable.ic_bottom_restaurants_normal, R.color.gray));

      // Add items
      bottomNavigation.addItems(navigationItems);

      // Title state
      String type = null;
      HashMap<String, String> translations = FacebookHelper.getI18nManager(this).strings;
      if (translations != null) {
        // The translated value is looked up under a key that itself comes from a string resource.
        type = translations.get(getString(R.string.i18n_bottom_navigation_items_type));
      }
      // Empty or "0" shows titles only on the active tab, "1" always shows them and "2" always
      // hides them. Any other value leaves the bar's default title state.
      if (TextUtils.isEmpty(type)) {
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
      } else if (type.equals("0")) {
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
      } else if (type.equals("1")) {
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
      } else if (type.equals("2")) {
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
      }

      bottomNavigation.setColored(false);
      int green = ContextCompat.getColor(this, R.color.green);
      bottomNavigation.setAccentColor(green);
      // Active and inactive items share one color. Selection is shown only by the pressed and
      // normal icons swapped in selectTab.
      bottomNavigation.setInactiveColor(green);

      bottomNavigation.setTitleTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.fontRobotoLight)));

      fragments = new Fragment[navigationItems.size()];

      binding.bottomNavigation.setOnTabSelectedListener(this);
    }

    // Uses the presenter that setupData assigned.
    presenter.checkTermsAccepted();

    // Rate App Dialog
    final AppRater appRater = AppUtils.buildAppRater(this);

    Context context = AppRater.ConfigContext.resolve(appRater.config);
    int length = appRater.config.launchThreshold;
    final String prefName = "tp_rate_app";
    // Launches are counted in a private preferences file and stop being counted once
    // "dont_show_again" is true.
    SharedPreferences sharedPref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    if (!sharedPref.getBoolean("dont_show_again", false)) {
      SharedPreferences.Editor editor = sharedPref.edit();
      // Runs on every onCreate, recreations included. With a threshold of 3, the first two
      // launches store 1 and 2, and the third resets the count to 0 and shows the dialog.
      long launch_count = sharedPref.getLong("launch_count", 0) + 1;
      editor.putLong("launch_count", launch_count);
      if (launch_count >= length) {
        editor.putLong("launch_count", 0);
        appRater.showDialog();
      }
      // commit writes synchronously, so the new count is stored before the method goes on.
      editor.commit();
    }

    if (savedInstanceState != null) {
      // Same key that onSaveInstanceState writes.
      currentPosition = savedInstanceState.getInt("currentFragmentPosition");
      StringBuilderUtils.createBuilder("onCreate ").append(currentPosition).toString();

      int position = currentPosition;

      // The bar is reset to the home item first, so selecting the saved position below counts as a
      // change of tab.
      binding.bottomNavigation.setCurrentItem(0);

      if (currentPosition != 0) {
        binding.bottomNavigation.setCurrentItem(position);
      } else {
        // onTabSelected ignores re-selection of the current item, so for the home tab only its
        // icon is switched to the pressed drawable.
        binding.bottomNavigation.getItem(homeTab).setDrawable(getPressedIcon(homeTab));
      }
    } else {
      currentPosition = 0;

      Intent intent = getIntent();

      // Show the home tab first
      this.selectTab(currentPosition);

      // -1 means the intent named no tab, and then the "menu:tab" extra is used if present.
      int tab = getTabFromIntent(intent);
      if (tab < 0) {
        Bundle data = intent.getExtras();
        if (data != null && data.containsKey("menu:tab")) {
          currentPosition = data.getInt("menu:tab");
          binding.bottomNavigation.setCurrentItem(currentPosition);
        }
      } else {
        currentPosition = tab;
        binding.bottomNavigation.setCurrentItem(currentPosition);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Drops fragment references so they are not kept past the activity's life. onBackPressed
    // checks tabHistory for null for this reason.
    if (this.currentFragment != null) {
      this.currentFragment = null;
    }

    if (this.fragments != null) {
      this.fragments = null;
    }

    if (this.tabHistory != null) {
      this.tabHistory.clear();
      this.tabHistory = null;
    }
  }

  @Override
  public void setupData() {
    presenter = new TermsPresenter(this);
    presenter.attachView(this);
  }

  @Override
  public void setupViews() {
  }

  @Override
  public Presenter getPresenter() {
    return presenter;
  }

  // ---------------------------------------------------------------------------------------------
  // Activity Lifecycle
  // ---------------------------------------------------------------------------------------------

  @Override
  public void onBackPressed() {
    // Back is offered to the current tab before tab navigation handles it. A detached fragment
    // swallows Back completely.
    if (currentFragment != null) {
      if (currentFragment.isDetached()) {
        return;
      }

      FragmentManager manager = currentFragment.getChildFragmentManager();

      // RestaurantsFragment
      if (currentFragment instanceof RestaurantsFragment) {
        RestaurantsFragment fragment = (RestaurantsFragment) currentFragment;

        boolean collapseSearchView = false;
        Menu menu = fragment.toolbar.getMenu();
        if (menu != null) {
          MenuItem item = menu.findItem(R.id.action_search);
          // collapseActionView returns true only if the search view was expanded, and in that case
          // this Back press is consumed.
          collapseSearchView = item.collapseActionView();

          if (collapseSearchView) {
            FragmentManager childFM = fragment.getChildFragmentManager();
            Fragment frag = childFM.findFragmentByTag("RestaurantsListFragment");
            if (frag instanceof RestaurantsListFragment) {
              RestaurantsListFragment restaurantsListFragment = (RestaurantsListFragment) frag;
              // If the list was opened straight into search mode, its child back-stack entry is
              // popped as well as the view being collapsed.
              if (restaurantsListFragment.initialSearchMode) {// initial SearchMode
                fragment.getChildFragmentManager().popBackStack();
              }
            }
          }
        }

        if (collapseSearchView) {
          return;
        }
      }

      // News
      if (currentFragment instanceof NewsFragment) {
        NewsFragment fragment = (NewsFragment) currentFragment;

        boolean handled = false;
        SmoothScrollableLinearLayoutManager layoutManager = fragment.binding != null ? (SmoothScrollableLinearLayoutManager) fragment.binding.list.getLayoutManager() : null;
        // When a news item is selected and the list is scrolled past its first item, Back scrolls
        // back to the top and is consumed. At the top, Back goes on to tab navigation.
        if (layoutManager != null && fragment.selectedNews != null && fragment.binding != null) {
          int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

          if (firstVisiblePosition > 0) {
            // Static flag shared by the news fragments, cleared before the programmatic scroll.
            NewsFragment.scrollingDown = false;
            layoutManager.smoothScrollToPosition(fragment.binding.list, null, 0);
            handled = true;
          }
        }

        if (handled) {
          return;
        }
      }

      // Entries on the current fragment's child back stack
      int fragmentsCount = manager.getBackStackEntryCount();
      // For the restaurants tab, any entry on its child back stack makes Back return to the map
      // instead of popping that entry.
      if (fragmentsCount > 0) {
        if (currentFragment instanceof RestaurantsFragment) {
          RestaurantsFragment fragment = (RestaurantsFragment) currentFragment;
          fragment.openMap();
          return;
        }
      }
    }

    if (tabHistory != null && tabHistory.size() != 0) {

      // The only entry is the current tab. Off the home tab, Back switches to home; on the home
      // tab it finishes.
      int lastTab = tabHistory.lastElement();
      if (lastTab != this.homeTab) {

        binding.bottomNavigation.setCurrentItem(this.homeTab);
        return;

      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    StringBuilderUtils.createBuilder("onSaveInstanceState ").append(currentPosition).toString();
    // Read back in onCreate and onRestoreInstanceState to reselect the same tab after recreation.
    outState.putInt("currentFragmentPosition", currentPosition);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    currentPosition = savedInstanceState.getInt("currentFragmentPosition");

    StringBuilderUtils.createBuilder("onRestoreInstanceState ").append(currentPosition).toString();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    int tab = getTabFromIntent(intent);
    // Only 0 to 4 are tab indexes. Anything else falls back to the "menu:tab" extra, and with
    // neither the current tab is kept.
    if (tab < 0 || tab > 4) {
      Bundle data = intent.getExtras();
      if (data != null && data.containsKey("menu:tab")) {
        currentPosition = data.getInt("menu:tab");
        binding.bottomNavigation.setCurrentItem(currentPosition);
      }
    } else {
      binding.bottomNavigation.setCurrentItem(tab);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Tab Navigation
  // ---------------------------------------------------------------------------------------------

  @Override
  public boolean onTabSelected(int position, boolean wasSelected) {

    // Returning false leaves a tap on the already active tab without effect. true tells the bar
    // the selection was handled.
    if (wasSelected) {
      return false; // Already selected
    }

    this.selectTab(position);

    return true;
  }

  /**
   * Get Tab From Intent.
   *
   * @param intent that contains the tab data.
   * @return tab.
   */
  public final int getTabFromIntent(Intent intent) {
    // Maps a VIEW intent whose Uri has the app scheme to a tab by host. For example, host
    // "restaurantes" gives 4. A different action, another scheme or an unknown host gives -1.
    int tab = -1;

    if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
      return tab;
    }

    Uri uri = intent.getData();

    if (!"mcdonaldspt".equals(uri.getScheme())) {
      return tab;
    }

    if ("novidades".equals(uri.getHost())) {
      tab = 0;
    } else if ("menu".equals(uri.getHost())) {
      tab = 1;
    } else if ("lanmenex".equals(uri.getHost())) {
      tab = 2;
    } else if ("garvevel".equals(uri.getHost())) {
      tab = 3;
    } else if ("restaurantes".equals(uri.getHost())) {
      tab = 4;
    }

    return tab;
  }

  public final void selectTab(int position) {

    Fragment targetFragment;
    boolean isGarveVelTab = false;

    // position must be between 0 and fragments.length - 1, because it indexes fragments directly.
    currentPosition = position;

    targetFragment = fragments[position];

    String targetFragmentTag;
    // The tag is used to find a fragment the FragmentManager kept across recreation, before a new
    // one is made.
    switch (position) {
      case 0:
        targetFragmentTag = "NewsFragment";
        break;
      case 1:
        targetFragmentTag = "IxvoTroFragment";
        break;
      case 2:
        targetFragmentTag = "LanmeNexFragment";
        break;
      case 3:
        isGarveVelTab = true;
        targetFragmentTag = "GarveVelFragment";
        break;
      case 4:
        targetFragmentTag = "RestaurantsFragment";
        break;
      default:
        targetFragmentTag = "NewsFragment";
    }

    // Lookup order is the cache, then the FragmentManager by tag, then a new instance. Whichever
    // helper runs next depends on whether the fragment is already added.
    if (targetFragment == null) {
      targetFragment = getSupportFragmentManager().findFragmentByTag(targetFragmentTag);
      if (targetFragment == null) {
        switch (position) {
          case 0:
            targetFragment = new NewsFragment();
            break;
          case 1:
            targetFragment = new IxvoTroFragment();
            break;
          case 2:
            targetFragment = new LanmeNexFragment();
            break;
          case 3:
            targetFragment = new GarveVelHostFragment();
            break;
          case 4:
            targetFragment = new RestaurantsFragment();
            break;
          default:
            targetFragment = new NewsFragment();
        }
      }
      fragments[position] = targetFragment;

      if (targetFragment.isAdded()) {
        replaceFragmentInBar(isGarveVelTab, targetFragment, targetFragmentTag, false);
      } else {
        replaceFragmentBelowBar(isGarveVelTab, targetFragment, targetFragmentTag, false);
      }
    } else {
      replaceFragmentInBar(isGarveVelTab, targetFragment, targetFragmentTag, false);
    }

    // Hides the previous tab's fragment instead of removing it, so its state survives switching
    // back. commitAllowingStateLoss does not throw if state was already saved.
    if (tabHistory.size() > 0) {
      int lastPosition = tabHistory.lastElement();

      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

      Fragment lastFragment = fragments[lastPosition];
      if (lastFragment != null) {
        transaction.hide(lastFragment);
      }
      transaction.commitAllowingStateLoss();

      tabHistory.pop();
    }
    // After the pop above, this leaves only the new tab in the history.
    tabHistory.add(position);

    // The partnership banner shows only on tab 3.
    if (isGarveVelTab) {
      binding.partnershipBanner.setVisibility(View.VISIBLE);
    } else {
      binding.partnershipBanner.setVisibility(View.GONE);
    }

    this.currentFragment = targetFragment;

    // Change selection color
    for (int index = 0; index < binding.bottomNavigation.getItemsCount(); index++) {
      if (index != position) {
        int icon;
        switch (index) {
          case 0:
            icon = R.drawable.ic_bottom_news_normal;
            break;
          case 1:
            icon = R.drawable.ic_bottom_menu_normal;
            break;
          case 2:
            icon = R.drawable.ic_bottom_lanmenex_normal;
            break;
          case 3:
            icon = R.drawable.ic_bottom_happy_meal_normal;
            break;
          case 4:
            icon = R.drawable.ic_bottom_restaurants_normal;
            break;
          default:
            icon = R.drawable.ic_bottom_news_normal;
            break;
        }

        binding.bottomNavigation.getItem(index).setDrawable(icon);
      }
    }

    int icon = getPressedIcon(position);

    binding.bottomNavigation.getItem(position).setDrawable(icon);

    // Any open keyboard is closed on every tab change.
    AppUtils.hideKeyboard(this);
  }

  // ---------------------------------------------------------------------------------------------
  // Helper(s)
  // ---------------------------------------------------------------------------------------------

  public final int getPressedIcon(int position) {
    // Pressed icon for each tab. Unknown positions fall back to the news icon, as in selectTab.
    switch (position) {
      case 0:
        return R.drawable.ic_bottom_news_pressed;
      case 1:
        return R.drawable.ic_bottom_menu_pressed;
      case 2:
        return R.drawable.ic_bottom_lanmenex_pressed;
      case 3:
        return R.drawable.ic_bottom_happy_meal_pressed;
      case 4:
        return R.drawable.ic_bottom_restaurants_pressed;
      default:
        return R.drawable.ic_bottom_news_pressed;
    }
  }
}
