/*
 * Runs a jigsaw session over an ordered list of puzzles passed in the launching intent. Each image
 * is loaded with Glide and handed to the PlayGround view, and the board is restored from the saved
 * work-in-progress or spawned fresh. A background HandlerThread runs a one-second clock loop whose
 * counting is gated by timerRunning. The loading state, the ad and the pause and win overlays all
 * toggle that flag from the UI thread. Progress goes through DatabaseHelper on pause, on the pause
 * button and on a solve, but only while canSave is true.
 */
package com.lanvetra.jigsaw.screen_game;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvetra.jigsaw.Constants;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.bases.BaseAdsActivity;
import com.lanvetra.jigsaw.database.DatabaseHelper;
import com.lanvetra.jigsaw.database.WIP;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.fragments.FragmentPause;
import com.lanvetra.jigsaw.fragments.FragmentWin;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.Puzzle;
import com.lanvetra.jigsaw.screen_settings.ScreenSettings;
import com.lanvetra.jigsaw.utils.AnalyticsHelper;
import com.lanvetra.jigsaw.utils.RememberHelper;
import com.lanvetra.jigsaw.views.PlayGround;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ScreenGame extends BaseAdsActivity
        implements FragmentPause.Callback, FragmentWin.Callback {
    @BindView(R.id.playground)
    PlayGround mPlayGround;
    @BindView(R.id.imvPreview)
    ImageView mPreviewImv;
    @BindView(R.id.clLoading)
    View mLoadingView;
    @BindView(R.id.imvBackground)
    ImageView mBackgroundImv;
    @BindView(R.id.clPanel)
    View mPreviewPanel;
    @BindView(R.id.tvCounter)
    TextView mCounterTv;
    @BindView(R.id.adContainer)
    ViewGroup mAdContainer;
    /**
     * Id of the puzzle on the board: restored from saved state in onCreate, set by loadPuzzle, and
     * used as the key when progress is saved.
     */
    private String puzzleId;
    private Puzzle puzzle;
    private Bitmap puzzleBitmap;
    private LinkedHashMap<String, Puzzle> puzzles;
    /**
     * puzzleIds and collectionNames are parallel lists in play order, both indexed by
     * currentIndex.
     */
    private List<String> puzzleIds;
    private List<String> collectionNames;
    //data
    private InformDialog errorDialog;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private Handler mainHandler;
    /**
     * Board side length; loadPuzzleList replaces this default with RememberHelper.getLevel(), so a
     * level of 3 means a 3x3 board of nine pieces.
     */
    private int level = 2;
    /**
     * Elapsed seconds on the current puzzle; volatile because the clock thread increments it while
     * the UI thread reads it and sets it on restore.
     */
    private volatile int counter = 0;
    /**
     * While false the clock loop still sleeps each second but does not count.
     */
    private volatile boolean timerRunning = true;
    /**
     * When false, saveProgress writes nothing; it is cleared while an image loads, after a load
     * timeout, and before leaving for changed settings.
     */
    private boolean canSave = true;
    /**
     * Makes onResume show the pause overlay; set after a stop or when the activity is recreated
     * with a saved puzzle id.
     */
    private boolean pendingPause = false;
    /**
     * Puzzles played in this visit: 1 from onCreate plus one per Next tap, reported only when the
     * screen finishes.
     */
    private int puzzlesInRow = 0;
    /**
     * Posted to the background handler and never returns, counting once per second; the counter
     * text is updated on the UI thread only while RememberHelper.isShowTime() is on.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    if (timerRunning) {
                        counter++;
                        if (RememberHelper.isShowTime()) {
                            runOnUiThread(() -> updateCounter());
                        }
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        private void updateCounter() {
            mCounterTv.setText(formatTime(counter));
        }
    };
    /**
     * Position in puzzleIds of the puzzle being played; 0 is the first id left after any trimming
     * in loadPuzzleList.
     */
    private int currentIndex = 0;
    /**
     * A solve stops the timer and tracks the time before saving, so the stored WIP carries the
     * final count and the solved state.
     */
    private PlayGround.Callback playGroundCallback
            = new PlayGround.Callback() {
        @Override
        public void onPauseClicked() {
            showPauseFragment();
            saveProgress();
        }

        @Override
        public void onPreviewClicked() {
            mPreviewPanel.setVisibility(View.VISIBLE);
        }

        @Override
        public void puzzleSolved() {
            stopTimer();
            trackTimeSpent();
            saveProgress();
            showWinFragment();
        }
    };
    /**
     * Posted when an image load starts; if it fires while the activity is not finishing and no
     * usable bitmap has arrived, it stops the clock, blocks saving and shows an error dialog whose
     * OK button closes the screen.
     */
    private Runnable loadTimeout = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                //time out for download
                if (puzzleBitmap == null || puzzleBitmap.isRecycled()) {
                    hidePauseFragment();
                    timerRunning = false;
                    canSave = false;
                    errorDialog = InformDialog.newInstance(
                            getString(R.string.error),
                            getString(R.string.fetch_data_error_desc),
                            getString(R.string.ok),
                            this::onErrorDismissed);
                    errorDialog.show(getFragmentManager(), InformDialog.TAG);
                }
            }
        }

        private void onErrorDismissed(View v) {
            //exit screen
            finish();
        }
    };

    /**
     * A saved puzzle id means the activity is being recreated: loadPuzzleList resumes the list at
     * that id, and pendingPause makes onResume show the pause overlay.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            puzzleId = savedInstanceState.getString("puzzleId");
            if (!TextUtils.isEmpty(puzzleId)) {
                pendingPause = true;
            }
        }
        setContentView(R.layout.screen_game);
        ButterKnife.bind(this);
        // Without the paid flag the clock stays held until onInterstitialAdClosed sets it running.
        if (!RememberHelper.isPaid()) {
            initInterstitialAd();
            loadInterstitialAd();
            // don't start the puzzle immediately
            timerRunning = false;
            loadBannerAd(mAdContainer);
        } else {
            timerRunning = true;
        }
        //init background
        initBackgroundThread();
        mPlayGround.setCallback(playGroundCallback);
        //others
        puzzles = RememberHelper.getListPuzzles();
        // With no stored puzzles there is nothing to look ids up in, so the screen closes before
        // the list is read.
        if (puzzles == null || puzzles.isEmpty()) {
            finish();
            return;
        }
        //loadlist of puzzles
        loadPuzzleList();
        //track stuff
        trackLocalTime();
        puzzlesInRow = 1;
    }

    /**
     * The clock resumes only if neither the pause nor the win overlay is up, since both leave it
     * stopped.
     */
    @Override
    public void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        if (!isFragmentShown(FragmentPause.TAG) && !isFragmentShown(FragmentWin.TAG)) {
            timerRunning = true;
        }
    }

    /**
     * Reapplies the timer visibility and the background from RememberHelper on every resume, then
     * shows any pending pause overlay unless the win overlay is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
        if (pendingPause && !isFragmentShown(FragmentWin.TAG)) {
            showPauseFragment();
            pendingPause = false;
        }
        mPlayGround.setPlayEnabled(true);
    }

    @Override
    public void onPause() {
        // Every pause saves, subject to the puzzle and canSave checks in saveProgress.
        mPlayGround.setPlayEnabled(false);
        saveProgress();
        super.onPause();
    }

    /**
     * Each stop arms pendingPause and halts counting, so the player comes back to the pause
     * overlay; the row count is sent only when the activity is finishing.
     */
    @Override
    public void onStop() {
        super.onStop();
        pendingPause = true;
        timerRunning = false;
        stopTimer();
        if (isFinishing()) {
            trackPuzzlesInRow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout keeps it from running after the activity is destroyed.
        mainHandler.removeCallbacks(loadTimeout);
        if (mPlayGround != null) {
            mPlayGround.cleanUp();
        }
    }

    /**
     * From the win overlay Back exits; otherwise it toggles the pause overlay, opening it when
     * absent and closing it when shown.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().findFragmentByTag(FragmentWin.TAG) != null) {
            //if you are win then exit
            finish();
        } else if (getFragmentManager().findFragmentByTag(FragmentPause.TAG) == null) {
            showPauseFragment();
        } else {
            hidePauseFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the puzzle id is kept; onCreate uses it to resume the list at that puzzle.
        outState.putString("puzzleId", puzzleId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code doSettings uses. On a positive result saving is turned off
        // before finish, so the onPause that follows writes nothing.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            //settings updated
            canSave = false;
            finish();
        }
    }

    @OnClick({R.id.clLoading, R.id.clPanel})
    void onClick(View v) {
        // Only the preview panel reacts, by hiding itself; a click on the loading view matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.clPanel:
                mPreviewPanel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void doResume() {
        hidePauseFragment();
    }

    @Override
    public void doQuit() {
        finish();
    }

    @Override
    public void doSettings() {
        Intent intent = new Intent(this, ScreenSettings.class);
        startActivityForResult(intent, 123);
    }

    @Override
    public void fragmentWinBack() {
        finish();
    }

    @Override
    public void fragmentWinNext() {
        // Removing the win overlay sets the clock running, but the next puzzle's loadPuzzle sets
        // loading and stops it again until the image is shown.
        hideWinFragment();
        puzzlesInRow++;
        loadNextPuzzle();
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    private void loadNextPuzzle() {
        // With three ids, finishing the puzzle at index 2 moves to 3, which is past the end, so
        // the screen shows a toast and closes.
        currentIndex++;
        if (puzzleIds != null && currentIndex < puzzleIds.size()) {
            loadPuzzle(puzzleIds.get(currentIndex));
        } else {
            toast(R.string.you_have_completed_all_levels);
            finish();
        }
    }

    // region ==================== Analytics ====================

    private void trackCollection(String name) {
        AnalyticsHelper.sendEventAction(this, Constants.KEY_MOST_PLAYED_COLLECTION, name);
    }

    private void trackPuzzle(String name) {
        AnalyticsHelper.sendEventAction(this, Constants.KEY_MOST_PLAYED_PUZZLE, name);
    }

    // endregion ==================== Analytics ====================
    private void initBackgroundThread() {
        // The clock loop never returns, so it gets its own looper thread; mainHandler is built
        // here on the UI thread and carries the load timeout.
        backgroundThread = new HandlerThread("background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mainHandler = new Handler();
    }

    private void refreshViews() {
        mCounterTv.setVisibility(
                RememberHelper.isShowTime() ? View.VISIBLE : View.GONE);
        // The stored background choice is used as an index into Constants.BACKGROUNDS.
        mBackgroundImv.setImageResource(Constants.BACKGROUNDS[RememberHelper.getGameBackground()]);
    }

    private void startTimer() {
        // Any pending post is removed first, so one call leaves at most one queued copy of the
        // loop.
        stopTimer();
        backgroundHandler.post(timerRunnable);
    }

    private void stopTimer() {
        backgroundHandler.removeCallbacks(timerRunnable);
    }

    private void saveProgress() {
        // Nothing is written before a puzzle is chosen or while canSave is off; the pieces,
        // seconds and solved flag are stored under puzzleId.
        if (puzzle != null && canSave) {
            DatabaseHelper.saveWIP(puzzleId, mPlayGround.getPieces(), counter, mPlayGround.isWinner());
        }
    }

    /**
     * For 3725 seconds: 3725 % 60 = 5 s, 62 min % 60 = 2, 1 h, giving "01 : 02 : 05"; hours wrap
     * after 24.
     */
    private String formatTime(long timeInSeconds) {
        long second = timeInSeconds % 60;
        long min = TimeUnit.SECONDS.toMinutes(timeInSeconds) % 60;
        long hour = TimeUnit.SECONDS.toHours(timeInSeconds) % 24;
        return String.format(Locale.US, "%02d : %02d : %02d", hour, min, second);
    }

    /**
     * A complete WIP reopens the win overlay and returns before the clock is started. Any other
     * saved board is reused only if its piece count matches the level. Otherwise the board is
     * spawned organized or scattered, as the user prefers.
     */
    private void restoreProgress(String puzzleId) {
        boolean organize = RememberHelper.isOrganizedScatter();
        WIP wip = DatabaseHelper.getWIP(puzzleId, level);
        if (wip != null) {
            if (wip.isComplete()) {
                // The solved board is restored too, so saving on the way out keeps it complete.
                mPlayGround.setPieces(Piece.decodeString(wip.getListPieces()));
                counter = wip.getCounter();
                pendingPause = false;
                showWinFragment();
                return;
            }
            List<Piece> pieces = Piece.decodeString(wip.getListPieces());
            // The side comes from the piece count: 9 pieces give 3, so a 3x3 save is restored only
            // when level is 3; a save of another size is replaced by a fresh spawn but keeps its
            // seconds.
            int n = (int) (Math.sqrt(pieces.size()));
            if (n == level) {
                //restore progress
                level = n;
                mPlayGround.setPieces(pieces);
            } else {
                //spawn new list
                if (organize) {
                    mPlayGround.spawnOgranized();
                } else {
                    mPlayGround.spawnScatter();
                }
            }
            counter = wip.getCounter();
        } else {
            // With no saved WIP the clock starts from zero.
            counter = 0;
            if (organize) {
                mPlayGround.spawnOgranized();
            } else {
                mPlayGround.spawnScatter();
            }
        }
        mCounterTv.setText(formatTime(counter));
        // Reached only on the paths that are not complete, after the counter text shows the
        // restored time.
        startTimer();
    }

    private boolean isFragmentShown(String tag) {
        if (TextUtils.isEmpty(tag)) return false;
        return getFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Pause and win share fragmentContainer, so replace swaps whichever overlay is shown for the
     * pause one.
     */
    private void showPauseFragment() {
        timerRunning = false;
        getFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, FragmentPause.newInstance(this), FragmentPause.TAG)
                .commit();
    }

    /**
     * Sets the clock running even when no pause overlay is found.
     */
    private void hidePauseFragment() {
        timerRunning = true;
        Fragment fragment = getFragmentManager().findFragmentByTag(FragmentPause.TAG);
        if (fragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * puzzle must be set, since its image URL goes into the win overlay along with the formatted
     * counter.
     */
    private void showWinFragment() {
        timerRunning = false;
        getFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, FragmentWin.newInstance(
                        formatTime(counter), puzzle.getImageUrl(), this),
                        FragmentWin.TAG)
                .commit();
    }

    private void hideWinFragment() {
        timerRunning = true;
        Fragment fragment = getFragmentManager().findFragmentByTag(FragmentWin.TAG);
        if (fragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    private void loadPuzzleList() {
        this.level = RememberHelper.getLevel();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The "key" extra is a JSON object mapping puzzle ids to collection names; Gson reads it
        // into a LinkedHashMap, so the two lists keep the JSON's order.
        String playOrderJson = bundle.getString("key");
        Gson mapper = new Gson();
        LinkedHashMap<String, String> map = mapper.fromJson(playOrderJson, LinkedHashMap.class);
        this.puzzleIds = new ArrayList<>();
        this.collectionNames = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            this.puzzleIds.add(entry.getKey());
            this.collectionNames.add(entry.getValue());
        }
        if (this.puzzleIds == null || this.puzzleIds.isEmpty()) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(puzzleId)) {
            //pick puzzle and Delete old entry from id
            int index = this.puzzleIds.indexOf(puzzleId);
            // With ids [a, b, c] and a restored id b, both lists become sublists starting at b, so
            // index 0 is the puzzle that was in play; an id not in the list leaves them whole.
            if (index >= 0 && index < this.puzzleIds.size()) {
                this.puzzleIds = this.puzzleIds.subList(index, this.puzzleIds.size());
                this.collectionNames = this.collectionNames.subList(index, this.collectionNames.size());
            }
        }
        this.currentIndex = 0;
        loadPuzzle(this.puzzleIds.get(this.currentIndex));
    }

    private void loadPuzzle(String puzzleId) {
        // Loading stops the clock; an id missing from the puzzles map closes the screen.
        setLoading(true);
        this.puzzleId = puzzleId;
        puzzle = puzzles.get(this.puzzleId);
        if (puzzle == null) finish();
        else startImageLoad();
    }

    private void setLoading(boolean loading) {
        timerRunning = !loading;
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void startImageLoad() {
        if (puzzle == null || TextUtils.isEmpty(puzzle.getImageUrl())) {
            finish();
            return;
        }
        // Clearing the bitmap lets loadTimeout see that this load has not delivered yet. Saving
        // stays off until showBitmap restores the new board, so a pause in between cannot store
        // the previous board's pieces under the new puzzleId.
        puzzleBitmap = null;
        canSave = false;
        // wait for 10 seconds, counted from this load alone
        Timber.e("CALL");
        mainHandler.removeCallbacks(loadTimeout);
        mainHandler.postDelayed(loadTimeout, Constants.LOAD_DATA_TIME_OUT);
        Glide.with(this)
                .asBitmap()
                .load(puzzle.getImageUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource == null || resource.isRecycled()) {
                            finish();
                            return;
                        }
                        // A dialog left by an earlier timeout is dismissed when the image arrives
                        // late.
                        if (errorDialog != null) {
                            errorDialog.dismiss();
                            errorDialog = null;
                        }
                        puzzleBitmap = resource;
                        // The board is filled through the playground's own post, which runs on the
                        // UI thread.
                        mPlayGround.post(() -> showBitmap());
                    }

                    private void showBitmap() {
                        // setData comes before restoreProgress, which sets or spawns pieces using
                        // the bitmap and level just given.
                        mPlayGround.setData(puzzleBitmap, level);
                        mPreviewImv.setImageBitmap(puzzleBitmap);
                        // The loading view goes first, so a win overlay shown by the restore keeps
                        // the clock stopped.
                        setLoading(false);
                        restoreProgress(puzzleId);
                        // Saving is allowed again only once the new board is in place.
                        canSave = true;
                        Timber.e("playing puzzle %s", puzzleId);
                        trackPuzzleStart();
                    }
                });
    }

    private void trackPuzzleStart() {
        // Both index checks guard the lists; with level 4 the size event reads "4x4".
        if (currentIndex < collectionNames.size())
            trackCollection(collectionNames.get(currentIndex));
        if (currentIndex < puzzleIds.size())
            trackPuzzle(puzzleIds.get(currentIndex));
        AnalyticsHelper.sendEventAction(this, Constants.KEY_MOST_POPULAR_SIZE,
                String.format(Locale.US, "%dx%d", level, level));
    }

    private void trackLocalTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String timeOfDay = "";
        // An hour of 14 falls in 12 to 16 and is sent as "Afternoon".
        if (hour >= 0 && hour < 12) {
            timeOfDay = "Morning";
        } else if (hour >= 12 && hour < 16) {
            timeOfDay = "Afternoon";
        } else if (hour >= 16 && hour < 21) {
            timeOfDay = "Evening";
        } else if (hour >= 21 && hour < 24) {
            timeOfDay = "Night";
        }
        AnalyticsHelper.sendEventAction(this, Constants.KEY_USER_PLAY_AT_LOCAL_TIME,
                String.format(Locale.US, "%s", timeOfDay));
    }

    private void trackPuzzlesInRow() {
        String label = String.format(Locale.US, "%d", puzzlesInRow);
        AnalyticsHelper.sendEventAction(this, Constants.KEY_NUMBER_OF_PUZZLE_PLAY_IN_A_ROW, label);
    }

    private void trackTimeSpent() {
        // Minutes are rounded down: 150 seconds gives 2, sent under a category that names the
        // board size, such as 3x3.
        long minute = TimeUnit.SECONDS.toMinutes(counter);
        String cat = String.format(Locale.US, "%s %dx%d", Constants.KEY_HOW_LONG_SPEND_ON_PUZZLE,
                level, level);
        String act = String.format(Locale.US, "%d", minute);
        String label = "(minutes)";
        AnalyticsHelper.sendEventAction(this, cat, act, label);
    }
}
