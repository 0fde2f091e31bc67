// Stand-in for RWidgetHelper's RRadioButton (no registry serves it): a plain radio button under the name the layouts and code use.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public RRadioButton(Context context) {
        super(context);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
