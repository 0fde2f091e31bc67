/*
 * A centered XPopup dialog that shows a download as a 0–100 progress bar plus a free-text size
 * label. The views exist only after onCreate binds them, so both setters check for null first.
 * Calls made before that do not change the screen.
 */
package com.ruffian.android.library.common.widget.dialog;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.android.library.common.R;

public class DownloadProgressDialog extends CenterPopupView {

    private TextView titleView;
    private ProgressBar progressBar;
    private TextView downloadSizeView;
    private int progress = 0;
    private boolean cancelled = false;
    private Activity activity;

    public DownloadProgressDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.download_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progressBar);
        downloadSizeView = findViewById(R.id.tv_downloadsize);
        // The maximum is fixed at 100, so callers pass a percentage: setProgress(45) fills the bar
        // 45%.
        progressBar.setMax(100);
    }

    public void setDownloadSize(String size) {
        if (downloadSizeView != null) {
            downloadSizeView.setText(size);
        }
    }

    /**
     * The value is always kept in the field, but the bar moves only once onCreate has bound it.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }
}
