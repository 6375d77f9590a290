/*
 * Typed holder for a settings layout: a title, a container, four switch holders, notification,
 * marketing and location rows, a location text, two switches and two more holder frames. A
 * subclass passes the views in, and each one is stored in the field that matches its parameter's
 * name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class SettingsBinding extends ViewDataBinding {

    public final FrameLayout extraHolder;
    public final FrameLayout firstSwitchHolder;
    public final FrameLayout fourthSwitchHolder;
    public final SwitchCompat locationSwitch;
    public final LinearLayout locationRow;
    public final FrameLayout locationHolder;
    public final TPFontableTextView locationText;
    public final LinearLayout marketingRow;
    public final SwitchCompat notificationsSwitch;
    public final LinearLayout notificationsRow;
    public final LinearLayout settingsContainer;
    public final FrameLayout secondSwitchHolder;
    public final FrameLayout thirdSwitchHolder;
    public final TPFontableTextView titleText;

    /**
     * Arguments are stored by parameter name, so a subclass must keep this order. The six
     * FrameLayouts and the four LinearLayouts are same-typed and would be swapped without any
     * error.
     */
    public SettingsBinding(Object obj, View view, int i, TPFontableTextView titleText, LinearLayout settingsContainer, FrameLayout firstSwitchHolder, FrameLayout secondSwitchHolder, FrameLayout thirdSwitchHolder, FrameLayout fourthSwitchHolder, LinearLayout notificationsRow, SwitchCompat notificationsSwitch, LinearLayout marketingRow, LinearLayout locationRow, TPFontableTextView locationText, SwitchCompat locationSwitch, FrameLayout locationHolder, FrameLayout extraHolder) {
        super(obj, view, i);
        this.titleText = titleText;
        this.settingsContainer = settingsContainer;
        this.firstSwitchHolder = firstSwitchHolder;
        this.secondSwitchHolder = secondSwitchHolder;
        this.thirdSwitchHolder = thirdSwitchHolder;
        this.fourthSwitchHolder = fourthSwitchHolder;
        this.notificationsRow = notificationsRow;
        this.notificationsSwitch = notificationsSwitch;
        this.marketingRow = marketingRow;
        this.locationRow = locationRow;
        this.locationText = locationText;
        this.locationSwitch = locationSwitch;
        this.locationHolder = locationHolder;
        this.extraHolder = extraHolder;
    }
}
