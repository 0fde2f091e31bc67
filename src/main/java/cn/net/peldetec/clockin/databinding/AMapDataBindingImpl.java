/*
 * Implements the activity_amap binding: it locates the root layout, the included toolbar and the
 * map view once, then tracks pending work in a dirty-flag word. No variables are bound here, so
 * executing bindings only clears the flags and runs the toolbar binding, and invalidation, pending
 * checks and the lifecycle owner are passed through to that included binding as well.
 */
package cn.net.peldetec.clockin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.clockin.BR;

import com.amap.api.maps2d.MapView;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class AMapDataBindingImpl extends AMapDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat mboundView0;
    /**
     * Value 1 marks a whole-object change reported by the toolbar binding, value 2 marks a full
     * invalidation, and zero means nothing is pending.
     */
    private long mDirtyFlags;

    public AMapDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills three slots: 0 is the root layout, 1 is the
        // toolbar binding and 2 is the map view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AMapDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed field, the included toolbar at
        // localFieldId 0.
        super(bindingComponent, root, 1, (MapView)bindings[2], (ToolbarCommonBinding)bindings[1]);
        // All bits stay set until invalidateAll below overwrites them with 2.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.include);
        this.mboundView0 = (LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with no local flags set, pending work in the toolbar binding counts.
        return this.include.hasPendingBindings() ? true : false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeInclude((ToolbarCommonBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeInclude(ToolbarCommonBinding Binding, int fieldId) {
        // Only a whole-object change (BR._all) on the toolbar marks this binding dirty; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // The toolbar's pending bindings run after the local flags are cleared.
        executeBindingsOn(this.include);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_common"}, new int[]{1}, new int[]{R.layout.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.net.peldetec.clockin.R.id.amapview, 2);
    }
}
