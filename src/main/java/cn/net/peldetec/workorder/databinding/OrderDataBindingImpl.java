/*
 * Concrete binding for fragment_order. Construction maps the layout's views into a four-slot
 * array, passes slots 1 to 3 to the parent's fields, and marks the binding dirty to request a
 * first rebind. mDirtyFlags is the only state behind hasPendingBindings, and executeBindings just
 * clears it, since no view takes a value from the order view.
 */
package cn.net.peldetec.workorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workorder.BR;
import cn.net.peldetec.workorder.R;

public class OrderDataBindingImpl extends OrderDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_group, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.ll_status, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public OrderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0 plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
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
        // Returns true only for BR.orderView; a value that is not an IOrderView throws
        // ClassCastException in the cast.
        if (BR.orderView == variableId) {
            setOrderView((cn.net.peldetec.workorder.order.presenter.iface.IOrderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderView(@Nullable cn.net.peldetec.workorder.order.presenter.iface.IOrderView OrderView) {
        // The view is only stored, with no dirty bit set and no rebind requested, so setting it
        // schedules no binding pass.
        this.mOrderView = OrderView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the layout observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; no view is updated from mOrderView here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
