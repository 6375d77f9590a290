package app.ui.ixvotro;

import android.view.View;
import android.view.ViewGroup;

import app.network.callback.ViewBinder;

import app.util.StringBuilderUtils;

public class IxvoTroItemClickListener implements ViewBinder {

    public final IxvoTroFragment fragment;

    public IxvoTroItemClickListener(IxvoTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(View view, ViewGroup vsibling, int position) {

        StringBuilderUtils.concat("Open news details for position: ", position);

        // Taps at positions with no holder found by the list are ignored.
        if ((IxvoTroAdapter.IxvoTroViewHolder) this.fragment.binding.menuList.b(position) == null)
            return;

        // position indexes fragment.menuItems, the list showMenu last received.
        this.fragment.openDetails(this.fragment.menuItems, position);
    }
}
