/*
 * Binds a profile screen of seventeen mapped slots onto LanmenexFragmentBinding, four of them
 * included layouts. The static tables place the root in slot 0, two host views in 1 and 2, the
 * includes in 3 to 6, and the views found by id in 7 to 16, and the constructor casts every slot
 * into the parent's arguments. executeBindings, hasPendingBindings and invalidateAll each handle
 * this binding's own flag first and then walk the four includes in the same order, so one call
 * here drives the whole tree.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.pulltorefresh.MaterialRefreshLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ProfileBindingImpl extends LanmenexFragmentBinding {

	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * -1L sets all bits; the constructor's call to invalidateAll() replaces it with 16L.
	 */
	public long mDirtyFlags = -1L;

	static {
		INCLUDES = new IncludedLayouts(17);
		// The view in slot 1 hosts partial_user_image, whose binding goes to slot 3.
		INCLUDES.setIncludes(1 // index
				, new String[]{"partial_user_image"} // includes
				, new int[]{3} // indexes
				, new int[]{R.layout.partial_user_image} // layouts
		);
		// The view in slot 2 hosts three includes, placed in slots 4, 5 and 6 in the listed order.
		INCLUDES.setIncludes(2, new String[]{"partial_lanmenex_profile_info", "partial_lanmenex_approval_pending_info", "partial_lanmenex_login_info"},
				new int[]{4, 5, 6}, new int[]{R.layout.partial_lanmenex_profile_info, R.layout.partial_lanmenex_approval_pending_info, R.layout.partial_lanmenex_login_info});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header_image, 7);
		sViewsWithIds.put(R.id.toolbar_container, 8);
		sViewsWithIds.put(R.id.toolbar, 9);
		sViewsWithIds.put(R.id.user_name, 10);
		sViewsWithIds.put(R.id.lanmenex_logo, 11);
		sViewsWithIds.put(R.id.refresh_container, 12);
		sViewsWithIds.put(R.id.refresh_icon, 13);
		sViewsWithIds.put(R.id.refresh_text, 14);
		sViewsWithIds.put(R.id.refresh, 15);
		sViewsWithIds.put(R.id.card_container, 16);
	}

	public ProfileBindingImpl(final DataBindingComponent bindingComponent, final View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, sViewsWithIds));
	}

	private ProfileBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
		// 4 is passed as the local field count, where the other bindings here pass 0. Slot 5
		// (partial_lanmenex_approval_pending_info) is cast to IconTextBinding and slot 6 to
		// LanmenexInfoBinding, so each include layout must produce that type.
		super(bindingComponent, view, 4, (CardView) bindings[2]
				, (ScrollView) bindings[16]
				, (CoordinatorLayout) bindings[0]
				, (ImageView) bindings[7]
				, (LanmenexInfoBinding) bindings[6]
				, (RelativeLayout) bindings[1]
				, (ImageView) bindings[11]
				, (IconTextBinding) bindings[5]
				, (LanmeNexProfileInfoBinding) bindings[4]
				, (MaterialRefreshLayout) bindings[15]
				, (LinearLayout) bindings[12]
				, (ImageView) bindings[13]
				, (TPFontableTextView) bindings[14]
				, (Toolbar) bindings[9]
				, (FrameLayout) bindings[8]
				, (UserImageLayoutBinding) bindings[3]
				, (TPFontableTextView) bindings[10]
		);
		// Views that mapBindings located without an id entry have their mapping tags cleared once
		// all slots are assigned.
		infoCard.setTag(null);
		container.setTag(null);
		userImageLayout.setTag(null);

		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Own flags are cleared before the includes run, so an invalidateAll() during
			// execution leaves a nonzero value behind.
			mDirtyFlags = 0L;
		}

		executeBindingsOn(userImage);
		executeBindingsOn(profileInfo);
		executeBindingsOn(approvalPendingInfo);
		executeBindingsOn(loginInfo);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (userImage.hasPendingBindings()) {
			return true;
		}
		if (profileInfo.hasPendingBindings()) {
			return true;
		}
		if (approvalPendingInfo.hasPendingBindings()) {
			return true;
		}
		if (loginInfo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// hasPendingBindings treats any nonzero value as pending, and all four includes are
			// invalidated before the single requestRebind().
			mDirtyFlags = 16L;
		}
		userImage.invalidateAll();
		profileInfo.invalidateAll();
		approvalPendingInfo.invalidateAll();
		loginInfo.invalidateAll();
		requestRebind();
	}

}
