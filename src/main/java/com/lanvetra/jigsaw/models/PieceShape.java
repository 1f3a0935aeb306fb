/*
 * Describes a piece's four edges as convex, concave or flat and cuts a square, outlined piece
 * image from a larger picture. getPuzzleBitmap traces a closed outline clockwise from the top-left
 * inner corner, bending each tabbed edge out into the border margin or inward by about the same
 * depth. It then masks the picture to that outline and strokes it in the border colour. The object
 * overload just unpacks a shape's four edge values.
 */
package com.lanvetra.jigsaw.models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class PieceShape {

    /**
     * Edge values: a tab sticking out, a notch cut in, or a straight edge.
     */
    public static final int CONVEX = 1;
    public static final int CONCAVE = -1;
    public static final int FLAT = 0;

    private int left, right, top, bottom;

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public PieceShape(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * shape must be non-null, since its fields are read directly.
     */
    public static Bitmap getPuzzleBitmap(int borderColor, int XCoord, int YCoord, int innerWidth, Bitmap actual, int border, PieceShape shape) {
        return getPuzzleBitmap(borderColor, XCoord, YCoord, innerWidth, actual, border, shape.left, shape.right, shape.top, shape.bottom);
    }

    public static Bitmap getPuzzleBitmap(int borderColor, int XCoord, int YCoord, int innerWidth, Bitmap actual, int border, int left, int right, int top, int bottom) {
        // The output is a square of innerWidth plus a border on each side, and that margin holds
        // convex tabs. With innerWidth 100 and border 20 the side is 140, and tabEdge is 140/5 =
        // 28, divided as integers before becoming a float.
        int bitmapWidth = innerWidth + 2 * border;
        float tabEdge = bitmapWidth / 5;
        Path piecePath = new Path();

        // Begin draw piece path
        piecePath.moveTo(border, border);
        // (innerWidth - tabEdge) / 2 centres the tab on the edge: 36 in the example, so the top
        // tab spans x from 56 to 84.
        piecePath.lineTo((innerWidth - tabEdge) / 2 + border, border);

        // Convex control points lie on the bitmap's outer edge (y 0) and concave ones at twice the
        // border (y 40); any other value, FLAT included, adds no curve and the next lineTo keeps
        // the edge straight.
        if (top == CONVEX) {
            piecePath.cubicTo((innerWidth - tabEdge) / 2, 0,
                    (innerWidth - tabEdge) / 2 + 3 * border, 0,
                    (innerWidth - tabEdge) / 2 + border + tabEdge, border);
        } else if (top == CONCAVE) {
            piecePath.cubicTo((innerWidth - tabEdge) / 2, 2 * border,
                    (innerWidth - tabEdge) / 2 + 3 * border, 2 * border,
                    (innerWidth - tabEdge) / 2 + border + tabEdge, border);
        }

        piecePath.lineTo(bitmapWidth - border, border);
        piecePath.lineTo(bitmapWidth - border, (innerWidth - tabEdge) / 2 + border);

        // The right tab spans y 56 to 84 in the example, bulging out toward x 140 or in toward x
        // 100.
        if (right == CONVEX) {
            piecePath.cubicTo(bitmapWidth, (innerWidth - tabEdge) / 2,
                    bitmapWidth, (innerWidth - tabEdge) / 2 + 3 * border,
                    bitmapWidth - border, (innerWidth - tabEdge) / 2 + border + tabEdge);
        } else if (right == CONCAVE) {
            piecePath.cubicTo(bitmapWidth - 2 * border, (innerWidth - tabEdge) / 2,
                    bitmapWidth - 2 * border, (innerWidth - tabEdge) / 2 + 3 * border,
                    bitmapWidth - border, (innerWidth - tabEdge) / 2 + border + tabEdge);
        }

        piecePath.lineTo(bitmapWidth - border, bitmapWidth - border);
        // The bottom edge runs right to left, so its tab points are measured back from
        // bitmapWidth: from x 84 to x 56.
        piecePath.lineTo((innerWidth - tabEdge) / 2 + border + tabEdge, bitmapWidth - border);

        if (bottom == CONVEX) {
            piecePath.cubicTo(bitmapWidth - (innerWidth - tabEdge) / 2, bitmapWidth,
                    bitmapWidth - (innerWidth - tabEdge) / 2 - 3 * border, bitmapWidth,
                    bitmapWidth - (innerWidth - tabEdge) / 2 - border - tabEdge, bitmapWidth - border);
        } else if (bottom == CONCAVE) {
            piecePath.cubicTo(bitmapWidth - (innerWidth - tabEdge) / 2, bitmapWidth - 2 * border,
                    bitmapWidth - (innerWidth - tabEdge) / 2 - 3 * border, bitmapWidth - 2 * border,
                    bitmapWidth - (innerWidth - tabEdge) / 2 - border - tabEdge, bitmapWidth - border);
        }

        piecePath.lineTo(border, bitmapWidth - border);
        // The left edge runs upward, its tab going from y 84 to y 56 before the outline closes at
        // (border, border).
        piecePath.lineTo(border, (innerWidth - tabEdge) / 2 + tabEdge + border);

        if (left == CONVEX) {
            piecePath.cubicTo(0, bitmapWidth - (innerWidth - tabEdge) / 2,
                    0, bitmapWidth - (innerWidth - tabEdge) / 2 - 3 * border,
                    border, bitmapWidth - (innerWidth - tabEdge) / 2 - border - tabEdge);
        } else if (left == CONCAVE) {
            piecePath.cubicTo(2 * border, bitmapWidth - (innerWidth - tabEdge) / 2,
                    2 * border, bitmapWidth - (innerWidth - tabEdge) / 2 - 3 * border,
                    border, bitmapWidth - (innerWidth - tabEdge) / 2 - border - tabEdge);

        }
        piecePath.lineTo(border, border);
        piecePath.close();
        // End draw piece path

        Bitmap scaledImg = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledImg);

        // Draws the picture shifted by (XCoord, YCoord), so only the part that lands inside the
        // square is kept.
        canvas.drawBitmap(actual, XCoord, YCoord, null);


        // Keep only the part of the image inside the piece path.
        Bitmap output = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        // The filled outline is the mask: with SRC_IN the picture is drawn only where the outline
        // has alpha, and anti-aliasing softens the cut.
        canvas.drawPath(piecePath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledImg, 0, 0, paint);

        // Draw border
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(borderColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // A 2-pixel stroke in borderColor outlines the piece over the image.
        linePaint.setStrokeWidth(2);
        canvas.drawPath(piecePath, linePaint);
        // The intermediate square is freed; only output, now owned by the caller, is returned.
        scaledImg.recycle();
        return output;
    }

}
