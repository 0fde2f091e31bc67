/*
 * Checks the server for a newer build and guides the user through downloading and installing it.
 * checkUpgrade asks UpgradeRepository for the newest version, compares its integer version code
 * with the installed one and records the outcome in AppVersion.upgradeChecked. A newer version
 * with a download address opens a confirm popup on the top activity; confirming calls downloadApk,
 * which shows a progress dialog, writes the APK to a fixed file and installs it when the download
 * finishes. isForceUpdate equal to 1 makes the popup undismissable and turns a failed download
 * into an app exit.
 */
package com.ruffian.android.library.common.upgrade.presenter;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import com.ruffian.android.framework.http.Downloader;
import com.ruffian.android.framework.http.HttpClient;
import com.ruffian.android.framework.http.callback.DownloadCallback;
import com.ruffian.android.framework.http.download.model.Download;
import com.ruffian.android.framework.mvvm.callback.Callbacks;
import com.ruffian.android.framework.mvvm.callback.InstanceCache;
import com.ruffian.android.framework.mvvm.presenter.BasePresenter;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.config.UserPrefKeys;
import com.ruffian.android.library.common.manager.app.AppManager;
import com.ruffian.android.library.common.upgrade.model.UpgradeBean;
import com.ruffian.android.library.common.upgrade.callback.UpgradeCallback;
import com.ruffian.android.library.common.upgrade.request.UpgradeRepository;
import com.ruffian.android.library.common.upgrade.version.AppVersion;
import com.ruffian.android.library.common.widget.dialog.TextSizeDialogListener;
import com.ruffian.android.library.common.widget.dialog.DownloadProgressDialog;

import java.io.File;

public class UpgradePresenter extends BasePresenter<UpgradeCallback> implements UserPrefKeys {


    /**
     * 检查更新
     */
    public void checkUpgrade() {
        // With no network the check is skipped and upgradeChecked keeps its previous value.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            return;
        }
        InstanceCache.getInstance(UpgradeRepository.class).requestNewestVersion(new Callbacks.FullCallback<UpgradeBean>() {
            @Override
            public void onSuccess(UpgradeBean upgradeBean) {
                // The popups need a BaseActivity on top; a null bean or any other top activity
                // ends the check without touching upgradeChecked.
                if (null != upgradeBean && ActivityUtils.getTopActivity() != null
                        && ActivityUtils.getTopActivity() instanceof BaseActivity) {
                    AppVersion.upgradeChecked = true;
                    // -1 means no usable version: an empty string or one Integer.parseInt rejects,
                    // such as "1.0.5", leaves it at -1 and nothing is shown.
                    int versionCode = -1;
                    if (!StringUtils.isEmpty(upgradeBean.getVersion())) {
                        try {
                            versionCode = Integer.parseInt(upgradeBean.getVersion());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (versionCode != -1) {
                        // Example: server version "105" against an installed code of 104 opens the
                        // dialog if downAddr is not empty; an equal or lower code shows nothing.
                        if (AppVersion.getVersionCode() < versionCode) {
                            if (!StringUtils.isEmpty(upgradeBean.getDownAddr())) {
                                // 版本高于当前版本且下载地址不为空时弹出升级弹窗
                                showUpgradeDialog(upgradeBean);
                            }
                        } else {
                            // 服务端版本<=本地版本；不弹出更新提示
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error clear the flag so the check counts as not done.
                AppVersion.upgradeChecked = false;
            }

            @Override
            public void onError(int code, String msg) {
                AppVersion.upgradeChecked = false;
            }
        });
    }

    // 显示APP升级Dialog
    private void showUpgradeDialog(final UpgradeBean bean) {
        // 非强制升级时可取消
        boolean cancelable = bean.getIsForceUpdate() != 1;
        // For a forced upgrade no cancel label is passed, back and outside-touch dismissal are off
        // and the final asConfirm flag is true; autoDismiss(false) keeps the popup open after a
        // button press. The bean content goes in the title slot and the content argument is null.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .autoDismiss(false)
                .setPopupCallback(new TextSizeDialogListener())
                .dismissOnBackPressed(cancelable)
                .dismissOnTouchOutside(cancelable)
                .asConfirm(bean.getContent(),
                        null,
                        cancelable ? Utils.getApp().getString(R.string.common_dialog_cancel) : null,
                        Utils.getApp().getString(R.string.common_dialog_enter),
                        () -> downloadApk(bean),
                        null,
                        !cancelable)
                .show();
    }

    /**
     * 下载APK并展示下载状态
     */
    private void downloadApk(final UpgradeBean bean) {
        HttpClient.cancelAll();
        // The progress dialog ignores back and outside touches; in this method only the error
        // callback dismisses it.
        DownloadProgressDialog dialog = new DownloadProgressDialog(ActivityUtils.getTopActivity());

        // 创建dialog
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .enableDrag(false)
                .autoDismiss(true)
                .asCustom(dialog)
                .show();

        Downloader downloader = Downloader.getInstance();
        Download download = new Download();

        // The APK always goes to the same file under the external-first files directory; deleting
        // and recreating it makes each download start from an empty file. A failed createNewFile
        // is only logged and the download still starts.
        File file = new File(PathUtils.getFilesPathExternalFirst() + ("/onther/example_oa.apk"));
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        download.setLocalUrl(file.getPath());
        download.setServerUrl(bean.getDownAddr());
        // 设置回调
        download.setCallback(new DownloadCallback<Download>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dialog.dismiss();
                // A forced upgrade cannot go on without the new build, so a failed download exits
                // the app; an optional one only shows a toast.
                if (bean.getIsForceUpdate() == 1) {
                    ToastUtils.showShort("下载更新文件失败，程序退出");
                    AppUtils.exitApp();
                } else {
                    ToastUtils.showShort("下载更新文件失败,请检查网络设置");
                }
            }

            @Override
            public void onProgress(Download.State state, long current, long total, float progress) {
                String size = ConvertUtils.byte2FitMemorySize(current, 2);
                size += "/";
                size += ConvertUtils.byte2FitMemorySize(total, 2);
                dialog.setDownloadSize(size);
                // progress is treated as a fraction: 0.375 times 100 is 37.5, which the int cast
                // truncates to 37.
                dialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onSuccess(Download object) {
                // Only a FINISH state installs: AppManager is released first, then the installer
                // is launched with the saved local path.
                if (object == null) return;
                if (object.getState() == Download.State.FINISH) {
                    AppManager.getInstance().release();
                    AppUtils.installApp(object.getLocalUrl());
                }
            }
        });
        // 开始下载
        downloader.download(download);
    }
}
