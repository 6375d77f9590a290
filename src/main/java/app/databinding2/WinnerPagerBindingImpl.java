/*
 * Binds the winners pager layout onto WinnersActivityBinding: mapBindings puts the LinearLayout
 * root in slot 0, the title indicator in 1 and the ViewPager in 2. The parent receives the
 * indicator and the pager, while the root stays in this class's titlesLayout field. There are no
 * includes or variables, so only the dirty flag is tracked.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CustomTitlePageIndicator;

import pt.mcdonalds.R;

public class WinnerPagerBindingImpl extends WinnersActivityBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout titlesLayout;
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titles, 1);
		sViewsWithIds.put(R.id.winner_pager, 2);
	}

	public WinnerPagerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
	}

	private WinnerPagerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// The casts set the layout's contract: the titles view must be a CustomTitlePageIndicator
		// and winner_pager must be a ViewPager.
		super(bindingComponent, view, 0
				, (CustomTitlePageIndicator) bindings[1]
				, (ViewPager) bindings[2]
		);
		this.titlesLayout = (LinearLayout) bindings[0];
		// The root's mapping tag is cleared once it is held in titlesLayout.
		this.titlesLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	/**
	 * Returns true until executeBindings() clears the flags; with no includes, nothing else is checked.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

}
