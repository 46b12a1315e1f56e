package jp.co.welrovan.ad;

import android.app.Activity;

/**
 * Keeps the activity for AppLovin; nothing else of it is used yet.
 */
public class AppLovinHelper {

    private static AppLovinHelper instance = null;

    private Activity activity = null;

    public static AppLovinHelper shared() {
        if (instance == null) {
            instance = new AppLovinHelper();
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
