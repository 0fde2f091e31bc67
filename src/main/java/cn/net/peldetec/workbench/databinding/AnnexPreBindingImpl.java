/*
 * Concrete binding for activity_annexpre. The static tables tell mapBindings to put the root
 * layout in slot 0, the included toolbar_common binding in slot 1 and the view with id
 * rl_tbscontent in slot 2, and the private constructor casts these slots into the base fields. The
 * toolbar is the one observed child, so invalidation, pending-binding checks, the lifecycle owner
 * and binding execution are all passed down to it. The IAnnexPreView variable is only stored and
 * triggers no rebinding.
 */
package cn.net.peldetec.workbench.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.workbench.BR;
import cn.net.peldetec.workbench.common.presenter.iface.IAnnexPreView;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class AnnexPreBindingImpl extends AnnexPreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in total; the include set on the root (index 0) places toolbar_common's binding
    // at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.net.peldetec.workbench.R.id.rl_tbscontent, 2);
  }

  public AnnexPreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AnnexPreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (ToolbarCommonBinding) bindings[1]
      , (LinearLayoutCompat) bindings[0]
      , (RelativeLayout) bindings[2]
      );
    // Registers the toolbar as a child so its bindings run together with this one.
    setContainedBinding(this.commonToolbar);
    this.llParent.setTag(null);
    setRootTag(root);
    // Sets flag 0x4 so the first pass runs executeBindings; this overwrites the all-ones initial
    // value of mDirtyFlags, whose initializer has already run by this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    commonToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (commonToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than annexpreView returns false, so callers can see the variable was not
      // handled here.
      if (BR.annexpreView == variableId) {
          setAnnexpreView((IAnnexPreView) variable);
      }
      else {
          variableSet = false;
      }
    
    return variableSet;
  }

  @Override
  public void setAnnexpreView(@Nullable IAnnexPreView AnnexpreView) {
    // executeBindings never reads this variable, so no dirty flag is set and no rebind is
    // requested.
    this.mAnnexpreView = AnnexpreView;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    commonToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommonToolbar((ToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonToolbar(ToolbarCommonBinding CommonToolbar, int fieldId) {
    // Only a whole-object change (BR._all) of the toolbar marks flag 0x1; any other field id
    // returns false.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Necessary correct subscribe/unsubscribe semantics for children
    ViewDataBinding.executeBindingsOn(commonToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commonToolbar
      flag 1 (0x2L): annexpreView
      flag 2 (0x4L): null
    flag mapping end*/
}
