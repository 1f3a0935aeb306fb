/*
 * Checks how DatabaseHelper keeps saved boards: saveWIP takes a puzzle id, the pieces, a counter
 * and a completion flag, and getWIP reads back a row by id and level. The level follows from the
 * piece count: 9 pieces come back at level 3 and 4 pieces at level 2. Each test expects an empty
 * table at its start.
 */
package com.lanvetra.jigsaw.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.PieceShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Saved work over the app's SQLite database, through the DBFlow stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Builds pieces at distinct points (i*10, i*20) that share one shape. A movable piece is loose
     * and a not-movable one is placed.
     */
    private static List<Piece> board(int pieces, boolean movable) {
        List<Piece> list = new ArrayList<>();
        for (int i = 0; i < pieces; i++) {
            Piece piece = new Piece(i * 10f, i * 20f, null, new PieceShape(0, 1, -1, 0));
            piece.setMovable(movable);
            list.add(piece);
        }
        return list;
    }

    @Test
    public void savedWorkIsReadBackAtItsLevelOnly() {
        DatabaseHelper.saveWIP("sun", board(9, true), 42, false);

        // The 9-piece board is found at level 3. Level 2 and the empty id both find nothing.
        WIP wip = DatabaseHelper.getWIP("sun", 3);
        assertEquals(3, wip.getLevel());
        assertEquals(42, wip.getCounter());
        assertFalse(wip.isComplete());
        assertEquals(9, Piece.decodeString(wip.getListPieces()).size());
        assertNull(DatabaseHelper.getWIP("sun", 2));
        assertNull(DatabaseHelper.getWIP("", 3));
    }

    @Test
    public void savingAgainReplacesThePuzzlesRowWhateverItsLevel() {
        DatabaseHelper.saveWIP("sun", board(9, true), 5, false);
        // The same id with 4 pieces overwrites the 9-piece row and moves it from level 3 to level
        // 2. The save under the empty id adds no row, so the count stays at 1.
        DatabaseHelper.saveWIP("sun", board(4, false), 7, true);
        DatabaseHelper.saveWIP("", board(4, false), 1, true);

        assertEquals(1, DatabaseHelper.getAllWIPs().size());
        assertNull(DatabaseHelper.getWIP("sun", 3));
        WIP wip = DatabaseHelper.getWIP("sun", 2);
        assertEquals(7, wip.getCounter());
        assertTrue(wip.isComplete());
    }

    @Test
    public void deleteMatchesPuzzleAndLevel() {
        DatabaseHelper.saveWIP("sun", board(4, true), 1, false);

        // Nothing is deleted at level 3, since the 4-piece row sits at level 2.
        DatabaseHelper.deleteWIP("sun", 3);
        assertEquals(1, DatabaseHelper.getAllWIPs().size());
        DatabaseHelper.deleteWIP("sun", 2);
        assertTrue(DatabaseHelper.getAllWIPs().isEmpty());
    }

    @Test
    public void completedIdsAreThoseFinishedAtTheLevel() {
        // At level 2 only sun and rose are complete. Moon is unfinished, and lake, with 9 pieces,
        // is at level 3.
        DatabaseHelper.saveWIP("sun", board(4, false), 1, true);
        DatabaseHelper.saveWIP("moon", board(4, true), 1, false);
        DatabaseHelper.saveWIP("lake", board(9, false), 1, true);
        DatabaseHelper.saveWIP("rose", board(4, false), 1, true);

        List<String> completed = DatabaseHelper.getCompletedPuzzleIds(2);
        Collections.sort(completed);
        assertEquals(Arrays.asList("rose", "sun"), completed);
        // No saved board is at level 5, so its list is empty, not null.
        assertTrue(DatabaseHelper.getCompletedPuzzleIds(5).isEmpty());
    }
}
