/*
 * Database listener that writes each loaded points total into the fragment's profile action text,
 * replacing whatever text it showed before.
 */
package app.menu.lanmenex.ui;

import pt.mcdonalds.android.dao.model.lanmenex.PointsModel;

public class UserPointsListener extends PointsValueListener {

    public final LanmeNexFragment fragment;

    public UserPointsListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPointsLoaded(PointsModel model) {
        fragment.binding.profileInfo.profileActionText.setText(model.getTotal());
    }

}
