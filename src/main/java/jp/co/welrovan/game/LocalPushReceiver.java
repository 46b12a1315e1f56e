/*
 * Receives the alarm broadcast and reads the text extra, and the key from the intent's data. It
 * then posts a notification tagged with that key, whose tap opens MainActivity with the
 * launch-from-message extra set. On Android O and later a notification must belong to a channel,
 * so the channel is created on every receive.
 */
package jp.co.welrovan.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import jp.co.welrovan.otome.games.tgirlforeign.R;

/**
 * Posts the notification of an alarm that LocalPushManager set. Tapping it opens MainActivity
 * with the extra MainActivity.onLaunchFromMessage.
 */
public class LocalPushReceiver extends BroadcastReceiver {

    /**
     * Extra name shared with LocalPushManager, which stores the notification text under it.
     */
    static final String EXTRA_TEXT = "text";
    private static final String CHANNEL_ID = "local_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        Intent open = new Intent(context, MainActivity.class);
        open.putExtra(MainActivity.onLaunchFromMessage, true);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The key is the scheme-specific part of the localpush URI that LocalPushManager set as
        // the data.
        String key = intent.getData().getSchemeSpecificPart();

        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, key.hashCode(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The tag is the key and the id is 0, so a later alarm for the same key replaces its
        // notification instead of adding a second one.
        manager.notify(key, 0, builder.build());
    }
}
