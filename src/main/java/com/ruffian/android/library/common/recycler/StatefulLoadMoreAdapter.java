/*
 * Keeps the same state handling as StateQuickAdapter and adds BRVAH load-more support.
 * Implementing LoadMoreModule lets the base adapter obtain its load-more helper from
 * addLoadMoreModule, which binds a BaseLoadMoreModule to this adapter. The error state can come
 * from a layout id or from a ready-made View; loadErrorLayout prefers a non-zero errorLayout and
 * falls back to errorView.
 */
package com.ruffian.android.library.common.recycler;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 功能 : 基于BRVAH扩展
 * 1, 封装加载更多
 * 2, 封装状态处理: 空集合状态,加载中状态,异常状态,正常状态
 */
public abstract class StatefulLoadMoreAdapter<T, VH extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<VH>>
        implements LoadMoreModule {

    private int nullLayout;     // 空集合 布局id
    private int loadingLayout;  // 加载中 布局id
    private int errorLayout;    // 异常 布局id
    /**
     * Set through the View overload of setErrorLayout and used only while errorLayout is 0; the
     * same View instance is passed to setEmptyView on every error.
     */
    private View errorView;

    public StatefulLoadMoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * 表现层设置异常
     */
    public void loadErrorLayout() {
        // If neither errorLayout nor errorView is set, the list is still emptied but the empty
        // view stays as it was.
        setList(null);
        if (errorLayout != 0)
            setEmptyView(errorLayout);
        else if (errorView != null) {
            setEmptyView(errorView);
        }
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

    /**
     * 提供外部设置异常布局
     */
    public void setErrorLayout(View view) {
        this.errorView = view;
    }

}
