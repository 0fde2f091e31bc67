package com.ruffian.android.library.common.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding whose views are found by id, the i-th id in slot i + 1 of views (slot 0 is the root),
 * and whose layout binds no expression unless a subclass adds one.
 */
public abstract class ViewsBinding extends ViewDataBinding {
    protected final Object[] views;

    protected ViewsBinding(@Nullable DataBindingComponent bindingComponent, View root, int... ids) {
        super(bindingComponent, root, 0);
        SparseIntArray slots = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) {
            slots.put(ids[i], i + 1);
        }
        views = mapBindings(bindingComponent, root, ids.length + 1, null, slots);
        ((View) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
