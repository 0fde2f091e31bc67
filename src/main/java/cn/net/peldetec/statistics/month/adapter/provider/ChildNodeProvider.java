package cn.net.peldetec.statistics.month.adapter.provider;

import android.view.View;

import cn.net.peldetec.statistics.R;
import cn.net.peldetec.statistics.month.entity.ChildNodeBean;

import com.blankj.utilcode.util.h1;
import com.blankj.utilcode.util.p;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.d0.b_2;

import k.b.a.d_2;
import k.b.a.e_2;

/**
 * Renders ChildNodeBean rows. View type 1 must stay equal to what NodeExtendAdapter returns for
 * ChildNodeBean.
 */
public class ChildNodeProvider extends b_2 {
  private p.e_2 onDebouncingClickListener;

  public ChildNodeProvider(p.e_2 onDebouncingClickListener) {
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
  public void convert(@d_2 BaseViewHolder helper, @e_2 com.chad.library.c.a.z.d.b_2 data) {
    // Without this check a null node would throw at the first getter below.
    if (data == null) {
      return;
    }
    ChildNodeBean item = (ChildNodeBean) data;
    helper.setText(R.id.tv_childname, item.getChildName());
    helper.setText(R.id.tv_childtimes, item.getChildCounts());
    // Both views are set visible or gone in every branch because row holders are reused. A view
    // left gone would stay hidden for the next item bound to it.
    if (h1.g(item.getChildType())) {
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
  public void onClick(@d_2 BaseViewHolder helper, @d_2 View view, com.chad.library.c.a.z.d.b_2 data, int position) {
    if (onDebouncingClickListener != null) {
      // The listener receives only the view, so the clicked node is passed along as the view's
      // tag.
      view.setTag(data);
      onDebouncingClickListener.onDebouncingClick(view);
    }


  }

}
