package com.lanvetra.jigsaw.utils;

import com.lanvetra.jigsaw.models.Puzzle;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedHashMap;
import java.util.List;

public class FirebaseHelper {

    public static DatabaseReference getPuzzlesRef() {
        // keepSynced keeps this location cached locally, so puzzle reads still work offline.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("puzzles");
        ref.keepSynced(true);

        return ref;
    }

    public static DatabaseReference getCollectionsRef() {
        return FirebaseDatabase.getInstance().getReference().child("collections");
    }

    public static DatabaseReference getAnalyticsRef() {
        return FirebaseDatabase.getInstance().getReference().child("analytics");
    }

    public static DatabaseReference getDataVersionRef() {
        return FirebaseDatabase.getInstance().getReference().child("version");
    }

    /**
     * Starts one single-value read per id and collects the results keyed by snapshot key, in
     * arrival order. Null or empty ids return without calling the callback. The callback is
     * invoked once every read has succeeded or been cancelled, by whichever answers last.
     */
    public static void getPuzzlesFromIds(List<String> ids, GetPuzzlesFromIdsCallback callback) {
        LinkedHashMap<String, Puzzle> puzzles = new LinkedHashMap<>();

        if(ids == null || ids.isEmpty()) return;
        // Reads still to answer; listeners run on the main thread.
        int[] pending = {ids.size()};

        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);

            getPuzzlesRef().child(id).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot != null) {
                        Puzzle puzzle = dataSnapshot.getValue(Puzzle.class);

                        // Ids with no data give a null value and are left out of the map.
                        if (puzzle != null)
                            puzzles.put(dataSnapshot.getKey(), puzzle);
                    }

                    if(--pending[0] == 0 && callback != null)
                        callback.onComplete(puzzles);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    if(--pending[0] == 0 && callback != null)
                        callback.onComplete(puzzles);
                }
            });
        }
    }

    /**
     * Receives the map of puzzles that were found.
     */
    public interface GetPuzzlesFromIdsCallback {
        public void onComplete(LinkedHashMap<String, Puzzle> puzzles);
    }
}
