package app.network.callback;

import android.os.Bundle;

/**
 * Lighter base activity with the same presenter forwarding as BaseActivity, but no maintenance
 * check, dialogs or fragment helpers.
 */
public abstract class BasePresenterActivity extends androidx.fragment.app.DialogFragment {

    /**
     * Called first from onCreate.
     */
    public abstract void setupViews();

    /**
     * Called from onCreate after setupViews().
     */
    public abstract void setupData();

    public abstract Presenter getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupData();

        // Each forwarding call is skipped when getPresenter returns null.
        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

}
