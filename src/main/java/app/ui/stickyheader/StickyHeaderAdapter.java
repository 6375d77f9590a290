package app.ui.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marks an adapter that provides the headers for the Sticky Header feature.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
}
