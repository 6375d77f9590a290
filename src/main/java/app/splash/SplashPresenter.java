/*
 * Waits two seconds after start and then tells the view the splash has finished, unless pause
 * cancels the pending message first. Building it creates a session DAO and a holiday DAO and
 * removes every sticky event from the default bus. Other calls handle holidays and save the
 * shortcut preference.
 */
package app.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.dao.HolidayDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class SplashPresenter extends BasePresenter<SplashCallback> implements SplashView{

    /**
     * Any message handled here triggers onSplashTimeout; the handler uses the looper of the thread
     * that builds the presenter.
     */
    public Handler splashHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SplashPresenter.this.onSplashTimeout();
            return true;
        }
    });
    public HolidayDAO scanner;

    public SplashPresenter(Context context) {
        super(context);
        new SessionDAO(context);
        scanner = new HolidayDAO(context);
        // Sticky events posted earlier are cleared, so subscribers that register later do not
        // receive them.
        EventBus.getDefault().removeAllStickyEvents();
    }


    @Override
    public void start() {
        // Queues message 0 for 2000 ms; cancelSplash removes it by that same code.
        splashHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void cancelSplash() {
        splashHandler.removeCallbacks(null);
        // Dropping message 0 stops onSplashFinished from running after a pause.
        splashHandler.removeMessages(0);
    }

    @Override
    public void pause() {
        cancelSplash();
    }

    public void stopScanner() {
        this.scanner.fetchHolidays();
    }

    public void showQrCode() {
        Context context = getContext();
        AppUtils.updateQrShortcut(context, true);
        boolean hasAccessToken = SessionDAO.hasAccessToken(context);
        // Stores under "qrcode" whether an access token exists, after the shortcut has been
        // updated.
        AppUtils.savePreference(context, "qrcode", hasAccessToken);
    }


    public void onSplashTimeout() {
        // Without a context the view is not told to finish.
        if (getContext() == null) {
            return;
        }
        this.view.onSplashFinished();
    }
}
