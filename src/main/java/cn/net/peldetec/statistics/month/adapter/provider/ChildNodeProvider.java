/*
 * Binds the leaf rows of the statistics list. Name and count are always shown, while status and
 * remark text appear only when the node carries a non-empty type. Taps are forwarded to the shared
 * debouncing listener with the node attached as the view's tag.
 */
package cn.net.peldetec.statistics.month.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import android.view.View;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.entity.ChildNodeBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChildNodeProvider extends BaseNodeProvider {
  /**
   * May be null; then taps on child rows do nothing.
   */
  private ClickUtils.OnDebouncingClickListener onDebouncingClickListener;

  public ChildNodeProvider(ClickUtils.OnDebouncingClickListener onDebouncingClickListener) {
    this.onDebouncingClickListener = onDebouncingClickListener;
  }

  @Override
  public int getItemViewType() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rv_childnode_count;
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
    if (data == null) {
      return;
    }
    ChildNodeBean item = (ChildNodeBean) data;
    helper.setText(R.id.tv_childname, item.getChildName());
    helper.setText(R.id.tv_childtimes, item.getChildCounts());
    // StringUtils.isEmpty is true for null or zero length, so both views collapse with GONE and
    // take no space; remarks are never shown without a type.
    if (StringUtils.isEmpty(item.getChildType())) {
      helper.getView(R.id.tv_childstatus).setVisibility(View.GONE);
      helper.getView(R.id.tv_childdetails).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_childstatus).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_childstatus, item.getChildType());
      helper.getView(R.id.tv_childdetails).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_childdetails, item.getRemarks());
    }


  }

  @Override
  public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    if (onDebouncingClickListener != null) {
      // The tag is set before the call so the listener can read the tapped node with
      // view.getTag().
      view.setTag(data);
      onDebouncingClickListener.onDebouncingClick(view);
    }


  }

}
