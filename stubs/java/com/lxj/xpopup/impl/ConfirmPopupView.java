package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in for XPopup's confirm popup (the library is served by no registry here): title,
 * content, cancel and confirm in its own layout or in one the caller binds, which has the same
 * ids (tv_title, tv_content, tv_cancel, tv_confirm). Cancel always closes it; autoDismiss decides
 * whether confirm does.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private final boolean autoDismiss;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel, boolean autoDismiss) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
        this.autoDismiss = autoDismiss;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.xpopup_center_impl_confirm;
    }

    @Override
    protected void onCreate() {
        setText(R.id.tv_title, title, true);
        setText(R.id.tv_content, content, true);
        setText(R.id.tv_cancel, cancelText, false);
        setText(R.id.tv_confirm, confirmText, false);
        if (isHideCancel) findViewById(R.id.tv_cancel).setVisibility(GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (autoDismiss) dismiss();
        });
    }

    private void setText(int id, CharSequence text, boolean hideWhenEmpty) {
        TextView view = findViewById(id);
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        } else if (hideWhenEmpty) {
            view.setVisibility(View.GONE);
        }
    }
}
