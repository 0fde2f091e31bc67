/*
 * Binds the activity_forciblymodifypsw layout to an IForciblyModifyPSWView. The constructor
 * unpacks a seven-slot view array and marks a full rebind. The setter and toolbar changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then attaches the click listener and the text watchers those bits call
 * for. A button click reads all four fields and hands their text to the view object.
 */
package cn.net.peldetec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.BR;
import cn.net.peldetec.account.generated.callback.OnClickListener;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class ForciblyModifyPSWDataBindingImpl extends ForciblyModifyPSWDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayoutCompat, slots 1 to 4 are etStaffno, etOldpsw, etNewpsw
        // and etRenewpsw, slot 5 is btnDetermine and slot 6 is the toolbar_common include declared
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_common"}, new int[] {6}, new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        // Null because every kept view is found through its binding tag or the include, none by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ForciblyModifyPSWDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ForciblyModifyPSWDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the toolbar, matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (ToolbarCommonBinding) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.btnDetermine.setTag(null);
        // Registers the toolbar binding as contained in this one; executeBindings then drives it
        // through executeBindingsOn.
        setContainedBinding(this.commonToolbar);
        this.etNewpsw.setTag(null);
        this.etOldpsw.setTag(null);
        this.etRenewpsw.setTag(null);
        this.etStaffno.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings attaches both
        // the click listener and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full rebind, 0x2 the view variable and 0x1 the toolbar. Assigning
                // instead of OR-ing drops the other bits, because 0x4 already runs both branches
                // of executeBindings.
                mDirtyFlags = 0x4L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings forwards to
        // it.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable is accepted; any other id returns false and changes nothing,
        // while a null value is stored as null.
        if (BR.forciblymodifyPswView == variableId) {
            setForciblymodifyPswView((cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForciblymodifyPswView(@Nullable cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView ForciblymodifyPswView) {
        this.mForciblymodifyPswView = ForciblymodifyPswView;
        synchronized(this) {
            // Only 0x2 is set, so the next pass rebinds the text watchers but keeps the click
            // listener (0x2 & 0x4 is 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.forciblymodifyPswView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so it follows the same lifecycle as this
        // binding.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(ToolbarCommonBinding CommonToolbar, int fieldId) {
        // Only a change reported as BR._all marks the toolbar dirty; a change to one named
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 matches neither 0x4 nor 0x6, so a pass caused only by this bit reaches
                // just executeBindingsOn for the toolbar.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all four watchers in this pass get the same object even if the setter runs
        // meanwhile.
        cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView forciblymodifyPswView = mForciblymodifyPswView;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDetermine.setOnClickListener(mCallback16);
        }
        // 0x6 covers a variable change (0x2) and a full rebind (0x4). For example, flags 0x2 give
        // 0x2 & 0x6 = 0x2, so the watchers are rebound to the new view, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etNewpsw, null, forciblymodifyPswView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etOldpsw, null, forciblymodifyPswView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etRenewpsw, null, forciblymodifyPswView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etStaffno, null, forciblymodifyPswView, null);
        }
        executeBindingsOn(commonToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // forciblymodifyPswView != null
        boolean forciblymodifyPswViewJavaLangObjectNull = false;
        // forciblymodifyPswView
        cn.net.peldetec.account.forciblypsw.presenter.iface.IForciblyModifyPSWView forciblymodifyPswView = mForciblymodifyPswView;
        // etStaffno
        android.widget.EditText etStaffno = null;
        // etOldpsw
        android.widget.EditText etOldpsw = null;
        // etNewpsw
        android.widget.EditText etNewpsw = null;
        // etRenewpsw
        android.widget.EditText etRenewpsw = null;



        forciblymodifyPswViewJavaLangObjectNull = (forciblymodifyPswView) != (null);
        // With no view set, the click does nothing.
        if (forciblymodifyPswViewJavaLangObjectNull) {




            etStaffno = this.etStaffno;
            // Each field and its text must be non-null before the next field is read; if any check
            // fails, no event is sent.
            if (etStaffno != null) {
                // read etStaffno.getText()
                etStaffno.getText();
                // read etStaffno.getText().toString()
                if (etStaffno.getText() != null) {
                    etStaffno.getText().toString();


                    // read etOldpsw.getText()
                    etOldpsw = this.etOldpsw;
                    if (etOldpsw != null) {
                        etOldpsw.getText();
                        // read etOldpsw.getText().toString()
                        if (etOldpsw.getText() != null) {
                            etOldpsw.getText().toString();


                            // read etNewpsw.getText()
                            etNewpsw = this.etNewpsw;
                            if (etNewpsw != null) {
                                etNewpsw.getText();
                                // read etNewpsw.getText().toString()
                                if (etNewpsw.getText() != null) {
                                    etNewpsw.getText().toString();


                                    // read etRenewpsw.getText()
                                    etRenewpsw = this.etRenewpsw;
                                    if (etRenewpsw != null) {
                                        etRenewpsw.getText();
                                        // read etRenewpsw.getText().toString()
                                        if (etRenewpsw.getText() != null) {
                                            etRenewpsw.getText().toString();




                                            // Arguments go in the order etStaffno, etOldpsw,
                                            // etNewpsw, etRenewpsw; empty fields arrive as empty
                                            // strings, not null.
                                            forciblymodifyPswView.onModifyPSWClickEvent(etStaffno.getText().toString(), etOldpsw.getText().toString(), etNewpsw.getText().toString(), etRenewpsw.getText().toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
