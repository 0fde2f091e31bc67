/*
 * Supplies BRVAH's load-more footer from a single inflated layout, rv_common_more. For each
 * load-more state (loading, failed, complete, no more data) it hands back the matching child view,
 * and the base class shows whichever one fits the current state.
 */
package com.ruffian.android.library.common.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.android.library.common.R;

import org.jetbrains.annotations.NotNull;

/**
 * 功能 : 底部分页加载更多
 */
public final class DefaultLoadMoreView extends BaseLoadMoreView {

    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        // attachToRoot is false, so the adapter rather than the inflater adds the view, while
        // parent still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_common_more, parent, false);
    }

    /**
     * 加载中
     */
    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    /**
     * 加载失败
     */
    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    /**
     * 加载完成
     */
    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    /**
     * 没有更多了
     */
    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

}
