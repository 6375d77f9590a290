/*
 * Hosts NotificationsFragment under a green toolbar whose back arrow delegates to onBackPressed.
 * onCreate adds the fragment only when none with its tag exists, so a fragment the framework
 * restores after recreation is not added twice. It then sets a gray background and hides the
 * content.
 */
package pt.mcdonalds.android.ui.menu.news.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.menu.notifications.NotificationsFragment;

import pt.mcdonalds.R;

public class NotificationsActivity extends ErrorHandlerActivity {

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_notifications;
	}

	@Override
	public Presenter getPresenter() {
		// No presenter backs this screen; the fragment does its own work.
		return null;
	}

	@Override
	public void setupViews() {
	}

	@Override
	public void setupData() {
	}

	@Override
	public void setupToolbar(Toolbar toolbar) {
		setToolbarTitle(getString(R.string.toolbar_title_notifications));

		toolbar.setNavigationIcon(R.drawable.ic_action_back);
		toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.green));

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fragment fragment =
		    getSupportFragmentManager()
		        .findFragmentByTag("NotificationsFragment");
		if (fragment == null) {
			addFragment(R.id.frame_content, new NotificationsFragment(),
			            "NotificationsFragment");
		}

		setBackgroundColorRes(R.color.gray);
		hideContent();
	}
}
