package app.vouchers.ui;

import app.network.callback.Presenter;

/**
 * Presenter of a screen that only signed-in users of the points programme may open.
 */
public interface VouchersAccessible<T> extends Presenter<T> {

    /**
     * True when the user may see the exclusive vouchers.
     */
    boolean isEligible();

    /**
     * True when the user may open the points screens.
     */
    boolean hasAccess();
}
