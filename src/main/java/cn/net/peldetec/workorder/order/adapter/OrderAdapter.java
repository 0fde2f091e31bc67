/*
 * Binds OrderBean records to rows inflated from rv_order_item through a stateful load-more
 * recycler adapter. Each row's data binding gets the one OrderItemPresenter shared by all rows
 * plus that row's own bean, so the layout's click expressions reach a single presenter together
 * with the bean they belong to.
 */
package cn.net.peldetec.workorder.order.adapter;

import android.app.Activity;

import cn.net.peldetec.workorder.R;
import cn.net.peldetec.workorder.databinding.OrderItemDataBinding;
import cn.net.peldetec.workorder.order.adapter.presenter.OrderItemPresenter;
import cn.net.peldetec.workorder.order.bean.OrderBean;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ruffian.android.library.common.recycler.StatefulLoadMoreAdapter;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends StatefulLoadMoreAdapter<OrderBean, OrderItemDataBinding> {

    private OrderItemPresenter orderItemPresenter = new OrderItemPresenter();
    private Activity mActivity;

    public OrderAdapter(@NotNull Activity activity) {
        super(R.layout.rv_order_item);
        mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<OrderItemDataBinding> holder, OrderBean entity) {
        OrderItemDataBinding binding = holder.getDataBinding();
        // When the holder has no binding, the row is left unbound rather than failing.
        if(binding!=null){
            binding.setPresenter(orderItemPresenter);
            binding.setEntity(entity);
            loadItemOrder();
        }
    }

    private void loadItemOrder(){

    }
}
