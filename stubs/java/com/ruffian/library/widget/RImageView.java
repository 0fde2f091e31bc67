// Stand-in for RWidgetHelper's RImageView (no registry serves it): a plain image view under the name the layouts and code use.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RImageView extends androidx.appcompat.widget.AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
