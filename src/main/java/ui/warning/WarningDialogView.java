package ui.warning;

import app.ui.base.PresenterBase;

/**
 * View contract of the shared warning dialog.
 */
public interface WarningDialogView extends PresenterBase {

}
