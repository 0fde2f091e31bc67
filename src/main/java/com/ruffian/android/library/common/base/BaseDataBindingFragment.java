/*
 * Base fragment for MVVM screens that inflates its layout either through DataBinding or as a plain
 * View, keeps the root view and binding in fields, and clears both when the view is destroyed. The
 * same lifecycle callbacks are forwarded to an immersion-bar proxy so status-bar styling follows
 * the fragment's visibility. Subclasses supply layoutId() and initView(). They may override
 * useDataBinding() to skip binding, and then getViewDataBinding() yields null.
 */
package com.ruffian.android.library.common.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.ruffian.android.framework.mvvm.binding.DataBindingView;
import com.ruffian.android.framework.mvvm.component.MVVMFragment;
import com.ruffian.android.framework.mvvm.presenter.MVVMPresenter;
import com.ruffian.android.framework.mvvm.view.MVVMHostView;

/**
 * des: MVVM DataBinding Fragment
 *
 * @see MVVMFragment
 **/

public abstract class BaseDataBindingFragment<V extends MVVMHostView, P extends MVVMPresenter<V>, T extends ViewDataBinding>
        extends MVVMFragment<V, P>
        implements DataBindingView<T>, SimpleImmersionOwner {
    
    /**
     * Created with the fragment and fed the lifecycle events below. It must see onActivityCreated,
     * hidden and visible-hint changes, configuration changes and onDestroy to keep the bar state
     * in step.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    private View mView;
    private ViewDataBinding mViewDataBinding;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // The view is built only when no cached root exists. onDestroyView nulls it, so a
        // recreated view is freshly inflated rather than reattached.
        if (mView == null) {
            if (useDataBinding()) { // DataBinding
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                mViewDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false);
                mView = mViewDataBinding.getRoot();
            } else {
                // No parent is passed, so root layout params from the container are not applied.
                // mViewDataBinding stays null on this path.
                mView = View.inflate(getActivity(), layoutId(), null);
            }
        }
        // Runs on every onCreateView call, including when a cached view is returned, so it should
        // tolerate being repeated.
        initView();
        return mView;
    }

    /**
     * @return false 不使用DataBinding，返回普通View进行实例化
     */
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * 设置布局
     */
    protected abstract int layoutId();

    /**
     * 对View进行操作
     */
    protected abstract void initView();

    /**
     * @return View
     * @see DataBindingView#getViewDataBinding()
     */
    @Override
    public View getView() {
        // Returns the cached root rather than the framework's value, so it is null before
        // onCreateView and after onDestroyView.
        return mView;
    }

    /**
     * @return ViewDataBinding
     * @see DataBindingView#getViewDataBinding()
     */
    @SuppressWarnings("unchecked")
    @Override
    public T getViewDataBinding() {
        // Unchecked cast to the subclass's binding type. It is null when useDataBinding() is false
        // or the view has been destroyed.
        return (T) mViewDataBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references lets the old view hierarchy be collected while the fragment
        // instance lives on.
        mViewDataBinding = null;
        mView = null;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean immersionBarEnabled() {
        // Always on, so the proxy applies immersion styling for every subclass unless overridden.
        return true;
    }
}
