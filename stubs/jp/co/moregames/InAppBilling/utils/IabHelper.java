/*
 * Stand-in for the in-app billing library and the store behind it, which are not rebuilt here.
 * It keeps the store in memory: a catalogue of products and the purchases owned, shared by every
 * helper. Setup always succeeds, no signature is checked, and a purchase is made only when the
 * store's screen returns RESULT_OK, which only a test's own call delivers: unpaid by default.
 */
package jp.co.moregames.InAppBilling.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /** The store's purchase screen, started for result with the id and payload as extras. */
    public static final String ACTION_PURCHASE = "jp.co.moregames.InAppBilling.PURCHASE";
    public static final String EXTRA_SKU = "sku";
    public static final String EXTRA_DEVELOPER_PAYLOAD = "developerPayload";

    private static final Map<String, SkuDetails> catalogue = new LinkedHashMap<String, SkuDetails>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private static int orderCount = 0;

    private int purchaseRequestCode = -1;
    private String purchaseSku;
    private String purchasePayload;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    /** A product that the store sells. */
    public static void addProduct(String sku, String title, String description, String price) {
        catalogue.put(sku, new SkuDetails(sku, title, description, price));
    }

    /** A purchase owned from before, not yet consumed. */
    public static void addOwnedPurchase(String sku, String developerPayload) {
        own(sku, developerPayload);
    }

    private static Purchase own(String sku, String developerPayload) {
        orderCount++;
        Purchase purchase = new Purchase(sku, developerPayload, "ORDER." + orderCount);
        owned.put(sku, purchase);
        return purchase;
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        // The stand-in logs nothing.
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    /**
     * Calls the listener before returning, on the caller's thread. The library's helper instead
     * runs the query on a worker thread and posts the result back.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                inventory(true, new ArrayList<String>(owned.keySet())));
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        return inventory(querySkuDetails, moreSkus);
    }

    private Inventory inventory(boolean querySkuDetails, List<String> moreSkus) {
        Inventory inventory = new Inventory();
        for (Purchase purchase : owned.values()) {
            inventory.addPurchase(purchase);
        }
        if (querySkuDetails && moreSkus != null) {
            for (String sku : moreSkus) {
                if (catalogue.containsKey(sku)) {
                    inventory.addSkuDetails(catalogue.get(sku));
                }
            }
        }
        return inventory;
    }

    /**
     * Starts a plain Intent with startActivityForResult, which Robolectric records. The library's
     * helper instead gets a buy intent from the billing service and starts it with
     * startIntentSenderForResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        purchasePayload = extraData;
        purchaseListener = listener;
        Intent intent = new Intent(ACTION_PURCHASE);
        intent.putExtra(EXTRA_SKU, sku);
        intent.putExtra(EXTRA_DEVELOPER_PAYLOAD, extraData);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Ignores data: RESULT_OK alone makes the purchase. The library's helper reads the purchase
     * data from data and reports a failure when data is null.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        purchaseRequestCode = -1;
        if (resultCode != Activity.RESULT_OK) {
            purchaseListener.onIabPurchaseFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid."), null);
            return true;
        }
        Purchase purchase = own(purchaseSku, purchasePayload);
        purchaseListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success."), purchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, consume(purchase));
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        listener.onConsumeMultiFinished(purchases, results);
    }

    private IabResult consume(Purchase purchase) {
        if (owned.remove(purchase.getSku()) == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Not owned: " + purchase.getSku());
        }
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Consumed: " + purchase.getSku());
    }

    public void dispose() {
        purchaseListener = null;
        purchaseRequestCode = -1;
    }
}
