/*
 * Typed handle on the activity_annexpre layout. It exposes the included toolbar binding, the root
 * LinearLayoutCompat and the rlTbscontent container that the preview activity fills, and holds one
 * bindable IAnnexPreView variable. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind against
 * activity_annexpre. AnnexPreBindingImpl supplies setAnnexpreView.
 */
package cn.net.peldetec.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.common.presenter.iface.IAnnexPreView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class AnnexPreBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarCommonBinding commonToolbar;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final RelativeLayout rlTbscontent;

  /**
   * Changed only through setAnnexpreView; getAnnexpreView returns whatever was last stored, null
   * until then.
   */
  @Bindable
  protected IAnnexPreView mAnnexpreView;

  /**
   * _localFieldCount is the number of observed child objects; AnnexPreBindingImpl passes 1, for
   * the toolbar binding.
   */
  protected AnnexPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarCommonBinding commonToolbar, LinearLayoutCompat llParent,
      RelativeLayout rlTbscontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.llParent = llParent;
    this.rlTbscontent = rlTbscontent;
  }

  public abstract void setAnnexpreView(@Nullable IAnnexPreView annexpreView);

  @Nullable
  public IAnnexPreView getAnnexpreView() {
    return mAnnexpreView;
  }

  @NonNull
  public static AnnexPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnexPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnexPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnexPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_annexpre with the given component; the result is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AnnexPreBinding>inflateInternal(inflater, R.layout.activity_annexpre, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AnnexPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnexPreBinding>inflateInternal(inflater, R.layout.activity_annexpre, null, false, component);
  }

  @Deprecated
  public static AnnexPreBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnexPreBinding)ViewDataBinding.bind(component, view, R.layout.activity_annexpre);
  }
}
