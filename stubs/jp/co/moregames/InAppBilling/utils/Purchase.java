/* Stand-in for the billing library's purchase (see IabHelper). It carries no signature. */
package jp.co.moregames.InAppBilling.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String sku;
    private final String developerPayload;
    private final String orderId;
    private final String originalJson;

    Purchase(String sku, String developerPayload, String orderId) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("developerPayload", developerPayload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.originalJson = json.toString();
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return "";
    }

    @Override
    public String toString() {
        return "Purchase:" + originalJson;
    }
}
