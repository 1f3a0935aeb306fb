package com.android.billingclient.api;

/**
 * Test-only control of the billing stand-in's Play account: what it owns, and whether the next
 * purchase flow is paid.
 */
public final class BillingTestAccount {
    private BillingTestAccount() {
    }

    public static void own(String sku) {
        BillingClient.ownedPurchases.add(new Purchase(sku, BillingClient.SkuType.SUBS));
    }

    public static void payPurchases() {
        BillingClient.purchaseFlowResponse = BillingClient.BillingResponse.OK;
    }

    public static void reset() {
        BillingClient.ownedPurchases.clear();
        BillingClient.purchaseFlowResponse = BillingClient.BillingResponse.USER_CANCELED;
    }
}
