/*
 * Concrete binding for fragment_apply that turns taps on the two rows into IApplyView calls.
 * mapBindings fills three slots: the root ConstraintLayout at 0, llNotreadmsg at 1 and llWorkday
 * at 2. Two OnClickListener objects carry source ids 1 and 2 and both call back into
 * _internalCallbackOnClick, which reads mApplyView at tap time. The listeners are attached in an
 * executeBindings pass that follows invalidateAll, so a later setApplyView needs no reattachment.
 */
package cn.net.peldetec.workbench.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.BR;
import cn.net.peldetec.workbench.audit.presenter.iface.IApplyView;
import cn.net.peldetec.workbench.generated.callback.OnClickListener;

public class ApplyDataBindingImpl extends ApplyDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings collects just the
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ApplyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ApplyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            );
        this.llNotreadmsg.setTag(null);
        this.llWorkday.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x2, overwriting the all-ones initial value, so the first executeBindings
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.applyView == variableId) {
            setApplyView((IApplyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplyView(@Nullable IApplyView ApplyView) {
        this.mApplyView = ApplyView;
        synchronized(this) {
            // Flag 0x1 records the change, but executeBindings acts only on 0x2; the new view
            // takes effect at the next tap because the listeners read mApplyView then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applyView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all flag attaches listeners: after invalidateAll dirtyFlags is 0x2
        // and both rows get theirs; after setApplyView alone it is 0x1 and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llNotreadmsg.setOnClickListener(mCallback1);
            this.llWorkday.setOnClickListener(mCallback2);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // applyView != null
        boolean applyViewJavaLangObjectNull = false;
        // applyView
        IApplyView applyView = null;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                applyView = mApplyView;
                // Reading the field once keeps the null check and the call on the same object.
                applyViewJavaLangObjectNull = (applyView) != (null);
                if (applyViewJavaLangObjectNull) {
                    applyView.onClickNotReadMessageEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                applyView = mApplyView;
                applyViewJavaLangObjectNull = (applyView) != (null);
                if (applyViewJavaLangObjectNull) {
                    applyView.onClickWorkDayEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyView
        flag 1 (0x2L): null
      flag mapping end*/
}
