/*
 * Binds a statistics screen: it maps the inflated view tree into typed view fields, wires four
 * clickable views to a statistics view interface, and drives an included toolbar binding. The
 * constructor resolves views into a 17-slot array and passes them to the superclass. It then
 * creates four click listeners and marks the binding dirty. executeBindings takes and clears the
 * dirty flags under a lock; only the listeners bit attaches click listeners, and the included
 * toolbar is executed on every pass. Clicks return through _internalCallbackOnClick, which
 * dispatches by source id to whatever statistics view is currently set. mDirtyFlags is the shared
 * state, always accessed inside synchronized(this).
 */
package cn.net.peldetec.statistics.databinding;

import cn.net.peldetec.statistics.BR;

public class StatisticsDataBindingImpl extends StatisticsDataBinding implements cn.net.peldetec.statistics.generated.callback.OnClickListener.Listener {

    /**
     * Layout include table sized to the 17 binding slots; slot 0, the root, includes
     * toolbar_common, whose binding is stored at index 5.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_common"},
            new int[] {5},
            new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        // Maps view ids to binding array indexes 6 through 16; indexes 0 to 4 are not listed here,
        // and the constructor clears the tags on those views after capture.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.ll_clockin_status, 6);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.cv_user, 7);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_latenum, 8);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_earlyleave, 9);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_monthnum, 10);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.calendarLayout, 11);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.calendarView, 12);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.iv_calendarstatus, 13);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_rule, 14);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.tv_daycount, 15);
        sViewsWithIds.put(cn.net.peldetec.statistics.R.id.rv_daysum, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built with its own source id, matching a case in _internalCallbackOnClick:
     * 1 is tvSum, 2 is llClickLatenum, 3 is llClickEarlyleave and 4 is llClickOperating, as
     * attached in executeBindings.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;

    public StatisticsDataBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Fills a 17-element array from the root using the include and id tables, then hands the
        // array to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StatisticsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the include binding, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarLayout) bindings[11]
            , (com.haibin.calendarview.CalendarView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.ruffian.android.library.common.binding.ToolbarCommonBinding) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these views carried once they have been captured into fields.
        this.llClickEarlyleave.setTag(null);
        this.llClickLatenum.setTag(null);
        this.llClickOperating.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSum.setTag(null);
        // Registers the toolbar binding as contained in this one before any rebinding is
        // requested.
        setContainedBinding(this.include);
        setRootTag(root);
        // listeners
        mCallback3 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 3);
        mCallback4 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 4);
        mCallback1 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 2);
        // Must follow creation of the callbacks, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listeners bit, replacing the all-ones starting value; the toolbar
                // is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included toolbar still
            // has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true only for BR.statisticsView; any other id leaves state untouched and returns
        // false, so a caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.statisticsView == variableId) {
            setStatisticsView((cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatisticsView(@androidx.annotation.Nullable cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView StatisticsView) {
        // Click handlers read this field directly, so a new view takes effect on the next click
        // even before a rebind; bit 0x2 triggers no view work in executeBindings.
        this.mStatisticsView = StatisticsView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statisticsView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.ruffian.android.library.common.binding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ruffian.android.library.common.binding.ToolbarCommonBinding Include, int fieldId) {
        // Only a whole-object change of the toolbar binding sets bit 0x1 and returns true; changes
        // to a single field return false.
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
            // Copying and clearing under the lock means bits set by a concurrent setter afterwards
            // land in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x6 attach all four listeners; flags 0x2 alone attach none and only the
        // toolbar is executed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llClickEarlyleave.setOnClickListener(mCallback3);
            this.llClickLatenum.setOnClickListener(mCallback2);
            this.llClickOperating.setOnClickListener(mCallback4);
            this.tvSum.setOnClickListener(mCallback1);
        }
        // Runs on every pass, whatever the flags, so the toolbar binds together with this one.
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mStatisticsView once into a local and calls it only when non-null, so a
        // click with no view set does nothing, and a view cleared after the check cannot cause a
        // null dereference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView statisticsView = mStatisticsView;
                boolean statisticsViewJavaLangObjectNull = false;
                statisticsViewJavaLangObjectNull = (statisticsView) != (null);
                if (statisticsViewJavaLangObjectNull) {
                    statisticsView.onClickClockDetailsEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView statisticsView = mStatisticsView;
                boolean statisticsViewJavaLangObjectNull = false;
                statisticsViewJavaLangObjectNull = (statisticsView) != (null);
                if (statisticsViewJavaLangObjectNull) {
                    statisticsView.onClickLeaveDetailsEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView statisticsView = mStatisticsView;
                boolean statisticsViewJavaLangObjectNull = false;
                statisticsViewJavaLangObjectNull = (statisticsView) != (null);
                if (statisticsViewJavaLangObjectNull) {
                    statisticsView.onClickLeaveEarlyDetailsEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsView statisticsView = mStatisticsView;
                boolean statisticsViewJavaLangObjectNull = false;
                statisticsViewJavaLangObjectNull = (statisticsView) != (null);
                if (statisticsViewJavaLangObjectNull) {
                    // Only this handler receives the clicked view as an argument.
                    statisticsView.onClickOperatingCalendarEvent(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): statisticsView
        flag 2 (0x4L): listeners
    flag mapping end*/
}
