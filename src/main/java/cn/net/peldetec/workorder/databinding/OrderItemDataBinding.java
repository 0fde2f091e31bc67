/*
 * Declares the binding for the rv_order_item layout: eleven RTextView handles for an order row's
 * fields and two buttons, plus two bindable variables, an OrderBean entity and an
 * OrderItemPresenter. A subclass implements the setters, and the getters read the protected
 * fields. Every inflate and bind overload ends in a ViewDataBinding call keyed on rv_order_item,
 * using the default component when none is given.
 */
package cn.net.peldetec.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import cn.net.peldetec.workorder.order.adapter.presenter.OrderItemPresenter;
import cn.net.peldetec.workorder.order.bean.OrderBean;

import com.ruffian.library.widget.RTextView;

public abstract class OrderItemDataBinding extends ViewDataBinding {
  @NonNull
  public final RTextView rtvOrderBut0;

  @NonNull
  public final RTextView rtvOrderBut1;

  @NonNull
  public final RTextView rtvOrderBuyname;

  @NonNull
  public final RTextView rtvOrderBuytime;

  @NonNull
  public final RTextView rtvOrderCustomid;

  @NonNull
  public final RTextView rtvOrderCustomname;

  @NonNull
  public final RTextView rtvOrderNumber;

  @NonNull
  public final RTextView rtvOrderPaidmoney;

  @NonNull
  public final RTextView rtvOrderReason;

  @NonNull
  public final RTextView rtvOrderReceivemoney;

  @NonNull
  public final RTextView rtvOrderStatus;

  /**
   * Row data, written only through the subclass's setEntity and read back by getEntity.
   */
  @Bindable
  protected OrderBean mEntity;

  /**
   * Presenter object for the row, stored alongside the entity; nothing in this class calls it.
   */
  @Bindable
  protected OrderItemPresenter mPresenter;

  /**
   * The views arrive in alphabetical field order rather than layout order, so a subclass must pass
   * each array slot to the matching parameter.
   */
  protected OrderItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView rtvOrderBut0, RTextView rtvOrderBut1, RTextView rtvOrderBuyname,
      RTextView rtvOrderBuytime, RTextView rtvOrderCustomid, RTextView rtvOrderCustomname,
      RTextView rtvOrderNumber, RTextView rtvOrderPaidmoney, RTextView rtvOrderReason,
      RTextView rtvOrderReceivemoney, RTextView rtvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvOrderBut0 = rtvOrderBut0;
    this.rtvOrderBut1 = rtvOrderBut1;
    this.rtvOrderBuyname = rtvOrderBuyname;
    this.rtvOrderBuytime = rtvOrderBuytime;
    this.rtvOrderCustomid = rtvOrderCustomid;
    this.rtvOrderCustomname = rtvOrderCustomname;
    this.rtvOrderNumber = rtvOrderNumber;
    this.rtvOrderPaidmoney = rtvOrderPaidmoney;
    this.rtvOrderReason = rtvOrderReason;
    this.rtvOrderReceivemoney = rtvOrderReceivemoney;
    this.rtvOrderStatus = rtvOrderStatus;
  }

  public abstract void setEntity(@Nullable OrderBean entity);

  @Nullable
  public OrderBean getEntity() {
    return mEntity;
  }

  public abstract void setPresenter(@Nullable OrderItemPresenter presenter);

  @Nullable
  public OrderItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static OrderItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component puts this overload on the same path as the component-taking one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the fragment_order binding, this goes through ViewDataBinding.inflate rather than
    // inflateInternal; the parent and attach flag are forwarded unchanged.
    return ViewDataBinding.<OrderItemDataBinding>inflate(inflater, cn.net.peldetec.workorder.R.layout.rv_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached row view, and the caller must attach it.
    return ViewDataBinding.<OrderItemDataBinding>inflate(inflater, cn.net.peldetec.workorder.R.layout.rv_order_item, null, false, component);
  }

  public static OrderItemDataBinding bind(@NonNull View view) {
    // Uses the default component, so plain bind behaves like the component-taking overload.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing rv_order_item view; a view from another layout fails the
    // cast.
    return (OrderItemDataBinding)bind(component, view, cn.net.peldetec.workorder.R.layout.rv_order_item);
  }
}
