package cr.legend.base.framework.widget;

import android.view.View;

/**
 * The framework's name for the app's touch delegate that serves several children of one view.
 */
public class TouchDelegateComposite extends pt.mcdonalds.android.widget.TouchDelegateComposite {

    public TouchDelegateComposite(View view) {
        super(view);
    }
}
