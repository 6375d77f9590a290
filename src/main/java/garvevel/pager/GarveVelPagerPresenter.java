/*
 * Presenter that attaches the pager view at construction and adds no other behaviour.
 */
package garvevel.pager;

import android.content.Context;

import app.network.callback.BasePresenter;

public class GarveVelPagerPresenter extends BasePresenter<GarveVelPagerView> {

    public GarveVelPagerPresenter(Context context, GarveVelPagerView view) {
        super(context);
        attachView(view);
    }
}
