/*
 * Home screen. onCreate sets up the list and calls loadData. loadData starts a timeout and reads
 * the data version. If the version equals the stored one and a cache exists, the cache is shown.
 * Otherwise collections are read, then puzzles, and both are saved with the version and shown.
 * showData cancels the timeout and keeps the data. refreshList hands that data to the adapter,
 * together with the completed ids for the current level and ads for unpaid users, and it runs
 * again on resume and on subscription changes.
 */
package com.lanvetra.jigsaw.screen_collections;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.lanvetra.jigsaw.Constants;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.bases.BaseBillingActivity;
import com.lanvetra.jigsaw.database.DatabaseHelper;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.models.Collection;
import com.lanvetra.jigsaw.models.Puzzle;
import com.lanvetra.jigsaw.screen_game.ScreenGame;
import com.lanvetra.jigsaw.screen_premium.ScreenPremium;
import com.lanvetra.jigsaw.screen_settings.ScreenSettings;
import com.lanvetra.jigsaw.utils.FirebaseHelper;
import com.lanvetra.jigsaw.utils.MailUtils;
import com.lanvetra.jigsaw.utils.RememberHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Home screen: the collections and their puzzles from the data server, cached for the next start.
 * The cache is shown when the server has the cached version, or does not answer within
 * Constants.LOAD_DATA_TIME_OUT.
 */
public class ScreenCollections extends BaseBillingActivity implements PuzzleAdapter.Callback {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created along with the activity on the main thread, so the timeout runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept in a field so removeCallbacks receives the same Runnable that postDelayed was given.
     */
    private final Runnable loadTimeout = this::onLoadTimeout;
    private CollectionAdapter adapter;
    /**
     * Stays null until something is shown. onLoadTimeout uses this to tell whether data has
     * already arrived.
     */
    private List<Collection> collections;
    private LinkedHashMap<String, Puzzle> puzzles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_collections);
        ButterKnife.bind(this);
        adapter = new CollectionAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Data is fetched only once for each instance of this screen.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // level, checks and ads may have changed on the screen the user comes back from
        refreshList();
    }

    @Override
    protected void onSubscribeUpdated() {
        super.onSubscribeUpdated();
        refreshList();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timeout so it cannot show a dialog on a destroyed screen.
        handler.removeCallbacks(loadTimeout);
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @OnClick({R.id.tvSettings, R.id.tvPremium, R.id.tvSupport, R.id.tvRequestFeature})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettings:
                startActivity(new Intent(this, ScreenSettings.class));
                break;
            case R.id.tvPremium:
                startActivity(new Intent(this, ScreenPremium.class));
                break;
            case R.id.tvSupport:
                MailUtils.openSupportMailWithAttachment(this, RememberHelper.getDeviceUuid());
                break;
            case R.id.tvRequestFeature:
                MailUtils.openRequestFeatureMail(this, RememberHelper.getDeviceUuid());
                break;
        }
    }

    /**
     * Plays the collection from the tapped puzzle to its end: "key" maps each puzzle id to the
     * collection title, in play order.
     */
    @Override
    public void onPuzzleClicked(Collection collection, int position) {
        // Insertion order is play order. For example, ids [a, b, c, d] tapped at position 2 give
        // {c: title, d: title}. A repeated id keeps only its first place.
        LinkedHashMap<String, String> playOrder = new LinkedHashMap<>();
        List<String> puzzleIds = collection.getPuzzleIds();
        for (int i = position; i < puzzleIds.size(); i++) {
            playOrder.put(puzzleIds.get(i), collection.getTitle());
        }
        // puzzles is never null here, because rows exist only after showData has set it.
        RememberHelper.saveListPuzzles(puzzles);
        Intent intent = new Intent(this, ScreenGame.class);
        intent.putExtra("key", new Gson().toJson(playOrder));
        startActivity(intent);
    }

    private void loadData() {
        // The timer starts before the first read, so a slow answer still ends with the cache or
        // the error dialog.
        handler.postDelayed(loadTimeout, Constants.LOAD_DATA_TIME_OUT);
        FirebaseHelper.getDataVersionRef().addListenerForSingleValueEvent(new DataListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when the version node is missing or holds no value.
                Integer version = dataSnapshot.getValue(Integer.class);
                // The cache is only tried when the versions match, and a match with no cache falls
                // through to a full load. For example, with server version 7, stored version 7 and
                // a cache present, the cache is shown and no more reads are made.
                if (version != null && version == RememberHelper.getDataVersion() && showCache()) {
                    return;
                }
                // A missing version always leads to a full load and is stored as -1. The null
                // check above stops -1 from ever matching.
                loadCollections(version == null ? -1 : version);
            }
        });
    }

    private void loadCollections(final int version) {
        FirebaseHelper.getCollectionsRef().addListenerForSingleValueEvent(new DataListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Children that do not map to a Collection are skipped.
                List<Collection> loaded = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Collection collection = child.getValue(Collection.class);
                    if (collection != null) {
                        loaded.add(collection);
                    }
                }
                // Puzzles are read only after collections, and the version is passed along so it
                // is saved only with a full set of data.
                loadPuzzles(version, loaded);
            }
        });
    }

    private void loadPuzzles(final int version, final List<Collection> loaded) {
        FirebaseHelper.getPuzzlesRef().addListenerForSingleValueEvent(new DataListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                LinkedHashMap<String, Puzzle> loadedPuzzles = new LinkedHashMap<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Puzzle puzzle = child.getValue(Puzzle.class);
                    if (puzzle != null) {
                        // Puzzles are keyed by their child key, which is the id that collections
                        // refer to.
                        loadedPuzzles.put(child.getKey(), puzzle);
                    }
                }
                RememberHelper.saveListCollections(loaded);
                RememberHelper.saveListPuzzles(loadedPuzzles);
                // The version is stored together with the lists it describes, so a later start
                // with the same server version can use the cache.
                RememberHelper.setDataVersion(version);
                // If the timeout already showed the cache, the server data replaces it.
                showData(loaded, loadedPuzzles);
            }
        });
    }

    private void onLoadTimeout() {
        // Only tried while nothing is shown, so the cache never replaces data that has already
        // arrived, and a repeat call after a successful show does nothing.
        if (collections == null && !showCache()) {
            InformDialog.newInstance(getString(R.string.error),
                    getString(R.string.fetch_data_error_desc),
                    getString(R.string.ok), v -> finish())
                    .show(getFragmentManager(), InformDialog.TAG);
        }
    }

    /**
     * Both cached lists are needed. If either is missing, this shows nothing and returns false.
     */
    private boolean showCache() {
        List<Collection> cachedCollections = RememberHelper.getListCollections();
        LinkedHashMap<String, Puzzle> cachedPuzzles = RememberHelper.getListPuzzles();
        if (cachedCollections == null || cachedPuzzles == null) {
            return false;
        }
        showData(cachedCollections, cachedPuzzles);
        return true;
    }

    private void showData(List<Collection> collections, LinkedHashMap<String, Puzzle> puzzles) {
        // The timer is cancelled whether the data came from the server or from the cache.
        handler.removeCallbacks(loadTimeout);
        this.collections = collections;
        this.puzzles = puzzles;
        refreshList();
    }

    private void refreshList() {
        // The completed ids are read fresh for the current level on every refresh, and ads are
        // included unless the user has paid.
        if (collections != null && adapter != null) {
            adapter.setData(collections, puzzles,
                    DatabaseHelper.getCompletedPuzzleIds(RememberHelper.getLevel()),
                    !RememberHelper.isPaid());
        }
    }

    /** A read the server refuses counts as no answer. */
    private abstract class DataListener implements ValueEventListener {
        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Runs the timeout fallback immediately instead of waiting for the timer.
            onLoadTimeout();
        }
    }
}
