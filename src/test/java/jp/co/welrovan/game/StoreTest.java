/*
 * Exercises MainActivity's store the way the engine calls it: through its static listing and
 * purchase methods, with store results delivered to the activity as Robolectric activity results.
 * launch builds the activity, fills the stub IabHelper's catalogue with six products and clears
 * the shadow's record, so every test starts from the same catalogue and an empty call list. The
 * tests then compare ShadowMainActivity.calls with the strings record would make. They also check
 * through a fresh IabHelper whether a purchase is still owned, and poll ShadowLog for the lines
 * written by the analytics stubs and Adjust.
 */
package jp.co.welrovan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.Logger;

import jp.co.moregames.InAppBilling.utils.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** The store, driven through MainActivity's static methods as the engine drives it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private static final String MAIN_1 = "jp.co.welrovan.otome.games.tgirlforeign_001";
    private static final String MAIN_2 = "jp.co.welrovan.otome.games.tgirlforeign_002";
    private static final String SIDE_1 = "jp.co.welrovan.otome.games.tgirlforeign_sidestory_1";
    private static final String SIDE_2 = "jp.co.welrovan.otome.games.tgirlforeign_sidestory_2";
    private static final String BONUS_1 = "jp.co.welrovan.otome.games.tgirlforeign_bonusstory_main_1_2_4";
    private static final String BONUS_2 = "jp.co.welrovan.otome.games.tgirlforeign_bonusstory_album_1_2_4";
    /**
     * Left out of the catalogue that launch builds, so the stub has no details for it.
     */
    private static final String UNKNOWN = "jp.co.welrovan.otome.games.tgirlforeign_999";

    private MainActivity activity;
    /**
     * The same list object the shadow appends to, so clearing it here also empties the shadow's
     * record.
     */
    private final List<String> calls = ShadowMainActivity.calls;

    @Before
    public void launch() {
        // Adjust logs each event it queues; offline, it sends nothing.
        AdjustFactory.setLogger(new Logger() {
            @Override
            public void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment) {
                super.setLogLevel(LogLevel.VERBOSE, false);
            }
        });
        Adjust.setOfflineMode(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs of id and price. addProduct derives each title and description from the id, which
        // is how list() can rebuild them. addProduct replaces entries by id, so rerunning this
        // before every test keeps six entries in the static catalogue.
        String[][] catalogue = {{MAIN_1, "250"}, {MAIN_2, "980"}, {SIDE_1, "360"}, {SIDE_2, "360"},
                {BONUS_1, "370"}, {BONUS_2, "490"}};
        for (String[] product : catalogue) {
            IabHelper.addProduct(product[0], "title " + product[0], "desc " + product[0], product[1]);
        }
        // Drops whatever the activity recorded while it was set up, so each test's assertions see
        // only its own calls.
        calls.clear();
    }

    private static boolean progressShowing() throws Exception {
        return ((ProgressDialog) LaunchTest.field(MainActivity.class, null, "_progress")).isShowing();
    }

    /** The callback as the shadow records it: the ids first, then their prices, in the same order. */
    private static String list(String callback, String... idsThenPrices) {
        // Builds the four columns the shadow receives (ids, titles, descriptions, prices) and
        // formats them with deepToString as record does. For (MAIN_2, MAIN_1, "980", "250"), n is
        // 2 and the text reads callback[[MAIN_2, MAIN_1], [title MAIN_2, title MAIN_1], [desc
        // MAIN_2, desc MAIN_1], [980, 250]], with the real ids in place of the names. An odd count
        // drops the last string.
        int n = idsThenPrices.length / 2;
        String[][] columns = new String[4][n];
        for (int i = 0; i < n; i++) {
            String id = idsThenPrices[i];
            columns[0][i] = id;
            columns[1][i] = "title " + id;
            columns[2][i] = "desc " + id;
            columns[3][i] = idsThenPrices[n + i];
        }
        return callback + Arrays.deepToString(columns);
    }

    /** The intent of the store's screen that the purchase opened, checked for its request code. */
    private Intent storeScreen(int requestCode, String id) {
        // Takes the next activity started for result, which the stub's launchPurchaseFlow started.
        // The returned intent goes back to receiveResult, which matches it by its request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(id, started.intent.getStringExtra(IabHelper.EXTRA_SKU));
        return started.intent;
    }

    private static boolean owned(String id) throws Exception {
        // A fresh helper sees the stub's static owned map, so this tells whether the purchase is
        // still unconsumed. Passing false fetches purchases only, no product details.
        return new IabHelper(RuntimeEnvironment.getApplication(), "").queryInventory(false, null).getPurchase(id) != null;
    }

    private static boolean logged(String tag, String... parts) throws InterruptedException {
        // Polls 50 times, 100 ms apart, about five seconds in all, so lines written later from
        // another thread still count. A check that expects false always waits the full time.
        for (int wait = 0; wait < 50; wait++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                // A message matches only when it contains every part. With no parts, any message
                // under the tag matches.
                boolean all = true;
                for (String part : parts) {
                    all &= item.msg.contains(part);
                }
                if (all) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void listsMainStoreProductsInAskedOrder() throws Exception {
        // Asks for MAIN_2 before MAIN_1, the reverse of the catalogue's order, and expects the
        // columns in the asked order.
        MainActivity.getSkuDetailsList(new String[] {MAIN_2, MAIN_1});
        assertEquals(List.of(list("onSuccessGetProductId", MAIN_2, MAIN_1, "980", "250")), calls);
        assertFalse(progressShowing());
    }

    @Test
    public void listsSideStoryProducts() throws Exception {
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE_1, SIDE_2});
        assertEquals(List.of(list("onSuccessGetSideStoryProductId", SIDE_1, SIDE_2, "360", "360")), calls);
        assertFalse(progressShowing());
    }

    @Test
    public void listsBonusStoryProducts() throws Exception {
        MainActivity.getBonusStorySkuDetailsList(new String[] {BONUS_2, BONUS_1});
        assertEquals(List.of(list("onSuccessGetBonusStoryProductId", BONUS_2, BONUS_1, "490", "370")), calls);
        assertFalse(progressShowing());
    }

    @Test
    public void unknownIdGivesNoList() throws Exception {
        // One unknown id among known ones is enough for the main store to call back nothing at
        // all.
        MainActivity.getSkuDetailsList(new String[] {MAIN_1, UNKNOWN});
        assertTrue(calls.isEmpty());
        assertFalse(progressShowing());

        // The side and bonus stores do call back for an unknown id, with all four columns null.
        MainActivity.getSideStorySkuDetailsList(new String[] {UNKNOWN});
        MainActivity.getBonusStorySkuDetailsList(new String[] {UNKNOWN});
        assertEquals(List.of("onSuccessGetSideStoryProductId[null, null, null, null]",
                "onSuccessGetBonusStoryProductId[null, null, null, null]"), calls);
    }

    @Test
    public void paidMainStorePurchaseIsConsumedAndTracked() throws Exception {
        MainActivity.getSkuDetailsList(new String[] {MAIN_1, MAIN_2});
        // Clearing after the listing leaves only the purchase's own callbacks in calls.
        calls.clear();
        MainActivity.purchaseProductId(MAIN_1);
        // onPurchase is recorded as soon as the flow starts, before any store result arrives.
        assertEquals(List.of("onPurchase[" + MAIN_1 + "]"), calls);

        // Main store purchases use request code 1001. RESULT_OK makes the stub own the item and
        // report success to the activity.
        shadowOf(activity).receiveResult(storeScreen(1001, MAIN_1), Activity.RESULT_OK, new Intent());
        assertEquals(List.of("onPurchase[" + MAIN_1 + "]", "onFinishedPurchase[true, " + MAIN_1 + "]"), calls);
        // Not owned after a paid purchase means the activity consumed it.
        assertFalse(owned(MAIN_1));
        assertTrue(logged("CBAnalytics", MAIN_1, "250", "JPY"));
        // Adbrix gets the price as a double, hence 250.0, and the currency as the JP_JPY enum; the
        // stub's IgawCommerceProductModel.toString prints both.
        assertTrue(logged("IgawAdbrix", MAIN_1, "250.0", "JP_JPY"));
        assertTrue(logged("Adjust", "Added package", "event(250.00000 JPY, 'u202lj')"));
    }

    @Test
    public void unpaidPurchaseFinishesNothing() throws Exception {
        MainActivity.getSkuDetailsList(new String[] {MAIN_2});
        calls.clear();
        MainActivity.purchaseProductId(MAIN_2);
        // RESULT_CANCELED with null data: the stub reports USER_CANCELED with no purchase, and no
        // finished callback follows.
        shadowOf(activity).receiveResult(storeScreen(1001, MAIN_2), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("onPurchase[" + MAIN_2 + "]"), calls);
        assertFalse(owned(MAIN_2));
    }

    @Test
    public void paidSideStoryPurchaseSendsNoAdjustEvent() throws Exception {
        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE_1, SIDE_2});
        calls.clear();
        MainActivity.purchaseSideStoryProductId(SIDE_2);
        // Side story purchases use request code 1002.
        shadowOf(activity).receiveResult(storeScreen(1002, SIDE_2), Activity.RESULT_OK, new Intent());
        assertEquals(List.of("onSideStoryPurchase[" + SIDE_2 + "]",
                "onFinishedSideStoryPurchase[true, " + SIDE_2 + "]"), calls);
        assertFalse(owned(SIDE_2));
        // Expects no Adjust event at all, so logged() runs its whole wait before this passes.
        assertFalse(logged("Adjust", "Added package", "event("));
    }

    @Test
    public void paidBonusStoryPurchaseIsTracked() throws Exception {
        MainActivity.getBonusStorySkuDetailsList(new String[] {BONUS_1});
        calls.clear();
        MainActivity.purchaseBonusStoryProductId(BONUS_1);
        // Bonus story purchases use request code 1003, and unlike side stories they produce an
        // Adjust event, here 370 JPY.
        shadowOf(activity).receiveResult(storeScreen(1003, BONUS_1), Activity.RESULT_OK, new Intent());
        assertEquals(List.of("onBonusStoryPurchase[" + BONUS_1 + "]",
                "onFinishedBonusStoryPurchase[true, " + BONUS_1 + "]"), calls);
        assertTrue(logged("Adjust", "Added package", "event(370.00000 JPY, 'fcn05m')"));
    }

    @Test
    public void unfinishedPurchasesAreSettledBeforeTheList() throws Exception {
        // SIDE_1 and BONUS_2 are owned, unconsumed, with payloads that createPayload made for
        // them.
        IabHelper.addOwnedPurchase(SIDE_1, MainActivity.createPayload(SIDE_1));
        IabHelper.addOwnedPurchase(BONUS_2, MainActivity.createPayload(BONUS_2));
        // A payload is made for MAIN_2, but the owned purchase carries a different one, and the
        // expected finished callback for it is false.
        MainActivity.createPayload(MAIN_2);
        IabHelper.addOwnedPurchase(MAIN_2, "a payload from elsewhere");

        MainActivity.getSideStorySkuDetailsList(new String[] {SIDE_1});
        MainActivity.getBonusStorySkuDetailsList(new String[] {BONUS_2});
        MainActivity.getSkuDetailsList(new String[] {MAIN_2});
        // Each listing call first reports its own store's leftover purchase, then its list.
        assertEquals(List.of("onFinishedSideStoryPurchase[true, " + SIDE_1 + "]",
                list("onSuccessGetSideStoryProductId", SIDE_1, "360"),
                "onFinishedBonusStoryPurchase[true, " + BONUS_2 + "]",
                list("onSuccessGetBonusStoryProductId", BONUS_2, "490"),
                "onFinishedPurchase[false, " + MAIN_2 + "]",
                list("onSuccessGetProductId", MAIN_2, "980")), calls);
        // All three are consumed, the mismatched MAIN_2 too.
        assertFalse(owned(SIDE_1) || owned(BONUS_2) || owned(MAIN_2));
        assertTrue(logged("CBAnalytics", SIDE_1, "360", "JPY") && logged("CBAnalytics", BONUS_2, "490", "JPY"));
        // Only the two matching purchases are tracked; MAIN_2 writes no CBAnalytics line.
        assertEquals(2, ShadowLog.getLogsForTag("CBAnalytics").size());
        // The payload kept for MAIN_2 under its id plus "payload" ends as the empty string rather
        // than absent, which getString would show as null.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString(MAIN_2 + "payload", null));
    }
}
