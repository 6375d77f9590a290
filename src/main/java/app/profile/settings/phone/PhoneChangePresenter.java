/*
 * Follows the phone change flow through EventBus events. After a successful, non-empty phone
 * update it keeps the new phone and asks the view to request a code with the event's access token.
 * After a successful code send it shows the code id together with that phone.
 */
package app.profile.settings.phone;

import android.content.Context;

import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.CodeSentEvent;
import pt.mcdonalds.android.dao.event.PhoneUpdateEvent;

public class PhoneChangePresenter extends BasePresenter<PhoneChangeView> {
    /**
     * Set only by the PhoneUpdateEvent handler, so it stays null if a CodeSentEvent arrives first.
     */
    public String phone;

    public PhoneChangePresenter(final Context context) {
        super(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PhoneUpdateEvent event) {
        if (!event.isSuccess() || event.isContentEmpty()) {
            return;
        }

        phone = event.getUser().getPhone();

        view.requestCode(phone, event.getAccessToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CodeSentEvent event) {
        if (!event.isSuccess() || event.isContentEmpty()) {
            return;
        }

        view.showCodeSent(event.getId(), phone);
    }
}
