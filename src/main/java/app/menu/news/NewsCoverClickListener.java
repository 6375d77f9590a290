/*
 * Opens the details screen for the fragment's featured news when the header is tapped, with no
 * shared image, and does nothing while no news is featured.
 */
package app.menu.news;

import android.view.View;

public class NewsCoverClickListener implements View.OnClickListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsCoverClickListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.selectedNews != null)
			NewsFragment.openNewsDetails(fragment, fragment.selectedNews, null);
	}
}
