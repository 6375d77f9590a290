/*
 * Abstract binding for a news screen that keeps two title texts, a list, a header, an icon, a
 * footer and an included binding, all supplied by a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class FragmentNewsBinding extends ViewDataBinding {

	public final TPFontableTextView title;
	public final TPFontableTextView subtitle;
	public final RecyclerView list;
	public final RelativeLayout headerLayout;
	public final ImageView icon;
	public final TitlePushBaseBinding includedList;
	public final RelativeLayout footer;

	/**
	 * Arguments are positional: header_view becomes headerLayout and left_icon becomes icon, so a
	 * subclass must pass its views in exactly this order.
	 */
	public FragmentNewsBinding(final Object bindingComponent, final View view, final int localFieldCount
			, final TPFontableTextView title, final TPFontableTextView subtitle, ImageView icon, RecyclerView list
			, RelativeLayout header_view, ImageView left_icon, TitlePushBaseBinding included_list, RelativeLayout footer
	) {
		super(bindingComponent, view, localFieldCount);
		this.title = title;
		this.subtitle = subtitle;
		this.list = list;
		this.headerLayout = header_view;
		this.icon = left_icon;
		this.includedList = included_list;
		if (this.includedList != null) {
			// Only a non-null include is registered as contained, so its rebind requests go
			// through this binding.
			setContainedBinding(this.includedList);
		}
		this.footer = footer;
	}

}
