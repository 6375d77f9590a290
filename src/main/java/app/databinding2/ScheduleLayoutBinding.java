/*
 * Holds an opening-hours block: a root layout, a title and the hours text, each stored once in a
 * public final field by the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class ScheduleLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout root;
  
  @NonNull
  public final TPFontableTextView openingHoursText;

  @NonNull
  public final TPFontableTextView openingHoursTitle;

  /**
   * Parameter order is root, hours text, title, so the subclass passes slot 2 before slot 1 to
   * match.
   */
  public ScheduleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TPFontableTextView txtSchedule, TPFontableTextView scheduleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    // The txtSchedule view is published under the name openingHoursText.
    this.openingHoursText = txtSchedule;
    this.openingHoursTitle = scheduleTitle;
  }
}
