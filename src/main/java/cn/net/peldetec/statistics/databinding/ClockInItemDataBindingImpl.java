/*
 * Maps a clock-in row into nine binding slots, with no included layouts, and puts one click
 * listener on rivClockinImg. The mDirtyFlags bitmask uses 0x1 for presenter, 0x2 for entity and
 * 0x4 for a full invalidation; executeBindings clears it under the lock and installs the listener
 * only when 0x4 was set. On a click, _internalCallbackOnClick reads the current presenter and
 * entity and calls presenter.onClickImgEvent(view, entity) if the presenter is not null.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.net.peldetec.statistics.BR;
import cn.net.peldetec.statistics.R;

public class ClockInItemDataBindingImpl extends ClockInItemDataBinding implements cn.net.peldetec.statistics.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row has no included layouts.
        sIncludes = null;
        // Slots 2 to 8 are found by view id; slot 0 (root) and slot 1 (image) are found through
        // layout tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_line, 2);
        sViewsWithIds.put(R.id.RView, 3);
        sViewsWithIds.put(R.id.tv_clockin_time, 4);
        sViewsWithIds.put(R.id.rtv_status, 5);
        sViewsWithIds.put(R.id.tv_clockin_status_miss, 6);
        sViewsWithIds.put(R.id.tv_clockin_location, 7);
        sViewsWithIds.put(R.id.tv_clockin_status_late, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ClockInItemDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the image and the seven views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ClockInItemDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rivClockinImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new cn.net.peldetec.statistics.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit so the first pass
                // attaches the listener.
                mDirtyFlags = 0x4L;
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
        // There are no child bindings, so the flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only presenter and entity are known; other ids return false.
        if (BR.presenter == variableId) {
            setPresenter((cn.net.peldetec.statistics.calendar.adapter.presenter.ClockInStatusPresenter) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((cn.net.peldetec.statistics.calendar.entity.DayDetailsBean.ClockDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable cn.net.peldetec.statistics.calendar.entity.DayDetailsBean.ClockDetailsBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // No binding step reads 0x2; the click handler picks up the new entity when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable cn.net.peldetec.statistics.calendar.adapter.presenter.ClockInStatusPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // As with the entity, the presenter is read at click time, not during executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; setting the entity or presenter alone
        // (0x2 or 0x1) skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rivClockinImg.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // entity
        cn.net.peldetec.statistics.calendar.entity.DayDetailsBean.ClockDetailsBean entity = mEntity;
        // presenter
        cn.net.peldetec.statistics.calendar.adapter.presenter.ClockInStatusPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Only the presenter is checked; a null entity is passed through as is.
        if (presenterJavaLangObjectNull) {




            // callbackArg_0 is the clicked view, which here is rivClockinImg.
            presenter.onClickImgEvent(callbackArg_0, entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
