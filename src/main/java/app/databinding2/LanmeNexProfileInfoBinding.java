/*
 * Abstract binding for a profile info panel that keeps ten views supplied by a subclass: a
 * divider, five text views, an icon and three RelativeLayout sections. The constructor only
 * forwards the binding component, root and field count to ViewDataBinding and assigns the views it
 * keeps.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LanmeNexProfileInfoBinding extends ViewDataBinding {

	public final View divider;
	public final TPFontableTextView profileTitle;
	public final TPFontableTextView profileText;
	public final ImageView profileIcon;
	public final RelativeLayout profileActionLayout;
	public final RelativeLayout profileInfoLayout;
	public final TPFontableTextView profileActionText;
	public final TPFontableTextView profileLabel;
	public final TPFontableTextView profileSubtitle;
	public final RelativeLayout profileFooterLayout;

	/**
	 * Parameters are positional, and several share the TPFontableTextView type, so a subclass that
	 * swaps two of them, such as profileTitle and profileText, still compiles but exposes the
	 * wrong view under each name.
	 */
	public LanmeNexProfileInfoBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final View divider, final TPFontableTextView profileTitle, final TPFontableTextView profileText
			, final ImageView profileSeparator, final ImageView profileIcon, final RelativeLayout profileActionLayout
			, final RelativeLayout profileInfoLayout, final TPFontableTextView profileActionText
			, final TPFontableTextView profileLabel, final TPFontableTextView profileValue, final TPFontableTextView profileSubtitle
			, final RelativeLayout profileFooterLayout, final ImageView profileBackground
	) {
		super(bindingComponent, view, localFieldCount);
		this.divider = divider;
		this.profileTitle = profileTitle;
		this.profileText = profileText;
		this.profileIcon = profileIcon;
		this.profileActionLayout = profileActionLayout;
		this.profileInfoLayout = profileInfoLayout;
		this.profileActionText = profileActionText;
		this.profileLabel = profileLabel;
		this.profileSubtitle = profileSubtitle;
		this.profileFooterLayout = profileFooterLayout;
	}

}
