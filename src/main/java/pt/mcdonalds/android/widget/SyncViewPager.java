package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager linked to another one: while this pager scrolls the other follows, and both
 * settle on the same page.
 */
public class SyncViewPager extends ViewPager {

    public ViewPager syncedPager;
    public boolean syncing;
    public int scrollState = SCROLL_STATE_IDLE;

    public SyncViewPager(Context context) {
        super(context);
        init();
    }

    public SyncViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page set without scrolling is passed on at once.
                if (scrollState == SCROLL_STATE_IDLE) {
                    syncCurrentItem();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    syncCurrentItem();
                }
            }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        this.syncedPager = viewPager;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (syncedPager == null || syncing || syncedPager.getAdapter() == null) {
            return;
        }
        // The other pager is moved to the same fraction of a page, measured in its own width.
        final int pageWidth = syncedPager.getWidth() + syncedPager.getPageMargin();
        setSyncing(syncedPager, true);
        syncedPager.scrollTo((int) ((position + offset) * pageWidth), syncedPager.getScrollY());
        setSyncing(syncedPager, false);
    }

    public final void syncCurrentItem() {
        if (syncedPager == null || syncing || syncedPager.getAdapter() == null
                || syncedPager.getCurrentItem() == getCurrentItem()) {
            return;
        }
        setSyncing(syncedPager, true);
        syncedPager.setCurrentItem(getCurrentItem(), false);
        setSyncing(syncedPager, false);
    }

    private static void setSyncing(ViewPager pager, boolean syncing) {
        if (pager instanceof SyncViewPager) {
            ((SyncViewPager) pager).syncing = syncing;
        }
    }
}
