package app.ui.registercode;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.CodeModel;
import pt.mcdonalds.android.dao.model.ErrorModel;

/**
 * View for the register-code screen: a resent code, errors on the form and a message dialog.
 */
public interface RegisterCodeView extends BaseView {
    void onSuccess(CodeModel code);

    void showError(ErrorModel errorModel);

    void showDialog(String message);
}
