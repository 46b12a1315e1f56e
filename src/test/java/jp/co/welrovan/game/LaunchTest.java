/*
 * Tests MainActivity's launch: the view tree and static roots it builds, and the activity handed
 * to each helper singleton. They also check the timezone offset passed to the shadow, the Adbrix
 * session across the lifecycle, and the device facts its static getters report. field() is the
 * reflection helper that the other test classes also use to read private fields.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.igaworks.adbrix.IgawAdbrix;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.TimeZone;

import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdmobHelper;
import jp.co.welrovan.ad.AppLovinHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.otome.games.tgirlforeign.R;
import jp.co.welrovan.privacysettings.PrivacySettingsHelper;
import jp.co.welrovan.tracking.AdbrixHelper;
import jp.co.welrovan.tracking.AdjustHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Captured when the test instance is built, so restoreZone can undo a default zone that a test
     * changes.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    /**
     * Pass a null owner to read a static field; setAccessible lets private fields be read.
     */
    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void launchesThroughTheLifecycle() throws Exception {
        // GMT+05:30 is 5 × 60 + 30 = 330 minutes, the value checked as setTimezoneOffset[330]
        // below.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content view is the cocos2d-x GL surface; the roots and the ADG
        // layout come after it.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        for (String root : new String[] {"mWebViewRoot", "mVideoViewRoot", "mAdmobHeaderViewRoot",
                "mAdmobFooterViewRoot", "mAdmobRectViewRoot"}) {
            View view = (View) field(MainActivity.class, null, root);
            assertTrue(root, view instanceof LinearLayout && view.isAttachedToWindow());
        }
        assertNotNull(activity.findViewById(R.id.adg_inter_one));
        Object[] helpers = {PrivacySettingsHelper.shared(), AdbrixHelper.shared(), AdjustHelper.shared(),
                AdGenerationHelper.shared(), AdmobHelper.shared(), AppLovinHelper.shared(), ChartboostHelper.shared()};
        for (Object helper : helpers) {
            // Each helper's private activity field must hold this same launched instance; the
            // class name labels a failing check.
            assertSame(helper.getClass().getName(), activity, field(helper.getClass(), helper, "activity"));
        }
        assertNotNull(field(MainActivity.class, null, "_progress"));
        assertTrue(ShadowMainActivity.calls.contains("setTimezoneOffset[330]"));
        // AdbrixHelper.resume opened the session when setup() resumed the activity, and pausing
        // closes it.
        assertTrue(IgawAdbrix.isSessionOpen());

        controller.pause().stop().destroy();
        assertFalse(IgawAdbrix.isSessionOpen());
    }

    @Test
    public void reportsDeviceFacts() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, MainActivity.getVersionCode());
        assertFalse(MainActivity.isTablet());
        // A smallest width of 600dp turns isTablet true.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertTrue(MainActivity.isTablet());
        ShadowBuild.setManufacturer("Welrovan Devices");
        assertEquals("Welrovan Devices", MainActivity.getDeviceManufacturer());
    }
}
