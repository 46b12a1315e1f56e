package jp.co.welrovan.privacysettings;

import android.app.Activity;

/**
 * Keeps the activity for the privacy settings; nothing else of it is used yet.
 */
public class PrivacySettingsHelper {

    private static PrivacySettingsHelper instance = null;

    private Activity activity = null;

    public static PrivacySettingsHelper shared() {
        if (instance == null) {
            instance = new PrivacySettingsHelper();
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
