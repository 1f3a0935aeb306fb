/*
 * Slices a source bitmap into a gridSize by gridSize set of jigsaw pieces placed on a square board
 * centred in the view. It scatters the pieces and lets the user drag them back, snapping and
 * locking any piece dropped near its home cell. Sizes come from onGlobalLayout, which must run
 * before setData or setSize, because both read viewWidth, viewHeight, availableSize and boardSize.
 * The pieces list is also the drawing order: later entries are drawn on top and hit-tested first,
 * and snapped pieces move to the front. Short taps on the corner buttons and the solved state are
 * reported through Callback.
 */
package com.lanvetra.jigsaw.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.models.Piece;
import com.lanvetra.jigsaw.models.PieceShape;
import com.lanvetra.jigsaw.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class PlayGround extends View implements ViewTreeObserver.OnGlobalLayoutListener {


    /**
     * Receives taps on the pause or preview button, and puzzleSolved once isWinner holds after a
     * snap or after solvePuzzle.
     */
    public interface Callback {
        void onPauseClicked();

        void onPreviewClicked();

        void puzzleSolved();
    }

    private Bitmap previewBitmap;
    private Bitmap pauseBitmap;
    private Bitmap sourceBitmap;


    /**
     * Gap kept around the board on each side; readAttributes stores the attribute value plus 2, so
     * it stays 0 only when no attributes are supplied.
     */
    private int padding;

    private int viewWidth;
    private int viewHeight;
    /**
     * Side of the square board: first the smaller view side minus both paddings, then rounded down
     * by setSize to a multiple of gridSize, e.g. available 603 with grid 4 gives pieces of 150 and
     * a board of 600.
     */
    private int boardSize;

    private Paint highlightPaint;
    private Paint outlinePaint;
    private Paint shadowPaint;

    /**
     * Snap tolerance from a dimension resource; a released piece snaps only when both its x and y
     * offsets from its correct centre are below this.
     */
    private float correctRadius;

    private Callback callback;

    private int borderColor = Color.BLACK;

    /**
     * Margin of a third of a piece side cropped around each piece so its tabs have pixels; every
     * piece bitmap is drawn shifted up and left by it.
     */
    private int edgeInset;

    private List<Piece> pieces;

    private int gridSize;


    /**
     * Piece under the finger between down and up; pickPieceAt removes it and ACTION_DOWN re-adds
     * it at the end of pieces so it sits on top.
     */
    private Piece draggedPiece;
    /**
     * Board edges in the order top, right, bottom, left; drawShadows depends on that order to
     * choose each shadow direction.
     */
    private Path[] borderPaths;


    /**
     * Last touch position used for drag deltas; it is moved forward after each applied move, so
     * dragging is incremental.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Used until onGlobalLayout replaces it with the measured value.
     */
    private int availableSize = 600;

    private boolean playEnabled = true;

    /**
     * Start of the current press, or -1 when none is active; used to tell a tap (under 8 px on
     * both axes) from a drag.
     */
    private float pressStartX = -1;
    private float pressStartY = -1;
    private Rect previewButtonRect;
    private Rect previewSourceRect;
    private Rect pauseButtonRect;
    /**
     * Read by scatter to choose spawnOgranized over spawnScatter.
     */
    private boolean organizedSpawn;

    private boolean hideButtons = false;


    //region initialization
    public PlayGround(Context context) {
        super(context);
        // initPaints also registers the global layout listener that captures the view size.
        initPaints();
    }

    public PlayGround(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        readAttributes(attrs);
    }

    public PlayGround(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        readAttributes(attrs);
    }

    //endregion

    public List<Piece> getPieces() {
        return pieces;
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The styled attributes are recycled in finally so they are released even if a read
        // throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PlayGround, 0, 0);
        try {
            padding = ta.getDimensionPixelSize(R.styleable.PlayGround_pg_padding, 0) + 2;
            borderColor = ta.getColor(R.styleable.PlayGround_pg_border_color, Color.BLACK);
            hideButtons = ta.getBoolean(R.styleable.PlayGround_pg_hide_buttons, false);
        } finally {
            ta.recycle();
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With play disabled nothing of the game is drawn and onTouchEvent ignores input.
        if (playEnabled) {
            drawShadows(canvas);
            drawPieces(canvas);
            if (!hideButtons) {
                drawButtons(canvas);
            }
            // Drawn after the buttons so the piece being dragged floats above everything.
            drawDraggedPiece(canvas);
        }
    }


    //region layout
    @Override
    public void onGlobalLayout() {
        // The listener removes itself, so sizes are captured once; later resizes do not update
        // these fields.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Timber.e("view w: %d h: %d", viewWidth, viewHeight);
        // E.g. a 1080 x 1920 view with padding 20 gives 1080 - 40 = 1040.
        availableSize = Math.min(viewWidth, viewHeight) - padding * 2;
        boardSize = availableSize;
        int size = getResources().getDimensionPixelSize(R.dimen.screen_game_button_pause_size);
        // Both buttons are squares of the same resource size: preview at the bottom-left corner,
        // pause at the top-left.
        previewButtonRect = new Rect(0, viewHeight - size, size, viewHeight);
        pauseButtonRect = new Rect(0, 0, size, size);
    }

    //endregion

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cleanUp();
    }

    //region touch and drag


    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning false leaves the gesture unconsumed, so later events of it are not delivered
        // here.
        if (!this.playEnabled) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                pressStartX = touchDownX;
                pressStartY = touchDownY;
                // pickPieceAt has already removed the hit piece from pieces; adding it back puts
                // it last, which is the top of the drawing order.
                draggedPiece = pickPieceAt(touchDownX, touchDownY);
                if (draggedPiece != null && pieces != null) {
                    Timber.e("touch a puzzle");
                    pieces.add(draggedPiece);
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                float currentX = event.getX();
                float currentY = event.getY();
                int dx = (int) Math.abs(currentX - pressStartX);
                int dy = (int) Math.abs(currentY - pressStartY);
                // A tap counts only if a press started here and the finger moved under 8 px on
                // both axes; it fires at most one button.
                if (!hideButtons && pressStartX != -1 && pressStartY != -1 && dx < 8 && dy < 8 && callback != null) {
                    if (pauseButtonRect != null && pauseButtonRect.contains((int) currentX, (int) currentY)) {
                        callback.onPauseClicked();
                    } else if (previewButtonRect != null && previewButtonRect.contains((int) currentX, (int) currentY)) {
                        callback.onPreviewClicked();
                    }
                }
                // Runs after the button check for every lift, so a drag ending on a button still
                // snaps or drops.
                releaseDraggedPiece();

                pressStartX = pressStartY = -1;
                invalidate();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float moveY = event.getY();
                if (draggedPiece != null) {
                    float x = draggedPiece.getCurrentX();
                    float y = draggedPiece.getCurrentY();
                    float dx = touchDownX - moveX;
                    float dy = touchDownY - moveY;
                    float newX = x - dx;
                    float newY = y - dy;
                    // Edge margin of half a piece plus half the padding, e.g. board 600, grid 4,
                    // padding 20 gives 75 + 10 = 85.
                    float radius = boardSize / gridSize / 2;
                    radius = radius + padding / 2;
                    // Moves under 2 px are skipped without updating touchDownX/Y, so they add up
                    // until a later event crosses the threshold.
                    if (Math.abs(dx) < 2 && Math.abs(dy) < 2) {
                        break;
                    }
                    // Each axis is clamped separately, so the piece can keep sliding along an edge
                    // it has reached.
                    if (newX - radius > 0 && newX + radius < viewWidth) {
                        draggedPiece.setCurrentX(newX);
                    }
                    if (newY - radius > 0 && newY + radius < viewHeight) {
                        draggedPiece.setCurrentY(newY);
                    }
                    Timber.e("drag puzzle");
                    touchDownX = moveX;
                    touchDownY = moveY;
                    invalidate();
                }
            }

            break;
        }
        // Checked with the masked action because pointer events carry a pointer index; any second
        // finger going down or up ends the drag, which may snap the piece.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                releaseDraggedPiece();
                pressStartX = pressStartY = -1;
                invalidate();
            }
        }
        return true;
    }
    //endregion

    //region drawing


    private void drawDraggedPiece(Canvas canvas) {
        if (canvas == null || draggedPiece == null) {
            return;
        }
        drawPieceBitmap(canvas, draggedPiece.getBitmap(), draggedPiece.getCurrentX(), draggedPiece.getCurrentY());
    }


    private void drawButtons(Canvas canvas) {
        // Both icons use the source rectangle taken from previewBitmap's size and are scaled into
        // their button rectangles.
        if (canvas == null || previewSourceRect == null) {
            return;
        }
        if (previewBitmap != null && !previewBitmap.isRecycled() && previewButtonRect != null) {
            canvas.drawBitmap(previewBitmap, previewSourceRect, previewButtonRect, null);
        }
        if (pauseBitmap != null && !pauseBitmap.isRecycled() && pauseButtonRect != null) {
            canvas.drawBitmap(pauseBitmap, previewSourceRect, pauseButtonRect, null);
        }
    }

    private void drawShadows(Canvas canvas) {
        // Needs the four paths made by buildBorderPaths, so nothing is drawn before setSize.
        if (borderPaths == null || borderPaths.length != 4) {
            return;
        }

        Path topSide = borderPaths[0];
        Path rightSide = borderPaths[1];
        Path bottomSide = borderPaths[2];
        Path leftSide = borderPaths[3];

        int shadowColor = Color.BLACK;
        // Each edge's shadow is offset 4 px outward (top up, right right, bottom down, left left),
        // and the white outlines are drawn over all four afterwards.
        shadowPaint.setShadowLayer(4, 0, -4, shadowColor);
        canvas.drawPath(topSide, shadowPaint);
        shadowPaint.setShadowLayer(4, 4, 0, shadowColor);
        canvas.drawPath(rightSide, shadowPaint);
        shadowPaint.setShadowLayer(4, 0, 4, shadowColor);
        canvas.drawPath(bottomSide, shadowPaint);
        shadowPaint.setShadowLayer(4, -4, 0, shadowColor);
        canvas.drawPath(leftSide, shadowPaint);

        canvas.drawPath(topSide, outlinePaint);
        canvas.drawPath(rightSide, outlinePaint);
        canvas.drawPath(bottomSide, outlinePaint);
        canvas.drawPath(leftSide, outlinePaint);
    }

    private Piece pickPieceAt(float x, float y) {
        if (pieces == null) {
            return null;
        }
        // The hit area is a square one piece side wide around the piece centre, so tabs outside it
        // do not catch touches.
        int size = boardSize / gridSize;
        // Scans from the end so the topmost piece wins when pieces overlap; locked pieces are
        // skipped.
        for (int i = pieces.size() - 1; i >= 0; --i) {
            Piece piece = pieces.get(i);
            if (!piece.isMovable()) {
                continue;
            }
            float px = piece.getCurrentX();
            float py = piece.getCurrentY();
            float dx = Math.abs(px - x);
            float dy = Math.abs(py - y);
            float radius = size / 2;
            if (dx <= radius && dy <= radius) {
                pieces.remove(piece);
                return piece;
            }
        }
        return null;
    }

    private void releaseDraggedPiece() {
        if (draggedPiece != null) {
            float dx = Math.abs(draggedPiece.getCorrectX() - draggedPiece.getCurrentX());
            float dy = Math.abs(draggedPiece.getCorrectY() - draggedPiece.getCurrentY());
            // E.g. with correctRadius 30, offsets of 12 and 25 snap, while 12 and 31 leave the
            // piece where it was dropped.
            if (dx < correctRadius && dy < correctRadius) {

                pieces.remove(draggedPiece);
                // Moved to the front so locked pieces are drawn beneath the pieces still in play.
                pieces.add(0, draggedPiece);
                draggedPiece.setCurrentX(draggedPiece.getCorrectX());
                draggedPiece.setCurrentY(draggedPiece.getCorrectY());
                draggedPiece.setMovable(false);
                notifyIfSolved();
                invalidate();
            }
        }
        // Cleared whether or not the piece snapped, so the next down starts a new pick.
        draggedPiece = null;
    }

    private void notifyIfSolved() {
        if (callback != null && isWinner()) {
            callback.puzzleSolved();
        }
    }

    private void drawPieces(Canvas canvas) {
        // Guards the division by gridSize in drawPieceBitmap before any data is set.
        if (gridSize == 0) {
            return;
        }
        if (pieces != null) {
            for (Piece piece : pieces) {
                if (piece == null || piece == draggedPiece) {
                    continue;
                }
                Bitmap bm = piece.getBitmap();
                if (bm != null && !bm.isRecycled()) {
                    drawPieceBitmap(canvas, bm, piece.getCurrentX(), piece.getCurrentY());
                }
            }
        }
    }

    private void drawPieceBitmap(Canvas canvas, Bitmap bm, float x, float y) {
        if (canvas == null || bm == null || bm.isRecycled()) {
            return;
        }
        int pieceSize = boardSize / gridSize;
        float radius = pieceSize / 2;
        // The top-left corner is the centre minus half a piece minus edgeInset, matching the
        // margin cropped around each piece.
        canvas.drawBitmap(bm, x - radius - edgeInset, y - radius - edgeInset, null);
    }


    private void buildBorderPaths() {
        // The outline sits 2 px outside the board, and each side starts 2 px beyond its corner so
        // adjacent strokes overlap at the corners.
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;
        float corner = boardSize / 2;
        float boardRadius = corner + 2;
        borderPaths = new Path[4];
        Path topSide = new Path();
        topSide.moveTo(centerX - boardRadius - 2, centerY - boardRadius);
        topSide.lineTo(centerX + boardRadius, centerY - boardRadius);
        Path rightSide = new Path();
        rightSide.moveTo(centerX + boardRadius, centerY - boardRadius - 2);
        rightSide.lineTo(centerX + boardRadius, centerY + boardRadius);
        Path bottomSide = new Path();
        bottomSide.moveTo(centerX + boardRadius + 2, centerY + boardRadius);
        bottomSide.lineTo(centerX - boardRadius, centerY + boardRadius);
        Path leftSide = new Path();
        leftSide.moveTo(centerX - boardRadius, centerY + boardRadius + 2);
        leftSide.lineTo(centerX - boardRadius, centerY - boardRadius - 2);
        borderPaths[0] = topSide;
        borderPaths[1] = rightSide;
        borderPaths[2] = bottomSide;
        borderPaths[3] = leftSide;
    }


    //endregion

    //region data spawning

    private PieceShape createPieceShape(int x, int y) {
        // Reads the pieces above and to the left by index gridSize * y + x, so it works only while
        // setSize builds pieces in row-major order.
        int top, right, bottom, left;
        if (y == 0) {
            top = PieceShape.FLAT;
        } else {
            Piece topPiece = pieces.get((gridSize * (y - 1) + x));

            // Makes the shared edge complementary: a CONCAVE bottom above gets a CONVEX top here,
            // and any other value gets CONCAVE. Only the last row has a FLAT bottom, so that value
            // never reaches this branch.
            if (topPiece.getShape().getBottom() == PieceShape.CONCAVE) {
                top = PieceShape.CONVEX;
            } else {
                top = PieceShape.CONCAVE;
            }
        }
        // Outer edges are flat; the inner right and bottom edges are random, and the top and left
        // are set from the neighbours' matching edges.
        if (y == gridSize - 1) {
            bottom = PieceShape.FLAT;
        } else {
            bottom = randomTabSign();
        }
        if (x == 0) {
            left = PieceShape.FLAT;
        } else {
            Piece leftPiece = pieces.get((gridSize * y + (x - 1)));

            // Same complement rule as the top edge: a CONCAVE right edge on the left neighbour
            // gives CONVEX here, otherwise CONCAVE.
            if (leftPiece.getShape().getRight() == PieceShape.CONCAVE) {
                left = PieceShape.CONVEX;
            } else {
                left = PieceShape.CONCAVE;
            }
        }
        if (x == gridSize - 1) {
            right = PieceShape.FLAT;
        } else {
            right = randomTabSign();
        }
        return new PieceShape(left, right, top, bottom);
    }


    private int randomTabSign() {
        // randomInRange(0, 1) returns 0 or 1, which map to CONCAVE and CONVEX.
        int value = randomInRange(0, 1);
        int shape;
        switch (value) {
            case 0:
                shape = PieceShape.CONCAVE;
                break;
            case 1:
                shape = PieceShape.CONVEX;
                break;
            default:
                shape = PieceShape.FLAT;
                break;
        }
        return shape;
    }

    private int randomInRange(int min, int max) {
        Random rand = new Random();
        // Both ends are inclusive: nextInt(max - min + 1) gives 0..max-min, then min is added,
        // e.g. (75, 1005) yields 75 to 1005.
        return rand.nextInt((max - min) + 1) + min;
    }

    private Point randomScatterPoint() {
        // Half a piece side, so the whole piece stays inside the view; e.g. board 600, grid 4
        // keeps centres in 75..width-75.
        int half = (gridSize == 0 ? boardSize : boardSize / gridSize) / 2;
        return new Point(randomInRange(half, (viewWidth - half)), randomInRange(half, (viewHeight - half)));
    }

    /**
     * Places every piece at a random point anywhere in the view, board area included, and unlocks
     * it.
     */
    public void spawnScatter() {
        if (pieces == null) {
            return;
        }
        for (Piece piece : pieces) {
            Point p = randomScatterPoint();
            piece.setCurrentY(p.y);
            piece.setCurrentX(p.x);
            piece.setMovable(true);
        }
        invalidate();

    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
        invalidate();
    }

    /**
     * Shuffles, then packs the first half of the pieces row by row into the strip left of the
     * board and the rest into the strip right of it.
     */
    public void spawnOgranized() {
        if (pieces == null || gridSize == 0) {
            return;
        }
        Collections.shuffle(pieces);
        int pieceSize = boardSize / gridSize;
        float radius = pieceSize / 2;
        float x = radius, y = padding + radius;
        for (int i = 0; i < pieces.size() / 2; i++) {
            Piece piece = pieces.get(i);
            // A piece fits while its right edge stays left of the board; otherwise it starts a new
            // row at radius and the next slot is 3 * radius. E.g. radius 50, strip 240: centres 50
            // and 150 fit, 250 wraps.
            if (x + radius < (viewWidth - boardSize) / 2) {
                piece.setCurrentX(x);
                x += radius * 2;
            } else {
                piece.setCurrentX(radius);
                y += radius * 2;
                x = radius * 3;
            }
            // Past the bottom, placement restarts at the top row, so later pieces overlap earlier
            // ones.
            if (y + radius > viewHeight) {
                y = padding + radius;
                piece.setCurrentY(y);
                piece.setCurrentX(radius);
                x = radius * 3;
            } else {
                piece.setCurrentY(y);
            }
            piece.setMovable(true);
        }
        // The right strip starts 8 px inside the right edge and fills leftward until a piece would
        // cross the board's right edge.
        x = (viewWidth - radius) - 8;
        y = padding + radius;
        for (int i = pieces.size() / 2; i < pieces.size(); i++) {
            Piece piece = pieces.get(i);
            if (x - radius > (viewWidth - boardSize) / 2 + boardSize) {
                piece.setCurrentX(x);
                x -= radius * 2;
            } else {
                x = (viewWidth - radius) - 8;
                piece.setCurrentX(x);
                x -= radius * 2;
                y += radius * 2;
            }
            if (y + radius > viewHeight) {
                y = padding + radius;
                x = (viewWidth - radius) - 8;
                piece.setCurrentY(y);
                piece.setCurrentX(x);
                x -= radius * 2;
            } else {
                piece.setCurrentY(y);
            }

            piece.setMovable(true);
        }
        invalidate();
    }

    //endregion

    //region lifecycle


    private void initPaints() {
        // Registers the global layout listener that captures the view size.
        calculateViewSize();
        correctRadius = getResources().getDimensionPixelSize(R.dimen.play_ground_correct_radius);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        LightingColorFilter filter = new LightingColorFilter(0xFFC4C4C4, 0x000000);
        highlightPaint.setColorFilter(filter);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(4);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStrokeWidth(4);

        Resources resources = getResources();
        previewBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_preview);
        pauseBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_pause);
        // Sized from previewBitmap and shared by both button icons in drawButtons.
        previewSourceRect = new Rect(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());

    }


    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Recycles the piece bitmaps and the three owned bitmaps, and also runs on detach; the draw
     * methods check null and isRecycled, so recycled bitmaps are not drawn.
     */
    public void cleanUp() {
        recycleAllPieces();
        recycleBitmap(pauseBitmap);
        recycleBitmap(sourceBitmap);
        recycleBitmap(previewBitmap);
        sourceBitmap = null;
        pauseBitmap = null;
        previewBitmap = null;
    }

    private void recycleAllPieces() {
        if (pieces == null || pieces.isEmpty()) {
            return;
        }
        for (Piece p : pieces) {
            recycleBitmap(p.getBitmap());
        }
    }
    //endregion

    //region public api


    public void setData(Bitmap sourceBitmap, int size) {
        // Throws IllegalArgumentException for a null or recycled bitmap; the caller's bitmap
        // itself is not recycled here.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            throw new IllegalArgumentException("bitmap is null or recycled");
        }
        recycleBitmap(this.sourceBitmap);
        this.sourceBitmap = null;
        // Rescaled to the current boardSize, so layout must already have run for the pieces to fit
        // the board.
        this.sourceBitmap = BitmapUtils.rescaleBitmap(sourceBitmap, boardSize);
        gridSize = size;
        // setSize does nothing if the grid size is 0.
        setSize(gridSize);
    }

    public void calculateViewSize() {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public int getSize() {
        return gridSize;
    }

    public void setSize(int gridSize) {
        if (sourceBitmap == null || gridSize == 0) {
            return;
        }

        this.gridSize = gridSize;
        // Integer division drops the remainder, so the board can be a few pixels smaller than
        // availableSize.
        int pieceSize = availableSize / gridSize;
        boardSize = pieceSize * gridSize;
        buildBorderPaths();
        edgeInset = pieceSize / 3;
        int by = 0;
        float px;
        // py and px track the top-left of the current cell in view coordinates, while bx and by
        // track it in the source bitmap.
        float py = viewHeight / 2 - boardSize / 2;
        // Bitmaps of the previous pieces are recycled before the list is replaced.
        recycleAllPieces();
        pieces = new ArrayList<>();

        for (int y = 0; y < gridSize; ++y) {
            int bx = 0;
            px = viewWidth / 2 - boardSize / 2;
            for (int x = 0; x < gridSize; ++x) {
                Bitmap pieceBitmap;
                // crop the piece plus an inset margin for its tabs, clamped to the source bounds
                int left = (bx - edgeInset > 0 ? bx - edgeInset : bx);
                int top = (by - edgeInset > 0 ? by - edgeInset : by);
                // E.g. pieceSize 150, inset 50, source 600: column 0 takes x 0..200; column 1
                // takes 100..350; column 3 starts at 400 and 400 + 250 > 600, so it takes
                // 400..600.
                int width = left == bx ? edgeInset + pieceSize : (left + pieceSize + edgeInset * 2 > sourceBitmap.getWidth() ? edgeInset + pieceSize : edgeInset * 2 + pieceSize);
                int height = top == by ? edgeInset + pieceSize : (top + pieceSize + edgeInset * 2 > sourceBitmap.getHeight() ? edgeInset + pieceSize : edgeInset * 2 + pieceSize);
                Bitmap bm = Bitmap.createBitmap(sourceBitmap, left, top, width, height);
                PieceShape shape = createPieceShape(x, y);
                // The x and y offsets passed are edgeInset where the crop has no leading margin on
                // that side and 0 where it does.
                pieceBitmap = PieceShape.getPuzzleBitmap(borderColor, left == bx ? edgeInset : 0, top == by ? edgeInset : 0, pieceSize, bm, edgeInset, shape);
                // The plain crop is recycled once the shaped bitmap has been made from it.
                bm.recycle();

                float halfSize = pieceSize / 2;
                // Created at the centre of its board cell.
                Piece piece = new Piece(px + halfSize, py + halfSize, pieceBitmap, shape);
                pieces.add(piece);
                bx += pieceSize;
                px += pieceSize;
            }
            by += pieceSize;
            py += pieceSize;
        }
        invalidate();
    }

    public void setPieces(List<Piece> newPieces) {
        if (newPieces == null) {
            return;
        }
        int size = newPieces.size();
        // Takes the grid side as the integer square root, e.g. 16 pieces give 4; setSize rebuilds
        // pieces with fresh bitmaps.
        int s = (int) Math.sqrt(size);
        setSize(s);
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                Piece oldPiece = pieces.get(i);
                Piece newPiece = newPieces.get(j);
                // Each new piece takes the bitmap of the rebuilt piece with the same correct
                // centre, since the new pieces supply positions but not images.
                if (newPiece.getCorrectX() == oldPiece.getCorrectX() && newPiece.getCorrectY() == oldPiece.getCorrectY()) {
                    newPiece.setBitmap(oldPiece.getBitmap());
                }
            }
        }
        pieces.clear();
        // The list contents are replaced in place; new pieces keep their own current positions and
        // movable flags.
        pieces.addAll(newPieces);
        invalidate();
    }

    public void scatter() {
        if (pieces == null) {
            return;
        }
        for (Piece piece : pieces) {
            piece.setMovable(true);
        }

        // Both spawn methods also unlock every piece.
        if (organizedSpawn) {
            spawnOgranized();
        } else {
            spawnScatter();
        }
    }

    public void solvePuzzle() {
        if (pieces == null || pieces.isEmpty()) {
            return;
        }
        for (Piece piece : pieces) {
            piece.setCurrentX(piece.getCorrectX());
            piece.setCurrentY(piece.getCorrectY());
            piece.setMovable(false);
        }
        invalidate();
        // Called after every piece is locked, so the callback, if set, receives puzzleSolved.
        notifyIfSolved();
    }

    public boolean isWinner() {
        if (pieces == null) {
            return false;
        }
        int counter = 0;
        for (Piece piece : pieces) {
            if (!piece.isMovable()) {
                counter++;
            }
        }
        // An empty list counts as solved (0 == 0), while a null list does not.
        return counter == pieces.size();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    //endregion
}
