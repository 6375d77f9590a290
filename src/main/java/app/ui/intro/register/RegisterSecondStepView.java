/*
 * Callbacks the register presenter drives: loading, errors, the created user and the age-gated
 * next button. selectFirstOption receives day spinner indexes from refreshDays, and
 * selectSecondOption receives month indexes from setYearIndex, including -1 when no month is
 * chosen.
 */
package app.ui.intro.register;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.ErrorModel;
import pt.mcdonalds.android.dao.model.UserModel;

public interface RegisterSecondStepView extends BaseView {

    void onWarningDialogButtonPressed(SharedWarningDialogButtonPressedEvent.Button button, String tag, String registerFirstStepActivity);

    void showError(ErrorModel errorModel);

    void showUser(UserModel getClientModel);

    void setNextEnabled(boolean newState);

    void selectFirstOption(int index);

    void selectSecondOption(int index);

    void showLoading();

    void hideLoading();
}
