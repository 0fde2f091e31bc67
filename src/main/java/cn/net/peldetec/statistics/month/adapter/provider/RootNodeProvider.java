package cn.net.peldetec.statistics.month.adapter.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.c_2;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.entity.RootNodeBean;

import com.blankj.utilcode.util.o1;
import com.blankj.utilcode.util.p;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.d0.b_2;

import k.b.a.d_2;

/**
 * Renders RootNodeBean header rows across the full span. View type 0 must match what
 * NodeExtendAdapter returns for RootNodeBean.
 */
public class RootNodeProvider extends b_2 {
  private p.e_2 onDebouncingClickListener;

  public RootNodeProvider(p.e_2 onDebouncingClickListener) {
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
  public void convert(@d_2 BaseViewHolder baseViewHolder, com.chad.library.c.a.z.d.b_2 baseNode) {
    // The cast assumes only RootNodeBean reaches this provider. A null node throws at the first
    // getter.
    RootNodeBean entity = (RootNodeBean) baseNode;
    baseViewHolder.setText(R.id.tv_rootname, entity.getName());
    final TextView textView = baseViewHolder.getView(R.id.tv_roottimes);
    textView.setText(entity.getTimers());
    // The color is set in both branches so a reused row does not keep the warning color.
    if (entity.isWarning()) {
      textView.setTextColor(c_2.e(o1.a(), R.color.warningText));
    } else {
      textView.setTextColor(c_2.e(o1.a(), R.color.hintText));
    }

    Drawable drawable;
    // The expanded state takes priority. A collapsed row shows the available icon only when it has
    // at least one child, and the unavailable one when the list is null or empty.
    if (entity.isExpanded()) {
      drawable = c_2.h(o1.a(), R.mipmap.rv_expanded);
    } else {
      if (entity.getChildNode() != null && entity.getChildNode().size() > 0) {
        drawable = c_2.h(o1.a(), R.mipmap.rv_available_unfold);
      } else {
        drawable = c_2.h(o1.a(), R.mipmap.rv_unavailable_unfold);
      }
    }
    // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are set
    // first.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(null, null, drawable, null);
  }

  @Override
  public void onClick(@d_2 BaseViewHolder helper, @d_2 View view, com.chad.library.c.a.z.d.b_2 data, int position) {
    RootNodeBean entity = (RootNodeBean) data;
    // Rows with a null or empty child list never reach the listener.
    if (entity.getChildNode() == null || entity.getChildNode().size() < 1) {
      return;
    }
    if (onDebouncingClickListener != null) {
      view.setTag(data);
      onDebouncingClickListener.onDebouncingClick(view);
    }
  }


}
