/*
 * init builds a NativeExpressAdView at MEDIUM_RECTANGLE size, adds it to the given root and starts
 * its load. show, hide, resume and pause then act on that one view, so init must come before any
 * of them.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * One AdMob native express ad at rectangle size, put into the root that MainActivity gives.
 */
public class AdmobNativeHelper {

    private final Activity activity;
    private NativeExpressAdView adView = null;

    public AdmobNativeHelper(Activity activity) {
        this.activity = activity;
    }

    public void init(String unitId, ViewGroup root) {
        adView = new NativeExpressAdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(unitId);
        root.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, so the root gives up the space the rectangle took.
     */
    public void hide() {
        adView.setVisibility(View.GONE);
    }

    public void resume() {
        adView.resume();
    }

    public void pause() {
        adView.pause();
    }
}
