/*
 * Fills one collection's horizontal row. For row i it looks up the i-th puzzle id in the shared
 * map to get the thumbnail, and shows a check if the id is in the completed list. Every item gets
 * the new mark when the collection was created less than NEW_LEVEL_RANGE milliseconds ago. A tap
 * reads the row index from the view's tag and passes it, with the collection, to the callback.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanvetra.jigsaw.Constants;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.models.Collection;
import com.lanvetra.jigsaw.models.Puzzle;

import java.util.List;
import java.util.Map;

/**
 * The puzzles of one collection: thumbnail, a check when completed at the current level, and a
 * new mark while the collection is younger than Constants.NEW_LEVEL_RANGE.
 */
class PuzzleAdapter extends RecyclerView.Adapter<ViewHolderPuzzle> {

    /**
     * ScreenCollections implements this interface and turns the index into a play order.
     */
    interface Callback {
        /** position is the tapped puzzle's index in the collection's puzzle ids. */
        void onPuzzleClicked(Collection collection, int position);
    }

    private final Collection collection;
    private final Map<String, Puzzle> puzzles;
    private final List<String> completedPuzzleIds;
    private final Callback callback;

    PuzzleAdapter(Collection collection, Map<String, Puzzle> puzzles,
                  List<String> completedPuzzleIds, Callback callback) {
        this.collection = collection;
        this.puzzles = puzzles;
        this.completedPuzzleIds = completedPuzzleIds;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolderPuzzle onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_puzzle, viewGroup, false);
        // The listener reads the tag when the tap happens instead of keeping a fixed position.
        // Holders are recycled, and onBindViewHolder rewrites the tag each time.
        return new ViewHolderPuzzle(view,
                v -> callback.onPuzzleClicked(collection, (Integer) v.getTag()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPuzzle holder, int i) {
        String puzzleId = collection.getPuzzleIds().get(i);
        Puzzle puzzle = puzzles.get(puzzleId);
        // The click listener casts this tag to Integer, so it must always be set to the int index.
        holder.mContainer.setTag(i);
        // If the id is not in the map, null is loaded instead of a URL, so a missing puzzle does
        // not throw.
        Glide.with(holder.mImageView)
                .load(puzzle == null ? null : puzzle.getImageUrl())
                .into(holder.mImageView);
        holder.mCheckImv.setVisibility(
                completedPuzzleIds.contains(puzzleId) ? View.VISIBLE : View.GONE);
        // Both times are in epoch milliseconds. For example, with a range of 5000, a collection
        // created 3000 ms ago shows the mark and one created 6000 ms ago does not. Every puzzle in
        // the collection gets the same result.
        boolean isNew = System.currentTimeMillis() - collection.getCreatedTime()
                < Constants.NEW_LEVEL_RANGE;
        holder.mNewImv.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A collection with no puzzle id list shows an empty row, so onBindViewHolder is never
        // called for it.
        return collection.getPuzzleIds() == null ? 0 : collection.getPuzzleIds().size();
    }
}
