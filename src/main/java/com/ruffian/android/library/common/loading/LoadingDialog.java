/*
 * Shows a loading dialog that cannot be cancelled, and uses a string resource as its text when the
 * given message is empty. When isHide is true, onCreate makes the window fully transparent and
 * show posts dimTask on the main handler. After 2000 ms that task sets the window alpha to 0.6, so
 * the dialog only becomes visible for longer waits. dismiss removes the pending task. The window
 * field is assigned only in onCreate, so dimWindow depends on that having run before the task
 * fires.
 */
package com.ruffian.android.library.common.loading;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ruffian.android.library.common.R;

/**
 * 功能 : 加载框
 */
public class LoadingDialog extends AppCompatDialog {

    private String message;
    private TextView messageView;
    private boolean isHide = true;

    /**
     * Created once in the constructor so that show posts, and dismiss removes, the same Runnable
     * instance; removeCallbacks only matches that exact object.
     */
    private Runnable dimTask;
    private Window window;

    private Activity activity;

    protected LoadingDialog(Activity context, String message, boolean isHide) {
        super(context, R.style.LoadingDialog);

        this.activity = context;
        this.isHide = isHide;
        if (!StringUtils.isEmpty(message))
            this.message = message;
        else
            this.message = context.getString(R.string.loading_txt);

        dimTask = () -> dimWindow();

    }

    /**
     * Any exception from reading or writing the window attributes is swallowed, so a dim that
     * cannot be applied leaves the dialog as it was instead of crashing.
     */
    private void dimWindow() {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.6f;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        if (ThreadUtils.getMainHandler() != null) {
            ThreadUtils.getMainHandler().removeCallbacks(dimTask);
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        messageView = findViewById(R.id.tv_common_message);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        window = getWindow();
        if (isHide && window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0f;
            window.setAttributes(lp);
        }

    }

    @Override
    public void show() {
        disableCancel();

        if (isHide && ThreadUtils.getMainHandler() != null) {
            ThreadUtils.getMainHandler().postDelayed(dimTask, 2000);
        }

        super.show();
    }

    /**
     * 禁用取消功能
     */
    public void disableCancel() {
        setCancelable(false);
    }

}
