/*
 * Checks the home screen ScreenCollections against the data it loads through the Firebase database
 * client. A system property names the file that client reads: unset for the sample data, a
 * temporary JSON file through useData, or the no-server file through serverSilent, which gives no
 * answer before the load timeout. The screen keeps the last data and its version in
 * RememberHelper. A server version of 1 leaves that cache in place and 2 replaces it. Other tests
 * cover the marks for completed and new puzzles and the ad rows that only unpaid users see.
 */
package com.lanvetra.jigsaw.screen_collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingTestAccount;
import com.google.firebase.database.FirebaseDatabase;
import com.lanvetra.jigsaw.BuildConfig;
import com.lanvetra.jigsaw.Constants;
import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.database.DatabaseHelper;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.PieceShape;
import com.lanvetra.jigsaw.screen_game.ScreenGame;
import com.lanvetra.jigsaw.utils.RememberHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        Hosts.reset();
    }

    private static ScreenCollections launch() {
        return Robolectric.buildActivity(ScreenCollections.class).setup().get();
    }

    private static RecyclerView list(ScreenCollections home) {
        return home.findViewById(R.id.recyclerView);
    }

    /**
     * Each call writes a new temporary file, so later calls in one test never change what an
     * earlier launch read.
     */
    private void useData(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, file.getPath());
    }

    private static void serverSilent() {
        // With this file no data arrives, so the screen can only fall back to its cache or report
        // an error once the load timeout runs out.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, "stubs/data/no-server.json");
    }

    private static void waitOutLoadTimeout() {
        // Moves the main looper's clock ahead by exactly the app's load timeout, so the timeout
        // callbacks fire without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.LOAD_DATA_TIME_OUT));
    }

    @Test
    public void showsTheSampleCollectionsAndATapPlaysFromThatPuzzleOn() {
        ScreenCollections home = launch();
        // The test waits on the titles, not for a fixed time, because the data arrives
        // asynchronously.
        Hosts.idleUntil(() -> Hosts.titles(home).equals(Arrays.asList("Sky", "Nature")));
        assertEquals(2, Hosts.puzzlesOf(home, "Sky").size());
        assertEquals(3, Hosts.puzzlesOf(home, "Nature").size());

        // This taps the second of Nature's three puzzles. The game key then holds lake and rose,
        // from the tapped one to the end of the collection, with the collection title as each
        // value.
        Hosts.puzzlesOf(home, "Nature").get(1).performClick();

        Intent game = shadowOf(home).getNextStartedActivity();
        assertEquals(ScreenGame.class.getName(), game.getComponent().getClassName());
        assertEquals("{\"lake\":\"Nature\",\"rose\":\"Nature\"}", game.getStringExtra("key"));
        // Every puzzle in the data is saved for the game: 2 in Sky plus 3 in Nature makes 5.
        assertEquals(5, RememberHelper.getListPuzzles().size());
    }

    @Test
    public void cacheIsShownWhenTheServerDoesNotAnswer() {
        // The first launch fills the cache with the sample data.
        ScreenCollections first = launch();
        Hosts.idleUntil(() -> Hosts.titles(first).size() == 2);

        serverSilent();
        ScreenCollections home = launch();
        Hosts.idle();
        // Before the timeout nothing is shown, because the cache is not used while an answer may
        // still come.
        assertTrue(Hosts.titles(home).isEmpty());
        waitOutLoadTimeout();
        assertEquals(Arrays.asList("Sky", "Nature"), Hosts.titles(home));
    }

    @Test
    public void theCacheStandsUntilTheServerHasANewVersion() throws Exception {
        ScreenCollections first = launch();
        Hosts.idleUntil(() -> Hosts.titles(first).size() == 2);

        useData("{version: 1, collections: [{title: 'Changed', puzzleIds: ['sun']}],"
                + " puzzles: {sun: {imageUrl: 'stubs/data/images/sun.png'}}}");
        ScreenCollections same = launch();
        Hosts.idleUntil(() -> !Hosts.titles(same).isEmpty());
        // Version 1 is not newer than the cached data, so the old titles remain.
        assertEquals(Arrays.asList("Sky", "Nature"), Hosts.titles(same));

        useData("{version: 2, collections: [{title: 'Changed', puzzleIds: ['sun']}],"
                + " puzzles: {sun: {imageUrl: 'stubs/data/images/sun.png'}}}");
        ScreenCollections newer = launch();
        Hosts.idleUntil(() -> !Hosts.titles(newer).isEmpty());
        assertEquals(Collections.singletonList("Changed"), Hosts.titles(newer));
        // The stored version moves to the version of the data that was accepted.
        assertEquals(2, RememberHelper.getDataVersion());
    }

    @Test
    public void withNeitherDataNorCacheAnErrorClosesTheApp() {
        serverSilent();
        ScreenCollections home = launch();
        // This test has no cache, so the timeout leads to the error dialog instead of cached
        // titles.
        waitOutLoadTimeout();

        InformDialog dialog = (InformDialog) home.getFragmentManager().findFragmentByTag(InformDialog.TAG);
        TextView message = dialog.getView().findViewById(R.id.message_tv);
        assertEquals(home.getString(R.string.fetch_data_error_desc), message.getText().toString());
        Hosts.click(dialog.getView().findViewById(R.id.positive_btn));
        assertTrue(home.isFinishing());
    }

    @Test
    public void marksCompletedAndNewPuzzles() throws Exception {
        // Fresh has a createdTime of now and Old a time near the epoch, so only Fresh's puzzles
        // are expected to carry the new mark.
        useData("{version: 1, collections: ["
                + "{title: 'Fresh', createdTime: " + System.currentTimeMillis() + ", puzzleIds: ['sun', 'moon']},"
                + "{title: 'Old', createdTime: 1000, puzzleIds: ['rose']}],"
                + " puzzles: {sun: {imageUrl: 'stubs/data/images/sun.png'},"
                + " moon: {imageUrl: 'stubs/data/images/moon.png'}, rose: {imageUrl: 'stubs/data/images/rose.png'}}}");
        // nCopies repeats one Piece instance four times, which is enough for a 4-piece board. Sun
        // is saved complete and moon unfinished, so only sun should show the check.
        List<Piece> solved = Collections.nCopies(4, new Piece(1f, 1f, null, new PieceShape(0, 0, 0, 0)));
        DatabaseHelper.saveWIP("sun", solved, 30, true);
        DatabaseHelper.saveWIP("moon", solved, 30, false);

        ScreenCollections home = launch();
        Hosts.idleUntil(() -> Hosts.titles(home).size() == 2);
        List<View> fresh = Hosts.puzzlesOf(home, "Fresh");
        assertEquals(View.VISIBLE, fresh.get(0).findViewById(R.id.imvCheck).getVisibility());
        assertEquals(View.GONE, fresh.get(1).findViewById(R.id.imvCheck).getVisibility());
        assertEquals(View.VISIBLE, fresh.get(0).findViewById(R.id.imvNew).getVisibility());
        assertEquals(View.GONE, Hosts.puzzlesOf(home, "Old").get(0).findViewById(R.id.imvNew).getVisibility());
    }

    /**
     * Counts rows whose view type is not 0. The test takes type 0 as a collection row and any
     * other type as an ad row.
     */
    private static int adRows(ScreenCollections home) {
        RecyclerView.Adapter<?> adapter = list(home).getAdapter();
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 0) {
                ads++;
            }
        }
        return ads;
    }

    @Test
    public void adRowsOnlyForUnpaidUsers() {
        ScreenCollections unpaid = launch();
        Hosts.idleUntil(() -> Hosts.titles(unpaid).size() == 2);
        // With the sample's two collections, an unpaid user gets exactly one ad row.
        assertEquals(1, adRows(unpaid));

        // Owning the yearly subscription makes the next launch mark the user as paid and leave out
        // ad rows.
        BillingTestAccount.own(BuildConfig.YEARLY_SUBSCRIPTION);
        ScreenCollections paid = launch();
        Hosts.idleUntil(() -> Hosts.titles(paid).size() == 2);
        assertTrue(RememberHelper.isPaid());
        assertEquals(0, adRows(paid));
    }
}
