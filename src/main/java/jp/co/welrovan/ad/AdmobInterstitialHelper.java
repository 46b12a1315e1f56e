/*
 * Wraps one InterstitialAd. initAdmobInterstatial must run before the other calls, because load
 * and show use the ad it creates. Readiness comes from the SDK's isLoaded, and show does nothing
 * until then. The onAdClosed listener starts the next load, so a fresh ad is requested after each
 * one shown.
 */
package jp.co.welrovan.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One AdMob interstitial for one unit: loaded at init, shown when loaded, and loaded again once
 * it closes.
 */
public class AdmobInterstitialHelper {

    private final Activity activity;
    private InterstitialAd interstitialAd = null;

    public AdmobInterstitialHelper(Activity activity) {
        this.activity = activity;
    }

    public void initAdmobInterstatial(String unitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                load();
            }
        });
        load();
    }

    public boolean isReadyAdmobInterstatial() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void forceReloadAdmobInterstatial() {
        load();
    }

    public void showAdmobInterstatial() {
        if (isReadyAdmobInterstatial()) {
            interstitialAd.show();
        }
    }

    /**
     * Each call sends a new, empty AdRequest.
     */
    private void load() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
