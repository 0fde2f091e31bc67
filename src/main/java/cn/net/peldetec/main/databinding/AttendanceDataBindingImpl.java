/*
 * Concrete binding for activity_attendance: it maps the layout's views into fixed slots, stores
 * the attendance view variable without pushing it into any view, and tracks pending work in one
 * dirty-flag field guarded by the object's lock. The constructor invalidates everything, so one
 * rebind is scheduled. executeBindings only clears the flags because there are no views for it to
 * update.
 */
package cn.net.peldetec.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.main.BR;
import cn.net.peldetec.main.R;
import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;

public class AttendanceDataBindingImpl extends AttendanceDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the content frame and 2 the bottom bar, matching the 3 slots
        // passed to mapBindings and the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.bnve_navi, 2);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AttendanceDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AttendanceDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root view; setRootTag then marks the root as owned by
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind schedules executeBindings,
            // which resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids leave everything untouched and return false.
        if (BR.attendanceView == variableId) {
            setAttendanceView((cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttendanceView(@Nullable IAttendanceView AttendanceView) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mAttendanceView = AttendanceView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
