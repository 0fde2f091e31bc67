// Stand-in for RWidgetHelper's RFrameLayout (no registry serves it): a plain frame layout under the name the layouts and code use.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RFrameLayout extends android.widget.FrameLayout {
    public RFrameLayout(Context context) {
        super(context);
    }

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
