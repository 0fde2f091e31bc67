// Stand-in for RWidgetHelper's REditText (no registry serves it): a plain edit text under the name the layouts and code use.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class REditText extends androidx.appcompat.widget.AppCompatEditText {
    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
