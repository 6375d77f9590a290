/*
 * Backs a drop-down with a string list whose last element is a hint. The constructor appends the
 * hint to the caller's list, getCount hides that last element, and getView draws the row at
 * position getCount() as an empty field that shows the hint. Row text colour follows the blocked
 * flag.
 */
package app.ui.droplist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import pt.mcdonalds.R;

public class DropListAdapter extends ArrayAdapter<String> {

    /**
     * Same list the constructor received, with the hint appended, so the hint sits at index size()
     * - 1.
     */
    public final List<String> entries;
    public final boolean hasHint;
    public boolean blocked;

    public DropListAdapter(Context context, List<String> entries, String hint) {
        super(context, R.layout.listitem_droplist_entry, entries);
        this.entries = entries;
        // Changes the caller's list. The hint is appended even when it is empty, and because
        // hasHint is then false, getCount still subtracts one.
        this.entries.add(hint);
        this.hasHint = !TextUtils.isEmpty(hint);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // A non-empty hint alone keeps a count of 1. For example, [A, B, hint] gives 3 - 1 = 2
        // visible rows, and [hint] gives 1.
        if (count <= 1 && hasHint) {
            return count;
        }
        return entries.size() - 1;
    }

    @Override public String getItem(int position) {
        return entries.get(position);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView tv = v.findViewById(android.R.id.text1);
        // A position equal to the count is the hint's index, for example 2 for [A, B, hint]. The
        // text is cleared so that only the hint is drawn.
        if (position == getCount()) {
            tv.setText("");
            tv.setHint(getEntry(getCount()));
        }
        tv.setTextColor(ContextCompat.getColor(getContext(),blocked ? R.color.edit_profile_blocked_text : R.color.black));
        return v;
    }

    public String getEntry(int position) {
        return entries.get(position);
    }

    public DropListAdapter(Context context, List<String> entries, String hint, boolean blocked) {
        this(context, entries, hint);
        this.blocked = blocked;
    }
}
