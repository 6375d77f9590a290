package app.experience.detail;

import android.os.CountDownTimer;

import pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.ExperiencesActivity;

/**
 * Shows the time left of a "remaining" experience in the header counter, then loads the
 * experience again.
 */
public class ExperienceCountdownTimer extends CountDownTimer {

    public final ExperiencesActivity activity;

    public ExperienceCountdownTimer(ExperiencesActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        // Minutes and seconds, e.g. 65000 ms left shows "01:05".
        activity.binding.titleText.setText(String.format("%02d:%02d", seconds / 60L, seconds % 60L));
    }

    @Override
    public void onFinish() {
        activity.refreshExperience();
    }
}
