/*
 * Launches MainActivity before each test, then drives its static ad methods. Each test checks the
 * views that land in the static root layouts, and the helper fields read by reflection through
 * LaunchTest.field. The tests cover AdMob banners, the interstitial, the native rectangle and the
 * AdGeneration views. They also check how pause, resume and stop on the controller reach the
 * AdGeneration views.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.socdm.d.adgeneration.ADG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.otome.games.tgirlforeign.R;

/** Ads through MainActivity's static methods on the launched activity. Offline, no ad loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Static fields are read with a null owner; each named root is the container the static
     * methods put ads into.
     */
    private static ViewGroup root(String name) throws Exception {
        return (ViewGroup) LaunchTest.field(MainActivity.class, null, name);
    }

    @Test
    public void bannersGoIntoHeaderAndFooter() throws Exception {
        MainActivity.showAdmobHeader("unit-header");
        MainActivity.showAdmobFooter("unit-footer");
        AdView header = (AdView) root("mAdmobHeaderViewRoot").getChildAt(0);
        AdView footer = (AdView) root("mAdmobFooterViewRoot").getChildAt(0);
        assertEquals("unit-header", header.getAdUnitId());
        assertEquals("unit-footer", footer.getAdUnitId());
        assertEquals(AdSize.BANNER, header.getAdSize());

        // Hiding a banner makes it INVISIBLE, not GONE, and leaves the other banner as it was.
        MainActivity.hideAdmobHeader();
        assertEquals(View.INVISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
        MainActivity.hideAdmobFooter();
        MainActivity.showAdmobHeader("unit-header");
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.INVISIBLE, footer.getVisibility());
        // Showing the header again reuses the view already in the root instead of adding a second
        // one.
        assertEquals(1, root("mAdmobHeaderViewRoot").getChildCount());
    }

    @Test
    public void interstitialIsReadyOnlyOnceLoaded() throws Exception {
        assertFalse(MainActivity.isReadyAdmobInterstatial());
        MainActivity.initAdmobInterstatial("unit-interstitial");
        Object helper = LaunchTest.field(MainActivity.class, null, "mAdmobInterstitialHelper");
        InterstitialAd ad = (InterstitialAd) LaunchTest.field(AdmobInterstitialHelper.class, helper, "interstitialAd");
        assertEquals("unit-interstitial", ad.getAdUnitId());
        // Creating the ad starts a load, but the load never completes here, so the helper still
        // reports not ready.
        assertFalse(MainActivity.isReadyAdmobInterstatial());

        MainActivity.forceReloadAdmobInterstatial();
        // Showing while not loaded does nothing, so no activity is started.
        MainActivity.showAdmobInterstatial();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nativeAdGoesIntoTheRectangleRoot() throws Exception {
        // Before initAdmobNativeAd, show and hide must not throw and must add nothing to the root.
        MainActivity.showAdmobNativeAd();
        MainActivity.hideAdmobNativeAd();
        assertEquals(0, root("mAdmobRectViewRoot").getChildCount());

        MainActivity.initAdmobNativeAd("unit-native");
        NativeExpressAdView ad = (NativeExpressAdView) root("mAdmobRectViewRoot").getChildAt(0);
        assertEquals("unit-native", ad.getAdUnitId());
        assertSame(ad, LaunchTest.field(AdmobNativeHelper.class, MainActivity.admobNativeHelper, "adView"));
        MainActivity.hideAdmobNativeAd();
        assertEquals(View.GONE, ad.getVisibility());
        MainActivity.showAdmobNativeAd();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Pausing and resuming must pass through the native helper's pause and resume without
        // error.
        controller.pause().resume();
    }

    @Test
    public void adGenerationViewsAreKeptByLocation() {
        // As the lookups below show, type 4 goes into R.id.adg_rect and type 2 into
        // R.id.adg_inter_one.
        MainActivity.initAdgRect("location-rect", 4);
        MainActivity.initAdgRect("location-inter", 2);
        ADG rect = (ADG) ((ViewGroup) activity.findViewById(R.id.adg_rect)).getChildAt(0);
        ADG inter = (ADG) ((ViewGroup) activity.findViewById(R.id.adg_inter_one)).getChildAt(0);
        assertEquals("location-rect", rect.getLocationId());
        assertEquals("location-inter", inter.getLocationId());
        // initRectangle starts each view, so both are running right after init.
        assertTrue(rect.isRunning() && inter.isRunning());

        MainActivity.showAdgRect(false, "location-rect", 4);
        assertEquals(View.GONE, rect.getVisibility());
        assertEquals(View.VISIBLE, inter.getVisibility());
        MainActivity.showAdgRect(true, "location-rect", 4);
        assertEquals(View.VISIBLE, rect.getVisibility());

        // Pause, resume and stop on the controller reach every stored ADG through the helper's
        // loops.
        controller.pause();
        assertFalse(rect.isRunning() || inter.isRunning());
        controller.resume();
        assertTrue(rect.isRunning() && inter.isRunning());
        controller.pause().stop();
        assertFalse(rect.isRunning() || inter.isRunning());
    }
}
