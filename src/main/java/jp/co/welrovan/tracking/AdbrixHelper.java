package jp.co.welrovan.tracking;

import android.app.Activity;

import com.igaworks.adbrix.IgawAdbrix;

/**
 * Opens Adbrix's session while the activity is resumed and closes it when it pauses.
 */
public class AdbrixHelper {

    private static AdbrixHelper instance = null;

    private Activity activity = null;

    public static AdbrixHelper shared() {
        if (instance == null) {
            instance = new AdbrixHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void resume() {
        IgawAdbrix.startSession(activity);
    }

    public void pause() {
        IgawAdbrix.endSession();
    }
}
