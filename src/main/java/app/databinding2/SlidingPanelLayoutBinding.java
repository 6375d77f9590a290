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

/**
 * Views of the sliding panel screen.
 */
public abstract class SlidingPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final View panelHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InterceptableSlidingUpPanelLayout slidingPanel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Constructor order differs from field order: frame, panel content, page indicator, view pager,
   * recycler view, sliding panel, panel header.
   */
  public SlidingPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayout panelContent, PageIndicatorView pageIndicator,
      ViewPager viewPager, RecyclerView recyclerView,
      InterceptableSlidingUpPanelLayout slidingPanel, View panelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.panelContent = panelContent;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.slidingPanel = slidingPanel;
    this.panelHeader = panelHeader;
  }
}
