/*
 * Builds the rows of the home list. setData copies the collections into one item list, lets
 * AdmobUtils mix ad objects into it when asked, and rebinds the whole list. Each row's view type
 * depends on whether its item is an AdmobObject. Ad rows are created by BaseAdapter. Each
 * collection row gets its own holder and a fresh PuzzleAdapter, which shares this adapter's puzzle
 * map, completed ids and callback.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvetra.jigsaw.BaseAdapter;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.models.AdmobObject;
import com.lanvetra.jigsaw.models.Collection;
import com.lanvetra.jigsaw.models.Puzzle;
import com.lanvetra.jigsaw.utils.AdmobUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home list: one row per collection and, for unpaid users, an ad row in every AD_OFFSET
 * collections.
 */
class CollectionAdapter extends BaseAdapter {
    private static final int TYPE_COLLECTION = 0;
    /**
     * Block size handed to addRandomAd. HelpersTest shows that an offset of 4 turns 10 items into
     * 13 with 3 ads, and that an offset of 0 is rejected.
     */
    private static final int AD_OFFSET = 3;
    private final PuzzleAdapter.Callback callback;
    private final List<Object> items = new ArrayList<>();
    /**
     * These two fields are only stored so they can be passed on to each PuzzleAdapter. They stay
     * null until setData runs.
     */
    private Map<String, Puzzle> puzzles;
    private List<String> completedPuzzleIds;

    CollectionAdapter(PuzzleAdapter.Callback callback) {
        this.callback = callback;
    }

    void setData(List<Collection> collections, Map<String, Puzzle> puzzles,
                 List<String> completedPuzzleIds, boolean withAds) {
        this.puzzles = puzzles;
        this.completedPuzzleIds = completedPuzzleIds;
        // Each call starts again from the bare collections, so ads are placed anew and ads from an
        // earlier call do not build up.
        items.clear();
        items.addAll(collections);
        if (withAds) {
            AdmobUtils.addRandomAd(AD_OFFSET, items);
        }
        // Refreshes the whole list, because moving the ads can shift every row's position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder separates the two kinds of row by this value, so TYPE_AD must differ
        // from TYPE_COLLECTION, which is 0.
        return items.get(position) instanceof AdmobObject ? TYPE_AD : TYPE_COLLECTION;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_AD) {
            // View holders for ad rows come from BaseAdapter.
            return super.onCreateViewHolder(viewGroup, i);
        }
        return new ViewHolderCollection(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_collection, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other class, such as ad rows, are not bound here.
        if (viewHolder instanceof ViewHolderCollection) {
            ViewHolderCollection holder = (ViewHolderCollection) viewHolder;
            Collection collection = (Collection) items.get(i);
            holder.mTitleTv.setText(collection.getTitle());
            // A recycled row gets a new inner adapter for its new collection. All inner adapters
            // share the same map, completed-id list and callback.
            holder.mCollectionRecyclerView.setAdapter(
                    new PuzzleAdapter(collection, puzzles, completedPuzzleIds, callback));
        }
    }
}
