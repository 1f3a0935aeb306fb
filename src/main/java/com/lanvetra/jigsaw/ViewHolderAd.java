/*
 * A RecyclerView row that shows one banner ad: it binds the root layout, adds a smart-size banner
 * view to it and starts loading with the given request as soon as the row is built.
 */
package com.lanvetra.jigsaw;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ViewHolderAd extends RecyclerView.ViewHolder {
	@BindView(R.id.root) ConstraintLayout mRoot;

	public ViewHolderAd(View itemView,
	                    AdRequest adRequest) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		AdView adView = new AdView(itemView.getContext());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BuildConfig.admob_banner_unit_id);
		mRoot.addView(adView);
		adView.loadAd(adRequest);
	}
}
