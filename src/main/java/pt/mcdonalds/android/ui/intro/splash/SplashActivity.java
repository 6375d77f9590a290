/*
 * Splash screen that hands control to the rest of the app once the presenter calls back
 * onSplashFinished. setupData creates and attaches the presenter, and onCreate then drives it, so
 * setupData must already have run by the time onCreate reaches the presenter calls. When the
 * launch intent carries a "scheme" extra that the deep-link router can turn into an intent, that
 * screen is started along with its parent stack. Otherwise the menu screen opens. Either way this
 * activity finishes so it does not stay on the back stack.
 */
package pt.mcdonalds.android.ui.intro.splash;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.network.callback.BaseActivity;
import app.network.callback.Presenter;
import app.splash.SplashCallback;
import app.splash.SplashPresenter;
import app.menu.notifications.DeepLinkRouter;
import app.social.facebook.AppUtils;
import app.util.StringBuilderUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.fcm.FCMMessagingService;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/**
 * Splash Activity.
 */
public class SplashActivity extends BaseActivity implements SplashCallback {

  /**
   * Assigned only in setupData, so it is null until that has run.
   */
  public SplashPresenter mPresenter;

  @Override
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void setupData() {
    mPresenter = new SplashPresenter(this);
    mPresenter.attachView(this);
  }

  @Override
  public void setupViews() {

  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    FCMMessagingService.ensureNotificationChannel(this, null);
    mPresenter.stopScanner();
    mPresenter.showQrCode();
    View logo = findViewById(R.id.logo);
    if (logo != null) {
      // Tapping the logo calls the presenter's timeout handler directly instead of waiting for it.
      logo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mPresenter.onSplashTimeout();
        }
      });
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Override(s) - SplashCallback
  // ---------------------------------------------------------------------------------------------

  @Override
  public void onSplashFinished() {
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      if (intent.hasExtra("body")) {
        StringBuilderUtils.createBuilder("PAYLOAD_BODY ")
            .append(intent.getStringExtra("body")).toString();
      }

      if (intent.hasExtra("color")) {
        StringBuilderUtils.createBuilder("PAYLOAD_COLOR ")
            .append(intent.getStringExtra("color")).toString();
      }

      if (intent.hasExtra("title")) {
        StringBuilderUtils.createBuilder("PAYLOAD_TITLE ")
            .append(intent.getStringExtra("title")).toString();
      }

      if (intent.hasExtra("led_color")) {
        StringBuilderUtils.createBuilder("PAYLOAD_LED_COLOR ").
            append(intent.getStringExtra("led_color")).toString();
      }

      if (intent.hasExtra("scheme")) {
        String scheme = intent.getStringExtra("scheme");

        // The router gets this activity as context before it resolves the Uri. A null result falls
        // through to the menu screen below.
        DeepLinkRouter.setContext(this);
        Intent targetIntent = DeepLinkRouter.intentForUri(DeepLinkRouter.parseUri(scheme));
        if (targetIntent != null) {
          TaskStackBuilder builder = TaskStackBuilder.create(this);
          // Puts the target's declared parent activities ahead of the target, so Back from the
          // linked screen walks up through them.
          builder.addNextIntentWithParentStack(targetIntent).getIntents();
          // Every intent in the built stack, parents included, gets a copy of the target's extras.
          for (int i = 0; i < builder.getIntentCount(); i++) {
            builder.editIntentAt(i).putExtras(targetIntent.getExtras());
          }
          builder.startActivities();
          // Returning here stops the menu screen from also being started.
          finish();
          return;
        }
      }
    }

    // Reached when there are no extras, no "scheme" extra, or a scheme that resolved to no intent.
    AppUtils.startActivity(this, MenuActivity.class, null);
    finish();
  }

  public void showMessage(String message) {
  }

  public void showProgress() {
  }

  public void hideProgress() {
  }
}
