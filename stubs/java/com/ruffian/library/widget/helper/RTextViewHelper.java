// Stand-in for RWidgetHelper's RTextViewHelper (no registry serves it): only the border colour
// setter that the code calls.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RTextViewHelper {
    private final View view;

    public RTextViewHelper(View view) {
        this.view = view;
    }

    /** Draws a one-dp border of the colour round the view; its background stays as it is. */
    public RTextViewHelper setBorderColorNormal(int color) {
        GradientDrawable border = view.getBackground() instanceof GradientDrawable
                ? (GradientDrawable) view.getBackground() : new GradientDrawable();
        border.setStroke(Math.round(view.getResources().getDisplayMetrics().density), color);
        view.setBackground(border);
        return this;
    }
}
