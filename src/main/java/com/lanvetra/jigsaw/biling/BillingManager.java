/*
 * Wraps a Play Billing BillingClient so callers can query SKU details, query owned purchases and
 * launch purchase flows without tracking the connection themselves. resumeConnect must be called
 * first: it builds the client, stores the activity weakly and starts a connection. Each public
 * request except queryHistory goes through runWhenConnected, which runs the work at once when the
 * connected flag is set, or else starts a new connection and runs the work when setup finishes.
 * Purchase changes reach the BillingUpdatesListener, and owned-purchase query results reach the
 * BillingQueryFinishedListener; both are supplied through setters. The connected flag is the state
 * shared by the connection callbacks and the requests.
 */
package com.lanvetra.jigsaw.biling;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    public static final String TAG = "BillingManager";
    private BillingClient billingClient;
    /**
     * Held weakly so this manager does not keep the activity alive; launchPurchaseFlow does
     * nothing once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private BillingClientStateListener clientStateListener;
    /**
     * Set only when setup reports OK and cleared on disconnect; runWhenConnected reads it to
     * decide whether to reconnect before running a request.
     */
    private boolean connected;
    private BillingUpdatesListener updatesListener;
    private BillingQueryFinishedListener queryFinishedListener;

    /**
     * Callback from the billing client for purchase changes. Only an OK code reaches the updates
     * listener, and the list may be null; cancellation and other codes are only logged.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            if (updatesListener != null) {
                updatesListener.onPurchasesUpdated(purchases);
            }
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d(TAG, "onPurchasesUpdated: user cancel flow");
        } else {
            Log.d(TAG, "onPurchasesUpdated: unknown result=" + responseCode);
        }
    }

    /**
     * Ends the connection and drops the client only when the client reports ready. Afterwards
     * notifyQueryFinished and queryHistory treat the null client as nothing to do.
     */
    public void release() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }


    public interface BillingUpdatesListener {
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    public void setBillingUpdatesListener(BillingUpdatesListener listener) {
        this.updatesListener = listener;
    }

    /**
     * The sku argument is passed on as the SKU type and inAppSkuList as the ids to look up. The
     * listener receives the asynchronous response.
     */
    public void querySkuDetail(final String sku, final List<String> inAppSkuList,
                               final SkuDetailsResponseListener listener) {
        runWhenConnected(() -> querySkuDetails(inAppSkuList, sku, listener));
    }

    /**
     * Query sku details and inform the listener when the query finishes
     *
     * @param inAppSkuList sku list of item for query
     * @param sku          sku type to query
     */
    private void querySkuDetails(List inAppSkuList, String sku, SkuDetailsResponseListener listener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(inAppSkuList).setType(sku);
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(params.build(), listener);
        }
    }

    /**
     * Must run before any other request, because it is the only place billingClient and
     * activityRef are set. Each call builds a fresh client with this object as the purchase
     * listener and connects; the caller's listener is then notified through notifySetupFinished
     * after setup finishes.
     */
    public void resumeConnect(Activity activity, BillingClientStateListener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        activityRef = new WeakReference<>(activity);
        this.clientStateListener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        startConnection(this::notifySetupFinished);
    }

    private void notifySetupFinished() {
        if (clientStateListener != null) {
            clientStateListener.onBillingSetupFinished(BillingClient.BillingResponse.OK);
        }
    }

    public void queryPurchase() {
        runWhenConnected(this::queryPurchases);
    }

    /**
     * Query purchase information and inform
     */
    private void queryPurchases() {
        // The in-app query supplies both the base list and the result code that decides whether
        // the query listener hears anything.
        Purchase.PurchasesResult vipQueryResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> purchaseList = null;
        if (vipQueryResult != null) {
            purchaseList = vipQueryResult.getPurchasesList();
        } else {
            purchaseList = new ArrayList<>();
        }
        // Subscriptions are merged only when the feature is supported and their query returns OK
        // with a list. For example, 2 in-app purchases plus 1 subscription give a list of 3, while
        // a failed subscription query still reports the 2 in-app ones.
        if (isSubscriptionSupported()) {
            Purchase.PurchasesResult subsQueryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (subsQueryResult != null) {
                final int vipRspCode = subsQueryResult.getResponseCode();
                final List<Purchase> skuPurchasedList = subsQueryResult.getPurchasesList();
                Log.d(TAG, "queryPurchase subscription result =" + vipRspCode);
                if (vipRspCode == BillingClient.BillingResponse.OK && skuPurchasedList != null
                        && purchaseList != null) {
                    purchaseList.addAll(skuPurchasedList);
                }
            } else {
                Log.d(TAG, "Purchase subscription result is null");
            }
        } else {
            Log.d(TAG, "Skip query subscription purchase because subscription not support");
        }
        int result = vipQueryResult != null ? vipQueryResult.getResponseCode()
                : BillingClient.BillingResponse.ERROR;
        notifyQueryFinished(result, purchaseList);
    }


    public void startPurchaseFlow(String sku, String purchaseType) {
        runWhenConnected(() -> launchPurchaseFlow(sku, purchaseType));
    }


    /**
     * Launch the billing flow. This requires an Activity reference.
     *
     * @param purchaseType        SkuType.INAPP or SkuType.SUBS, SkuType.SUBS means subscription type
     */
    private void launchPurchaseFlow(String sku, String purchaseType) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku)
                .setType(purchaseType).build();
        // The activity may already have been collected; in that case no flow is launched and
        // nothing is reported.
        Activity activity = activityRef.get();
        if (activity != null) {
            billingClient.launchBillingFlow(activity, params);
        }
    }

    /**
     * Start a connection to Google Play
     *
     * @param runnable run once setup has finished
     */
    private void startConnection(final Runnable runnable) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                Log.d(TAG, "onBillingSetupFinished: ");
                // The runnable runs after setup finishes whatever the code is; only OK marks the
                // manager connected.
                if (BillingClient.BillingResponse.OK == billingResponseCode) {
                    connected = true;
                }
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next request reconnect first. The disconnect is also
                // forwarded to the listener given to resumeConnect.
                connected = false;
                if (clientStateListener != null) {
                    clientStateListener.onBillingServiceDisconnected();
                }
            }
        });
    }

    /**
     * Run now if connected, otherwise after connecting
     */
    private void runWhenConnected(Runnable runnable) {
        // Each call made while disconnected starts another connection attempt, and the runnable is
        // held only by that attempt's setup callback.
        if (connected) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            startConnection(runnable);
        }
    }

    private boolean isSubscriptionSupported() {
        int result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return result == BillingClient.BillingResponse.OK;
    }

    private void notifyQueryFinished(int result, List<Purchase> purchases) {
        // Results are dropped after release or when the in-app query did not return OK, so the
        // listener sees only successful queries.
        if (billingClient == null || result != BillingClient.BillingResponse.OK) {
            return;
        }
        if (queryFinishedListener != null) {
            queryFinishedListener.onQueryPurchaseFinished(purchases);
        }
    }

    public void setBillingQueryListener(BillingQueryFinishedListener listener) {
        this.queryFinishedListener = listener;
    }

    public void queryHistory() {
        if (billingClient != null) {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS,
                    (responseCode, list) -> logHistoryResult(responseCode, list));
        }
    }

    private static void logHistoryResult(int responseCode, List list) {
    }

    public interface BillingQueryFinishedListener {
        void onQueryPurchaseFinished(List<Purchase> purchases);
    }
}
