/*
 * RecyclerView adapter that draws each notification as a row with its text, a formatted date, a
 * background that depends on whether it was read, and a cover image. It keeps a reference to the
 * list it is given, and NotificationsFragment appends later pages straight into that same list.
 * Clicks are wired through BaseClickableAdapter by the fragment.
 */
package app.menu.notifications;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.ArticleItemBinding;
import app.network.callback.BaseClickableAdapter;
import app.social.facebook.AppUtils;

import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.NotificationModel;
import pt.mcdonalds.android.util.ImageUtils;

public class NotificationsAdapter extends BaseClickableAdapter {
  public List<NotificationModel> notifications;

  public NotificationsAdapter(List<NotificationModel> notifications) {
    this.notifications = notifications;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Binds the inflated row without attaching it to the parent. The holder then casts the binding
    // to ArticleItemBinding.
    ViewDataBinding binding =
        DataBindingUtil.bind(inflater.inflate(R.layout.list_item_notification,
            parent, false));
    return new NotificationViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
    NotificationModel notification = getItem(position);
    notificationHolder.binding.title.setText(notification.getText());
    // A date is shown only when the string is non-empty and getTotalDaysElapsed is zero or more.
    // In every other case the date text is set to null, which clears any value left over from a
    // recycled row.
    if (!TextUtils.isEmpty(notification.getDate())) {
      TextView dateView = notificationHolder.binding.date;
      dateView.getContext();
      String date = null;
      if (notification.getTotalDaysElapsed() >= 0) {
        // Reads the full timestamp with its offset and shows only the day, month and year as
        // "dd.MM.yyyy".
        AbstractDateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            .parseDateTime(notification.getDate());
        date = dateTime != null ? dateTime.toString("dd.MM.yyyy") : "";
      }
      dateView.setText(date);
    } else {
      notificationHolder.binding.date.setText(null);
    }
    View root = notificationHolder.binding.getRoot();
    // Unread rows get the gray background and read rows get white. NotificationsPresenter decides
    // the read flag before the list is shown.
    root.setBackgroundColor(ContextCompat.getColor(root.getContext(),
        notification.isRead() ? R.color.white : R.color.gray_notification_new));
    // Cover.
    Cover cover = notification.getCover();
    ImageView coverView = notificationHolder.binding.picture;
    if (coverView != null) {
      AppUtils.loadImage(coverView.getContext(),
          cover,
          R.drawable.placeholder_notification,
          true,
          true,
          true,
          0,
          0,
          ImageUtils.CROP_TYPE.CENTER_CROP,
          coverView,
          null);
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so an adapter built with null draws nothing.
    if (notifications == null) return 0;
    return notifications.size();
  }

  public NotificationModel getItem(int position) {
    // No bounds check, so position must come from RecyclerView for the current list.
    return notifications.get(position);
  }

  public class NotificationViewHolder extends BaseClickableAdapter.ViewHolder {
    public ArticleItemBinding binding;

    public NotificationViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = (ArticleItemBinding) binding;
    }
  }

}
