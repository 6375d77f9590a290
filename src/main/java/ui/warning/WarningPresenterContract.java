package ui.warning;

/**
 * Contract implemented by the presenter of the shared warning dialog.
 */
public interface WarningPresenterContract {
}
