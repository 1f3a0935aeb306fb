/*
 * Support RecyclerView subclass that disables nested scrolling in every constructor, so it does
 * not pass scroll deltas to a nested-scrolling parent and scrolls only its own content.
 */
package com.lanvetra.jigsaw.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
        disableNestedScrolling();
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableNestedScrolling();
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableNestedScrolling();
    }

    private void disableNestedScrolling(){
        setNestedScrollingEnabled(false);
    }
}
