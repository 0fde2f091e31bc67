/*
 * Shows an upgrade screen driven by the Bugly Beta upgrade strategy. It fills the title and
 * package size from Beta's upgrade info, then mirrors the state of Beta's strategy download task
 * in one action button. A download listener registered in onCreate and removed in onDestroy drives
 * the progress bar and byte counter. onComplete performs the action that matches the task's
 * current status, then calls refreshButton so the label names the next action. Back is always
 * swallowed, so once a forced upgrade hides the cancel button the screen cannot be left.
 */
package com.ruffian.android.library.common.upgrade;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.binding.UpgradeDialogBinding;
import com.ruffian.android.library.common.upgrade.presenter.UpgradePresenter;
import com.ruffian.android.library.common.upgrade.callback.UpgradeCallback;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

public class UpgradeActivity extends BaseActivity<UpgradeCallback, UpgradePresenter, UpgradeDialogBinding> implements UpgradeCallback {

    @Override
    protected int layoutId() {
        return R.layout.upgrade_dialog;
    }

    @Override
    protected void initView() {
        // Cancel only finishes the activity; onDestroy then unregisters the download listener.
        getViewDataBinding().rtvCancel.setOnClickListener(v -> finish());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentNavigationBar()//透明导航栏
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏底部导航栏
                .transparentBar()  //透明状态栏和导航栏
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's presenter variable is this activity, which implements UpgradeCallback, not
        // an UpgradePresenter.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setPresenter(this);
        getViewDataBinding().tvTitle.setText(Beta.getUpgradeInfo().title);
        getViewDataBinding().tvContext.setText("更新大小：" + ConvertUtils.byte2FitMemorySize(Beta.getUpgradeInfo().fileSize, 2));
        getViewDataBinding().tvContext.setVisibility(View.VISIBLE);
        // Progress views start hidden and zeroed; they appear only when the listener receives its
        // first onReceive.
        getViewDataBinding().progressBar.setVisibility(View.GONE);
        getViewDataBinding().progressBar.setMax(100);
        getViewDataBinding().progressBar.setProgress(0);
        getViewDataBinding().tvDownloadsize.setVisibility(View.GONE);

        // Upgrade type 2 removes the cancel button, and with back also blocked the screen has no
        // way to close.
        if (Beta.getAppUpgradeInfo().upgradeType == 2) { // 强制更新类型
            getViewDataBinding().rtvCancel.setVisibility(View.GONE);
        } else {
            getViewDataBinding().rtvCancel.setVisibility(View.VISIBLE);
        }

        // Labels the button for whatever state the task already has, so a download paused earlier
        // shows continue.
        refreshButton(Beta.getStrategyTask());

        // 注册下载监听，监听下载事件
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                // Each progress event swaps the size text for the progress bar and a saved/total
                // byte counter.
                refreshButton(task);
                LogUtils.e("Progress = " + task.getSavedLength());
                getViewDataBinding().tvContext.setVisibility(View.GONE);
                getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
                getViewDataBinding().tvDownloadsize.setVisibility(View.VISIBLE);
                getViewDataBinding().tvDownloadsize.setText(ConvertUtils.byte2FitMemorySize(task.getSavedLength(), 2) + "/" + ConvertUtils.byte2FitMemorySize(task.getTotalLength(), 2));
                if (task.getSavedLength() > 0) {
                    // Multiplying before dividing keeps the percentage in long arithmetic:
                    // 5,000,000 saved of 20,000,000 total gives 500,000,000 / 20,000,000 = 25,
                    // whereas dividing first would give 0.
                    int progress = (int) (task.getSavedLength() * 100 / task.getTotalLength());
                    getViewDataBinding().progressBar.setProgress(progress);
                    LogUtils.e("Progress 1 = " + progress);
                } else {
                    getViewDataBinding().progressBar.setProgress(0);
                }
            }

            @Override
            public void onCompleted(DownloadTask task) {
                LogUtils.e("onCompleted " + task.getSavedLength());
                refreshButton(task);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                LogUtils.e("onFailed " + task.getSavedLength());
                // Failure only refreshes the button; a FAILED task falls into the branch that
                // clears the apk folders and offers to start again.
                refreshButton(task);
            }
        });
    }

    /**
     * 刷新按钮状态
     */
    public void refreshButton(DownloadTask task) {
        // Each label names the action onComplete takes for the same status, so the two switches
        // must stay in step. INIT, DELETED and FAILED also empty the apks and apk directories
        // under the files path, and this happens on every refresh in those states, including the
        // one from onCreate.
        int status = task.getStatus();
        switch (status) {
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED: {
                FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/apks/");
                FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/apk/");
                LogUtils.eTag("Upgrade", "Click. DeleteAllFiles");
                getViewDataBinding().rtvEnter.setText("开始下载");
            }
            break;
            case DownloadTask.COMPLETE: {
                getViewDataBinding().rtvEnter.setText("安装");
            }
            break;
            case DownloadTask.DOWNLOADING: {
                getViewDataBinding().rtvEnter.setText("暂停");
            }
            break;
            case DownloadTask.PAUSED: {
                getViewDataBinding().rtvEnter.setText("继续下载");
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the listener uses this activity's binding, so
        // it must not outlive the activity.
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed for every upgrade type; only the cancel button, when visible,
            // closes the screen.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int code, String desc) {

    }

    @Override
    public void onComplete() {
        // Each status maps to one action: INIT, DELETED, FAILED and PAUSED call download(),
        // COMPLETE installs the saved file, and DOWNLOADING calls stop().
        switch (Beta.getStrategyTask().getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED: {
                Beta.getStrategyTask().download();
            }
            break;
            case DownloadTask.COMPLETE: {
                AppUtils.installApp(Beta.getStrategyTask().getSaveFile());
            }
            break;
            case DownloadTask.DOWNLOADING: {
                Beta.getStrategyTask().stop();
            }
            break;
            case DownloadTask.PAUSED: {
                Beta.getStrategyTask().download();
            }
            break;
            default:
                break;
        }
        // Re-reads the task after the action so the label can follow its new status.
        refreshButton(Beta.getStrategyTask());
    }

}
