/*
 * Turns incoming Firebase data messages into system notifications when the user has notifications
 * enabled. onMessageReceived reads the title, body, colors and an optional deep link from the data
 * map and makes sure the channel exists. It then builds a one-shot tap target that opens either
 * the splash screen or the deep-linked screen with its parent stack. On API 26+ the notification
 * is built with the platform builder, and below that with NotificationCompat. parseColorOrDefault
 * supplies the light and accent colors for both paths and for the channel.
 */
package pt.mcdonalds.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.dao.SessionDAO;
import app.menu.notifications.DeepLinkRouter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;

public class FCMMessagingService extends FirebaseMessagingService
{

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		// Handle data payload of firebase messages.

		SessionDAO sessionDAO = new SessionDAO(this);

		// Exits before reading anything, so with notifications off neither the data payload nor
		// the notification payload is handled.
		if (!sessionDAO.isNotificationEnabled())
		{
			return;
		}

		//showNotification
		// Only the sender's own keys are in the data map.
		Map<String, String> data = remoteMessage.getData();

		// An empty data map posts nothing. A missing key leaves its value null, and the color
		// parser turns a null color into the default color.
		if (!data.isEmpty())
		{
			String ledColor = data.get("led_color");
			String mainColor = data.get("color");
			String title = data.get("title");
			String body = data.get("body");
			String deepLink = data.get("scheme");
			// Runs on every message. On API 26+ this message's led_color only takes effect when
			// the channel is created here for the first time, because re-registering an existing
			// channel keeps its light color.
			ensureNotificationChannel(this, ledColor);

			Intent intent = new Intent(this, SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The cast keeps only the low 32 bits of the clock, so the value can be negative. It
			// serves as both the notification ID and the PendingIntent request code, so each
			// message gets its own notification and tap target instead of replacing the previous
			// one.
			int notificationId = (int) System.currentTimeMillis();
			// The default tap target is the splash screen, and it can be used once.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

			// The default target stays in place when there is no scheme key or the router maps the
			// URI to no intent.
			if (deepLink != null)
			{
				Context context = this;
				// The router is given a context before it parses the URI and builds the intent.
				DeepLinkRouter.setContext(this);

				Uri uri = DeepLinkRouter.parseUri(deepLink);
				Intent deepLinkIntent = DeepLinkRouter.intentForUri(uri);

				if (deepLinkIntent != null)
				{
					TaskStackBuilder builder = TaskStackBuilder.create(context);
					builder.addNextIntentWithParentStack(deepLinkIntent);

					// Copies the deep link's extras onto every intent in the stack, parents
					// included, so each screen restored on Back gets the same values.
					for(int i=0; i < builder.getIntentCount(); i++)
					{
						Intent childIntent = builder.editIntentAt(i);
						childIntent.putExtras(deepLinkIntent.getExtras());
					}

					// Throws when the stack is empty. The root intent gets NEW_TASK, CLEAR_TASK and
					// TASK_ON_HOME, so Back goes to the home screen.
					pendingIntent = builder.getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT);
				}
			}

			Notification notification = null;
			// API 26+ needs the channel ID passed to the builder. Older versions use
			// NotificationCompat and add a watch background.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				Notification.BigTextStyle style = new Notification.BigTextStyle();
				style.setBigContentTitle(title);
				style.bigText(body);

				String channelId = getString(R.string.notification_channel_id);
				notification = new Notification.Builder(this, channelId)
						.setSmallIcon(R.drawable.ic_stat_ic_notification)
						.setContentTitle(title)
						.setContentText(body)
						.setAutoCancel(true)
						.setLights(parseColorOrDefault(ledColor, ContextCompat.getColor(this, R.color.green)), 500, 500)
						.setColor(parseColorOrDefault(mainColor, ContextCompat.getColor(this, R.color.colorAccent)))
						.setStyle(style)
						.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
						.setDefaults(19)
						.setContentIntent(pendingIntent)
						.build();
			}
			else
			{
				//bigTextStyle
				NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
				bigTextStyle.setBigContentTitle(title);
				bigTextStyle.bigText(body);

				//Watch Background
				Resources res = getResources();
				Bitmap bgBitmap = BitmapFactory.decodeResource(res, R.drawable.mcdonalds_bg_watch);
				// The wearable extender sets the background shown when the notification appears on
				// a paired watch.
				NotificationCompat.WearableExtender watchExtender = new NotificationCompat.WearableExtender();
				watchExtender.setBackground(bgBitmap);

				//NotificationBuilder
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
				notificationBuilder.setStyle(bigTextStyle);
				notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
				notificationBuilder.setContentTitle(title);
				notificationBuilder.setContentText(body);
				notificationBuilder.setAutoCancel(true);
				watchExtender.extend(notificationBuilder);


				//Set Notification Light Color
				int color = parseColorOrDefault(ledColor, ContextCompat.getColor(this, R.color.green));
				// 500 ms on, 1000 ms off, unlike 500/500 on API 26+.
				notificationBuilder.setLights(color, 500, 1000);


				notificationBuilder.setColor(parseColorOrDefault(mainColor, ContextCompat.getColor(this, R.color.colorAccent)));

				// Scaled down to the maximum size allowed for notifications below API 27.
				notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
				notificationBuilder.setDefaults(19);
				notificationBuilder.setContentIntent(pendingIntent);

				notification = notificationBuilder.build();
			}
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(notificationId /* ID of notification */, notification);

		}
		
		// Check if message contains a notification payload.
		RemoteMessage.Notification notification = remoteMessage.getNotification();
		if (notification != null)
		{
			String notificationBody = "Message Notification Body: " + notification.getBody();
		}
	}

	/**
	 * Returns the parsed color, or the fallback when the name is null, empty or rejected by
	 * Color.parseColor. For example, "#FF0000" gives opaque red, "#80FF0000" gives the same red at
	 * half alpha, and "red!" gives the fallback.
	 */
	public static int parseColorOrDefault(String colorName, int fallbackColor)
	{
		if (!TextUtils.isEmpty( colorName))
		{
			try {
				return Color.parseColor(colorName);
			} catch (IllegalArgumentException e) {
				// Use default color when we cannot parse a given color.
			}
		}

		return fallbackColor;
	}

	/**
	 * Registers the app's channel with default importance, lights, badge and vibration. Below API
	 * 26 channels do not exist, so the method does nothing there.
	 */
	public static void ensureNotificationChannel(Context context, String ledColor)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			CharSequence channelName = context.getString(R.string.notification_channel_title);
			String description = context.getString(R.string.notification_channel_description);

			String channeldId = context.getString(R.string.notification_channel_id);

			NotificationChannel notificationChannel = new NotificationChannel(channeldId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

			notificationChannel.setDescription(description);
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(parseColorOrDefault(ledColor, ContextCompat.getColor(context, R.color.green)));
			notificationChannel.setShowBadge(true);
			notificationChannel.enableVibration(true);

			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			// When the manager is null, registration is skipped without an error.
			if (notificationManager != null)
			{
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
	}
}
