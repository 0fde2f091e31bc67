/*
 * Concrete binding for activity_main that also drives the included home toolbar binding. The slots
 * from mapBindings are 0 root, 1 toolbar include, 2 content frame and 3 bottom bar. The include is
 * registered as a child and counted as local field 0, so a change to it marks this binding dirty.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass through to
 * the include, keeping both bindings in step, while the main view variable is only stored.
 */
package cn.net.peldetec.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.main.BR;
import cn.net.peldetec.main.home.presenter.iface.IHomeView;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.ToolbarHomeBinding;

public class HomeDataBindingImpl extends HomeDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root view (index 0), is named toolbar_home and fills slot 1; its
        // layout id comes from the common library's R, which is the R imported here.
        sIncludes.setIncludes(0, new String[]{"toolbar_home"}, new int[]{1}, new int[]{R.layout.toolbar_home});
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids come from the main module's R, written out in full because the imported R
        // belongs to the library.
        sViewsWithIds.put(cn.net.peldetec.main.R.id.layout_content, 2);
        sViewsWithIds.put(cn.net.peldetec.main.R.id.bnve_navi, 3);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, watched so that onFieldChange can react to it.
        super(bindingComponent, root, 1
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
                , (ToolbarHomeBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as a child so that its rebinds are tied to this binding.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; the include is invalidated too, so both rebind
            // together.
            mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included toolbar still needs a
        // rebind.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.mainView == variableId) {
            setMainView((cn.net.peldetec.main.home.presenter.iface.IHomeView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainView(@Nullable IHomeView MainView) {
        this.mMainView = MainView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the include, so this is the only case handled; any other id
                // returns false.
                return onChangeInclude((ToolbarHomeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(ToolbarHomeBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and is reported as handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout has nothing of its own to bind, so the remaining work is running the
        // include's pending bindings.
        ViewDataBinding.executeBindingsOn(this.include);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware observers follow the same
        // lifecycle as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }
}
