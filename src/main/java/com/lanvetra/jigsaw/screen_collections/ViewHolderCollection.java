/*
 * Holds one collection row. It binds the title and the inner list from the row's view and gives
 * the list a horizontal, non-reversed layout once, when the holder is created. CollectionAdapter
 * then only sets the text and the adapter on each bind.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.views.RecyclerView;

/**
 * One collection on the home screen: its title over a horizontal row of its puzzles.
 */
class ViewHolderCollection extends android.support.v7.widget.RecyclerView.ViewHolder {
    @BindView(R.id.tvCollectionTitle)
    TextView mTitleTv;
    /**
     * This is the app's own RecyclerView class from views, not the support class this holder
     * extends.
     */
    @BindView(R.id.recyclerViewCollection)
    RecyclerView mCollectionRecyclerView;

    ViewHolderCollection(View v) {
        super(v);
        ButterKnife.bind(this, itemView);
        mCollectionRecyclerView.setLayoutManager(
                new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
