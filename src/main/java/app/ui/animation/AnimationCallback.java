/*
 * Callbacks that the reveal animator listeners fire when an animation starts and when it finishes
 * showing or hiding a view.
 */
package app.ui.animation;

public interface AnimationCallback {
    void onHideEnd();

    void onShowEnd();

    void onStart();
}
