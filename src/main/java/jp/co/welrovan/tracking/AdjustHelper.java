package jp.co.welrovan.tracking;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import jp.co.welrovan.otome.games.tgirlforeign.R;

/**
 * Starts Adjust for the app and follows the activity's resume and pause, so that the purchase
 * events MainActivity tracks are sent.
 */
public class AdjustHelper {

    private static AdjustHelper instance = null;

    private Activity activity = null;

    public static AdjustHelper shared() {
        if (instance == null) {
            instance = new AdjustHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        AdjustConfig config = new AdjustConfig(activity, activity.getString(R.string.adjust_app_token),
                AdjustConfig.ENVIRONMENT_SANDBOX);
        Adjust.onCreate(config);
    }

    public void resume() {
        Adjust.onResume();
    }

    public void pause() {
        Adjust.onPause();
    }
}
