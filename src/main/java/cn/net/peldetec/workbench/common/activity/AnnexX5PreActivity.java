/*
 * Previews a remote document inside the activity. initView checks that fileName has a document
 * extension, downloads url into the "onther" folder under the external-first files path, and on a
 * finished download hands the local file to a TbsReaderView added to rlTbscontent. initView reads
 * fileName and url, so they need values by then. readerView keeps the opened reader so onDestroy
 * can stop it.
 */
package cn.net.peldetec.workbench.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.common.presenter.AnnexPrePresenter;
import cn.net.peldetec.workbench.common.presenter.iface.IAnnexPreView;
import cn.net.peldetec.workbench.databinding.AnnexPreBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.framework.http.Downloader;
import com.ruffian.android.framework.http.callback.DownloadCallback;
import com.ruffian.android.framework.http.download.model.Download;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.loading.LoadingManager;
import com.ruffian.android.library.common.media.FileIntentFactory;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;

/**
 * @Description: 文件预览
 */
@Route(path = "/workbench/act/annexx5preActivity")
public class AnnexX5PreActivity extends BaseActivity<IAnnexPreView, AnnexPrePresenter, AnnexPreBinding> implements IAnnexPreView {
    /**
     * Joined to the download folder to form the local path; its extension decides whether anything
     * is downloaded.
     */
    @Autowired(name = "FileName")
    String fileName;
    @Autowired(name = "FileUrl")
    String url;

    /**
     * Obtained in initView from Downloader.getInstance() and used for the single download this
     * screen starts.
     */
    private Downloader downloader = null;
    /**
     * Null until a downloaded file has been opened.
     */
    private TbsReaderView readerView = null;

    private TbsReaderView.ReaderCallback readerCallback = (actionType, args, result) -> {
    };

    /**
     * Called only from the download success path, once the file is on disk. Each call adds a new
     * reader view that fills the container.
     */
    private void openFile(String localUrl) {
        readerView = new TbsReaderView(this, readerCallback);
        getViewDataBinding().rlTbscontent.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // setForceDarkAllowed exists only from API 29, so older devices skip it; on newer ones it
        // keeps force-dark from recoloring the document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            readerView.setForceDarkAllowed(false);
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", localUrl);
        // tempPath is the same folder the file was downloaded into.
        localBundle.putString("tempPath", PathUtils.getFilesPathExternalFirst() + "/onther/");
        // The file is opened only when preOpen accepts its extension; otherwise the reader view
        // added above stays empty.
        if (readerView.preOpen(FileUtils.getFileExtension(localUrl), false)) readerView.openFile(localBundle);

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().commonToolbar.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        downloader = Downloader.getInstance();

        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().setAnnexpreView(this);

        getViewDataBinding().commonToolbar.leftButton.setVisibility(View.VISIBLE);
        getViewDataBinding().commonToolbar.titleText.setText(getString(R.string.annex_title));
        getViewDataBinding().commonToolbar.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                onClickBackEvent();
            }
        });

        // Only document extensions start a download; for any other name the screen shows just the
        // toolbar.
        if (FileIntentFactory.isDocumentExtension(FileUtils.getFileExtension(fileName))) {
            String localDir = PathUtils.getFilesPathExternalFirst() + "/onther/";
            String localUrl = localDir + fileName;
            // Rejects a name that resolves outside the download folder, such as one containing
            // "../", before the loading dialog or any download starts.
            if (!isInsideDir(localDir, localUrl)) {
                ToastUtils.showShort(R.string.pre_error);
                return;
            }
            LoadingManager.getInstance().showLoading(null);
            Download download = new Download();
            download.setLocalUrl(localUrl);
            download.setServerUrl(url);

            download.setCallback(new DownloadCallback<Download>() {
                @Override
                public void onError(Throwable throwable) {
                    LoadingManager.getInstance().dismissDialog();
                    ToastUtils.showShort(R.string.pre_error);
                }

                @Override
                public void onSuccess(Download object) {
                    // Only a download in the FINISH state dismisses the loading dialog and opens
                    // the file.
                    if (object != null && object.getState() == Download.State.FINISH) {
                        LoadingManager.getInstance().dismissDialog();
                        openFile(object.getLocalUrl());
                    }
                }

                @Override
                public void onProgress(Download.State state, long curLength, long totalLength, float progress) {
                }
            });

            downloader.download(download);
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The base
     * gets a trailing separator before the prefix test: with dir /a/onther, /a/onther/x.pdf
     * passes, while /a/onther2/x.pdf and /a/onther/../x.pdf (canonical /a/x.pdf) fail. An
     * IOException during canonicalization counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_annexpre;
    }

    @Override
    public <M> void onData(String type, M data) {

    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onClickBackEvent() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // readerView is null when no file was opened; the reader is stopped before the activity is
        // torn down.
        if (readerView != null) readerView.onStop();
        super.onDestroy();
    }

    @Override
    public AnnexPrePresenter makePresenter() {
        return new AnnexPrePresenter();
    }
}
