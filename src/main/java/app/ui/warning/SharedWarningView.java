/*
 * Empty view interface extending BaseView; SharedWarningDialogFragment implements it.
 */
package app.ui.warning;

import app.network.callback.BaseView;

public interface SharedWarningView extends BaseView {}
