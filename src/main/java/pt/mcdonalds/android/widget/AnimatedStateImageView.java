/*
 * Plays a looping loading animation built from three frame sequences and ends it on request.
 * setupLoadingAnimation builds the up, down and hole sequences and links them through finish
 * callbacks: up hands over to down, and down loops back to up. Once stopLoadingAnimation asks to
 * end, the cycle finishes after down, or, when the listener asks for it, after one more up
 * followed by hole. mShouldEndLoadingAnimation, mShowingLoadingAnimation and mForced are shared
 * between the public calls and those callbacks. setupLoadingAnimation has to run before
 * startLoadingAnimation, which does nothing while mUpDrawable is null.
 */
package pt.mcdonalds.android.widget;

import androidx.core.content.ContextCompat;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class AnimatedStateImageView extends ImageView {
    public interface AnimatedStateImageViewListener {
        boolean shouldEndWithHoleAnimation();
        void animationEnded(boolean forced);
    }
    /**
     * The frame caches are static, so each sequence is decoded once per process and the same
     * Drawable objects are shared by every instance of this view.
     */
    public static ArrayList<Drawable> mUpBitmapsList = new ArrayList<>();
    public static ArrayList<Drawable> mDownBitmapsList = new ArrayList<>();
    public static ArrayList<Drawable> mHoleBitmapsList = new ArrayList<>();
    public AnimatedStateImageViewListener mListener;
    public boolean mShouldEndLoadingAnimation = false;
    public boolean mShowingLoadingAnimation = false;
    public boolean mForced = false;
    public TrackableAnimationDrawable mUpDrawable;
    public TrackableAnimationDrawable mDownDrawable;
    public TrackableAnimationDrawable mHoleDrawable;


    public AnimatedStateImageView(Context context) {
        super(context);
    }

    public AnimatedStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AnimatedStateImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private TrackableAnimationDrawable getDownAnimationDrawable(Context ctx) {
        // Frames 24 to 51 of the same name pattern as the up sequence: 28 frames of duration 30
        // each, so up and down together cover frames 1 to 51.
        return loadAnimationDrawable(ctx, "mcdonalds_loading_a_%02d", 24, 51, 30, mDownBitmapsList);
    }

    private TrackableAnimationDrawable getHoleAnimationDrawable(Context ctx) {
        // A separate name pattern, frames 1 to 24: 24 frames of duration 30 each.
        return loadAnimationDrawable(ctx, "mcdonalds_loading_b_%02d", 1, 24, 30, mHoleBitmapsList);
    }

    private TrackableAnimationDrawable getUpAnimationDrawable(Context ctx) {
        // Frames 1 to 23 with a duration of 30 each, which is 690 in total.
        return loadAnimationDrawable(ctx, "mcdonalds_loading_a_%02d", 1, 23, 30, mUpBitmapsList);
    }

    private TrackableAnimationDrawable loadAnimationDrawable(Context ctx, String imgNamesFormat, int first, int last, int time, ArrayList<Drawable> storage) {
        TrackableAnimationDrawable animationDrawable = new TrackableAnimationDrawable();

        // Resources are loaded only when the cache is empty; later calls reuse the cached
        // drawables and only build a new frame list around them.
        if (storage.isEmpty()) {
            loadBitmaps(ctx, imgNamesFormat, first, last, storage);
        }

        for (Drawable d : storage) {
            animationDrawable.addFrame(d, time);
        }
        return animationDrawable;
    }

    private void loadBitmaps(Context ctx, String imgNamesFormat, int first, int last, ArrayList<Drawable> storage) {
        for (int i = first; i <= last; i++) {
            // The pattern pads the index to two digits, so 7 becomes 07, and the name is then
            // resolved at runtime to a drawable id in this app's package.
            String name = String.format(imgNamesFormat, i);
            storage.add(ContextCompat.getDrawable(ctx, ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName())));
        }
    }

    /**
     * Detaches the finish callbacks and drops the sequences, so startLoadingAnimation does nothing
     * until setupLoadingAnimation runs again.
     */
    public void clear() {
        if (mUpDrawable != null) {
            mUpDrawable.setAnimationFinishListener(null);
            mUpDrawable = null;
        }

        if (mDownDrawable != null) {
            mDownDrawable.setAnimationFinishListener(null);
            mDownDrawable = null;
        }

        if (mHoleDrawable != null) {
            mHoleDrawable.setAnimationFinishListener(null);
            mHoleDrawable = null;
        }
    }

    public void setAnimationListener(AnimatedStateImageViewListener listener) {
        this.mListener = listener;
    }

    public void setupLoadingAnimation(Context ctx) {
        mUpDrawable = getUpAnimationDrawable(ctx);
        mDownDrawable = getDownAnimationDrawable(ctx);
        mHoleDrawable = getHoleAnimationDrawable(ctx);

        // One-shot playback lets each sequence finish and fire its callback instead of looping by
        // itself; the looping comes from the callbacks below.
        mUpDrawable.setOneShot(true);
        mDownDrawable.setOneShot(true);
        mHoleDrawable.setOneShot(true);

        mUpDrawable.setAnimationFinishListener(new TrackableAnimationDrawable.IAnimationFinishListener() {
            @Override
            public void onAnimationFinished() {
                mUpDrawable.stop();

                // A stop requested during up goes straight to hole only if the listener wants it.
                // Otherwise down plays, and the end is decided when down finishes.
                if (mShouldEndLoadingAnimation && mListener != null && mListener.shouldEndWithHoleAnimation()) {
                    setImageDrawable(mHoleDrawable);
                    mHoleDrawable.start();
                } else {
                    setImageDrawable(mDownDrawable);
                    mDownDrawable.start();
                }

                // Rewinds to the first frame so the next start of up begins from the beginning.
                mUpDrawable.selectDrawable(0);
            }
        });

        mDownDrawable.setAnimationFinishListener(new TrackableAnimationDrawable.IAnimationFinishListener() {
            @Override
            public void onAnimationFinished() {
                mDownDrawable.stop();

                // Ends here when a stop was requested and no hole ending is wanted, which includes
                // having no listener. If a hole ending is wanted, the branch below plays up once
                // more, and the up callback then starts hole.
                if (mShouldEndLoadingAnimation && (mListener == null || !mListener.shouldEndWithHoleAnimation())) {
                    mShouldEndLoadingAnimation = false;
                    if (mListener != null) {
                        mListener.animationEnded(mForced);
                    }
                    mShowingLoadingAnimation = false;
                } else {
                    setImageDrawable(mUpDrawable);
                    mUpDrawable.start();
                    mDownDrawable.selectDrawable(0);
                }
            }
        });

        mHoleDrawable.setAnimationFinishListener(new TrackableAnimationDrawable.IAnimationFinishListener() {
            @Override
            public void onAnimationFinished() {
                mHoleDrawable.stop();

                // Hole only starts while a stop is pending, so this ends the cycle, reports
                // whether the stop was forced, and resets mForced for the next run.
                if (mShouldEndLoadingAnimation) {
                    mShouldEndLoadingAnimation = false;

                    if (mListener != null) {
                        mListener.animationEnded(mForced);
                    }
                    mForced = false;
                    mShowingLoadingAnimation = false;
                }
            }
        });

    }

    public void startLoadingAnimation() {
        // Ignored while already showing, so repeated calls do not restart up in the middle of a
        // cycle.
        if (mUpDrawable != null && !mShowingLoadingAnimation) {
            mShowingLoadingAnimation = true;
            setImageDrawable(mUpDrawable);
            mUpDrawable.start();
        }
    }

    public void stopLoadingAnimation(boolean forced) {
        mForced = forced;
        // With nothing playing, the listener is told at once. Otherwise the request is only
        // recorded, and the callbacks above end the animation when the current down or up sequence
        // finishes.
        if (!mShowingLoadingAnimation) {
            if (mListener != null) {
                mListener.animationEnded(forced);
            }
        } else {
            mShouldEndLoadingAnimation = true;
        }
    }
}
