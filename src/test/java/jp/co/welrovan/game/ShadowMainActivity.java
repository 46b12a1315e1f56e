/*
 * Replaces MainActivity's engine callbacks under Robolectric, so tests can see which callbacks the
 * Java side made and with which arguments. Each replaced method, static or not, appends one string
 * to the static calls list through record, in the order the calls happen. StoreTest compares that
 * list with expected strings, and reset empties it between tests.
 */
package jp.co.welrovan.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands in for the engine's C++ side: records each native callback as name[arguments]. */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {

    /**
     * Static, so callbacks from the static methods and from the instance methods land in one list
     * in call order. StoreTest reads this list directly.
     */
    static final List<String> calls = new ArrayList<String>();

    /**
     * Arrays.deepToString wraps args in brackets and opens nested arrays. For example,
     * record("onPurchase", "x") gives onPurchase[x], and two arrays {a} and {b} give name[[a],
     * [b]].
     */
    private static void record(String name, Object... args) {
        calls.add(name + Arrays.deepToString(args));
    }

    /**
     * Robolectric runs this between tests, so a test never sees calls recorded by an earlier one.
     */
    @Resetter
    public static void reset() {
        calls.clear();
    }

    @Implementation
    protected void cocosEnd() { record("cocosEnd"); }

    @Implementation
    protected void openingMovieEnd() { record("openingMovieEnd"); }

    @Implementation
    protected static void setTimezoneOffset(int time) { record("setTimezoneOffset", time); }

    @Implementation
    protected static void onSelectedLanguage(int lang) { record("onSelectedLanguage", lang); }

    @Implementation
    protected static void onSendMailResult(boolean success) { record("onSendMailResult", success); }

    @Implementation
    protected static void onPurchase(String id) { record("onPurchase", id); }

    @Implementation
    protected static void onSideStoryPurchase(String id) { record("onSideStoryPurchase", id); }

    @Implementation
    protected static void onBonusStoryPurchase(String id) { record("onBonusStoryPurchase", id); }

    @Implementation
    protected static void onFinishedPurchase(Boolean success, String id) { record("onFinishedPurchase", success, id); }

    @Implementation
    protected static void onFinishedSideStoryPurchase(Boolean success, String id) {
        record("onFinishedSideStoryPurchase", success, id);
    }

    @Implementation
    protected static void onFinishedBonusStoryPurchase(Boolean success, String id) {
        record("onFinishedBonusStoryPurchase", success, id);
    }

    /**
     * A null array prints as null, so a callback with four null arrays reads
     * onSuccessGetProductId[null, null, null, null].
     */
    @Implementation
    protected static void onSuccessGetProductId(String[] ids, String[] titles, String[] descs, String[] prices) {
        record("onSuccessGetProductId", ids, titles, descs, prices);
    }

    @Implementation
    protected static void onSuccessGetSideStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) {
        record("onSuccessGetSideStoryProductId", ids, titles, descs, prices);
    }

    @Implementation
    protected static void onSuccessGetBonusStoryProductId(String[] ids, String[] titles, String[] descs, String[] prices) {
        record("onSuccessGetBonusStoryProductId", ids, titles, descs, prices);
    }
}
