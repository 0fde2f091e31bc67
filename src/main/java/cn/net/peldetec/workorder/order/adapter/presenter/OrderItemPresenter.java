/*
 * Row click handlers for the order list; OrderAdapter shares one instance across rows and passes
 * each call the clicked view and that row's OrderBean.
 */
package cn.net.peldetec.workorder.order.adapter.presenter;

import android.view.View;

import cn.net.peldetec.workorder.order.bean.OrderBean;

public class OrderItemPresenter {

    public void onClickBtn0Event(View view, OrderBean orderBean){
    }

    public void onClickBtn1Event(View view, final OrderBean orderBean){
    }


    public void onClickItemEvent(View view, final OrderBean orderBean){
    }
}
