/*
 * Declares the typed binding for the activity_login layout. Its final fields hold the screen's
 * views, among them four EditTexts, btnLogin, the radio groups rgGroup and rgTestbranch with their
 * buttons, and the RCheckBox rcbProtocol; mLoginView holds the bindable ILoginView. The static
 * inflate and bind methods without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which give the layout id to ViewDataBinding so it builds the concrete
 * subclass. The subclass wires only etAccount, etPsw, etExtnumber, etExtpsw, btnLogin and rgGroup
 * to mLoginView. The other fields are plain view references.
 */
package cn.net.peldetec.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.R;
import cn.net.peldetec.account.login.presenter.iface.ILoginView;

import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RRadioButton;

public abstract class LoginDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etExtnumber;

  @NonNull
  public final EditText etExtpsw;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final Guideline guideLineV40p;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat llExtMode;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RRadioButton rbNo;

  @NonNull
  public final RRadioButton rbYes;

  @NonNull
  public final RCheckBox rcbProtocol;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RadioGroup rgTestbranch;

  @NonNull
  public final TextView tvExtnumber;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Set only through setLoginView in the subclass; while it is null, clicks and checked changes
   * are dropped.
   */
  @Bindable
  protected ILoginView mLoginView;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observable
   * local fields, which the subclass passes as zero.
   */
  protected LoginDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etAccount, EditText etExtnumber, EditText etExtpsw,
      EditText etPsw, Guideline guideLineV40p, ImageView imageView,
      LinearLayoutCompat llExtMode, RadioButton rb0, RadioButton rb1, RadioButton rb2,
      RadioButton rb3, RadioButton rb4, RadioButton rb5, RRadioButton rbNo, RRadioButton rbYes,
      RCheckBox rcbProtocol, RadioGroup rgGroup, RadioGroup rgTestbranch, TextView tvExtnumber,
      TextView tvGuide, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etExtnumber = etExtnumber;
    this.etExtpsw = etExtpsw;
    this.etPsw = etPsw;
    this.guideLineV40p = guideLineV40p;
    this.imageView = imageView;
    this.llExtMode = llExtMode;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rcbProtocol = rcbProtocol;
    this.rgGroup = rgGroup;
    this.rgTestbranch = rgTestbranch;
    this.tvExtnumber = tvExtnumber;
    this.tvGuide = tvGuide;
    this.tvProtocol = tvProtocol;
  }

  public abstract void setLoginView(@Nullable ILoginView loginView);

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set with DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LoginDataBinding bind(@NonNull View view) {
    // Binds an already inflated activity_login root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ILoginView getLoginView() {
    return mLoginView;
  }

  @Deprecated
  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login through DataBindingUtil and returns the binding
    // built for that layout.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller attaches the returned root itself.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static LoginDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class for activity_login.
    return (LoginDataBinding)bind(component, view, R.layout.activity_login);
  }
}
