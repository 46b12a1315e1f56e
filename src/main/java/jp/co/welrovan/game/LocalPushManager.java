package jp.co.welrovan.game;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Local notifications: one alarm for each key, which LocalPushReceiver turns into a notification
 * when it fires. Setting a key again replaces its alarm.
 */
public class LocalPushManager {

    private static LocalPushManager instance = null;

    private final Context context;

    private LocalPushManager(Context context) {
        this.context = context;
    }

    public static LocalPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalPushManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setLocalPush(String key, String text, long triggerAtMillis) {
        Intent intent = new Intent(context, LocalPushReceiver.class);
        intent.putExtra(LocalPushReceiver.EXTRA_TEXT, text);
        alarmManager().set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(key, intent));
    }

    public void resetLocalPush(String key) {
        alarmManager().cancel(pendingIntent(key, new Intent(context, LocalPushReceiver.class)));
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    // The key is the intent's data, so each key has a PendingIntent, and an alarm, of its own.
    private PendingIntent pendingIntent(String key, Intent intent) {
        intent.setData(Uri.fromParts("localpush", key, null));
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
