/*
 * Lays out items exactly as LinearLayoutManager does, but an IndexOutOfBoundsException thrown
 * during a layout pass is caught and dropped, so that pass ends early instead of crashing the app.
 */
package pt.mcdonalds.android.util.layoutmanager;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappedLinearLayoutManager extends LinearLayoutManager
{
    public WrappedLinearLayoutManager(final Activity activity) {
        super(activity);
    }
    
    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        }
        // Inconsistent adapter data during layout is ignored
        catch (IndexOutOfBoundsException ex) {}
    }
}
