/*
 * An XPopup callback that resizes the title, confirm and cancel texts of a dialog once it is
 * created. It sets 16dp for the title and 13dp for both buttons, so dialogs using it share fixed
 * text sizes.
 */
package com.ruffian.android.library.common.widget.dialog;

import android.util.TypedValue;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ruffian.android.library.common.R;

public class TextSizeDialogListener extends SimpleCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
        // The base handling runs first, and the fixed sizes are applied after it. Each cast
        // assumes the id exists in the layout and is a TextView.
        super.onCreated(popupView);
        ((TextView) popupView.findViewById(R.id.tv_title)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
    }
}
