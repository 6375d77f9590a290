/*
 * Base binding for a sliding-panel screen holding a content frame, a highlights pager with its
 * page indicator, a menu list, the sliding panel itself and two more views. The constructor stores
 * each view in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import pt.mcdonalds.android.widget.InterceptableSlidingUpPanelLayout;

public abstract class SlidingPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final InterceptableSlidingUpPanelLayout slidingPanel;

  @NonNull
  public final ViewPager highlightsPager;

  public SlidingPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayout panelContent, PageIndicatorView pageIndicator,
      ViewPager viewPager, RecyclerView recyclerView,
      InterceptableSlidingUpPanelLayout slidingPanel, View panelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = frame;
    // Field names differ from the arguments: panelContent is stored as hintView and panelHeader as
    // backgroundView, so callers pass views by position.
    this.hintView = panelContent;
    this.pageIndicator = pageIndicator;
    // In the same way, viewPager becomes highlightsPager and recyclerView becomes menuList.
    this.highlightsPager = viewPager;
    this.menuList = recyclerView;
    this.slidingPanel = slidingPanel;
    this.backgroundView = panelHeader;
  }
}
