/*
 * Empty marker interface; SharedWarningPresenter implements it.
 */
package app.ui.warning;

public interface SharedWarningContract {}
