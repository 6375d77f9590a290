/*
 * Presenter for the grid fragment; it attaches the view passed in its constructor.
 */
package app.garvevel.grid;

import android.content.Context;

import app.network.callback.BasePresenter;

public class GarveVelGridPresenter extends BasePresenter<GarveVelGridView> {

    public GarveVelGridPresenter(Context context, GarveVelGridView view) {
        super(context);
        attachView(view);
    }
}
