/*
 * Stand-in for Chartboost's analytics, which no registry here serves: it logs the purchase event
 * that it would send.
 */
package com.chartboost.sdk.Tracking;

import android.util.Log;

public class CBAnalytics {

    private static final String TAG = "CBAnalytics";

    public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price,
            String currency, String productId, String purchaseData, String purchaseSignature) {
        Log.i(TAG, "purchase " + productId + " " + title + " " + price + " " + currency);
    }
}
