/*
 * Keeps one AdGeneration ADG view per location id and forwards start, resume, pause and stop to
 * every stored view. setActivity must come first: it records the activity that each new ADG is
 * built with, and it adds the inflated interstitial layout over the content. initRectangle builds,
 * centers, stores and starts a view in the container the caller passes. The helper is a singleton
 * reached through shared(), and reset() drops it so the next shared() builds a fresh one with an
 * empty map.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;

import java.util.HashMap;

import jp.co.welrovan.otome.games.tgirlforeign.R;

/**
 * AdGeneration's ad views, one for each location id, and the layout that holds the interstitial
 * one (R.id.adg_inter_one). The activity's lifecycle is forwarded to every view.
 */
public class AdGenerationHelper {

    private static AdGenerationHelper instance = null;

    private Activity activity = null;
    /**
     * Keyed by location id, so a second initRectangle with the same id replaces the entry. The
     * earlier view stays in its container but gets no more lifecycle calls.
     */
    private final HashMap<String, ADG> adViews = new HashMap<String, ADG>();

    public static AdGenerationHelper shared() {
        if (instance == null) {
            instance = new AdGenerationHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        activity.addContentView(View.inflate(activity, R.layout.adg_inter, null), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initRectangle(String locationId, RelativeLayout container, int adType) {
        ADG adg = new ADG(activity);
        adg.setLocationId(locationId);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(adg, lp);
        adViews.put(locationId, adg);
        adg.start();
    }

    /**
     * An unknown location id does nothing. GONE, unlike INVISIBLE, frees the view's space in its
     * container.
     */
    public void showRectangle(boolean show, String locationId, int adType) {
        ADG adg = adViews.get(locationId);
        if (adg != null) {
            adg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void start() {
        for (ADG adg : adViews.values()) {
            adg.start();
        }
    }

    public void resume() {
        for (ADG adg : adViews.values()) {
            adg.resume();
        }
    }

    public void pause() {
        for (ADG adg : adViews.values()) {
            adg.pause();
        }
    }

    public void stop() {
        for (ADG adg : adViews.values()) {
            adg.stop();
        }
    }

    /**
     * Stops every view before emptying the map; the views themselves stay attached to their
     * containers.
     */
    public void destroy() {
        stop();
        adViews.clear();
    }
}
