/*
 * Handles a tap on a pager page: it toggles the page's check button, copies the new state into the
 * toy at this position, and then refreshes the same position in the grid adapter if the grid
 * fragment is in the host's child fragment manager.
 */
package app.garvevel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.garvevel.grid.GarveVelGridFragment;
import garvevel.pager.PagerItemListener;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CheckableImageButton;

public class ToyClickListener implements View.OnClickListener {

    public final GarveVelAdapter adapter;
    public final int position;

    public ToyClickListener(GarveVelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the page root, so the check button is looked up inside it.
        CheckableImageButton check = (CheckableImageButton) v.findViewById(R.id.check);
        check.toggle();
        adapter.toys.get(position).setMarked(check.isChecked());
        GarveVelAdapter.PagerListener listener = adapter.listener;
        if (listener != null) {
            final int position = this.position;
            // Needs the listener to be a PagerItemListener and uses the same tag
            // GarveVelHostFragment gives the grid fragment; a grid that has not been added yet
            // gives null.
            GarveVelGridFragment gridFragment = (GarveVelGridFragment) ((PagerItemListener) listener).fragment.hostFragment.getChildFragmentManager().findFragmentByTag("HappyMGirdFrag");
            if (gridFragment != null) {
                RecyclerView.Adapter gridAdapter = gridFragment.adapter;
                if (gridAdapter != null) {
                    // The pager position serves as the grid position.
                    gridAdapter.notifyItemChanged(position);
                }
            }
        }
    }
}
