/*
 * Computes per-item offsets for grid and staggered-grid RecyclerViews. Items get the full space on
 * their outer edges and half of space toward their neighbours. getItemOffsets reads the item's
 * layout position, the span count and the adapter's item count, then sorts the item into first
 * column, last column or middle using the helper predicates. Those predicates shift the position
 * down by one when hasHeader is set. shouldApplyOffset zeroes the rect for a header at position 0
 * or a footer at the last position, so those items get no spacing.
 */
package com.ruffian.android.library.common.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 功能 : recyclerview 网格分割线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gap applied via outRect; two neighbouring cells each give space / 2, which adds up to
     * space between them.
     */
    private int space;
    private boolean hasHeader;  //是否存在header
    private boolean hasFooter;  //是否存在Footer

    /**
     * 构造
     *
     * @param space     分割线大小
     * @param hasHeader 是否存在header
     * @param hasFooter 是否存在footer
     */
    public GridSpacingItemDecoration(int space, boolean hasHeader, boolean hasFooter) {
        this.space = space;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    //获得实际的列数
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // 获取layoutManager
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {// 获取layoutManager中的列数
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Stays -1 when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager.
        return spanCount;
    }

    //是否是第一列
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        // 获取layoutManager
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grid example with spanCount 3 and hasHeader true: position 1 adjusts to 0, and 0 % 3 ==
        // 0, so it is the first column. The header at position 0 adjusts to -1, and in Java -1 % 3
        // is -1, so it is not.
        if (layoutManager instanceof GridLayoutManager) {
            // 如果存在头部,位置减1
            int newCurPosition = hasHeader ? pos - 1 : pos;
            // 如果位置计数可以整除列数，则认为是第一列
            if (newCurPosition % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A horizontal staggered grid uses a tail test instead of a modulo test: with
            // childCount 10 and spanCount 3, adjusted positions 9 and above match.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                // 如果位置计数可以整除列数，则认为是第一列
                if (newCurPosition % spanCount == 0) {
                    return true;
                }
            } else {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                // 最后几个item占满一整行，即认为是第一列
                if (newCurPosition >= childCount - (childCount % spanCount)) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否是第一行
    private boolean isFirstRow(int pos, int spanCount) {
        // 如果存在头部,位置减1
        int newCurPosition = hasHeader ? pos - 1 : pos;
        // 当前位置计数小于列数，则认为是第一行
        return newCurPosition < spanCount;
    }

    //是否是最后一列
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        // 获取layoutManager
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果存在头部,位置减1
            int newCurPosition = hasHeader ? pos - 1 : pos;
            // Adding one makes each row's last slot divisible: adjusted position 2 gives 3 % 3 ==
            // 0. A header's adjusted -1 also becomes 0 here, so it counts as a last column, and
            // getItemOffsets relies on shouldApplyOffset to zero it.
            newCurPosition += 1;
            // （位置 + 1）能够整除列数，则认为是最后一列
            if (newCurPosition % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                newCurPosition += 1;
                // （位置 + 1）能够整除列数，则认为是最后一列
                if (newCurPosition % spanCount == 0) {
                    return true;
                }
            } else {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                // 最后几个item占满一整行，即认为是最后一列
                if (newCurPosition >= childCount - (childCount % spanCount)) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否是最后一行
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        // 获取layoutManager
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 如果存在头部,位置减1
            int newCurPosition = hasHeader ? pos - 1 : pos;
            // 如果位置计数大于等于（item总数 - 最后一行item个数），则认为是最后一行
            if (newCurPosition >= (childCount / spanCount - 1) * spanCount
                    + newCurPosition % spanCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                newCurPosition += 1;
                // （位置 + 1）大于等于（item总数 - 最后一行item个数），则认为是最后一行
                if (newCurPosition >= childCount - (childCount % spanCount)) {
                    return true;
                }
            } else {
                // 如果存在头部,位置减1
                int newCurPosition = hasHeader ? pos - 1 : pos;
                newCurPosition += 1;
                // （位置 + 1）能够整除列数，则认为是最后一行
                if (newCurPosition % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For the header (position 0 with hasHeader) or the footer (last position with hasFooter),
     * clears outRect and returns false. For every other item it leaves outRect untouched and
     * returns true, so the caller sets the spacing.
     */
    public boolean shouldApplyOffset(Rect outRect, int position, int childCount) {
        if (position == 0 && hasHeader) {
            outRect.set(0, 0, 0, 0);
        } else if (position == childCount - 1 && hasFooter) {
            outRect.set(0, 0, 0, 0);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        // item在第一列
        if (isFirstColumn(parent, childLayoutPosition, spanCount, itemCount)) {
            if (shouldApplyOffset(outRect, childLayoutPosition, itemCount)) {
                // 第一行的单独设置
                if (isFirstRow(childLayoutPosition, spanCount)) {
                    // With space 20, spanCount 3 and hasHeader true, position 1 gets left 20, top
                    // 20, right 10, bottom 20. Later first-column items drop the top offset
                    // because the row above already adds space as its bottom.
                    outRect.set(space, space, space / 2, space);
                } else {
                    outRect.set(space, 0, space / 2, space);
                }
            }
        }
        // item在最后一列
        else if (isLastColumn(parent, childLayoutPosition, spanCount, itemCount)) {
            if (shouldApplyOffset(outRect, childLayoutPosition, itemCount)) {
                // 第一行
                if (isFirstRow(childLayoutPosition, spanCount)) {
                    outRect.set(space / 2, space, space, space);
                } else {
                    outRect.set(space / 2, 0, space, space);
                }
            }
        }
        // item在中间列
        else {
            // 第一行
            if (isFirstRow(childLayoutPosition, spanCount)) {
                // Example with space 20, spanCount 3 and hasHeader true: position 2 adjusts to 1,
                // fails both column tests, and gets left 10, top 20, right 10, bottom 20.
                outRect.set(space / 2, space, space / 2, space);
            }
            // 中间列以及中间行
            else {
                if (shouldApplyOffset(outRect, childLayoutPosition, itemCount))
                    outRect.set(space / 2, 0, space / 2, space);
            }
        }
    }

}
