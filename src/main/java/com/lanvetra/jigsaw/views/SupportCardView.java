/*
 * CardView subclass that applies a compatibility style in each constructor after super runs. Below
 * Lollipop it turns on compat padding, stops adding padding to keep content off the rounded
 * corners, and drops elevation; from Lollipop on it stays a plain CardView.
 */
package com.lanvetra.jigsaw.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SupportCardView extends CardView {


    public SupportCardView(@NonNull Context context) {
        super(context);
        applyCompatCardStyle();
    }


    public SupportCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyCompatCardStyle();
    }


    public SupportCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCompatCardStyle();
    }

    @SuppressWarnings("deprecation")
    private void applyCompatCardStyle() {
        // Skipped from Lollipop on, where CardView draws its own elevation and corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setUseCompatPadding(true);
            setPreventCornerOverlap(false);
            setCardElevation(0);
        }
    }
}
