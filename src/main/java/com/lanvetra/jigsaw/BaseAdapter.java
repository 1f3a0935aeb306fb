/*
 * Serves banner-ad rows for RecyclerView lists. A view type equal to TYPE_AD inflates the ad
 * layout into a ViewHolderAd, which loads its banner at once. Any other view type gets null here,
 * so subclasses create their own rows.
 */
package com.lanvetra.jigsaw;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected static final int TYPE_AD = 10;
	private     AdRequest  adRequest;

	public BaseAdapter() {
		// One request is built per adapter and shared by every ad row it creates.
		adRequest = new AdRequest.Builder().build();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
	                                                  int i) {
		if (i == TYPE_AD) {
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.view_holder_ad, viewGroup, false);
			return new ViewHolderAd(view, adRequest);
		} else {
			return null;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
	                             int i) {
	}
}
