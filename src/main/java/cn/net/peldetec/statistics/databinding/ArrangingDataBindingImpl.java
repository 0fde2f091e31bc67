/*
 * Maps an inflated activity_arranging tree into five binding slots, links the toolbar's child
 * binding, and puts one click listener on rtvPicktime. Pending work lives in the mDirtyFlags
 * bitmask: 0x1 means the include changed, 0x2 means arrangingView was set, and 0x4 means a full
 * invalidation. executeBindings copies and clears the mask under the lock, and only the 0x4 bit
 * installs the listener. A click goes through mCallback14 to _internalCallbackOnClick, which reads
 * mArrangingView at that moment and calls onClickPickTimeEvent.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.peldetec.statistics.BR;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class ArrangingDataBindingImpl extends ArrangingDataBinding implements cn.net.peldetec.statistics.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include entry says the root (slot 0) holds toolbar_common, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_common});
        // Slots 3 and 4 are found by view id; slots 0 and 1 are found through layout tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.calendarLayout, 3);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.calendarView, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ArrangingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-element array indexed as in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArrangingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the include is field 0, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarLayout) bindings[3]
            , (com.haibin.calendarview.CalendarView) bindings[4]
            , (ToolbarCommonBinding) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            );
        // Makes the toolbar binding a child, so its changes report here and lifecycle and
        // rebinding pass down to it.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rtvPicktime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with just the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        // The child binding is invalidated too, so the next pass redraws both.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows it was ignored.
        if (BR.arrangingView == variableId) {
            setArrangingView((cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArrangingView(@Nullable cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView ArrangingView) {
        this.mArrangingView = ArrangingView;
        synchronized(this) {
            // executeBindings has no step for 0x2; the new value takes effect because the click
            // handler reads the field when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.arrangingView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding follows the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ToolbarCommonBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; other field ids return
        // false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so flags set during this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With only 0x2 set, for example, dirtyFlags & 0x4 is 0 and the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rtvPicktime.setOnClickListener(mCallback14);
        }
        // The child's pending bindings run after this binding's own.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // arrangingView != null
        boolean arrangingViewJavaLangObjectNull = false;
        // arrangingView
        cn.net.peldetec.statistics.arranging.presenter.iface.IArrangingView arrangingView = mArrangingView;



        arrangingViewJavaLangObjectNull = (arrangingView) != (null);
        // With no view set, the click does nothing.
        if (arrangingViewJavaLangObjectNull) {




            arrangingView.onClickPickTimeEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): arrangingView
        flag 2 (0x4L): null
    flag mapping end*/
}
