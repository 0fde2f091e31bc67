/*
 * Binds the month details screen layout: it maps thirteen views from the inflated root, including
 * an included toolbar_common binding, attaches click and checked-change listeners once, and
 * forwards each event to the IMonthDetailsView given to setMonthdetailsView. Setters and
 * invalidateAll set bits in mDirtyFlags under the object's lock, and executeBindings reads and
 * clears them before acting. The listener objects are created in the constructor and hold this
 * binding, so each event reads mMonthdetailsView when it fires. A view set later, or set back to
 * null, therefore takes effect without reattaching any listener.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.View;

import androidx.databinding.adapters.RadioGroupBindingAdapter;

import cn.net.peldetec.statistics.BR;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class MonthDetailsDataBindingImpl extends MonthDetailsDataBinding implements cn.net.peldetec.statistics.generated.callback.OnClickListener.Listener, cn.net.peldetec.statistics.generated.callback.OnCheckedChangeListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the array size passed to mapBindings; slot 0, the root, includes
        // toolbar_common, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {5},
            new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        // Views that have ids but no binding expressions get fixed slots 6 to 12, which the
        // private constructor casts into the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.rrb_week, 6);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.rrb_month, 7);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_time, 8);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.riv_img, 9);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_name, 10);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_remarks, 11);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.rv_roots, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback7;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback8;
    @androidx.annotation.Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback5;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;

    public MonthDetailsDataBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills a 13-element array: index 0 is the root
        // LinearLayoutCompat and index 5 is the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MonthDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar binding is observed as field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (ToolbarCommonBinding) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[9]
            , (com.ruffian.library.widget.RRadioButton) bindings[7]
            , (com.ruffian.library.widget.RRadioButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.ibGoleft.setTag(null);
        this.ibGoright.setTag(null);
        // Ties the included toolbar binding to this one, so its changes and rebinds run through
        // this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rgSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 3);
        mCallback8 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 4);
        mCallback5 = new cn.net.peldetec.statistics.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback6 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 2);
        // The field initializer has already run by this point, so this call replaces the all-ones
        // starting value with 0x4 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the listener bindings, which depend on no variable; the include is
                // reset by its own invalidateAll below.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included toolbar also counts, so a caller waiting for settled
        // bindings covers both layouts.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the monthdetailsView variable is known; any other id leaves state unchanged and
        // returns false.
        if (BR.monthdetailsView == variableId) {
            setMonthdetailsView((cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonthdetailsView(@androidx.annotation.Nullable cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView MonthdetailsView) {
        this.mMonthdetailsView = MonthdetailsView;
        synchronized(this) {
            // Sets bit 0x2, which executeBindings never tests, so the rebind only clears flags and
            // rebinds the include; the listeners pick up the new view when an event fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.monthdetailsView);
        super.requestRebind();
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
        // Only a whole-object change (BR._all) marks flag 0x1; a change to a single property of
        // the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included layout's observers on the same lifecycle as this
        // binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a bit set by a setter during this
        // pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so the first pass attaches all four
        // listeners; after setMonthdetailsView the flags are 0x2, 0x2 & 0x4 is 0, and no listener
        // is set again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ibGoleft.setOnClickListener(mCallback6);
            this.ibGoright.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            RadioGroupBindingAdapter.setListeners(this.rgSwitch, mCallback5
            , null
            );
        }
        // Runs the included toolbar's pending bindings on every pass, whichever flags were set.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Following the wiring in executeBindings, sourceId 2 is ibGoleft, 3 is ibGoright and 4 is
        // the TextView in slot 4.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView monthdetailsView = mMonthdetailsView;
                // monthdetailsView != null
                boolean monthdetailsViewJavaLangObjectNull = false;

                // With no view set, the click does nothing; reading the field once into a local
                // makes the null check and the call use the same instance.
                monthdetailsViewJavaLangObjectNull = (monthdetailsView) != (null);
                if (monthdetailsViewJavaLangObjectNull) {

                    monthdetailsView.onClickCalendarLeftEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView monthdetailsView = mMonthdetailsView;
                // monthdetailsView != null
                boolean monthdetailsViewJavaLangObjectNull = false;

                monthdetailsViewJavaLangObjectNull = (monthdetailsView) != (null);
                if (monthdetailsViewJavaLangObjectNull) {

                    monthdetailsView.onClickCalendarRightEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView monthdetailsView = mMonthdetailsView;
                // monthdetailsView != null
                boolean monthdetailsViewJavaLangObjectNull = false;

                monthdetailsViewJavaLangObjectNull = (monthdetailsView) != (null);
                if (monthdetailsViewJavaLangObjectNull) {

                    monthdetailsView.onClickOpenCalendarEvent();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because the radio group's listener is the only checked-change
     * callback; the group and the checked button id are passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        cn.net.peldetec.statistics.month.presenter.iface.IMonthDetailsView monthdetailsView = mMonthdetailsView;
        // monthdetailsView != null
        boolean monthdetailsViewJavaLangObjectNull = false;



        monthdetailsViewJavaLangObjectNull = (monthdetailsView) != (null);
        if (monthdetailsViewJavaLangObjectNull) {




            monthdetailsView.onCheckedChangeEvent(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): monthdetailsView
        flag 2 (0x4L): null
    flag mapping end*/
}
