/*
 * Builds the display settings for an item's status card: text and status colours, left, lock and
 * arrow drawables, bottom background, localized status text and whether points show.
 * getInstanceByStatus creates a new model, gets an I18nManager for the context and passes both to
 * one of four static setters chosen by the numeric status code. Each setter assigns all eight
 * fields, so the result depends only on the code and the two flags. Code 1 gives the green active
 * look; codes 2, 4 and any other value share a white-on-gray look and differ only in text and
 * points visibility.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.content.Context;

import app.i18n.I18nManager;

import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;

public class StatusModel {
    public String status;
    public int mainTextColorResourceId;
    public int statusTextColorResourceId;
    public int drawableLeftResourceId;
    public int bottomBackgroundResourceId;
    /**
     * Resource id of the lock icon; setActiveStatusCode stores 0 here, which Android never uses as
     * a valid resource id, so the active state has no lock drawable.
     */
    public int drawableLockResourceId;
    public int arrowResourceId;
    /**
     * True for status codes 1 and 2, false for 4 and for every unmatched code.
     */
    public boolean pointsVisibility;

    public int getArrowResourceId() {
        return arrowResourceId;
    }

    public int getBottomBackgroundResourceId() {
        return bottomBackgroundResourceId;
    }

    public int getDrawableLeftResourceId() {
        return drawableLeftResourceId;
    }

    public int getDrawableLockResourceId() {
        return drawableLockResourceId;
    }

    public int getMainTextColorResourceId() {
        return mainTextColorResourceId;
    }

    public boolean getPointsVisibility() {
        return pointsVisibility;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusTextColorResourceId() {
        return statusTextColorResourceId;
    }

    public void setArrowResourceId(int arrowResourceId) {
        this.arrowResourceId = arrowResourceId;
    }

    public void setBottomBackgroundResourceId(int bottomBackgroundResourceId) {
        this.bottomBackgroundResourceId = bottomBackgroundResourceId;
    }

    public void setDrawableLeftResourceId(int drawableLeftResourceId) {
        this.drawableLeftResourceId = drawableLeftResourceId;
    }

    public void setDrawableLockResourceId(int drawableLockResourceId) {
        this.drawableLockResourceId = drawableLockResourceId;
    }

    public void setMainTextColorResourceId(int mainTextColorResourceId) {
        this.mainTextColorResourceId = mainTextColorResourceId;
    }

    public void setPointsVisibility(boolean pointsVisibility) {
        this.pointsVisibility = pointsVisibility;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTextColorResourceId(int statusTextColorResourceId) {
        this.statusTextColorResourceId = statusTextColorResourceId;
    }

    /**
     * Maps statusCode 1 to active, 2 to blocked and 4 to finished; any other value, such as 0 or
     * 3, falls to the default and gets the maintenance settings. selectedPage only chooses between
     * a selector and a shape background resource. isTradePoints only changes the status text for
     * codes 1 and 2. For example, (3, true, true) yields the gray selector background, maintenance
     * text and hidden points.
     */
    public static StatusModel getInstanceByStatus(Context context, int statusCode, boolean selectedPage, boolean isTradePoints) {
        StatusModel statusModel = new StatusModel();
        // Fetched once and handed to whichever setter runs, since every branch needs it for the
        // status string.
        I18nManager i18nManager = FacebookHelper.getI18nManager(context);

        switch (statusCode) {
            case 1:
            setActiveStatusCode(selectedPage, statusModel, i18nManager, isTradePoints);
            break;
            case 2:
            setBlockedStatusCode(selectedPage, statusModel, i18nManager, isTradePoints);
            break;
            case 4:
            setFinishedStatusCode(selectedPage, statusModel, i18nManager);
            break;
            default:
            setMaintenanceStatusCode(selectedPage, statusModel, i18nManager);
        }

        return statusModel;
    }

    /**
     * Active look: no lock icon, green main text, white status text, coloured coins icon, green
     * arrow and a yellow background. Points are shown. These setters are public, so they can also
     * overwrite an existing model; every field is reassigned, so no value from an earlier state
     * survives.
     */
    public static void setActiveStatusCode(boolean selectedPage, StatusModel statusModel, I18nManager i18nManager, boolean isTradePoints) {
        statusModel.setDrawableLockResourceId(0);
        statusModel.setMainTextColorResourceId(R.color.green);
        statusModel.setStatusTextColorResourceId(R.color.white);
        statusModel.setDrawableLeftResourceId(R.drawable.ic_coins);
        statusModel.setArrowResourceId(R.drawable.ic_green_arrow_right);
        // A selected page gets a selector drawable, otherwise a plain shape drawable of the same
        // colour.
        if (selectedPage) {
            statusModel.setBottomBackgroundResourceId(R.drawable.selector_all_rounded_yellow_rectangle);
        } else {
            statusModel.setBottomBackgroundResourceId(R.drawable.shape_bottom_rounded_yellow_rectangle);
        }
        // getLocalizedString receives two resource ids, a plain string and its i18n counterpart.
        // The trade or participate variant is chosen by isTradePoints.
        if (isTradePoints) {
            statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_active_trade, R.string.i18n_points_experiences_item_status_active_trade));
        } else {
            statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_active_participate, R.string.i18n_points_experiences_item_status_active_participate));
        }
        statusModel.setPointsVisibility(true);
    }

    /**
     * Blocked look: lock icon, white main text, 60%-opacity white status text, white coins and
     * arrow and a gray background. It reuses the same active trade or participate strings as
     * setActiveStatusCode and keeps points visible, so it differs from the active state only in
     * colours and drawables.
     */
    public static void setBlockedStatusCode(boolean selectedPage, StatusModel statusModel, I18nManager i18nManager, boolean isTradePoints) {
        statusModel.setDrawableLockResourceId(R.drawable.ic_locker_white);
        statusModel.setMainTextColorResourceId(R.color.white);
        statusModel.setStatusTextColorResourceId(R.color.white_60_opacity);
        statusModel.setDrawableLeftResourceId(R.drawable.ic_coins_white);
        statusModel.setArrowResourceId(R.drawable.ic_white_arrow_right);
        if (selectedPage) {
            statusModel.setBottomBackgroundResourceId(R.drawable.selector_all_rounded_gray_experiences_rectangle);
        } else {
            statusModel.setBottomBackgroundResourceId(R.drawable.shape_bottom_rounded_gray_experiences_rectangle);
        }
        if (isTradePoints) {
            statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_active_trade, R.string.i18n_points_experiences_item_status_active_trade));
        } else {
            statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_active_participate, R.string.i18n_points_experiences_item_status_active_participate));
        }
        statusModel.setPointsVisibility(true);
    }

    /**
     * Used for status codes with no case of their own. It has the same visuals as the blocked
     * state, but shows the maintenance string and hides points. It takes no isTradePoints flag
     * because its text does not vary.
     */
    public static void setMaintenanceStatusCode(boolean selectedPage, StatusModel statusModel, I18nManager i18nManager) {
        statusModel.setDrawableLockResourceId(R.drawable.ic_locker_white);
        statusModel.setMainTextColorResourceId(R.color.white);
        statusModel.setStatusTextColorResourceId(R.color.white_60_opacity);
        statusModel.setDrawableLeftResourceId(R.drawable.ic_coins_white);
        statusModel.setArrowResourceId(R.drawable.ic_white_arrow_right);
        if (selectedPage) {
            statusModel.setBottomBackgroundResourceId(R.drawable.selector_all_rounded_gray_experiences_rectangle);
        } else {
            statusModel.setBottomBackgroundResourceId(R.drawable.shape_bottom_rounded_gray_experiences_rectangle);
        }
        statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_maintenance, R.string.i18n_points_experiences_item_status_maintenance));
        statusModel.setPointsVisibility(false);
    }

    /**
     * Status code 4. It has the same visuals as blocked and maintenance, shows the expired string
     * and hides points.
     */
    public static void setFinishedStatusCode(boolean selectedPage, StatusModel statusModel, I18nManager i18nManager) {
        statusModel.setDrawableLockResourceId(R.drawable.ic_locker_white);
        statusModel.setMainTextColorResourceId(R.color.white);
        statusModel.setStatusTextColorResourceId(R.color.white_60_opacity);
        statusModel.setDrawableLeftResourceId(R.drawable.ic_coins_white);
        statusModel.setArrowResourceId(R.drawable.ic_white_arrow_right);
        if (selectedPage) {
            statusModel.setBottomBackgroundResourceId(R.drawable.selector_all_rounded_gray_experiences_rectangle);
        } else {
            statusModel.setBottomBackgroundResourceId(R.drawable.shape_bottom_rounded_gray_experiences_rectangle);
        }
        statusModel.setStatus(i18nManager.getLocalizedString(R.string.points_experiences_item_status_expired, R.string.i18n_points_experiences_item_status_expired));
        statusModel.setPointsVisibility(false);
    }
}
