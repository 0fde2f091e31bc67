/*
 * Concrete binding for activity_statistics that connects four clickable views to the
 * ICalendarStatisticsACTView variable and forwards its lifecycle calls to the included toolbar
 * binding. The constructor has mapBindings fill a 17-slot array, passes the typed slots to the
 * parent, clears binding tags, creates four OnClickListener objects numbered 1 to 4 and
 * invalidates. The first executeBindings pass, gated on flag 0x4, attaches those listeners. Each
 * click then reaches _internalCallbackOnClick, which reads the current variable and calls the
 * handler for that listener's number. After construction, mDirtyFlags is read and changed only
 * inside synchronized(this).
 */
package cn.net.peldetec.statistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.statistics.BR;
import cn.net.peldetec.statistics.R;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class StatisticsDataACTBindingImpl extends StatisticsDataACTBinding implements cn.net.peldetec.statistics.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes toolbar_common, and that layout's binding is placed in slot 5
        // of the 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {5},
            new int[] {com.ruffian.android.library.common.R.layout.toolbar_common});
        // Views found by id go to slots 6 to 16; slots 1 to 4 are not in this map, and the
        // constructor takes them as tvSum (1), llClickLatenum (2), llClickEarlyleave (3) and
        // llClickOperating (4).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_clockin_status, 6);
        sViewsWithIds.put(R.id.cv_user, 7);
        sViewsWithIds.put(R.id.tv_latenum, 8);
        sViewsWithIds.put(R.id.tv_earlyleave, 9);
        sViewsWithIds.put(R.id.tv_monthnum, 10);
        sViewsWithIds.put(R.id.calendarLayout, 11);
        sViewsWithIds.put(R.id.calendarView, 12);
        sViewsWithIds.put(R.id.iv_calendarstatus, 13);
        sViewsWithIds.put(R.id.tv_rule, 14);
        sViewsWithIds.put(R.id.tv_daycount, 15);
        sViewsWithIds.put(R.id.rv_daysum, 16);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Listener numbers: mCallback9 is 1, mCallback10 is 2, mCallback11 is 3 and mCallback12 is 4.
     * The number, not the field name, picks the handler in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public StatisticsDataACTBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns the 17 slots that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StatisticsDataACTBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, the include, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarLayout) bindings[11]
            , (com.haibin.calendarview.CalendarView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (ToolbarCommonBinding) bindings[5]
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
        // The tags of the views held in slots 0 to 4 are cleared once those views are stored in
        // fields.
        this.llClickEarlyleave.setTag(null);
        this.llClickLatenum.setTag(null);
        this.llClickOperating.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained by this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it.
        setContainedBinding(this.include);
        this.tvSum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 4);
        mCallback10 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 2);
        mCallback11 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 3);
        mCallback9 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first
        // executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flags 0x1 and 0x2 are dropped; executeBindings never
                // tests them.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the toolbar still has work; for example,
            // flags 0 and an idle include give false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.statisticsactView is accepted; any other id changes nothing and returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.statisticsactView == variableId) {
            setStatisticsactView((cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsACTView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatisticsactView(@Nullable cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsACTView Statisticsactview) {
        // The click path reads mStatisticsactView at click time, so a new view takes effect
        // without reattaching listeners, and null makes later clicks do nothing. Flag 0x2 is set
        // but never tested in executeBindings.
        this.mStatisticsactView = Statisticsactview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statisticsactView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id marks nothing and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ToolbarCommonBinding include, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and reports true; other field ids are
        // ignored.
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
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // leaves fresh flags for a later pass instead of having them cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches listeners. After setStatisticsactView alone the flags
        // are 0x2, so this block is skipped and only the include is rebound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llClickEarlyleave.setOnClickListener(mCallback11);
            this.llClickLatenum.setOnClickListener(mCallback10);
            this.llClickOperating.setOnClickListener(mCallback12);
            this.tvSum.setOnClickListener(mCallback9);
        }
        // Runs on every pass whatever the flags, letting the toolbar binding execute its own
        // pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): statisticsactView
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // statisticsactView
        cn.net.peldetec.statistics.calendar.presenter.iface.ICalendarStatisticsACTView StatisticsactView = mStatisticsactView;
        // statisticsactView != null
        boolean StatisticsactViewJavaLangObjectNull = false;



        // With no view set, every click is ignored; the local copy stops a concurrent set to null
        // from reaching the calls after this check.
        StatisticsactViewJavaLangObjectNull = (StatisticsactView) != (null);
        if (StatisticsactViewJavaLangObjectNull) {




            // sourceId is the listener's number: 1 is tvSum, 2 llClickLatenum, 3 llClickEarlyleave
            // and 4 llClickOperating, and only 4 passes the clicked view. Any other number does
            // nothing.
            switch(sourceId) {
                case 1: {
                    // statisticsactView.onClickClockDetailsEvent()
                    StatisticsactView.onClickClockDetailsEvent();
                    break;
                }
                case 2: {
                    // statisticsactView.onClickLeaveDetailsEvent()
                    StatisticsactView.onClickLeaveDetailsEvent();
                    break;
                }
                case 3: {
                    // statisticsactView.onClickLeaveEarlyDetailsEvent()
                    StatisticsactView.onClickLeaveEarlyDetailsEvent();
                    break;
                }
                case 4: {
                    // statisticsactView.onClickOperatingCalendarEvent(callbackArg_0)
                    StatisticsactView.onClickOperatingCalendarEvent(callbackArg_0);
                    break;
                }
            }
        }
    }

}
