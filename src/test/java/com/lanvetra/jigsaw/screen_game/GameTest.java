/*
 * Plays ScreenGame from start to finish under Robolectric. A board starts either through
 * Hosts.startGame with the sample puzzles or from a tap on the home screen. It is solved by
 * dragging pieces or by PlayGround.solvePuzzle. Progress is read back from DatabaseHelper at level
 * 2 to check saving, restoring, completion and the counter. Overlays are fragments looked up by
 * tag after the main looper idles: FragmentWin when a board is solved, FragmentPause after a
 * corner tap or back, and InformDialog when a picture cannot be loaded within ten seconds.
 */
package com.lanvetra.jigsaw.screen_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.database.DatabaseHelper;
import com.lanvetra.jigsaw.database.WIP;
import com.lanvetra.jigsaw.dialogs.InformDialog;
import com.lanvetra.jigsaw.fragments.FragmentPause;
import com.lanvetra.jigsaw.fragments.FragmentWin;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.screen_collections.ScreenCollections;
import com.lanvetra.jigsaw.screen_settings.ScreenSettings;
import com.lanvetra.jigsaw.views.PlayGround;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() {
        Hosts.reset();
    }

    /**
     * Starts the given ids in order under the Sky collection and returns only once the board is
     * ready.
     */
    private static ActivityController<ScreenGame> play(String... puzzleIds) {
        ActivityController<ScreenGame> game = Hosts.startGame(Hosts.samplePuzzles(), "Sky", puzzleIds);
        waitForBoard(game.get());
        return game;
    }

    private static void waitForBoard(ScreenGame game) {
        // The loading view going GONE is taken to mean the board is ready. idleUntil fails after
        // 10 s if that never happens.
        Hosts.idleUntil(() -> game.findViewById(R.id.clLoading).getVisibility() == View.GONE);
    }

    private static PlayGround board(Activity game) {
        return game.findViewById(R.id.playground);
    }

    /** Drags the topmost loose piece onto its place. */
    private static void placeOnePiece(PlayGround board) {
        // Top stays null if no piece is movable, and the drag below then throws, so call this only
        // while loose pieces remain.
        Piece top = null;
        for (Piece piece : board.getPieces()) {
            if (piece.isMovable()) {
                top = piece;
            }
        }
        // Drags from the piece's current point to its correct point. This takes the board's touch
        // coordinates to be the same as the pieces' coordinates.
        Hosts.drag(board, top.getCurrentX(), top.getCurrentY(), top.getCorrectX(), top.getCorrectY());
    }

    private static int placedPieces(PlayGround board) {
        int placed = 0;
        for (Piece piece : board.getPieces()) {
            // A placed piece is no longer movable, so each piece that is not movable counts as
            // placed.
            placed += piece.isMovable() ? 0 : 1;
        }
        return placed;
    }

    private static boolean shown(Activity activity, String tag) {
        // Idles first so that any pending fragment transaction has been committed before the
        // lookup.
        Hosts.idle();
        return activity.getFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void aPuzzleTappedAtHomeIsWonByDraggingEveryPieceToItsPlace() {
        ScreenCollections home = Robolectric.buildActivity(ScreenCollections.class).setup().get();
        Hosts.idleUntil(() -> Hosts.titles(home).contains("Sky"));
        Hosts.puzzlesOf(home, "Sky").get(0).performClick();
        // The intent the home screen tried to start is taken from the shadow and replayed here to
        // build the game.
        ScreenGame game = Robolectric.buildActivity(ScreenGame.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        waitForBoard(game);
        PlayGround board = board(game);
        assertEquals(4, board.getPieces().size());
        assertEquals(0, placedPieces(board));
        assertEquals(View.GONE, game.findViewById(R.id.adContainer).getVisibility());

        // Each pass first checks that the win overlay is not up yet and then places a piece, so a
        // win that showed before the fourth piece would fail the test.
        for (int i = 0; i < 4; i++) {
            assertFalse(shown(game, FragmentWin.TAG));
            placeOnePiece(board);
        }

        assertTrue(shown(game, FragmentWin.TAG));
        TextView time = game.getFragmentManager().findFragmentByTag(FragmentWin.TAG).getView()
                .findViewById(R.id.tvCounter);
        // The win overlay shows the time as two-digit hours, minutes and seconds.
        assertTrue(time.getText().toString().matches("Time: \\d\\d : \\d\\d : \\d\\d"));
        // The finished board is saved complete at level 2, and the tracker logs the play under the
        // puzzle id.
        assertTrue(DatabaseHelper.getWIP("sun", 2).isComplete());
        assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).stream()
                .anyMatch(hit -> hit.msg.contains("category=MOST_PLAYED_PUZZLE, action=sun")));
    }

    @Test
    public void leavingSavesTheBoardAndReopeningRestoresIt() {
        ActivityController<ScreenGame> first = play("sun");
        placeOnePiece(board(first.get()));
        // Leaving the screen saves the board with one piece placed and the rest loose.
        first.pause().stop().destroy();

        WIP saved = DatabaseHelper.getWIP("sun", 2);
        assertFalse(saved.isComplete());
        ScreenGame game = play("sun").get();
        assertEquals(1, placedPieces(board(game)));
        // Reopening restores that placement and saves back the same pieces unchanged.
        assertEquals(saved.getListPieces(), DatabaseHelper.getWIP("sun", 2).getListPieces());
    }

    @Test
    public void aCompletedPuzzleReopensOnTheWinOverlay() {
        // A board solved in one screen is saved complete. Reopening the same id then goes straight
        // to the win overlay and never to pause.
        board(play("sun").get()).solvePuzzle();
        ScreenGame game = play("sun").get();
        assertTrue(shown(game, FragmentWin.TAG));
        assertFalse(shown(game, FragmentPause.TAG));
    }

    @Test
    public void aCompletedPuzzleReachedByNextStaysCompleteWithItsTime() throws InterruptedException {
        board(play("moon").get()).solvePuzzle();
        // Moon is solved on its own first so that its counter is known before it is reached
        // through Next.
        int time = DatabaseHelper.getWIP("moon", 2).getCounter();
        ActivityController<ScreenGame> controller = play("sun", "moon");
        ScreenGame game = controller.get();
        board(game).solvePuzzle();
        assertTrue(shown(game, FragmentWin.TAG));
        // Next moves from sun to moon, which is already complete, so moon opens on the win overlay
        // again.
        Hosts.click(game.findViewById(R.id.tvNext));
        waitForBoard(game);
        assertTrue(shown(game, FragmentWin.TAG));
        // the clock thread counts real seconds
        Thread.sleep(1500);
        // Leaving after that wait must neither raise the saved counter nor clear the completion.
        controller.pause().stop().destroy();

        WIP moon = DatabaseHelper.getWIP("moon", 2);
        assertTrue(moon.isComplete());
        // An unchanged counter shows the clock did not run while the completed puzzle was open.
        assertEquals(time, moon.getCounter());
    }

    @Test
    public void withNoStoredPuzzlesTheGameCloses() {
        // This test saves no puzzle list, so the id in key has no data and the screen finishes
        // during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenGame.class)
                .putExtra("key", "{\"sun\": \"Sky\"}");
        assertTrue(Robolectric.buildActivity(ScreenGame.class, intent).setup().get().isFinishing());
    }

    @Test
    public void pauseOverlayResumesOpensSettingsAndQuits() {
        ScreenGame game = play("sun").get();
        // A tap near the top-left corner at (4, 4) opens the pause overlay.
        Hosts.tap(board(game), 4, 4);
        assertTrue(shown(game, FragmentPause.TAG));
        Hosts.click(game.findViewById(R.id.clResume));
        assertFalse(shown(game, FragmentPause.TAG));

        // The back button also opens the pause overlay.
        game.onBackPressed();
        assertTrue(shown(game, FragmentPause.TAG));
        Hosts.click(game.findViewById(R.id.clSettings));
        Intent settings = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(ScreenSettings.class.getName(), settings.getComponent().getClassName());
        // A cancelled result from settings leaves the game open. The database-reset test sends
        // RESULT_OK, which closes it.
        shadowOf(game).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(game.isFinishing());

        Hosts.click(game.findViewById(R.id.clQuit));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aDatabaseResetInSettingsClosesTheGame() {
        ScreenGame game = play("sun").get();
        game.onBackPressed();
        // The main looper idles so the pause overlay's buttons exist before the click.
        Hosts.idle();
        Hosts.click(game.findViewById(R.id.clSettings));
        Intent settings = shadowOf(game).getNextStartedActivityForResult().intent;
        shadowOf(game).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void previewShowsThePictureUntilTapped() {
        ScreenGame game = play("sun").get();
        PlayGround board = board(game);
        // A tap near the bottom-left corner opens the preview panel, and tapping the panel hides
        // it again.
        Hosts.tap(board, 4, board.getHeight() - 4);
        View panel = game.findViewById(R.id.clPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Hosts.click(panel);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void nextPlaysTheFollowingPuzzleAndPastTheLastCloses() {
        ScreenGame game = play("sun", "moon").get();
        board(game).solvePuzzle();
        assertTrue(shown(game, FragmentWin.TAG));
        // After Next the win overlay goes and moon loads with no pieces placed.
        Hosts.click(game.findViewById(R.id.tvNext));
        assertFalse(shown(game, FragmentWin.TAG));
        waitForBoard(game);
        assertEquals(0, placedPieces(board(game)));

        board(game).solvePuzzle();
        assertTrue(DatabaseHelper.getWIP("moon", 2).isComplete());
        // Idling lets moon's win overlay come up before its Next is clicked. Next past the last id
        // shows a toast and finishes the screen.
        Hosts.idle();
        Hosts.click(game.findViewById(R.id.tvNext));
        assertEquals(game.getString(R.string.you_have_completed_all_levels), ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeHadEndsInAnError() {
        ScreenGame game = Hosts.startGame(Hosts.puzzles("{gone: {imageUrl: 'stubs/data/images/gone.png'}}"),
                "Sky", "gone").get();
        Hosts.idle();
        // Right after the start there is no error yet, because the picture load is still inside
        // its wait.
        assertNull(game.getFragmentManager().findFragmentByTag(InformDialog.TAG));
        // Advancing the looper clock by 10 s lets the load timeout fire and the error dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        InformDialog error = (InformDialog) game.getFragmentManager().findFragmentByTag(InformDialog.TAG);
        assertNotNull(error);
        Hosts.click(error.getView().findViewById(R.id.positive_btn));
        assertTrue(game.isFinishing());
        // Nothing is saved for a puzzle whose picture never loaded.
        assertNull(DatabaseHelper.getWIP("gone", 2));
    }

    @Test
    public void eachLoadWaitsItsOwnTenSecondsEvenAfterTheScreenIsRecreated() {
        ActivityController<ScreenGame> controller = Hosts.startGame(Hosts.puzzles(
                "{sun: {imageUrl: 'stubs/data/images/sun.png'}, gone: {imageUrl: 'stubs/data/images/gone.png'}}"),
                "Sky", "sun", "gone");
        ScreenGame game = controller.get();
        waitForBoard(game);
        board(game).solvePuzzle();
        // 5 s pass before Next and 6 s after it. That is 11 s in all, but only 6 s of the gone
        // load, so no error shows yet: the wait counts from the start of each load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Hosts.click(game.findViewById(R.id.tvNext));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(game.getFragmentManager().findFragmentByTag(InformDialog.TAG));

        // After the screen is recreated, advancing 10 s shows the error on the new activity
        // instance.
        game = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(game.getFragmentManager().findFragmentByTag(InformDialog.TAG));
    }
}
