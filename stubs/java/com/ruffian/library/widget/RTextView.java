// Stand-in for RWidgetHelper's RTextView (no registry serves it): a plain text view whose helper sets its border colour under the name the code uses.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends androidx.appcompat.widget.AppCompatTextView {
    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final RTextViewHelper helper = new RTextViewHelper(this);

    public RTextViewHelper getHelper() {
        return helper;
    }
}
