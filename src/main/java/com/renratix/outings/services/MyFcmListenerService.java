/*
 * Turns incoming Firebase Cloud Messaging pushes into a system notification, and saves each
 * refreshed registration token through Utils. onMessageReceived logs the message, reads an
 * optional "url" data value and passes the notification body to sendNotification. sendNotification
 * builds a notification whose tap opens SplashActivity, carrying the message and url as extras.
 * onNewToken is invoked separately by the messaging library whenever the token changes.
 */
package com.renratix.outings.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renratix.outings.R;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.support.Utils;

import java.util.Map;
import java.util.Objects;

public class MyFcmListenerService extends FirebaseMessagingService {

  private static final String TAG = "MyInstanceIDListener";
  public MyFcmListenerService() {
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    String from = remoteMessage.getFrom();
    Map<String, String> data = remoteMessage.getData();
    String logMessage = "from:" + from + ", Data:" + data;
    Log.v("FCM", logMessage);

    // A missing "url" key becomes an empty string, so the extra put on the tap intent is never
    // null.
    String url = data.get("url") != null ? Objects.requireNonNull(data.get("url")).toString() : "";
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    // Data-only messages carry no notification block; they are logged above but produce no system
    // notification.
    if (notification == null) {
      return;
    }
    sendNotification(notification.getBody(), url);
  }

  private void sendNotification(String message, String url) {
    // The builder and the channel created below must use this same id, or the notification has no
    // channel to post to on API 26 and later.
    String channelId = getString(R.string.default_notification_channel_id);
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
        .setContentTitle(getString(R.string.club_name))
        .setTicker(getString(R.string.club_name))
        .setWhen(0)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setSmallIcon(R.mipmap.ic_launcher);

    Intent pendingIntent = new Intent(this, SplashActivity.class);
    pendingIntent.putExtra("message", message);
    pendingIntent.putExtra("url", url);
    // CLEAR_TOP reuses an existing SplashActivity in the task and removes any activities stacked
    // above it.
    pendingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // With the fixed request code 0, FLAG_UPDATE_CURRENT makes each new message overwrite the
    // extras of the earlier pending intent, and FLAG_ONE_SHOT lets the intent fire only once.
    PendingIntent intent = PendingIntent.getActivity(this, 0, pendingIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(intent);
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Notification channels exist only from API 26. Calling createNotificationChannel again with
    // an existing id keeps that channel's current importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId, "Notifications",
          NotificationManager.IMPORTANCE_HIGH);
      manager.createNotificationChannel(channel);
    }
    // The fixed id 0 means a new message replaces the previous notification rather than adding a
    // second one.
    manager.notify(0, builder.build());
  }

  @Override public void onNewToken(final String token) {
    super.onNewToken(token);
    Log.d(TAG, "Refreshed token: " + token);
    // The token is persisted through Utils, so later code can read the current value after a
    // refresh.
    Utils.setFCMToken(this, token);
  }
}
