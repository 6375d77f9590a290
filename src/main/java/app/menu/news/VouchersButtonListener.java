/*
 * Click handler for the news fragment's footer; a tap asks the fragment's presenter to reload.
 */
package app.menu.news;

import android.view.View;

public class VouchersButtonListener implements View.OnClickListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public VouchersButtonListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.presenter.reload();
	}

}
