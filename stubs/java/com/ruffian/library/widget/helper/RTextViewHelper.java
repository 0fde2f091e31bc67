// Stand-in for RWidgetHelper's RTextViewHelper (no registry serves it): only the background
// colour setter that the code calls.
package com.ruffian.library.widget.helper;

import android.view.View;

public class RTextViewHelper {
    private final View view;

    public RTextViewHelper(View view) {
        this.view = view;
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        view.setBackgroundColor(color);
        return this;
    }
}
