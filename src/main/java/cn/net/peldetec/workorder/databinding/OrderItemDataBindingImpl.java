/*
 * Concrete binding for rv_order_item rows. The constructor maps the card's views into a
 * twelve-slot array, passes slots 1 to 11 to the parent's RTextView fields in the parent's
 * parameter order, then records itself on the root and requests a first rebind. setVariable
 * dispatches BR ids to the entity and presenter setters, which only store the values.
 * executeBindings clears the dirty flags without touching any view.
 */
package cn.net.peldetec.workorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workorder.BR;
import cn.net.peldetec.workorder.R;

public class OrderItemDataBindingImpl extends OrderItemDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtv_order_number, 1);
        sViewsWithIds.put(R.id.rtv_order_status, 2);
        sViewsWithIds.put(R.id.rtv_order_customname, 3);
        sViewsWithIds.put(R.id.rtv_order_customid, 4);
        sViewsWithIds.put(R.id.rtv_order_buytime, 5);
        sViewsWithIds.put(R.id.rtv_order_buyname, 6);
        sViewsWithIds.put(R.id.rtv_order_receivemoney, 7);
        sViewsWithIds.put(R.id.rtv_order_paidmoney, 8);
        sViewsWithIds.put(R.id.rtv_order_reason, 9);
        sViewsWithIds.put(R.id.rtv_order_but0, 10);
        sViewsWithIds.put(R.id.rtv_order_but1, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public OrderItemDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderItemDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from the array by slot to match the parent's parameter order; for
        // example, rtvOrderBut0 comes from slot 10 and rtvOrderNumber from slot 1, so a wrong
        // index would put the wrong view behind a field.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        // The root is a CardView, and its tag is cleared before setRootTag stores this binding on
        // it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single nonzero value, so hasPendingBindings returns true until
                // executeBindings zeroes the flags.
                mDirtyFlags = 0x4L;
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
        // Checks BR.entity first, then BR.presenter; any other id leaves both fields untouched and
        // returns false.
        if (BR.entity == variableId) {
            setEntity((cn.net.peldetec.workorder.order.bean.OrderBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((cn.net.peldetec.workorder.order.adapter.presenter.OrderItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable cn.net.peldetec.workorder.order.bean.OrderBean Entity) {
        // Only stores the value: mDirtyFlags is untouched and no rebind is requested, and
        // setPresenter below behaves the same way.
        this.mEntity = Entity;
    }

    @Override
    public void setPresenter(@Nullable cn.net.peldetec.workorder.order.adapter.presenter.OrderItemPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the flags without copying entity or presenter data into the text views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
