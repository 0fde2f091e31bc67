/*
 * Binds the settings layout: a root linear layout, an included common toolbar, and three text
 * views whose clicks go to an ISettingView handler. The constructor maps the views, links the
 * toolbar, builds three click callbacks with source ids 1 to 3, and marks everything for binding.
 * mDirtyFlags records what changed: 0x1 for a toolbar change, 0x2 for a new settingView, 0x4 for a
 * full rebind. executeBindings takes and clears these flags under the lock and attaches listeners
 * only for 0x4. Each click reads mSettingView when it happens, so a handler set after the
 * listeners are attached still receives clicks.
 */
package cn.net.peldetec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.account.BR;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class SettingDataBindingImpl extends SettingDataBinding implements cn.net.peldetec.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the five entries mapBindings fills; the root, at index 0, includes
        // toolbar_common, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {4},
            new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public SettingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 to 3 are the text views, and 4 is the included toolbar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the toolbar binding, which
        // onFieldChange reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (ToolbarCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the toolbar as a contained binding so that its invalidations reach onFieldChange.
        setContainedBinding(this.commonToolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags the views carried for mapping so they don't stay set after binding.
        this.mboundView0.setTag(null);
        this.tvLogout.setTag(null);
        this.tvModifypsw.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.net.peldetec.account.generated.callback.OnClickListener(this, 1);
        mCallback8 = new cn.net.peldetec.account.generated.callback.OnClickListener(this, 2);
        mCallback9 = new cn.net.peldetec.account.generated.callback.OnClickListener(this, 3);
        // Sets the 0x4 flag so the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already selects the full binding
                // path.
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
        // Pending work in the included toolbar counts as pending here too.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only settingView is accepted; any other id returns false and sets nothing.
        if (BR.settingView == variableId) {
            setSettingView((cn.net.peldetec.account.setting.presenter.iface.ISettingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingView(@Nullable cn.net.peldetec.account.setting.presenter.iface.ISettingView SettingView) {
        this.mSettingView = SettingView;
        synchronized(this) {
            // executeBindings does not capture the handler; clicks read mSettingView directly, so
            // this flag and the rebind only schedule a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(ToolbarCommonBinding CommonToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) of the toolbar sets 0x1; any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingView
        cn.net.peldetec.account.setting.presenter.iface.ISettingView settingView = mSettingView;
        // settingView != null
        boolean settingViewJavaLangObjectNull1 = false;



        // mSettingView is copied into a local first, so the null check and the call use one
        // reference; a null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // settingView != null
                settingViewJavaLangObjectNull1 = (settingView) != (null);
                if (settingViewJavaLangObjectNull1) {



                    settingView.onUpdateClickEvent();
                }
                break;
            }
            case 2: {
                // settingView != null
                settingViewJavaLangObjectNull1 = (settingView) != (null);
                if (settingViewJavaLangObjectNull1) {



                    settingView.onShareClickEvent();
                }
                break;
            }
            case 3: {
                // settingView != null
                settingViewJavaLangObjectNull1 = (settingView) != (null);
                if (settingViewJavaLangObjectNull1) {



                    settingView.onLogOutClickEvent();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means flags set while binding runs
            // cause another pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the listeners are attached; a later
        // setSettingView sets only 0x2, and the listeners are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvLogout.setOnClickListener(mCallback9);
            this.tvModifypsw.setOnClickListener(mCallback7);
            this.tvShare.setOnClickListener(mCallback8);
        }
        // The toolbar's own bindings run on every pass.
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): settingView
        flag 2 (0x4L): null
    flag mapping end*/
}
