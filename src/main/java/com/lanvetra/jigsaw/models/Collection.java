/*
 * Holds a titled group of puzzle ids and a creation time, as public fields that also have getters
 * and setters. The no-argument constructor leaves title and list null and the time zero. The list
 * reference is stored as passed, so later changes to that list show through getPuzzleIds.
 */
package com.lanvetra.jigsaw.models;

import java.util.List;

public class Collection {

    public String title;
    public List<String> puzzleIds;
    public long createdTime;

    public Collection() {
    }

    public Collection(String title, List<String> puzzleIds, long createdTime) {
        this.title = title;
        this.puzzleIds = puzzleIds;
        this.createdTime = createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setPuzzleIds(List<String> puzzleIds) {
        this.puzzleIds = puzzleIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPuzzleIds() {
        return puzzleIds;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
