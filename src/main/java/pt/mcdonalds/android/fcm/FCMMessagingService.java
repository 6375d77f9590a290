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

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.dao.SessionDAO;
import app.menu.notifications.DeepLinkRouter;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Map;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.intro.splash.SplashActivity;

public class FCMMessagingService extends FirebaseMessagingService
{

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		// Handle data payload of firebase messages.
		String receivedMessage = "onMessageReceived: " + remoteMessage.a.getString("from");

		SessionDAO sessionDAO = new SessionDAO(this);

		// With notifications switched off in the session, the message is dropped: neither the data
		// nor the notification payload is handled.
		if (!sessionDAO.isNotificationEnabled())
		{
			return;
		}

		//Update Data
		if (remoteMessage.b == null)
		{
			// Built once from the raw extras. Only String values are kept, and reserved keys
			// (google.*, gcm.*, from, message_type, collapse_key) are left out, so the map holds
			// only the sender's own keys.
			ArrayMap<String, String> dataMap = new ArrayMap<>();
			for (String key : remoteMessage.a.keySet())
			{
				Object value = remoteMessage.a.get(key);
				if (value instanceof String)
				{
					String strValue = (String) value;
					if (!key.startsWith("google.") && !key.startsWith("gcm.") &&
							!key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key"))
					{
						dataMap.put(key, strValue);
					}
				}
			}
			remoteMessage.b = dataMap;
		}

		//showNotification
		Map<String, String> data = remoteMessage.b;

		// A message without custom data posts nothing here; only its notification payload is
		// looked at below.
		if (!data.isEmpty())
		{
			String payloadMessage = "Message data payload: " + data;

			String ledColor = data.get("led_color");
			String mainColor = data.get("color");
			String title = data.get("title");
			String body = data.get("body");
			String deepLink = data.get("scheme");
			// Runs for every message; see ensureNotificationChannel for why only the first LED
			// colour takes effect.
			ensureNotificationChannel(this, ledColor);

			Intent intent = new Intent(this, SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The default tap target is the splash screen; FLAG_ONE_SHOT lets the pending intent
			// be sent only once.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

			// The scheme replaces the splash target only when the router turns it into an intent.
			if (deepLink != null)
			{
				Context context = this;
				DeepLinkRouter.setContext(this);

				Uri uri = DeepLinkRouter.parseUri(deepLink);
				Intent deepLinkIntent = DeepLinkRouter.intentForUri(uri);

				if (deepLinkIntent != null)
				{
					TaskStackBuilder builder = new TaskStackBuilder(context);
					builder.a(deepLinkIntent);
					builder.g();

					// Every intent in the built stack gets the deep link's extras, so the parent
					// screens receive the same arguments.
					for(int i=0; i < builder.f(); i++)
					{
						Intent childIntent = builder.a(i);
						childIntent.putExtras(deepLinkIntent.getExtras());
					}

					if (builder.mIntents.isEmpty())
					{
						throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
					}

					ArrayList<Intent> stackIntents = builder.mIntents;
					Intent[] intentArray = stackIntents.toArray(new Intent[stackIntents.size()]);
					// Only the root intent gets task flags, on a copy so the builder's own intent
					// is untouched. NEW_TASK is required when starting from a service, CLEAR_TASK
					// replaces any existing task, and TASK_ON_HOME sends Back to the home screen.
					intentArray[0] = new Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

					if (Build.VERSION.SDK_INT >= 16)
					{
						pendingIntent = PendingIntent.getActivities(builder.mSourceContext, 0, intentArray, PendingIntent.FLAG_ONE_SHOT, null);
					}
					else
					{
						pendingIntent = PendingIntent.getActivities(builder.mSourceContext, 0, intentArray, PendingIntent.FLAG_ONE_SHOT);
					}
				}
			}

			Notification notification = null;
			// From API 26 a notification must name a channel, the one ensured above; there the
			// channel decides lights and sound.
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
				bigTextStyle.b = NotificationCompat.Builder.limitCharSequenceLength(title);
				bigTextStyle.a(body);

				//Watch Background
				Resources res = getResources();
				Bitmap bgBitmap = BitmapFactory.decodeResource(res, R.drawable.mcdonalds_bg_watch);
				NotificationCompat.WearableExtender watchExtender = new NotificationCompat.WearableExtender();
				watchExtender.mBackground = bgBitmap;

				//NotificationBuilder
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
				notificationBuilder.setStyle(bigTextStyle);
				notificationBuilder.N.icon = R.drawable.ic_stat_ic_notification;
				notificationBuilder.b(title);
				notificationBuilder.a(body);
				notificationBuilder.a(true);
				watchExtender.extend(notificationBuilder);


				//Set Notification Light Color
				int color = parseColorOrDefault(ledColor, ContextCompat.getColor(this, R.color.green));
				Notification notificationObject = notificationBuilder.N;
				// Lights are set on the Notification directly: 500 ms on, 1000 ms off, unlike
				// 500/500 on API 26+.
				notificationObject.ledARGB = color;
				notificationObject.ledOnMS = 500;
				notificationObject.ledOffMS = 1000;
				notificationObject = notificationBuilder.N;
				// The lowest flag bit is set only when both on and off times are non-zero and
				// cleared otherwise; all other bits are kept.
				notificationObject.flags = ((notificationObject.ledOnMS != 0 && notificationObject.ledOffMS != 0) ? 1 : 0) | (notificationObject.flags & ~1);


				notificationBuilder.a(parseColorOrDefault(mainColor, ContextCompat.getColor(this, R.color.colorAccent)));

				// Scale the large icon down to the maximum size allowed for notifications
				Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
				// Below API 27 an oversized icon is shrunk to the compat limits, keeping its
				// aspect ratio: a 200x100 icon with 64x64 limits gets scale 0.32 and becomes
				// 64x32.
				if (largeIcon != null && Build.VERSION.SDK_INT < 27)
				{
					Resources builderResources = notificationBuilder.mContext.getResources();
					int maxWidth = builderResources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
					int maxHeight = builderResources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
					if (largeIcon.getWidth() > maxWidth || largeIcon.getHeight() > maxHeight)
					{
						double scale = Math.min((double) maxWidth / (double) Math.max(1, largeIcon.getWidth()),
								(double) maxHeight / (double) Math.max(1, largeIcon.getHeight()));
						largeIcon = Bitmap.createScaledBitmap(largeIcon,
								(int) Math.ceil(largeIcon.getWidth() * scale),
								(int) Math.ceil(largeIcon.getHeight() * scale),
								true);
					}
				}
				notificationBuilder.mLargeIcon = largeIcon;
				notificationBuilder.N.defaults = 19;
				notificationBuilder.f = pendingIntent;

				notification = notificationBuilder.a();
			}
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// The ID is the current time truncated to int, so each message adds a new
			// notification; it may be negative, and two in one millisecond share an ID.
			notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notification);

		}
		
		// Check if message contains a notification payload.
		if (remoteMessage.c_4 == null && c.c.b.f.b_2.b(remoteMessage.a))
		{
			// The notification payload is likewise built once from the raw extras and cached on
			// the message.
			remoteMessage.c_4 = new RemoteMessage.Notification(remoteMessage.a, null);
		}

		RemoteMessage.Notification notification = remoteMessage.c_4;
		if (notification != null)
		{
			String notificationBody = "Message Notification Body: " + notification.a;
		}
	}

	/**
	 * Returns fallbackColor for null, empty or unparsable input; accepted forms are those of
	 * Color.parseColor, such as "#RRGGBB", "#AARRGGBB" or "red".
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
	 * No-op below API 26. Re-creating a channel with the same ID only updates its name and
	 * description, so the LED colour from the first call stays.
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
			if (notificationManager != null)
			{
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
	}
}
