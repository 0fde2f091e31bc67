/*
 * Concrete binding for rv_common_load. mapBindings fills a three-slot array with the root in slot
 * 0, the R.id.loading_progress view in slot 1 and the R.id.textView view in slot 2. The private
 * constructor casts these into the parent's loadingLayout, loadingProgress and textView. No
 * variables or observable fields are bound, so mDirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package com.ruffian.android.library.common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.R;

public class RvCommonLoadBindingImpl extends RvCommonLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps view IDs to their slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the bindings[] indexes cast in the private constructor;
        // for instance, textView is read from bindings[2].
        sViewsWithIds.put(R.id.loading_progress, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    public RvCommonLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root slot plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvCommonLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag, and then setRootTag associates this binding with root.
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer here, and invalidateAll lowers it to 1
        // while scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports success for every variableId without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
