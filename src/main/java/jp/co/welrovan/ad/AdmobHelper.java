package jp.co.welrovan.ad;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Initialises Mobile Ads for the activity. The banners, the interstitial and the native ad are
 * held by MainActivity and its other helpers, so this helper holds no ad of its own and its
 * lifecycle calls have nothing to forward.
 */
public class AdmobHelper {

    private static AdmobHelper instance = null;

    private Activity activity = null;

    public static AdmobHelper shared() {
        if (instance == null) {
            instance = new AdmobHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        MobileAds.initialize(activity);
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
