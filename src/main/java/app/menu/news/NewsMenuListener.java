/*
 * Debounced toolbar menu listener that holds the news fragment and adds no handling beyond
 * DebouncedMenuItemListener.
 */
package app.menu.news;

import app.ui.debounce.DebouncedMenuItemListener;

public class NewsMenuListener extends DebouncedMenuItemListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsMenuListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

}
