/*
 * Hosts the prize history list and connects the presenter, the adapter, endless scrolling and
 * swipe-to-remove with undo. setupData creates the presenter. trackScreen and onActivityCreated
 * then request the first page, and the presenter hands the entries to onPrizesHistoryReceived. On
 * the first delivery that method builds the adapter with an observer that keeps the empty state
 * current; later pages are merged through insertSorted. A swipe removes the row at once and shows
 * a snackbar: its action restores the row, and any other dismissal asks the presenter to delete
 * the entry on the server. A failed delete puts the row back and offers a retry. The adapter's
 * prizes list is edited directly here.
 */
package lanmenex.prizehistory;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding2.ListFragmentBinding;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.social.facebook.EndlessScrollListener;
import app.ui.decoration.ListDividerDecoration;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.PrizeHistoryModel;

public class PrizeHistoryFragment extends ErrorHandlerFragment implements PrizeHistoryView {

  public ListFragmentBinding binding;
  public PrizeHistoryPresenter presenter;
  public PrizeHistoryAdapter adapter;
  public RecyclerView.AdapterDataObserver adapterObserver;
  public ListDividerDecoration dividerDecoration;
  public EndlessScrollListener scrollListener;
  /**
   * Snackbar for the most recent swipe. It is cleared when that snackbar is dismissed and when the
   * fragment pauses.
   */
  public Snackbar snackbar;

  /**
   * No drag directions, so rows cannot be reordered; only left and right swipes are handled.
   */
  public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
      // Position is read before the entry is removed, since removal shifts later positions.
      final int position = viewHolder.getAdapterPosition();
      if (viewHolder instanceof PrizeHistoryAdapter.PrizeHistoryViewHolder) {
        // Removing from the shared list and notifying keeps the adapter in step and triggers the
        // observer's empty-state check. The removed item is kept for either restoring or deleting.
        final PrizeHistoryModel item = adapter.prizes.remove(position);
        adapter.notifyItemRemoved(position);
        snackbar = AppUtils.showSnackbarWithAction(getActivity(), getResources().getString(R.string.prize_history_remove_snack_text), getResources().getString(R.string.prize_history_remove_snack_action_text).toUpperCase(), new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String message = "onClick(" + view + ")";
          }
        });
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback() {

          // Belongs to this one snackbar, so the delete request is sent at most once even if
          // onDismissed runs more than once.
          public AtomicBoolean apiCalled = new AtomicBoolean(false);

          @Override
          public void onDismissed(Object transientBottomBar, int event) {
            Snackbar snackbar = (Snackbar) transientBottomBar;
            // The field is cleared only if it still points to this snackbar, because a later swipe
            // may already have replaced it.
            if (PrizeHistoryFragment.this.snackbar == snackbar) {
              PrizeHistoryFragment.this.snackbar = null;
            }
            // Dismissal by the action button restores the item. Its earlier order number puts it
            // back where it was. Every other dismissal, including a timeout, a swipe-away or the
            // dismiss in onPause, commits the delete.
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
              String message = "onDismissed(" + "snackbar(" + snackbar + ") event(" + event + ")" + ") - recover";
              List<PrizeHistoryModel> itemList = new ArrayList<>(1);
              itemList.add(item);
              adapter.insertSorted(itemList);
            } else if (this.apiCalled.compareAndSet(false, true)) {
              String message = "onDismissed(" + "snackbar(" + snackbar + ") event(" + event + ")" + ") - call api";
              presenter.removePrizeHistoryItem(item);
            }
          }
        });
        snackbar.show();
      }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
      return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(getContext(), R.color.red));
      paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.prize_history_item_text_size));
      paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" +
          getContext().getResources().getString(R.string.fontRobotoLight)));
      int itemHeight = viewHolder.itemView.getHeight();
      int xOffset = getResources().getDimensionPixelSize(R.dimen.prize_history_item_margin);
      // The band follows the row's current on-screen top, so scrolling does not shift it.
      int yOffset = viewHolder.itemView.getTop();
      float y = yOffset + (itemHeight / 2);
      // Baseline for vertical centering: ascent is negative, so subtracting half of ascent plus
      // descent lowers the baseline. Example: y 100, ascent -30, descent 8 gives 100 - (-22 / 2) =
      // 111.
      int textHeight = (int)(y - ((paint.ascent() + paint.descent())/2));
      Paint background = new Paint();
      background.setColor(ContextCompat.getColor(getContext(), R.color.gray_notification_separator));
      c.drawRect(0, yOffset, c.getWidth(), yOffset + itemHeight, background);
      int x = xOffset;
      if (dX > 0) {
        paint.setTextAlign(Paint.Align.LEFT);
      } else {
        paint.setTextAlign(Paint.Align.RIGHT);
        x = c.getWidth() - x;
      }
      c.drawText(getResources().getString(R.string.prize_history_remove_text), x, textHeight, paint);
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
  };

  @Override
  public void setupViews() {

  }

  @Override
  public Presenter getPresenter() {
    return presenter;
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_list;
  }

  @Override
  public void setupData() {
    // The presenter has to exist before trackScreen or onActivityCreated call loadFirstPage on it.
    presenter = new PrizeHistoryPresenter(getContext());
    presenter.attachView(this);
  }

  @Override
  public void trackScreen() {
    super.trackScreen();
    showLoading();
    presenter.loadFirstPage();
  }

  public void onPrizesHistoryReceived(List<PrizeHistoryModel> historyEntries) {
    String message = "onPrizesHistoryReceived: " + historyEntries;
    if (binding.recyclerView == null) return;
    // Reading the adapter back from the RecyclerView tells a first delivery, which builds it,
    // apart from later pages, which are merged.
    adapter = (PrizeHistoryAdapter) binding.recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new PrizeHistoryAdapter(historyEntries);
      // Every kind of adapter change is routed to updateEmptyState, so swipes, restores and new
      // pages all switch between the list and the empty view.
      adapterObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
          PrizeHistoryFragment.this.updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          super.onItemRangeInserted(positionStart, itemCount);
          PrizeHistoryFragment.this.updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          super.onItemRangeRemoved(positionStart, itemCount);
          PrizeHistoryFragment.this.updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
          super.onItemRangeChanged(positionStart, itemCount);
          PrizeHistoryFragment.this.updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
          super.onItemRangeChanged(positionStart, itemCount, payload);
          PrizeHistoryFragment.this.updateEmptyState();
        }
      };
      adapter.registerAdapterDataObserver(adapterObserver);
      binding.recyclerView.setAdapter(adapter);
    } else {
      // Merged by order value; entries with a negative order are numbered and appended at the end.
      adapter.insertSorted(historyEntries);
      // After the per-item insert notifications, every row is rebound as well.
      adapter.notifyDataSetChanged();
    }
    setContentState(false);
  }

  @Override
  public View inflateContent(int contentId) {
    // The binding created here is what all other methods reach the RecyclerView through.
    contentStub.setLayoutResource(contentId);
    View fragmentView = contentStub.inflate();
    binding = ListFragmentBinding.bindView(fragmentView);
    return fragmentView;
  }

  @Override
  public void reload() {
    // Detaching the scroll listener stops further page requests; the presenter calls this when
    // there is no next page.
    if (binding.recyclerView != null) {
      if (scrollListener != null) binding.recyclerView.removeOnScrollListener(scrollListener);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    //set the listeners and arrange layout
    if (binding != null) {
      RecyclerView recyclerView = binding.recyclerView;
      // The same layout manager is given to the scroll listener, which uses it to detect the end
      // of the list.
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setHasFixedSize(true);
      dividerDecoration = new ListDividerDecoration(getContext(), R.drawable.shape_divider_gray_notifications, R.dimen.notifications_item_margin_left);
      recyclerView.addItemDecoration(dividerDecoration);
      scrollListener = new PrizeHistoryScrollListener(this, layoutManager);
      recyclerView.addOnScrollListener(scrollListener);
      ItemTouchHelper swipeHandler = new ItemTouchHelper(swipeCallback);
      // attach the swipe handler to the list, detaching it first from any list it was attached to
      swipeHandler.attachToRecyclerView(recyclerView);
    }
    presenter.loadFirstPage();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering keeps the adapter from calling back into this fragment after it is destroyed.
    if (adapter != null && adapterObserver != null) {
      adapter.unregisterAdapterDataObserver(adapterObserver);
    }
    if (binding != null && binding.recyclerView != null) {
      binding.recyclerView.removeItemDecoration(dividerDecoration);
      binding.recyclerView.removeOnScrollListener(scrollListener);
    }
    presenter = null;
    scrollListener = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dismissing here counts as a non-action dismissal, so a pending swipe removal is sent to the
    // server before the screen goes away.
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }
  }

  /**
   * A non-empty list switches to the content if it is not shown. An empty list shows the empty
   * state unless the flipper is on the content child.
   */
  private void updateEmptyState() {
    if (adapter.getItemCount() > 0) {
      if (!isContentShown()) {
        setContentState(false);
      }
    } else if (adapter.getItemCount() <= 0) {
      boolean isContentBeingShown = false;
      if (flipper != null) {
        // child 4 of the flipper holds the content
        isContentBeingShown = flipper.getDisplayedChild() == 4;
        String message = "Is the content being shown: " + isContentBeingShown;
      }
      if (!isContentBeingShown) {
        updateEmptyError(false);
      }
    }
  }

  public void onPrizeRemoved() {

  }

  /**
   * Puts the item back at its earlier place using its order number, then offers a snackbar whose
   * action removes it again and retries the delete.
   */
  public void onPrizeRemoveFailed(final PrizeHistoryModel item) {
    List<PrizeHistoryModel> itemList = new ArrayList<>(1);
    itemList.add(item);
    adapter.insertSorted(itemList);
    Snackbar snackbar = AppUtils.showSnackbarWithAction(getActivity(), getResources().getString(R.string.prize_history_remove_failed_snack_text), getResources().getString(R.string.prize_history_remove_failed_snack_action_text).toUpperCase(), new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String message = "onClick(" + view + ")";
      }
    });
    snackbar.addCallback(new BaseTransientBottomBar.BaseCallback() {
      @Override
      public void onDismissed(Object transientBottomBar, int event) {
        super.onDismissed((Snackbar) transientBottomBar, event);
        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
          PrizeHistoryAdapter currentAdapter = adapter;
          // Index is looked up before removing so the right position can be notified.
          int index = currentAdapter.prizes.indexOf(item);
          currentAdapter.prizes.remove(item);
          currentAdapter.notifyItemRemoved(index);
          presenter.removePrizeHistoryItem(item);
        }
      }
    });
    snackbar.show();
  }
}
