/*
 * Implements the activity_modifypsw binding and connects the included toolbar, two text watchers
 * and one button click to the current IModifyPSWView. The root includes toolbar_common in slot 4,
 * and the other four views are found by tag, so no id map is needed. mDirtyFlags is guarded by
 * this and uses bit 0x1 for a toolbar change, 0x2 for a new IModifyPSWView and 0x4 for full
 * invalidation. executeBindings consumes these bits and then lets the toolbar run its own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all forwarded to the toolbar
 * binding.
 */
package cn.net.peldetec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.BR;
import cn.net.peldetec.account.generated.callback.OnClickListener;
import cn.net.peldetec.account.setting.presenter.iface.IModifyPSWView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class ModifyPSWDataBindingImpl extends ModifyPSWDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0, the root, includes toolbar_common, whose binding is placed in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {4}, new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ModifyPSWDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModifyPSWDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar binding, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (ToolbarCommonBinding) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.btnDetermine.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.commonToolbar);
        this.etPsw.setTag(null);
        this.etRepsw.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 covers the listener and watchers here. The toolbar is invalidated
                // separately because its flags live in its own binding.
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
        // The included binding can have pending work even when this one has none.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.modifyPswView == variableId) {
            setModifyPswView((IModifyPSWView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyPswView(@Nullable IModifyPSWView ModifyPswView) {
        this.mModifyPswView = ModifyPswView;
        synchronized(this) {
            // Bit 0x2 reruns the text-watcher binding with the new receiver. The click listener
            // stays in place because it reads mModifyPswView when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modifyPswView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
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
        // Only a whole-object change (BR._all) is recorded. Any other property id from the toolbar
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modifyPswView != null
        boolean modifyPswViewJavaLangObjectNull = false;
        // etPsw != null
        boolean etPswJavaLangObjectNull = false;
        // etPsw.getText()
        android.text.Editable etPswGetText = null;
        // etPsw.getText() != null
        boolean etPswGetTextJavaLangObjectNull = false;
        // modifyPswView
        IModifyPSWView modifyPswView = mModifyPswView;
        // etPsw.getText().toString()
        java.lang.String etPswGetTextToString = null;
        // etRepsw != null
        boolean etRepswJavaLangObjectNull = false;
        // etRepsw.getText()
        android.text.Editable etRepswGetText = null;
        // etRepsw.getText() != null
        boolean etRepswGetTextJavaLangObjectNull = false;
        // etRepsw.getText().toString()
        java.lang.String etRepswGetTextToString = null;



        // Only one listener exists, so sourceId is not checked. A null receiver, field or Editable
        // drops the tap without a call. Otherwise both texts go out as strings: typing abc and abd
        // gives onModifyPSWClickEvent("abc", "abd").
        modifyPswViewJavaLangObjectNull = (modifyPswView) != (null);
        if (modifyPswViewJavaLangObjectNull) {





            etPswJavaLangObjectNull = (etPsw) != (null);
            if (etPswJavaLangObjectNull) {



                etPswGetText = etPsw.getText();

                etPswGetTextJavaLangObjectNull = (etPswGetText) != (null);
                if (etPswGetTextJavaLangObjectNull) {


                    etPswGetTextToString = etPswGetText.toString();


                    etRepswJavaLangObjectNull = (etRepsw) != (null);
                    if (etRepswJavaLangObjectNull) {



                        etRepswGetText = etRepsw.getText();

                        etRepswGetTextJavaLangObjectNull = (etRepswGetText) != (null);
                        if (etRepswGetTextJavaLangObjectNull) {


                            etRepswGetTextToString = etRepswGetText.toString();



                            modifyPswView.onModifyPSWClickEvent(etPsw.getText().toString(), etRepsw.getText().toString());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so flags set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // modifyPswView
        IModifyPSWView modifyPswView = mModifyPswView;
        // Mask 0x6 matches a new receiver (0x2) or full invalidation (0x4). Either way, both
        // fields go to BindingAdapters.bindTextWatchers with the current receiver, which may be
        // null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etPsw, null, modifyPswView, null);
            com.ruffian.android.library.common.adapter.BindingAdapters.bindTextWatchers(this.etRepsw, null, modifyPswView, null);
        }
        // Set only on full invalidation, which happens once after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDetermine.setOnClickListener(mCallback1);
        }
        // Runs whatever the flags are, so a toolbar change (bit 0x1), which touches nothing in
        // this binding, is carried out inside the toolbar binding.
        executeBindingsOn(commonToolbar);
    }
}
