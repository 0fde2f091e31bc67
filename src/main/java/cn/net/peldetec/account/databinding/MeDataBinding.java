/*
 * Binds the fragment_me layout to typed view references and one IMeView variable. The static
 * inflate and bind methods build an instance for that layout, and the short overloads supply
 * DataBindingUtil's default component before delegating to the overloads that take one. The final
 * view fields are set once through the constructor, so they never change for the life of the
 * binding. A subclass must implement setMeView, which stores the value in mMeView.
 */
package cn.net.peldetec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.me.presenter.iface.IMeView;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public abstract class MeDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUser;

  @NonNull
  public final RImageView rivSex;

  @NonNull
  public final TextView tvAppversion;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifypsw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPact;

  @NonNull
  public final RTextView tvPosition;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receiver for this screen's clicks. It is null until setMeView runs, and getMeView returns the
   * last stored value, null included.
   */
  @Bindable
  protected IMeView mMeView;

  /**
   * Takes every view the subclass has already resolved, in field order. _localFieldCount goes to
   * the base class as the number of observed local fields the subclass tracks.
   */
  protected MeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvUser, RImageView rivSex, TextView tvAppversion, TextView tvCheck,
      TextView tvDepartment, TextView tvLogout, TextView tvModifypsw, TextView tvName,
      TextView tvPact, RTextView tvPosition, TextView tvPrivacy, TextView tvShare,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUser = cvUser;
    this.rivSex = rivSex;
    this.tvAppversion = tvAppversion;
    this.tvCheck = tvCheck;
    this.tvDepartment = tvDepartment;
    this.tvLogout = tvLogout;
    this.tvModifypsw = tvModifypsw;
    this.tvName = tvName;
    this.tvPact = tvPact;
    this.tvPosition = tvPosition;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract so that the implementation can also flag the change and schedule a rebind, not just
   * store the value.
   */
  public abstract void setMeView(@Nullable IMeView meView);

  @Nullable
  public IMeView getMeView() {
    return mMeView;
  }

  @NonNull
  public static MeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chained overload passes a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MeDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @Deprecated
  public static MeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_me, and ViewDataBinding.bind is given
    // that layout id to resolve the matching binding.
    return (MeDataBinding)ViewDataBinding.bind(component, view, R.layout.fragment_me);
  }
}
