package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Stand-in for XPopup's popup base (the library is served by no registry here). The popup is a
 * FrameLayout holding the layout of getImplLayoutId(), shown in a full-screen dialog over a dimmed
 * background: centred, or at the bottom for a BottomPopupView. The builder's options decide what
 * the back key and a touch outside do.
 */
public abstract class BasePopupView extends FrameLayout {
    public Dialog dialog;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public SimpleCallback callback;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** The popup's views exist: subclasses look them up here. */
    protected void onCreate() {
    }

    int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Each call builds a new dialog and shows it at once, without the library's show and dismiss
     * animations. The callback's onKeyBoardStateChanged is never called here.
     */
    public BasePopupView show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        FrameLayout shade = new FrameLayout(getContext());
        shade.setBackgroundColor(Color.argb(128, 0, 0, 0));
        shade.setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        setClickable(true);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        shade.addView(this, new FrameLayout.LayoutParams(getGravity() == Gravity.BOTTOM
                ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getGravity()));
        dialog = new Dialog(getContext()) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if ((callback == null || !callback.onBackPressed(BasePopupView.this)) && dismissOnBackPressed) {
                        BasePopupView.this.dismiss();
                    }
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(shade);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // onDismiss comes as soon as the dialog closes, since no dismiss animation runs first.
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onDismiss(this);
        });
        dialog.show();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
