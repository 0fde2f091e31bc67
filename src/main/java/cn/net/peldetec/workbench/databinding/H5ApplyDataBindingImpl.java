/*
 * Maps the three identified views into slots, hands them to the base class, and tags the root with
 * this binding. The view variable is accepted through setVariable and stored, but storing it
 * schedules no rebind, and every binding hook is empty.
 */
package cn.net.peldetec.workbench.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import cn.net.peldetec.workbench.BR;
import cn.net.peldetec.workbench.R;
import cn.net.peldetec.workbench.audit.presenter.iface.IH5ApplyView;

/**
 * Binds fragment_h5apply: slot 0 is the root, 1 to 3 the frame, the web view and the status row. The view
 * variable is kept for the fragment; no expression reads it.
 */
public class H5ApplyDataBindingImpl extends H5ApplyDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_group, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.ll_status, 3);
    }

    public H5ApplyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private H5ApplyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the frame, the status row, then the web view, so slot 3 is
        // passed before slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayoutCompat) bindings[3], (WebView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setH5applyview(@Nullable IH5ApplyView view) {
        // No dirty flag or requestRebind, since nothing in the layout depends on the view.
        mH5applyview = view;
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
        // Only BR.h5applyview is accepted; false tells the caller the layout has no other
        // variable.
        if (variableId != BR.h5applyview) {
            return false;
        }
        setH5applyview((IH5ApplyView) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
