/*
 * Adds banner and interstitial ads to an activity and skips both for paid users. A banner goes
 * into a caller's container, which is shown only once an ad loads. An interstitial must be set up
 * with initInterstitialAd before loadInterstitialAd, and every outcome (closed, failed or skipped)
 * ends in onInterstitialAdClosed, which subclasses override to continue.
 */
package com.lanvetra.jigsaw.bases;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.lanvetra.jigsaw.BuildConfig;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import timber.log.Timber;

public abstract class BaseAdsActivity extends BaseActivity {
	private InterstitialAd interstitialAd;
	/**
	 * One request per activity, reused for both banner and interstitial loads.
	 */
	private AdRequest      adRequest = new AdRequest.Builder().build();

	protected void loadBannerAd(final ViewGroup container) {
		if (container == null)
			return;
		if (RememberHelper.isPaid()) {
			// Paid users get no banner, and its space is removed.
			container.setVisibility(View.GONE);
			return;
		}
		final AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BuildConfig.admob_banner_unit_id);
		container.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				container.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				container.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(adRequest);
		Timber.e("load banner ad");
	}

	protected void initInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(BuildConfig.admob_interstitial_unit_id);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shows the ad as soon as a requested one arrives, so loading it also triggers its
				// display.
				interstitialAd.show();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				onInterstitialAdClosed();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				onInterstitialAdClosed();
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	protected void loadInterstitialAd() {
		// Without an initialised interstitial, or for paid users, the flow goes straight to the
		// close hook.
		if (RememberHelper.isPaid()
				|| interstitialAd == null) {
			onInterstitialAdClosed();
			return;
		}
		// An ad already cached is shown at once; otherwise it is loaded and the listener shows it.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			interstitialAd.loadAd(adRequest);
		}
	}

	public void onInterstitialAdClosed() {
		// called when the interstitial ad is closed, fails to load or is skipped
	}
}
