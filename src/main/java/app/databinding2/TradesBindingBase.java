/*
 * Base binding for a trade row that receives all eight mapped child views from its subclass. It
 * stores the earned points, trade date and remaining trades texts as final fields, set once after
 * ViewDataBinding's constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class TradesBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final TPFontableTextView earnedPoints;

    @NonNull
    public final TPFontableTextView tradeDate;

    @NonNull
    public final TPFontableTextView tradesRemaining;

    // endregion

    // region • Constructors

    public TradesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TPFontableTextView counterLabel, LinearLayout counterLayout, TPFontableTextView earnedPoints, TPFontableTextView earnedPointsLabel, LinearLayout earnedPointsLayout, ImageView icEarnedPoints, TPFontableTextView tradeDate, TPFontableTextView tradesRemaining) {
        super(_bindingComponent, _root, _localFieldCount);
        this.earnedPoints = earnedPoints;
        this.tradeDate = tradeDate;
        this.tradesRemaining = tradesRemaining;
    }

    // endregion
}
