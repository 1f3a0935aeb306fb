/*
 * Tracks subscription state for an activity through BillingManager. onCreate builds the price
 * cache and connects; when setup finishes, purchases are queried and the four subscription SKUs
 * are looked up. Query and update results both go through findActivePurchase, which sets the paid
 * flag in RememberHelper before onSubscribeUpdated asks for purchase history. Prices land in a
 * static map that getPrice reads and that onSkuDetailUpdate announces.
 */
package com.lanvetra.jigsaw.bases;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lanvetra.jigsaw.BuildConfig;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.biling.BillingManager;
import com.lanvetra.jigsaw.utils.RememberHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public abstract class BaseBillingActivity extends BaseRemoteConfigActivity {
	/**
	 * Static, so all instances share it, and each onCreate replaces it with an empty map.
	 */
	protected static HashMap<String, SkuDetails> mSkuDetail;
	private          BillingManager              billingManager;
	private BillingClientStateListener billingClientStateListener = new
			BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(int responseCode) {
					onSetupFinished();
				}

				@Override
				public void onBillingServiceDisconnected() {

				}
			};

	private void onPurchasesUpdated(List<Purchase> purchases) {
		Purchase activePurchase = findActivePurchase(purchases);
		// Any matching subscription marks the user paid; none, or an empty or null list, marks
		// them unpaid.
		RememberHelper.setPaid(activePurchase != null);
		onSubscribeUpdated();
	}

	private void onPurchasesQueried(List<Purchase> purchases) {
		Purchase activePurchase = findActivePurchase(purchases);
		RememberHelper.setPaid(activePurchase != null);
		Timber.d("BaseBillingActivity update listener subscribe enable =" + RememberHelper.isPaid());
		onSubscribeUpdated();
	}

	protected void onSubscribeUpdated() {
		Timber.d("BaseBillingActivity update listener subscribe enable =" + RememberHelper.isPaid());
		billingManager.queryHistory();
	}

	public static final String TAG = "BaseBillingActivity";
	/**
	 * Field initialisers bind these to this instance, so they exist before onCreate hands them to
	 * the manager.
	 */
	private BillingManager.BillingUpdatesListener  billingUpdatesListener =
			this::onPurchasesUpdated;
	private BillingManager.BillingQueryFinishedListener billingQueryListener =
			this::onPurchasesQueried;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before connecting, since SKU results are written into it.
		initSkuDetailMap();
		billingManager = new BillingManager();
		billingManager.setBillingQueryListener(billingQueryListener);
		billingManager.setBillingUpdatesListener(billingUpdatesListener);
		billingManager.resumeConnect(this, billingClientStateListener);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (billingManager != null) {
			billingManager.release();
		}
	}


	protected void launchPurchase(String skuId, String productType) {
		if (billingManager != null) {
			billingManager.startPurchaseFlow(skuId, productType);
		}
	}

	protected void onSetupFinished() {
		if (billingManager != null) {
			billingManager.queryPurchase();
		}
		querySkuDetails();
	}

	protected void querySkuDetails() {
		final List<String> subsIds = new ArrayList<>();
		subsIds.add(BuildConfig.MONTHLY_SUBSCRIPTION);
		subsIds.add(BuildConfig.THREE_MONTH_SUBSCRIPTION);
		subsIds.add(BuildConfig.SIX_MONTH_SUBSCRIPTION);
		subsIds.add(BuildConfig.YEARLY_SUBSCRIPTION);
		if (billingManager != null) {
			billingManager.querySkuDetail(BillingClient.SkuType.SUBS, subsIds,
					this::onSkuDetailsResponse);
		}

	}

	private void onSkuDetailsResponse(int responseCode,
	                                  List<SkuDetails> skuDetailsList) {
		// Only the list is used, and a null list caches nothing.
		cacheSkuDetails(skuDetailsList);
	}

	protected String getPrice(String sku) {
		if (mSkuDetail != null) {
			SkuDetails skuDetails = mSkuDetail.get(sku);
			if (skuDetails != null) {
				// For example, a price of $1.99 with code USD gives "$1.99 USD"; a SKU not yet
				// cached gives the not_available string.
				return String.format(Locale.ENGLISH, "%s %s",
						String.valueOf(skuDetails.getPrice()), skuDetails.getPriceCurrencyCode());
			}
		}
		return getString(R.string.not_available);
	}

	private void cacheSkuDetails(List<SkuDetails> skuDetailsList) {
		if (skuDetailsList != null) {
			for (SkuDetails skuDetail : skuDetailsList) {
				// Entries are keyed by SKU id, so a repeated SKU replaces the earlier entry.
				mSkuDetail.put(skuDetail.getSku(), skuDetail);
			}
		}
		// Called even for a null list, so subclasses refresh whenever a response arrives.
		onSkuDetailUpdate();
	}

	protected void onSkuDetailUpdate() {
	}

	private void initSkuDetailMap() {
		mSkuDetail = new HashMap<>();
	}

	private Purchase findActivePurchase(List<Purchase> purchases) {
		if (purchases == null || purchases.isEmpty()) {
			return null;

		}

		for (Purchase purchase : purchases) {
			// Null entries are skipped rather than ending the search.
			if (purchase == null) {
				continue;
			}
			String purchaseId = purchase.getSku();
			// Returns the first purchase whose SKU is one of the four subscriptions; for example,
			// [null, other, yearly] returns the yearly purchase.
			if (BuildConfig.MONTHLY_SUBSCRIPTION.equals(purchaseId) ||
					BuildConfig.THREE_MONTH_SUBSCRIPTION.equals(purchaseId) ||
					BuildConfig.SIX_MONTH_SUBSCRIPTION.equals(purchaseId) ||
					BuildConfig.YEARLY_SUBSCRIPTION.equals(purchaseId)) {
				return purchase;
			}
		}
		return null;
	}
}
