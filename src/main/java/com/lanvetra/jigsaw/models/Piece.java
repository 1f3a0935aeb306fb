/*
 * Models one puzzle piece: its image, where it belongs, where it now sits, whether it may still
 * move, and its edge shape. Pieces round-trip through text: toString writes nine comma-separated
 * fields, the String constructor reads them back, and decodeString splits a colon-separated list.
 * The bitmap is not in that text, so decoded pieces have none until setBitmap is called.
 */
package com.lanvetra.jigsaw.models;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Piece {

    private Bitmap bitmap;
    private float correctX, correctY;
    private float currentX, currentY;
    private boolean movable;
    private PieceShape shape;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCorrectX(float correctX) {
        this.correctX = correctX;
    }

    public void setCorrectY(float correctY) {
        this.correctY = correctY;
    }

    public void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    public void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setShape(PieceShape shape) {
        this.shape = shape;
    }

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public float getCorrectX() {
        return correctX;
    }

    public float getCorrectY() {
        return correctY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PieceShape getShape() {
        return shape;
    }

    public boolean isMovable() {
        return movable;
    }

    /**
     * A new piece starts at its correct spot and is movable.
     */
    public Piece(float correctX, float correctY, Bitmap bitmap, PieceShape shape) {
        this.bitmap = bitmap;
        this.correctX = correctX;
        this.correctY = correctY;
        this.currentX = correctX;
        this.shape = shape;
        this.currentY = correctY;
        this.movable = true;
    }

    /**
     * Reads the toString layout: current X, current Y, correct X, correct Y, then left, right, top
     * and bottom edges and movable, e.g. "10.0,20.0,0.0,0.0,1,-1,0,0,true".
     */
    public Piece(String objectAttr_encode) {

        String[] components = objectAttr_encode.split(",");
        // Any other field count returns early, leaving zero coordinates, a null shape and movable
        // false; a non-numeric field throws NumberFormatException, and only "true" in any case
        // makes the piece movable.
        if (components.length != 9) {
            return;
        }

        currentX = Float.parseFloat(components[0]);
        currentY = Float.parseFloat(components[1]);
        correctX = Float.parseFloat(components[2]);
        correctY = Float.parseFloat(components[3]);
        shape = new PieceShape(Integer.parseInt(components[4]), Integer.parseInt(components[5]),
                Integer.parseInt(components[6]), Integer.parseInt(components[7]));
        movable = Boolean.parseBoolean(components[8]);
    }

    public static List<Piece> decodeString(String objectList_encode) {

        // Null or empty input gives null, not an empty list.
        if (TextUtils.isEmpty(objectList_encode)) {
            return null;
        }

        // Each part becomes one piece in order, even a malformed one, though split drops trailing
        // empty parts.
        String[] components = objectList_encode.split(":");
        List<Piece> pieces = new ArrayList<>();
        for (String component : components) {
            pieces.add(new Piece(component));
        }

        return pieces;
    }

    /**
     * Field order must match the String constructor, which reads edges as left, right, top,
     * bottom.
     */
    @Override
    public String toString() {
        return currentX + "," + currentY + "," + correctX +
                "," + correctY + "," + shape.getLeft() +
                "," + shape.getRight() + "," + shape.getTop() + "," +
                shape.getBottom() + "," + movable;
    }
}
