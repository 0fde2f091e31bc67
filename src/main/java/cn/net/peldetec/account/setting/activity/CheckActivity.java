/*
 * Each call to allCheck, from initView and onResume, does three things. It reads three permission
 * flags and the app's kernel string and shows each as green or red text. It also starts two
 * background jobs: a ThreadUtils task that builds the network description and an AsyncTask that
 * pings ServerConfig.baseHost. Before either job is replaced, its previous instance is cancelled,
 * and onDestroy cancels both. Their results are written only while the binding and the target view
 * still exist.
 */
package cn.net.peldetec.account.setting.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.databinding.CheckDataBinding;
import cn.net.peldetec.account.setting.presenter.CheckPresenter;
import cn.net.peldetec.account.setting.presenter.iface.ICheckView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.base.BaseApp;
import com.ruffian.android.library.common.config.ResultCode;
import com.ruffian.android.library.common.config.ServerConfig;
import com.ruffian.android.library.common.media.PermissionHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Diagnostics page showing camera, recording and storage permissions, the kernel string, network
 * state and a ping to ServerConfig.baseHost.
 */
public class CheckActivity extends BaseActivity<ICheckView, CheckPresenter, CheckDataBinding>
        implements ICheckView {

    /**
     * These fields hold the results of the latest allCheck and are shown right after they are set.
     */
    boolean isHaveCamera = false;
    boolean isHaveRecording = false;
    boolean isHaveWriteRead = false;
    String kernelMsg = "";
    /**
     * Kept so that a later allCheck or onDestroy can cancel the pending network task.
     */
    private ThreadUtils.Task<String> task = null;
    /**
     * Kept so that a later allCheck or onDestroy can cancel the running ping.
     */
    private AsyncTask asyncTask = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().commonToolbar.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar() //透明状态栏
                .statusBarDarkFont(true)//状态栏黑色字体
                .init();
    }

    @Override
    protected void initView() {
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setCheckView(this);
        getViewDataBinding().commonToolbar.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().commonToolbar.titleText.setText(getString(R.string.check_title));
        getViewDataBinding().commonToolbar.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        // allCheck also runs in onResume. When both run, the later call cancels the background
        // jobs started by the earlier one.
        allCheck();
    }

    private void allCheck() {
        //摄像机
        isHaveCamera = PermissionHelper.hasPermissions(Manifest.permission.CAMERA);
        //录音
        isHaveRecording = PermissionHelper.hasPermissions(Manifest.permission.RECORD_AUDIO);
        //读写
        isHaveWriteRead = PermissionHelper.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //内核
        kernelMsg = ((BaseApp) Utils.getApp()).kernel;

        // A task left from an earlier call is cancelled before the field is replaced.
        if (task != null) {
            // ThreadUtils.cancel stops a pending task from delivering onSuccess.
            ThreadUtils.cancel(task);
        }
        task = new ThreadUtils.Task<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Example: available Wi-Fi gives 可用 Wifi, and no connection gives 不可用 无网络.
                // getNetworkType is queried again for each branch, so a type that changes
                // mid-check may match a later branch or none, leaving only the availability word.
                String network = NetworkUtils.isAvailable() ? "可用" : "不可用";
                if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    network += " Wifi";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_2G) {
                    network += " 2G";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G) {
                    network += " 3G";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_4G) {
                    network += " 4G";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_5G) {
                    network += " 5G";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
                    network += " 无网络";
                } else if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                    network += " 未知";
                }
                return network;
            }

            @Override
            public void onSuccess(String result) {
                // ThreadUtils delivers onSuccess on the main thread, so the view is updated
                // directly.
                getCheckNetWorkSuccess(result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        };
        // Runs on ThreadUtils' single-thread pool, so network checks from repeated calls run one
        // after another.
        ThreadUtils.executeBySingle(task);

        // A granted permission shows green 正常, a missing one red 无权限; the next two rows follow the
        // same pattern.
        getViewDataBinding().tvCamera.setText(isHaveCamera ? "正常" : "无权限");
        getViewDataBinding().tvCamera.setTextColor(isHaveCamera ? Color.GREEN : Color.RED);

        getViewDataBinding().tvRecording.setText(isHaveRecording ? "正常" : "无权限");
        getViewDataBinding().tvRecording.setTextColor(isHaveRecording ? Color.GREEN : Color.RED);

        getViewDataBinding().tvWriteread.setText(isHaveWriteRead ? "正常" : "无权限");
        getViewDataBinding().tvWriteread.setTextColor(isHaveWriteRead ? Color.GREEN : Color.RED);

        getViewDataBinding().tvKernel.setText(kernelMsg);
        // Only a kernel string that contains X5 turns green; any other text, including an empty
        // one, shows red.
        getViewDataBinding().tvKernel.setTextColor(kernelMsg.contains("X5") ? Color.GREEN : Color.RED);

        //ping
        if (asyncTask != null) {
            // cancel(true) may interrupt the running ping, and a cancelled AsyncTask skips
            // onPostExecute.
            asyncTask.cancel(true);
        }
        asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // ping waits on an external process for up to ten seconds, so it runs off the main
                // thread here.
                return ping(ServerConfig.baseHost);
            }

            @Override
            protected void onPostExecute(Object o) {
                // Returns quietly if the binding or tvPing is gone by the time the ping ends.
                if (getViewDataBinding() == null || getViewDataBinding().tvPing == null) {
                    return;
                }
                // A null result, meaning ping caught an exception, shows ping 失败; otherwise the
                // full text is shown.
                getViewDataBinding().tvPing.setText(o == null ? "ping 失败" : o.toString());
            }
        }.execute();


    }

    /**
     * Returns the raw ping output, then the loss and latency summary. Any exception gives null,
     * shown as the failure text.
     */
    public String ping(String host) {
        Process p = null;
        try {
            StringBuffer lossText = new StringBuffer();
            StringBuffer delayText = new StringBuffer();
            // -c 3 sends three packets, and -w 10 caps the whole run at ten seconds.
            p = Runtime.getRuntime().exec("ping -c 3 -w 10 " + host);// ping3次 设置等待时间10s
            BufferedReader buf = new BufferedReader(new InputStreamReader(
                    p.getInputStream()));
            StringBuffer output = new StringBuffer();
            String content;
            // readLine returns null once the process closes its output, which ends the loop.
            while ((content = buf.readLine()) != null) {
                output.append(content + "\n");
                if (content.contains("packet loss")) {
                    //得到丢包率
                    int start = content.indexOf("received");
                    int end = content.indexOf("%");
                    System.out.println("丢包率:" + content.substring(start + 10, end + 1));
                    lossText.append("丢包率：" + content.substring(start + 10, end + 1));
                }
                if (content.contains("avg")) {
                    //得到最小/平均/最大延迟
                    int start = content.indexOf("/", 20);
                    int end = content.indexOf(".", start);
                    System.out.println("延迟:" + content.substring(start + 1, end));
                    delayText.append("延迟：" + content.substring(start + 1, end) + "ms\n");
                }
            }
            // The result is the raw output and a blank line, then the loss and latency lines;
            // either of those is empty if its line never appeared.
            return output.toString() + "\n" + lossText.toString() + delayText.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                // The ping process is destroyed on both the success and the exception paths.
                p.destroy();
            }
        }
        return null;
    }

    @Override
    public CheckPresenter makePresenter() {
        return new CheckPresenter();
    }

    @Override
    public void onClickBackEvent() {
        finish();
    }

    @Override
    public void onClickCameraEvent() {

    }

    @Override
    public void onClickRecordingEvent() {

    }

    @Override
    public void onClickWriteReadEvent() {

    }

    @Override
    public void onClickKernelEvent() {

    }

    @Override
    public void onClickNetWorkEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both jobs after the base teardown, so neither delivers a result afterwards.
        if (task != null) {
            ThreadUtils.cancel(task);
        }
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int code, String message) {
        String desc = ResultCode.handleError(code, message);
        if (!StringUtils.isEmpty(desc)) {
            ToastUtils.showShort(desc);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs every check each time the page returns to the foreground.
        allCheck();
    }

    //获取网络
    @Override
    public void getCheckNetWorkSuccess(String network) {
        // Skips the update if the binding or tvNetwork is gone.
        if (getViewDataBinding() == null || getViewDataBinding().tvNetwork == null) {
            return;
        }
        getViewDataBinding().tvNetwork.setText(network);
        // Only text containing 不可用 shows red. Any text starting with 可用 shows green, even 可用 无网络.
        getViewDataBinding().tvNetwork.setTextColor(network.contains("不可用") ? Color.RED : Color.GREEN);
    }

}
