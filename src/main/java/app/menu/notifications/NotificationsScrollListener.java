/*
 * Endless-scroll hook that asks NotificationsPresenter for the next page when the list nears its
 * end.
 */
package app.menu.notifications;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.social.facebook.EndlessScrollListener;

public class NotificationsScrollListener extends EndlessScrollListener {
  public final NotificationsFragment fragment;

  public NotificationsScrollListener(NotificationsFragment fragment, LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    // If is loading, ignore the event.
    if (fragment.presenter.isLoading()) return;
    // Give control to the presenter.
    fragment.presenter.loadNextPage();
  }
}
