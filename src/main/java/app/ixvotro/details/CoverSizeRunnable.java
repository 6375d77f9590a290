package app.ixvotro.details;

import pt.mcdonalds.android.dao.model.Cover;

/**
 * Reads the image view's size once it has been laid out and then shows the cover.
 */
public class CoverSizeRunnable implements Runnable {

    public final IxvoTroToolbarFragment fragment;
    public final Cover cover;

    public CoverSizeRunnable(IxvoTroToolbarFragment fragment, Cover cover) {
        this.fragment = fragment;
        this.cover = cover;
    }

    @Override
    public void run() {
        // Runs from a post on the image view, after layout, so the sizes are measured; storing
        // them lets later calls skip the post.
        fragment.viewHeight = fragment.binding.pagerImage.getHeight();
        fragment.viewWidth = fragment.binding.pagerImage.getWidth();
        fragment.showCover(cover);
    }
}
