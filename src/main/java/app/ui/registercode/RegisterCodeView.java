package app.ui.registercode;

import app.network.callback.BaseView;

/**
 * View for the register-code screen. It adds nothing to BaseView.
 */
public interface RegisterCodeView extends BaseView {
}
