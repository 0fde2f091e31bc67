/*
 * Concrete binding for activity_check that wires five TextViews to click handlers on the
 * ICheckView variable. Changes are recorded as bits in mDirtyFlags under a lock and applied in
 * executeBindings, which also flushes the included toolbar binding. Each click reaches
 * _internalCallbackOnClick with a source id and calls the matching ICheckView method, reading the
 * variable at click time.
 */
package cn.net.peldetec.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.account.BR;
import cn.net.peldetec.account.generated.callback.OnClickListener;
import cn.net.peldetec.account.setting.presenter.iface.ICheckView;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public class CheckDataBindingImpl extends CheckDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are nine binding slots, and the root layout at index 0 includes toolbar_common into
    // slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"toolbar_common"}, new int[] {6}, new int[] {R.layout.toolbar_common});
    // tv_remake and tv_ping are found by view id into slots 7 and 8; the views in slots 1 to 5 are
    // the ones whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.net.peldetec.account.R.id.tv_remake, 7);
    sViewsWithIds.put(cn.net.peldetec.account.R.id.tv_ping, 8);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  @Nullable
  private final View.OnClickListener mCallback5;

  @Nullable
  private final View.OnClickListener mCallback6;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public CheckDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CheckDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 1 tvCamera, 2 tvRecording, 3 tvWriteread, 4 tvKernel, 5 tvNetwork, 6 toolbar,
    // 7 tvRemake, 8 tvPing; the 1 passed first is the one observed field, the toolbar.
    super(bindingComponent, root, 1
      , (ToolbarCommonBinding) bindings[6]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[8]
      , (TextView) bindings[2]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      );
    setContainedBinding(this.commonToolbar);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCamera.setTag(null);
    this.tvKernel.setTag(null);
    this.tvNetwork.setTag(null);
    this.tvRecording.setTag(null);
    this.tvWriteread.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 4);
    // Each callback's number is its source id in _internalCallbackOnClick: mCallback2 is id 1
    // (camera), mCallback3 id 2 (recording), mCallback4 id 3 (write-read), mCallback5 id 4
    // (kernel), mCallback6 id 5 (network).
    mCallback6 = new OnClickListener(this, 5);
    mCallback3 = new OnClickListener(this, 2);
    mCallback4 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means a full rebind, 0x1 marks a toolbar change and 0x2 a new checkView, but
        // executeBindings acts only on 0x4.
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
    // Pending work in the included toolbar also counts, even when this binding's own flags are
    // clear.
    if (commonToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.checkView == variableId) {
      setCheckView((ICheckView) variable);
    }
    else {
      // Any id other than BR.checkView, which is 5, is refused and reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckView(@Nullable ICheckView CheckView) {
    this.mCheckView = CheckView;
    synchronized(this) {
        // Bit 0x2 alone does not reattach listeners in executeBindings; the callbacks pick up the
        // new value because they read mCheckView on each click.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.checkView);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar, the single observed field passed to the constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeCommonToolbar((ToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonToolbar(ToolbarCommonBinding CommonToolbar, int fieldId) {
    // Only a change reported as BR._all marks the toolbar dirty; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes the same lifecycle.
    commonToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set after invalidateAll, so listeners are attached once per full invalidation; tvRemake and
    // tvPing never get one.
    if ((dirtyFlags & 0x4L) != 0) {
        this.tvCamera.setOnClickListener(mCallback2);
        this.tvKernel.setOnClickListener(mCallback5);
        this.tvNetwork.setOnClickListener(mCallback6);
        this.tvRecording.setOnClickListener(mCallback3);
        this.tvWriteread.setOnClickListener(mCallback4);
    }
    // Runs the toolbar's own pending bindings after this layout's.
    executeBindingsOn(commonToolbar);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case copies mCheckView into a local so the null check and the call use one reference; a
    // null checkView makes the click do nothing, and unknown source ids are ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // checkView != null
        boolean checkViewJavaLangObjectNull = false;
        // checkView
        ICheckView checkView = mCheckView;

        checkViewJavaLangObjectNull = (checkView) != (null);
        if (checkViewJavaLangObjectNull) {
          checkView.onClickCameraEvent();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // checkView != null
        boolean checkViewJavaLangObjectNull = false;
        // checkView
        ICheckView checkView = mCheckView;

        checkViewJavaLangObjectNull = (checkView) != (null);
        if (checkViewJavaLangObjectNull) {
          checkView.onClickRecordingEvent();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // checkView != null
        boolean checkViewJavaLangObjectNull = false;
        // checkView
        ICheckView checkView = mCheckView;

        checkViewJavaLangObjectNull = (checkView) != (null);
        if (checkViewJavaLangObjectNull) {
          checkView.onClickWriteReadEvent();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // checkView != null
        boolean checkViewJavaLangObjectNull = false;
        // checkView
        ICheckView checkView = mCheckView;

        checkViewJavaLangObjectNull = (checkView) != (null);
        if (checkViewJavaLangObjectNull) {
          checkView.onClickKernelEvent();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // checkView != null
        boolean checkViewJavaLangObjectNull = false;
        // checkView
        ICheckView checkView = mCheckView;

        checkViewJavaLangObjectNull = (checkView) != (null);
        if (checkViewJavaLangObjectNull) {
          checkView.onClickNetWorkEvent();
        }
        break;
      }
    }
  }
}
