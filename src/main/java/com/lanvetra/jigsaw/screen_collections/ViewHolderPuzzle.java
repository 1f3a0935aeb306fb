/*
 * Holds one puzzle cell of a RecyclerView list: ButterKnife fills the four annotated views from
 * the item view, and any click listener given is attached to the root container.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvetra.jigsaw.R;

class ViewHolderPuzzle extends RecyclerView.ViewHolder {
    @BindView(R.id.root)
    View mContainer;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.imvCheck)
    View mCheckImv;
    @BindView(R.id.imvNew)
    ImageView mNewImv;

    public ViewHolderPuzzle(View v, View.OnClickListener l) {
        super(v);
        ButterKnife.bind(this, itemView);
        // A null listener leaves the cell without a click handler.
        if (l != null) mContainer.setOnClickListener(l);
    }
}
