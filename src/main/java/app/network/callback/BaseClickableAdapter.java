package app.network.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose view holders report clicks on the whole item view to onItemClick first, then to
 * itemClickListener.
 */
public abstract class BaseClickableAdapter<BVH extends BaseClickableAdapter.ViewHolder> extends RecyclerView.Adapter<BVH> {
    public ViewBinder itemClickListener;

    /**
     * Inner, not static, so its click handler can read the adapter's current itemClickListener.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            //Make sure we get notified about item clicks on the ENTIRE view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    onItemClick(v, position);
                    // The listener is optional and read at click time, so it may be set after
                    // holders exist.
                    if (itemClickListener != null) {
                        itemClickListener.bind(v, (ViewGroup) v.getParent(), position);
                    }
                }
            });
        }
    }

    /**
     * Override this method to apply some modification to an item on its click event.
     *
     * @param view     the clicked view.
     * @param position the position of the item view within the adapter's data set.
     */
    public void onItemClick(final View view, final int position) {
    }

}
