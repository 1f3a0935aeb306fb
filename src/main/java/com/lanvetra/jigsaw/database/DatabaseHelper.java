/*
 * Static helpers that save, load, delete and list saved puzzle-progress rows (WIP) through DBFlow
 * queries. saveWIP flattens a list of pieces into one string and derives the grid level from the
 * piece count, while the readers filter by puzzle id, level and completion.
 */
package com.lanvetra.jigsaw.database;

import android.text.TextUtils;

import com.lanvetra.jigsaw.models.Piece;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    public static List<WIP> getAllWIPs() {
        return SQLite.select()
                .from(WIP.class)
                .queryList();
    }

    public static void saveWIP(String puzzleId, List<Piece> listPiece, int counter, boolean isComplete) {
        // TextUtils.isEmpty treats null and "" alike. An empty or null id, or a null list, saves
        // nothing.
        if (TextUtils.isEmpty(puzzleId) || listPiece == null) {
            return;
        }
        StringBuilder listPiecesString = new StringBuilder();
        int numOfPieces = listPiece.size();
        // Pieces are joined by ':' with no trailing separator, so three pieces whose toString
        // values are a, b and c give "a:b:c".
        for (int i = 0; i < listPiece.size(); i++) {
            Piece piece = listPiece.get(i);
            listPiecesString.append(piece.toString());
            listPiecesString.append((i + 1) == listPiece.size() ? "" : ":");
        }
        // the level is the side length of the square grid of pieces
        final WIP wip = new WIP(puzzleId, (int) Math.sqrt(numOfPieces), listPiecesString.toString(), counter, isComplete);
        // Rows are keyed by puzzleId alone in WIP_Table, so this save replaces any earlier row for
        // the same puzzle, whatever its level.
        wip.save();
    }

    public static WIP getWIP(String puzzleId, int level) {
        if (TextUtils.isEmpty(puzzleId)) {
            return null;
        }
        // Returns null when no row matches both the id and the level.
        return SQLite.select()
                .from(WIP.class)
                .where(WIP_Table.puzzleId.eq(puzzleId))
                .and(WIP_Table.level.is(level))
                .querySingle();
    }

    public static void deleteWIP(String puzzleId, int level) {
        if (TextUtils.isEmpty(puzzleId)) {
            return;
        }
        SQLite.delete()
                .from(WIP.class)
                .where(WIP_Table.puzzleId.eq(puzzleId))
                .and(WIP_Table.level.is(level))
                .query();
    }

    public static List<String> getCompletedPuzzleIds(int level) {
        List<String> lst = new ArrayList<>();
        // Returns an empty list when the level has no completed rows.
        for (WIP wip : SQLite.select().from(WIP.class).where(WIP_Table.isComplete.eq(true)).and(WIP_Table.level.is(level)).queryList()) {
            lst.add(wip.getPuzzleId());
        }
        return lst;
    }
}
