// Stand-in for Play Billing's Purchase (not served here): parsed from the purchase JSON; members under the names this
// app's code calls (OooO00o = getProducts, OooO0O0 = getPurchaseToken, OooO0OO = the parsed JSON).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final JSONObject OooO0OO;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.OooO0OO = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> OooO00o() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = OooO0OO.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (OooO0OO.has("productId")) {
            products.add(OooO0OO.optString("productId"));
        }
        return products;
    }

    public String OooO0O0() {
        return OooO0OO.optString("token", OooO0OO.optString("purchaseToken"));
    }

    public List<String> getProducts() {
        return OooO00o();
    }

    public String getPurchaseToken() {
        return OooO0O0();
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
