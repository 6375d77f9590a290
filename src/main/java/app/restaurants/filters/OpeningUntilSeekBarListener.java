/*
 * Turns slider movement into an hour value, writes it into the dialog's filter model and refreshes
 * the time label.
 */
package app.restaurants.filters;

import pt.mcdonalds.android.widget.CircularSeekBar;

/**
 * Seek bar change listener for opening until hours slider
 */
public class OpeningUntilSeekBarListener implements CircularSeekBar.OnCircularSeekBarChangeListener {

    public final FilterSliderDialogFragment dialog;

    public OpeningUntilSeekBarListener(final FilterSliderDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(final CircularSeekBar circularSeekBar, final float progressToConvert, final boolean fromUser) {
        // This runs for both user and programmatic changes, since fromUser is ignored.
        final int hours = dialog.toHourOffset(progressToConvert);
        dialog.filters.setOpeningUntil(hours);
        dialog.updateTimeLabel(hours);
    }

    @Override
    public void onStartTrackingTouch(final CircularSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final CircularSeekBar seekBar) {
    }
}
