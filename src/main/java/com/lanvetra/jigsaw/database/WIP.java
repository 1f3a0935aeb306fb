/*
 * Holds one saved puzzle's progress as a DBFlow model. Its plain getters and setters are what
 * WIP_Table uses to bind and load the five columns.
 */
package com.lanvetra.jigsaw.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Keep track of current played puzzles
 */
public class WIP extends BaseModel {
    private String puzzleId;
    /**
     * Grid side length, derived from the piece count in DatabaseHelper.saveWIP.
     */
    private int level;
    /**
     * Colon-separated Piece strings, as built by DatabaseHelper.saveWIP.
     */
    private String listPieces;
    private int counter;
    private boolean isComplete;

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListPieces(String listPieces) {
        this.listPieces = listPieces;
    }


    public void setPuzzleId(String puzzleId) {
        this.puzzleId = puzzleId;
    }

    public String getPuzzleId() {
        return puzzleId;
    }

    public int getLevel() {
        return level;
    }

    public String getListPieces() {
        return listPieces;
    }

    public int getCounter() {
        return counter;
    }

    public boolean isComplete() {
        return isComplete;
    }

    /**
     * Needed by WIP_Table.newInstance, which creates an empty model that loadFromCursor then
     * fills.
     */
    public WIP() {

    }
    public WIP(String puzzleId, int level, String listPieces, int counter, boolean isComplete) {
        this.puzzleId = puzzleId;
        this.level = level;
        this.listPieces = listPieces;
        this.counter = counter;
        this.isComplete = isComplete;
    }
}
