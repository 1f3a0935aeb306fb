/*
 * Stand-in for the Play Billing client (com.android.billingclient.api), not served by any
 * registry here. It stands for a Play account that owns nothing: the connection succeeds, no SKU
 * details are known, and every purchase flow ends with USER_CANCELED, so the user stays unpaid.
 * Results arrive on the main thread, as the real client's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** How the Play Store ends a purchase flow; only code in this package may change it. */
    static int purchaseFlowResponse = BillingResponse.USER_CANCELED;
    /** What the Play account owns: only a purchase flow that ends OK adds to it. */
    static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public int isFeatureSupported(String feature) {
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getSkuType().equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK,
                Collections.<SkuDetails>emptyList()));
    }

    public void queryPurchaseHistoryAsync(final String skuType, final PurchaseHistoryResponseListener historyListener) {
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(BillingResponse.OK,
                queryPurchases(skuType).getPurchasesList()));
    }

    public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
        final int response = purchaseFlowResponse;
        mainHandler.post(() -> {
            List<Purchase> bought = null;
            if (response == BillingResponse.OK) {
                Purchase purchase = new Purchase(params.getSku(), params.getSkuType());
                ownedPurchases.add(purchase);
                bought = Collections.singletonList(purchase);
            }
            if (listener != null) {
                listener.onPurchasesUpdated(response, bought);
            }
        });
        return BillingResponse.OK;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }
}
