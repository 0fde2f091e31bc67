/*
 * Shows one picture, whose path arrives as the "PicPath" route extra, in a photo view under a
 * toolbar with a title and a back button. initView reads picPath, which the ARouter injector fills
 * from the intent, and passes it to ImageLoader. The back button goes through onClickBackEvent,
 * which finishes the activity. The presenter adds no behavior.
 */
package cn.net.peldetec.clockin.largepic.activity;

import android.view.View;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.databinding.LargePictureDataBinding;
import cn.net.peldetec.clockin.largepic.presenter.LargePicturePresenter;
import cn.net.peldetec.clockin.largepic.presenter.iface.ILargePictureView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.library.common.base.BaseActivity;
import com.ruffian.android.library.common.media.ImageLoader;

@Route(path = "/clockin/act/largepictureActivity")
public class LargePictureActivity extends BaseActivity<ILargePictureView, LargePicturePresenter, LargePictureDataBinding> implements ILargePictureView {

    /**
     * Key "PicPath" matches the one the injector reads; the field stays null when the caller
     * passes no such extra.
     */
    @Autowired(name = "PicPath")
    String picPath;

    @Override
    protected int layoutId() {
        return R.layout.activity_largepicture;
    }

    @Override
    protected void initImmersionBar() {
        // Pads the toolbar below the status bar, hides the navigation bar, makes both bars
        // transparent and uses dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(getViewDataBinding().include.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Lets bound LiveData values in the layout follow this activity's lifecycle.
        getViewDataBinding().setLifecycleOwner(this);
        getViewDataBinding().include.leftButton.setVisibility(View.VISIBLE);
        // The debouncing listener drops taps that come too quickly after one another, so a fast
        // double tap runs the back action once.
        getViewDataBinding().include.leftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                onClickBackEvent();
            }
        });
        getViewDataBinding().include.titleText.setVisibility(View.VISIBLE);
        getViewDataBinding().include.titleText.setText(getString(R.string.largepicture_title));

        // Loading is skipped when picPath is empty, and the photo view then stays empty.
        if (!StringUtils.isEmpty(picPath)) {
            ImageLoader.displayDrawable(this, getViewDataBinding().photoview, picPath);
        }
    }

    @Override
    public LargePicturePresenter makePresenter() {
        return new LargePicturePresenter();
    }

    @Override
    public <M> void onData(String action, M data) {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onClickBackEvent() {
        finish();
    }
}
