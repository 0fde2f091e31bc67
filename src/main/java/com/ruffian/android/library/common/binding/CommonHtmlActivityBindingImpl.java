/*
 * Concrete binding for acrivity_commonhtml. A static table maps the included toolbar layout and
 * four view ids to slots in the array that mapBindings fills, and the constructor passes those
 * slots to the base class. A dirty-flag word records pending work: invalidateAll and toolbar
 * change notifications set bits, and executeBindings clears them and forwards to the toolbar
 * binding, which is registered as a contained binding. The presenter variable is only stored, as
 * no view expression reads it.
 */
package com.ruffian.android.library.common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ruffian.android.library.common.BR;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.base.html.HtmlCommonView;
import com.ruffian.library.widget.RTextView;
import com.tencent.smtt.sdk.WebView;

public class CommonHtmlActivityBindingImpl extends CommonHtmlActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all: 0 is the root, 1 is the included toolbar_transparent under
        // the root, and 2 to 5 are the views in sViewsWithIds. For example, R.id.webView lands in
        // slot 3, which the constructor casts to WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[]{"toolbar_transparent"},
                new int[]{1},
                new int[]{R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_group, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.ll_status, 4);
        sViewsWithIds.put(R.id.rtv_calltime, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public CommonHtmlActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonHtmlActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar is field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (ToolbarTransparentBinding) bindings[1]
            , (FrameLayout) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            , (RTextView) bindings[5]
            , (WebView) bindings[3]
            );
        // Registers the toolbar as a child binding so its changes are reported back to this
        // binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that layout processing left on the root view; setRootTag then points the
        // root's tag at this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. The toolbar is invalidated too, and requestRebind
                // schedules executeBindings. The field starts at all ones, so bindings are already
                // pending from construction.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.presenter, telling the caller this
        // layout has no such variable.
        if (BR.presenter == variableId) {
            setPresenter((HtmlCommonView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable HtmlCommonView presenter) {
        // No dirty bit is set and no rebind is requested, since no binding in this layout reads
        // the presenter.
        this.mPresenter = presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarTransparentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and reports a change; a notification about
     * one field of the toolbar returns false.
     */
    private boolean onChangeToolbar(ToolbarTransparentBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work starts, so a change that arrives
            // during execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
