/*
 * Plain click handler on the approval-pending text that asks the fragment's presenter to send the
 * confirmation email again.
 */
package app.menu.lanmenex.ui;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {

    public final LanmeNexFragment fragment;

    public ReloadClickListener(LanmeNexFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.resendConfirmationEmail();
    }

}
