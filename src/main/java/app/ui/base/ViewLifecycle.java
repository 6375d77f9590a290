/*
 * Declares the lifecycle calls a view receives: registration, presenter injection, pause, resume,
 * destroy, and Bundle state save and restore.
 */
package app.ui.base;

import android.os.Bundle;

public interface ViewLifecycle<T>{

    void register();
    void setPresenter(T presenter);
    void pause();
    void resume();
    void destroy();
    void onSaveState(Bundle outState);
    void onRestoreState(Bundle savedState);
}
