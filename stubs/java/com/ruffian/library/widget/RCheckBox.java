// Stand-in for RWidgetHelper's RCheckBox (no registry serves it): a plain check box under the name the layouts and code use.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public RCheckBox(Context context) {
        super(context);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
