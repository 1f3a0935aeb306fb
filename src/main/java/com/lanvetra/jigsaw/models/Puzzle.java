package com.lanvetra.jigsaw.models;

/**
 * One puzzle as the data server holds it, keyed by its id: the picture it is cut from.
 */
public class Puzzle {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
