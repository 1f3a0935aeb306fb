/*
 * Decodes bitmaps from files and scales them to fit a square size.
 */
package com.lanvetra.jigsaw.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap rescaleBitmap(Bitmap bitmap, int squareSize) {
        int currentWidth = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();

        // Only an exact square of squareSize is returned unscaled, as the same instance.
        if (currentWidth == squareSize && currentHeight == squareSize) return bitmap;

        // The longer side becomes squareSize and the other side keeps the ratio, truncated by
        // integer division: 800x600 at 300 gives 300x225. Filtering is off.
        if (currentWidth < currentHeight) {
            return Bitmap.createScaledBitmap(bitmap, currentWidth * squareSize / currentHeight, squareSize, false);

        } else {
            return Bitmap.createScaledBitmap(bitmap, squareSize, currentHeight * squareSize / currentWidth, false);
        }
    }

    public static Bitmap getBitmapFromFile(String path){
        Bitmap bitmap = null;

        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            // Null when the file cannot be opened or decoded. try-with-resources closes the stream
            // either way.
            bitmap = BitmapFactory.decodeStream(fileInputStream);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
