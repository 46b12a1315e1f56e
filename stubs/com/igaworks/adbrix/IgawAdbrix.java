/*
 * Stand-in for IGAWorks' Adbrix, which no registry here serves: it keeps whether a session is open
 * and logs the purchase that it would send.
 */
package com.igaworks.adbrix;

import android.content.Context;
import android.util.Log;

import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;

public class IgawAdbrix {

    private static final String TAG = "IgawAdbrix";
    private static boolean sessionOpen = false;

    public static void startSession(Context context) {
        sessionOpen = true;
    }

    public static void endSession() {
        sessionOpen = false;
    }

    public static boolean isSessionOpen() {
        return sessionOpen;
    }

    public static void purchase(Context context, String orderId, IgawCommerceProductModel product,
            IgawCommerce.IgawPaymentMethod paymentMethod) {
        Log.i(TAG, "purchase " + orderId + " " + product + " " + paymentMethod);
    }
}
