/*
 * Presenter for the second register step. It builds the year, month and day lists behind the birth
 * date spinners, keeps the selected index of each, and keeps the lists consistent as selections
 * change. It also submits the registration and reacts to results from the event bus. The spinner
 * listeners call the index setters. setYearIndex and setMonthIndex rebuild months or days and then
 * re-check the age, so getYears, getMonths and buildDays must have filled the lists first. The
 * getters treat the last entry of each list as no selection.
 */
package app.ui.intro.register;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.network.callback.BasePresenter;
import app.dao.RegisterCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.social.facebook.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.RegisterEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.UserModel;

public class RegisterPresenter extends BasePresenter<RegisterSecondStepView>
    implements RegisterMarkerView {

    /**
     * These lists are replaced by getYears, getMonths and buildDays, and are then edited in place
     * by setYearIndex and refreshDays.
     */
    public ArrayList<String> years;
    public ArrayList<String> months;
    public ArrayList<String> days;

    /**
     * A value of -1 means that spinner has no selection yet, and the age and day logic skip work
     * while it holds.
     */
    public int yearIndex = -1;
    public int monthIndex = -1;
    public int dayIndex = -1;
    public final SessionDAO accountApi;

    public RegisterPresenter(Context context) {
        super(context);
        this.accountApi = new SessionDAO(context);
    }

    public void registerUser(String name, String sureName, String bTelephone, String email,
        String confirmtEmail, String password, String day, String month, String year,
        boolean emailOptin) {
        view.showLoading();
        // The opt-in flag is sent as 1 or 0 together with the device id and a fixed "1" argument.
        // The result arrives later as a RegisterEvent posted through RegisterCallback.
        this.accountApi.getService().registerUser(name, sureName, bTelephone, email, confirmtEmail, password, day,
            month, year, emailOptin ? 1 : 0, accountApi.getDeviceId(), "1")
            .enqueue(new RegisterCallback(accountApi));
    }

    public void setDayIndex(int position) {
        dayIndex = position;
    }

    public void setMonthIndex(int position) {
        monthIndex = position;

        // A new month can have a different length, so the day list is trimmed or extended before
        // the age check.
        refreshDays();

        updateAgeValidity();
    }

    public void setYearIndex(int position) {
        yearIndex = position;

        // Only a real year, not the last entry, rebuilds the months. fillMonths may cap the list
        // at the current month when the year is 16 years back.
        if (yearIndex >= 0 && yearIndex < years.size() - 1) {
            if (monthIndex == -1) {
                final String lastMonth = months.remove(months.size() - 1);
                months.clear();
                fillMonths(months);
                months.add(lastMonth);
                view.selectSecondOption(-1);
            } else {
                // The value is read before the rebuild, because the list can shrink and monthIndex
                // may stop pointing at the same entry.
                final int selectedMonth = getSelectedMonthValue();

                final String lastMonth = months.remove(months.size() - 1);
                months.clear();
                fillMonths(months);
                months.add(lastMonth);

                // A shorter month list can leave monthIndex past its end, so the month selection
                // is dropped.
                if (monthIndex > months.size() - 1) {
                    monthIndex = -1;
                }

                if (selectedMonth == -1) {
                    view.selectSecondOption(-1);
                } else {
                    // When a month was selected, the view's month spinner is moved to the last
                    // index of the rebuilt list.
                    view.selectSecondOption(months.size() - 1);
                }
            }
        }

        refreshDays();

        updateAgeValidity();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        // Loading is hidden after every branch. A custom error passes its whole error model to the
        // view.
        if (event.isSuccess()) {
            view.showUser(event.getClientModel());
        } else if (event.isCustomError()) {
            view.showError(event.getError().getErrorModel());
        } else {
            handleError(event.getError());
        }
        view.hideLoading();
    }

    /**
     * Once a year and a month are selected, tells the view whether the user
     * is younger than 18.
     */
    public final void updateAgeValidity() {
        // Both indexes must be set and not on the last entry. The year and month strings are
        // joined, for example "Y" + "05", parsed as yyyyMM, and the next button is enabled only
        // when AppUtils.yearsBetween gives less than 18.
        if (yearIndex != -1 && monthIndex != -1 && yearIndex < years.size() - 1
            && monthIndex < months.size() - 1) {
            final Date birthDate = AppUtils.parseDate(years.get(yearIndex) + months.get(monthIndex),
                "yyyyMM");
            final int age = AppUtils.yearsBetween(birthDate, new Date());
            view.setNextEnabled(!(age >= 18));
        }
    }

    public void persistCurrentUser() {
        // Clears the stored user and does nothing when there is no context.
        if (getContext() != null) {
            UserDAO.clearUser(getContext());
        }
    }

    public String getSelectedDay() {
        final String result;
        // A day index on the last entry yields null instead of a day string.
        if (dayIndex == days.size() - 1) {
            result = null;
        } else {
            result = days.get(dayIndex);
        }
        return result;
    }

    public String getSelectedMonth() {
        final String result;
        // A month index that is unset or on the last entry yields null.
        if (monthIndex == months.size() - 1 || monthIndex == -1) {
            result = null;
        } else {
            result = months.get(monthIndex);
        }
        return result;
    }

    public ArrayList<String> getMonths() {
        // The month list is replaced, not appended to, and fillMonths applies the 16-year month
        // cap for the current yearIndex.
        months = new ArrayList<>();
        fillMonths(months);
        return months;
    }

    public final int getSelectedMonthValue() {
        final int result;
        // Converts the entry to a number, so "05" gives 5. An index at or past the last entry
        // gives -1.
        if (monthIndex >= months.size() - 1) {
            result = -1;
        } else {
            result = Integer.valueOf(months.get(monthIndex));
        }
        return result;
    }

    public final int getSelectedYearValue() {
        final int result;
        // Same rule as the month value: the last entry or beyond gives -1, otherwise the year
        // string is parsed.
        if (yearIndex >= years.size() - 1) {
            result = -1;
        } else {
            result = Integer.valueOf(years.get(yearIndex));
        }
        return result;
    }

    public UserModel getUser() {
        return UserDAO.loadUser(getContext());
    }

    public String getSelectedYear() {
        final String result;
        if (yearIndex == years.size() - 1) {
            result = null;
        } else {
            result = years.get(yearIndex);
        }
        return result;
    }

    public ArrayList<String> getYears() {
        // Lists years from 100 down to 16 years before the current calendar year, oldest first.
        // That gives 85 entries: index 0 is currentYear-100 and index 84 is currentYear-16.
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        years = new ArrayList<>();
        for (int x = 100; x >= 16; x--) {
            final int year = currentYear - x;
            years.add(String.valueOf(year));
        }
        return years;
    }

    public final void refreshDays() {
        if (yearIndex >= 0 && monthIndex >= 0) {
            final int year = getSelectedYearValue();
            final int month = getSelectedMonthValue();

            // Both values must be real. Calendar months are zero-based, so month - 1 turns the
            // 1-based value into the right month.
            if (year != -1 && month != -1) {
                final Calendar calendar = new GregorianCalendar(year, month - 1, 1);
                final int actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // This records whether the last, no-day entry was selected, so that choice can be
                // restored after the list changes length.
                final boolean currentEnabled = (dayIndex == days.size() - 1);

                // days.size() - 2 counts the numbered days when the list has a leading entry and a
                // trailing placeholder. For example, a leading entry, "01".."31" and a placeholder
                // give size 33, and 31 days. A leap February (29) then drops "30" and "31".
                if (actualMaximum < days.size() - 2) {
                    final ArrayList<String> toRemove = new ArrayList<>();
                    for (String maxDay : days) {
                        try {
                            // Only positive numeric entries past the month length are removed.
                            // Non-numeric leading or placeholder entries fail parsing and stay.
                            int number = Integer.valueOf(maxDay);
                            if (number > 0) {
                                if (number > actualMaximum) {
                                    toRemove.add(maxDay);
                                }
                            }
                        } catch (NumberFormatException ignore) {
                            // Non-numeric entries are kept
                        }
                    }
                    days.removeAll(toRemove);
                } else if (actualMaximum > days.size() - 2) {
                    //Remove latest day since it is the placeholder
                    final String placeHolder = days.remove(days.size() - 1);

                    // Starting at days.size() picks the next day number. With a leading entry plus
                    // "01".."28", size is 29 after removing the placeholder, so a 31-day month
                    // appends "29", "30" and "31".
                    for (int x = days.size(); x < (actualMaximum + 1); x++) {
                        days.add(String.valueOf(x));
                    }

                    //restore placeholder
                    days.add(placeHolder);
                }

                // Clamps a day past the new month length to the last valid day.
                if (dayIndex > actualMaximum) {
                    dayIndex = actualMaximum;
                    view.selectFirstOption(dayIndex);
                }

                // With a leading entry and days 1..max, the placeholder sits at actualMaximum + 1,
                // so a no-day choice stays on it.
                if (currentEnabled) {
                    dayIndex = actualMaximum + 1;
                }

                view.selectFirstOption(actualMaximum);
            }
        }
    }

    public final void fillMonths(ArrayList<String> months) {
        final DecimalFormat format = new DecimalFormat("00");
        // Twelve months by default. If the selected year is exactly 16 below
        // AppUtils.currentYear() and Calendar.MONTH is 4, max becomes 5, so only "01".."05" are
        // listed.
        int max = 12;

        if (yearIndex >= 0) {
            if (AppUtils.currentYear() - getSelectedYearValue() == 16) {
                max = Calendar.getInstance().get(Calendar.MONTH) + 1;
            }
        }

        for (int x = 1; x <= max; x++) {
            final String month = format.format(x);
            months.add(month);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedWarningDialogButtonPressedEvent event) {
        // Forwards a shared warning dialog button press to the view with the event's button, tag
        // and sender.
        view.onWarningDialogButtonPressed(event.getButton(), event.getTag(), event.getSender());
    }

    public ArrayList<String> buildDays(int year, int month, String first) {
        // Here month goes straight to GregorianCalendar, so it is zero-based. Passing 1 gives
        // February, which yields "01".."28" or "01".."29" after the optional leading entry.
        final Calendar calendar = new GregorianCalendar(year, month, 1);
        final int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        this.days = new ArrayList<>();
        if (first != null) {
            this.days.add(first);
        }

        final DecimalFormat format = new DecimalFormat("00");
        for (int x = 1; x <= days; x++) {
            this.days.add(format.format(x));
        }

        return this.days;
    }
}
