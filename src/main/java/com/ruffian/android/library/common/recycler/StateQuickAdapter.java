/*
 * Adds three state layouts to BRVAH's data-binding adapter. Each load*Layout method clears the
 * list with setList(null), then shows the matching layout as the empty view if its id was set
 * through the setter. An id of 0 means unset: the list is still cleared, but the empty view is
 * left unchanged.
 */
package com.ruffian.android.library.common.recycler;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * 功能 :  基于BRVAH扩展
 * 1, 封装状态处理: 空集合状态,加载状态,异常状态,正常状态
 */
public abstract class StateQuickAdapter<T, VH extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<VH>> {

    private int nullLayout;     // 空集合 布局id
    private int loadingLayout;  // 加载中 布局id
    private int errorLayout;    // 异常 布局id

    public StateQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 表现层设置异常
     */
    public void loadErrorLayout() {
        // The list is cleared first because BRVAH shows the empty view only when the data list is
        // empty.
        setList(null);
        if (errorLayout != 0)
            setEmptyView(errorLayout);
    }

    /**
     * 表现层设置加载中
     */
    public void loadLoadingLayout() {
        setList(null);
        if (loadingLayout != 0)
            setEmptyView(loadingLayout);
    }

    /**
     * 表现层设置空集合
     */
    public void loadNullLayout() {
        setList(null);
        if (nullLayout != 0)
            setEmptyView(nullLayout);
    }

    /**
     * 提供外部设置异常布局
     */
    public void setErrorLayout(@LayoutRes int layoutId) {
        this.errorLayout = layoutId;
    }

    /**
     * 提供外部设置加载中布局
     */
    public void setLoadingLayout(@LayoutRes int layoutId) {
        this.loadingLayout = layoutId;
    }

    /**
     * 提供外部设置空集合布局
     */
    public void setNullLayout(@LayoutRes int layoutId) {
        this.nullLayout = layoutId;
    }

}
