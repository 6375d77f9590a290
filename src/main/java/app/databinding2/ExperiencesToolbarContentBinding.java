/*
 * Abstract binding for the experiences toolbar layout that keeps the root RelativeLayout and the
 * image passed in as picture, exposed as coverImage.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public abstract class ExperiencesToolbarContentBinding extends ViewDataBinding {

	public final RelativeLayout toolbarContainer;
	public final ImageView coverImage;

	public ExperiencesToolbarContentBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final RelativeLayout toolbarContainer, final ImageView picture, final View toolbarBackgroundShadow
	) {
		super(bindingComponent, view, localFieldCount);
		this.toolbarContainer = toolbarContainer;
		this.coverImage = picture;
	}

	/**
	 * Binds an already inflated view using the default binding component and this layout's id,
	 * then casts the result to this type.
	 */
	public static ExperiencesToolbarContentBinding bind(final View view) {
		return (ExperiencesToolbarContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_experiences_toolbar_content);
	}

}
