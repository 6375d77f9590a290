package app.ui.stickyheader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.ixvotro.details.IxvoTroProductsAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;

/**
 * Draws section headers on top of the items of a given RecyclerView
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    // RecyclerView.Adapter
    public StickyHeaderAdapter adapter;

    // Context
    public Context context;

    // Rendering Helpers
    public Map<Long, RecyclerView.ViewHolder> headerViewCache;

    public Bitmap headerBitmap;
    public int headerOffset;

    // If true, the sticky headers take no height of their own.
    public boolean overlayEnabled;

    /**
     * Default constructor
     *
     * @param adapter           the adapter which contains the sticky header views
     * @param headerHeightResId the sticky header view's height, as a dimension resource id
     * @param headerOffsetResId the offset around sections, as a dimension resource id, or 0 for none
     */
    public StickyHeaderDecoration(StickyHeaderAdapter adapter, @NonNull Context context,
                                  @DimenRes int headerHeightResId, @DimenRes int headerOffsetResId) {

        this.adapter = adapter;

        this.headerViewCache = new HashMap<>();
        this.overlayEnabled = false;
        // A resource id of 0 means no offset. Dimensions are truncated to whole pixels.
        this.headerOffset = headerOffsetResId > 0 ? (int) context.getResources().getDimension(headerOffsetResId) : 0;

        this.context = new WeakReference<>(context).get();
        int headerHeight = (int) context.getResources().getDimension(headerHeightResId);
        // The bitmap spans the screen width at header height and is filled once with the header
        // background colour.
        headerBitmap = Bitmap.createBitmap(AppUtils.getScreenWidth(this.context), headerHeight, Bitmap.Config.ARGB_8888);
        headerBitmap.eraseColor(ContextCompat.getColor(this.context, R.color.sticky_header_bg_color));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(itemView);

        int headerHeight = 0;
        if (itemPosition != RecyclerView.NO_POSITION && isHeaderPosition(itemPosition)) {
            RecyclerView.ViewHolder headerView = getHeaderView(parent, itemPosition);
            // In overlay mode the header reserves no space and is drawn over the item.
            headerHeight = overlayEnabled ? 0 : headerView.itemView.getHeight();
            // The first item also gets the section offset above its header.
            if (itemPosition == 0) {
                headerHeight += headerOffset;
            }
        }

        // The last item of a section gets the offset below it
        int adapterItemCount = parent.getAdapter().getItemCount();
        boolean sectionEnds = true;
        // The last adapter item always ends a section. Any other item ends one when the next
        // item's category id differs.
        if (itemPosition != adapterItemCount - 1) {
            long currentCategoryId = ((IxvoTroProductsAdapter) adapter).getCategoryId(itemPosition);
            long nextCategoryId = ((IxvoTroProductsAdapter) adapter).getCategoryId(itemPosition + 1);
            sectionEnds = currentCategoryId != nextCategoryId;
        }

        // Example: header 48px, offset 8px, at position 0 with the section ending here gives top
        // 56 and bottom 8.
        outRect.set(0, headerHeight, 0, sectionEnds ? headerOffset : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        Paint sectionPaint = new Paint();
        // The background bitmap is drawn first at the top, so the headers paint over it.
        c.drawBitmap(headerBitmap, 0, 0, sectionPaint);
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);

            // This is a border case where a new data set is setup. If the layout hasn't caught up with the new
            // data set, we can end up binding a stale header view. Here, we ignore the stale layout so that we
            // don't bind the wrong data to a new view.
            if (adapterPos == RecyclerView.NO_POSITION) {
                continue;
            }

            // This is a new sublist, so we need to display the sticky header.
            // We pull the header view from a cache based on the header ID. If this is the
            // first time we are encountering this specific header ID, the view will be
            // freshly created. We bind the header data to our header view and measure it.
            if (layoutPos == 0 || isHeaderPosition(adapterPos)) {
                View headerView = getHeaderView(parent, adapterPos).itemView;

                c.save();
                final int left = child.getLeft();
                final int headerHeight = getHeaderHeight(headerView);
                int top = ((int) child.getY()) - headerHeight;
                if (layoutPos == 0) {
                    final int count = parent.getChildCount();
                    long currentId = ((IxvoTroProductsAdapter) adapter).getCategoryId(adapterPos);
                    boolean pushedUp = false;
                    // find next view with header and compute the offscreen push if needed
                    for (int i = 1; i < count; i++) {
                        int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                        if (adapterPosHere != RecyclerView.NO_POSITION) {
                            long nextId = ((IxvoTroProductsAdapter) adapter).getCategoryId(adapterPosHere);
                            if (nextId != currentId) {
                                final View next = parent.getChildAt(i);
                                // Example: header height 48, next section's item at y 60, its
                                // header 48: 60 - 96 = -36, so the current header moves up by 36
                                // to make room.
                                final int offset = ((int) next.getY()) - (headerHeight + getHeaderView(parent, adapterPosHere).itemView.getHeight());
                                if (offset < 0) {
                                    top = offset;
                                    pushedUp = true;
                                }
                                break;
                            }
                        }
                    }
                    if (!pushedUp) {
                        // When nothing pushes it, the header is clamped to 0 so it stays pinned at
                        // the top.
                        top = Math.max(0, top);
                    }
                }
                c.translate(left, top);
                headerView.setTranslationX(left);
                headerView.setTranslationY(top);
                headerView.draw(c);
                c.restore();
            }
        }
    }

    /**
     * Determines if an item in the RecyclerView is at the start of a new section
     *
     * @param position int. Index of the child's view
     * @return true, if the item at the specified adapter's index represents the start of a new section
     */
    public final boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;
        }
        // Sections are runs of equal category ids, so items of one category must be contiguous in
        // the adapter.
        long currentId = ((IxvoTroProductsAdapter) adapter).getCategoryId(position);
        long previousId = ((IxvoTroProductsAdapter) adapter).getCategoryId(position - 1);
        return currentId != previousId;
    }

    /**
     * Returns the cached header view holder for the item's category. On first use it is
     * created, bound to the section header data, measured and laid out.
     */
    public final RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int position) {
        // There is one holder per category id, bound once with the first position seen for it.
        // Later calls for the same id reuse it without rebinding.
        final long key = ((IxvoTroProductsAdapter) adapter).getCategoryId(position);
        if (headerViewCache.containsKey(key)) {
            return headerViewCache.get(key);
        } else {
            RecyclerView.ViewHolder headerHolder = ((IxvoTroProductsAdapter) adapter).createCategoryTitleHolder(parent);
            final View header = headerHolder.itemView;
            ((IxvoTroProductsAdapter) adapter).bindCategoryTitle(headerHolder, position);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            // The height is unspecified so the header takes its natural height, while the width is
            // fixed to the parent's width minus padding.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            // The header is laid out at the origin; its on-screen position comes only from the
            // canvas translation when drawn.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerViewCache.put(key, headerHolder);
            return headerHolder;
        }
    }

    public final int getHeaderHeight(@NonNull View headerView) {
        return overlayEnabled ? 0 : headerView.getHeight();
    }
}
