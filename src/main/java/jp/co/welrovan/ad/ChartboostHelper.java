package jp.co.welrovan.ad;

import android.app.Activity;

/**
 * Keeps the activity for Chartboost; nothing else of it is used yet.
 */
public class ChartboostHelper {

    private static ChartboostHelper instance = null;

    private Activity activity = null;

    public static ChartboostHelper shared() {
        if (instance == null) {
            instance = new ChartboostHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
