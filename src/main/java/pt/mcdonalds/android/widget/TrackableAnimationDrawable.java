/*
 * Makes a frame animation that calls an optional listener the first time its last frame is shown
 * after each start(). The finished flag, cleared in start(), limits the call to once per run even
 * when the animation loops.
 */
package pt.mcdonalds.android.widget;

import android.graphics.drawable.AnimationDrawable;

public class TrackableAnimationDrawable extends AnimationDrawable {

    public IAnimationFinishListener animationFinishListener;

    public boolean finished = false;

    public IAnimationFinishListener getAnimationFinishListener() {
        return animationFinishListener;
    }

    public void setAnimationFinishListener(IAnimationFinishListener animationFinishListener) {
        this.animationFinishListener = animationFinishListener;
    }

    @Override
    public void start() {
        finished = false;
        super.start();
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean selectDrawable = super.selectDrawable(idx);

        // A single-frame animation never triggers the call, since its last index is 0; with four
        // frames the call fires on index 3.
        if(idx != 0 && idx == getNumberOfFrames()-1 && !finished) {
            finished = true;
            if(animationFinishListener != null)
                animationFinishListener.onAnimationFinished();
        }

        return selectDrawable;
    }

    public interface IAnimationFinishListener {
        void onAnimationFinished();
    }
}
