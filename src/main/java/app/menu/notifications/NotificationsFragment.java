/*
 * Screen that lists notifications page by page. setupData creates the presenter and attaches this
 * view. The first page is requested from onActivityCreated and from trackScreen, and each batch
 * comes back through showNotifications. A scroll listener asks the presenter for more pages, and
 * tapping a row routes its deep link back to the calling activity as a result. When the view is
 * destroyed while content is shown, the presenter saves the last-read time.
 */
package app.menu.notifications;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.ListFragmentBinding;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.network.callback.ViewBinder;
import app.social.facebook.EndlessScrollListener;
import app.ui.decoration.ListDividerDecoration;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.NotificationModel;

public class NotificationsFragment extends ErrorHandlerFragment implements NotificationsView {
  public ListFragmentBinding binding;
  public NotificationsPresenter presenter;
  public EndlessScrollListener scrollListener;
  public ListDividerDecoration dividerDecoration;

  // Lifecycle and presenter setup.

  @Override
  public void setupData() {
    // Most other methods dereference presenter, so this must run before they do.
    presenter = new NotificationsPresenter(getContext());
    presenter.attachView(this);
  }

  @Override
  public void setupViews() {
    // do nothing
  }

  @Override
  public Presenter getPresenter() {
    return presenter;
  }

  @Override
  public void trackScreen() {
    super.trackScreen();
    // Each call sends a new page-1 request and shows the loading state until the presenter
    // answers.
    showLoading();
    presenter.loadFirstPage();
  }

  public void showNotifications(List<NotificationModel> notifications) {
    RecyclerView recyclerView = binding.recyclerView;
    if (recyclerView == null) {
      return;
    }
    // Whether an adapter exists tells the first batch apart from later pages. The first list
    // becomes the adapter's own list, and later batches are appended to it. For example, with 10
    // rows shown, 10 more are inserted starting at index 10.
    NotificationsAdapter adapter = (NotificationsAdapter) recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new NotificationsAdapter(notifications);
      recyclerView.setAdapter(adapter);
    } else {
      // If not first page, append the data.
      if (notifications != null) {
        int startIndex = adapter.notifications.size();
        adapter.notifications.addAll(notifications);
        int itemCount = notifications.size();
        adapter.notifyItemRangeInserted(startIndex, itemCount);
      }
      adapter.notifyDataSetChanged();
    }
    // The listener reads the row from the adapter's list at click time. If intentForUri returns
    // null, the tap does nothing; otherwise the activity finishes with RESULT_OK and the routed
    // Intent.
    adapter.itemClickListener = new ViewBinder() {
      @Override
      public void bind(View v, ViewGroup content, int position) {
        NotificationModel notificationModel =
            ((NotificationsAdapter) binding.recyclerView.getAdapter()).notifications.get(position);
        DeepLinkRouter.setContext(getActivity().getApplication());
        Uri uri = DeepLinkRouter.parseUri(notificationModel.getDeepLinking());
        Intent intent = DeepLinkRouter.intentForUri(uri);
        if (intent != null) {
          getActivity().setResult(Activity.RESULT_OK, intent);
          getActivity().finish();
        }
      }
    };
    setContentState(false);
  }

  // Lifecycle methods.

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_list;
  }

  @Override
  public View inflateContent(int content) {
    // App content layout.
    contentStub.setLayoutResource(content);
    View contentView = contentStub.inflate();
    // binding stays null until this inflation runs, which is why onActivityCreated checks it.
    binding = (ListFragmentBinding) DataBindingUtil.bind(contentView);
    return contentView;
  }

  @Override
  public void reload() {
    // The presenter calls reload when no next page exists. Removing the listener stops any further
    // load-more requests.
    RecyclerView recyclerView = binding.recyclerView;
    if (recyclerView != null && scrollListener != null) {
      recyclerView.removeOnScrollListener(scrollListener);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (binding != null) {
      RecyclerView recyclerView = binding.recyclerView;
      LinearLayoutManager layoutManager =
          new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      // Setting a fixed size lets RecyclerView skip re-measuring when rows are inserted.
      recyclerView.setHasFixedSize(true);

      // Decoration.
      dividerDecoration = new ListDividerDecoration(getContext(),
          R.drawable.shape_divider_gray_notifications,
          R.dimen.notifications_item_margin_left);
      recyclerView.addItemDecoration(dividerDecoration);

      // Scroll listener.
      scrollListener = new NotificationsScrollListener(this, layoutManager);
      recyclerView.addOnScrollListener(scrollListener);
      ((TextView) getEmptyErrorView().findViewById(com.facebook.R.id.title)).setText(R.string.notifications_empty_title);
      ((TextView) getEmptyErrorView().findViewById(R.id.description)).setText(R.string.notifications_empty_description);
      ((TextView) getEmptyErrorView().findViewById(R.id.reload)).setText(R.string.notifications_empty_refresh);
      ((TextView) getEmptyErrorView().findViewById(R.id.reload)).setAllCaps(true);
    }
    presenter.loadFirstPage();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // binding can be null if the content was never inflated.
    RecyclerView recyclerView = binding == null ? null : binding.recyclerView;
    if (recyclerView != null) {
      recyclerView.removeItemDecoration(dividerDecoration);
      recyclerView.removeOnScrollListener(scrollListener);
    }
    // Clear references.
    presenter = null;
    scrollListener = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Saves only when the list was actually shown, so leaving during loading or an error keeps the
    // earlier last-read time.
    if (isContentShown()) {
      presenter.saveLastReadTime();
    }
  }
}
