/*
 * Binds the parent rows of the statistics list: the item name, its count in a warning or hint
 * colour, and an icon at the count's right end that reflects expansion and whether there are
 * children. Taps on parents that have children go to the shared debouncing listener with the node
 * in the view tag; expansion itself is not toggled here.
 */
package cn.net.peldetec.statistics.month.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.entity.RootNodeBean;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import org.jetbrains.annotations.NotNull;

public class RootNodeProvider extends BaseNodeProvider {
  private ClickUtils.OnDebouncingClickListener onDebouncingClickListener;

  public RootNodeProvider(ClickUtils.OnDebouncingClickListener onDebouncingClickListener) {
    this.onDebouncingClickListener = onDebouncingClickListener;
  }

  @Override
  public int getItemViewType() {
    return 0;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rv_rootnode_count;
  }

  @Override
  public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
    RootNodeBean entity = (RootNodeBean) baseNode;
    baseViewHolder.setText(R.id.tv_rootname, entity.getName());
    final TextView textView = baseViewHolder.getView(R.id.tv_roottimes);
    textView.setText(entity.getTimes());
    if (entity.isWarning()) {
      textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.warningText));
    } else {
      textView.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.hintText));
    }

    // Icon choice: the expanded state wins. Otherwise a root with at least one child gets the
    // available icon, and a null or empty child list gets the unavailable one.
    Drawable drawable;
    if (entity.isExpanded()) {
      drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.rv_expanded);
    } else {
      if (entity.getChildNode() != null && entity.getChildNode().size() > 0) {
        drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.rv_available_unfold);
      } else {
        drawable = ContextCompat.getDrawable(Utils.getApp(), R.mipmap.rv_unavailable_unfold);
      }
    }
    // setCompoundDrawables draws with the drawable's own bounds, so they must be set first; width
    // comes from the intrinsic width and height from the minimum height.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(null, null, drawable, null);
  }

  @Override
  public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
    RootNodeBean entity = (RootNodeBean) data;
    // Roots with a null or empty child list return here, so the listener never receives a
    // childless root.
    if (entity.getChildNode() == null || entity.getChildNode().size() < 1) {
      return;
    }
    if (onDebouncingClickListener != null) {
      view.setTag(data);
      onDebouncingClickListener.onDebouncingClick(view);
    }
  }


}
