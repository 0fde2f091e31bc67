package com.ruffian.android.library.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.android.framework.mvvm.binding.DataBindingView;
import com.ruffian.android.framework.mvvm.presenter.MVVMPresenter;
import com.ruffian.android.framework.mvvm.view.MVVMHostView;
import com.ruffian.android.library.common.upgrade.presenter.UpgradePresenter;
import com.ruffian.android.library.common.upgrade.version.AppVersion;

/**
 * An activity with a data-bound layout and a presenter: onCreate injects the route's extras,
 * makes the presenter and attaches this activity to it as its view V, sets the layout, sets up
 * the system bars and calls initView(); then, unless a subclass turned it off, it checks for a
 * new version once per run.
 */
public abstract class BaseActivity<V extends MVVMHostView, P extends MVVMPresenter<V>, T extends ViewDataBinding>
        extends AppCompatActivity implements DataBindingView<T>, MVVMHostView {
    protected boolean isCheckUpgrade = true;
    private P presenter;
    private T binding;

    protected abstract int layoutId();

    protected abstract void initView();

    /** The screen's presenter; a screen without one keeps this. */
    public P makePresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        presenter = makePresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        binding = DataBindingUtil.setContentView(this, layoutId());
        initImmersionBar();
        initView();
        if (isCheckUpgrade && !AppVersion.upgradeChecked) {
            new UpgradePresenter().checkUpgrade();
        }
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public T getViewDataBinding() {
        return binding;
    }

    public P getMVVMPresenter() {
        return presenter;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public boolean isHomeActivity() {
        return false;
    }

    public boolean isLoginActivity() {
        return false;
    }

    public boolean isHTMLActivity() {
        return false;
    }

    /** Reloads what the screen shows; the home screen overrides it. */
    public void refresh() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
