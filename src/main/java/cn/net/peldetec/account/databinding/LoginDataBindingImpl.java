/*
 * Binds the activity_login layout to an ILoginView. The constructor unpacks 23 view slots, clears
 * the binding tags and marks a full rebind. setLoginView and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits under the
 * object lock, then attaches the button and radio-group listeners and the text watchers those bits
 * call for. The callbacks read mLoginView when they fire, so a view set after the listeners were
 * attached still gets events.
 */
package cn.net.peldetec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import cn.net.peldetec.account.BR;
import cn.net.peldetec.account.R;
import cn.net.peldetec.account.generated.callback.OnCheckedChangeListener;
import cn.net.peldetec.account.generated.callback.OnClickListener;

import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RRadioButton;

public class LoginDataBindingImpl extends LoginDataBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        // Slots 7 to 22 are views found by id alone; slots 0 to 6 (root, etAccount, etPsw,
        // rgGroup, etExtnumber, etExtpsw, btnLogin) are found by binding tag. rb_4 takes slot 18
        // and rb_3 takes slot 19, and the constructor reads them in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.tv_guide, 8);
        sViewsWithIds.put(R.id.guide_line_v_40p, 9);
        sViewsWithIds.put(R.id.tv_extnumber, 10);
        sViewsWithIds.put(R.id.rb_yes, 11);
        sViewsWithIds.put(R.id.rb_no, 12);
        sViewsWithIds.put(R.id.ll_ext_mode, 13);
        sViewsWithIds.put(R.id.rg_testbranch, 14);
        sViewsWithIds.put(R.id.rb_0, 15);
        sViewsWithIds.put(R.id.rb_1, 16);
        sViewsWithIds.put(R.id.rb_2, 17);
        sViewsWithIds.put(R.id.rb_4, 18);
        sViewsWithIds.put(R.id.rb_3, 19);
        sViewsWithIds.put(R.id.rb_5, 20);
        sViewsWithIds.put(R.id.rcb_protocol, 21);
        sViewsWithIds.put(R.id.tv_protocol, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public LoginDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LoginDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (Guideline) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayoutCompat) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[19]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[20]
            , (RRadioButton) bindings[12]
            , (RRadioButton) bindings[11]
            , (RCheckBox) bindings[21]
            , (RadioGroup) bindings[3]
            , (RadioGroup) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            );
        // Only the tag-found views and the root have their binding tags cleared; the id-mapped
        // views are left alone.
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etExtnumber.setTag(null);
        this.etExtpsw.setTag(null);
        this.etPsw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnCheckedChangeListener(this, 1);
        mCallback18 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings attaches the
        // listeners and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind and 0x1 the view variable; 0x2 alone already runs
                // both branches of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a null value is accepted.
        if (BR.loginView == variableId) {
            setLoginView((cn.net.peldetec.account.login.presenter.iface.ILoginView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginView(@Nullable cn.net.peldetec.account.login.presenter.iface.ILoginView LoginView) {
        this.mLoginView = LoginView;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rebinds the text watchers (0x1 & 0x3 is nonzero)
            // but skips re-attaching the listeners (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, every change report returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setter running during binding
            // set fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        cn.net.peldetec.account.login.presenter.iface.ILoginView loginView = mLoginView;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnLogin.setOnClickListener(mCallback18);
            // The null inverse listener means the checked id is only reported to the view, never
            // written back to a variable.
            RadioGroupBindingAdapter.setListeners(this.rgGroup, mCallback17, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each watcher is rebound to the loginView read at the start of this pass, null
            // included.
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etAccount, null, loginView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etExtnumber, null, loginView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etExtpsw, null, loginView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etPsw, null, loginView, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // loginView
        cn.net.peldetec.account.login.presenter.iface.ILoginView loginView = mLoginView;
        // loginView != null
        boolean loginViewJavaLangObjectNull = false;



        loginViewJavaLangObjectNull = (loginView) != (null);
        // With no view set, the change is dropped. Otherwise the group and the new checked id are
        // passed on; the id is -1 when the selection is cleared.
        if (loginViewJavaLangObjectNull) {


            loginView.onCheckedChangeEvent(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginView != null
        boolean loginViewJavaLangObjectNull = false;
        // loginView
        cn.net.peldetec.account.login.presenter.iface.ILoginView loginView = mLoginView;
        // etAccount
        android.widget.EditText etAccount = null;
        // etPsw
        android.widget.EditText etPsw = null;



        loginViewJavaLangObjectNull = (loginView) != (null);
        // With no view set, the click does nothing.
        if (loginViewJavaLangObjectNull) {




            etAccount = this.etAccount;
            // Both fields and their texts must be non-null before the event is sent; etExtnumber
            // and etExtpsw are not read here.
            if (etAccount != null) {
                // read etAccount.getText()
                etAccount.getText();
                // read etAccount.getText().toString()
                if (etAccount.getText() != null) {
                    etAccount.getText().toString();


                    // read etPsw.getText()
                    etPsw = this.etPsw;
                    if (etPsw != null) {
                        etPsw.getText();
                        // read etPsw.getText().toString()
                        if (etPsw.getText() != null) {
                            etPsw.getText().toString();



                            // The account text goes first and the password second; empty fields
                            // arrive as empty strings.
                            loginView.onLoginClickEvent(etAccount.getText().toString(), etPsw.getText().toString());
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
