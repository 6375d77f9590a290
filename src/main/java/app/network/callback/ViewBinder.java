/*
 * Declares binding of one item view at a given position within its parent.
 */
package app.network.callback;

import android.view.View;
import android.view.ViewGroup;

public interface ViewBinder {
    void bind(View view, ViewGroup parent, int position);
}
