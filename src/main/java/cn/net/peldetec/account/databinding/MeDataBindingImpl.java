/*
 * Implements the fragment_me binding: it locates the views once, sets click listeners on six of
 * them, and forwards each click to the current IMeView. Construction maps the root into a 14-slot
 * array, where slots 0 to 6 are views found by tag and slots 7 to 13 are views found by id through
 * sViewsWithIds. Each OnClickListener carries a source id equal to its view's slot and routes back
 * into _internalCallbackOnClick. mDirtyFlags is guarded by synchronizing on this and records
 * pending work, with bit 0x1 for a new IMeView and bit 0x2 for full invalidation, which
 * executeBindings consumes.
 */
package cn.net.peldetec.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.account.BR;
import cn.net.peldetec.account.R;
import cn.net.peldetec.account.generated.callback.OnClickListener;
import cn.net.peldetec.account.me.presenter.iface.IMeView;

public class MeDataBindingImpl extends MeDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to binding slots for views that carry no binding tag. For example,
        // R.id.cv_user lands in slot 7 and is later cast to CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_user, 7);
        sViewsWithIds.put(R.id.riv_sex, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_position, 10);
        sViewsWithIds.put(R.id.tv_department, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.tv_appversion, 13);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public MeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover the highest slot used, 13, so it is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing in this layout is observed. Slot indices pick
        // each view: for example, slot 1 becomes tvModifypsw and slot 13 becomes tvAppversion.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags only served to locate these views during mapBindings and are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.tvCheck.setTag(null);
        this.tvLogout.setTag(null);
        this.tvModifypsw.setTag(null);
        this.tvPact.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 5);
        // Each source id equals the slot of the view the listener is later set on: 5 for tvCheck,
        // 6 for tvLogout, 3 for tvPrivacy, 4 for tvShare, 1 for tvModifypsw and 2 for tvPact.
        mCallback15 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Runs after all listeners exist, so the first executeBindings, with bit 0x2 set, finds
        // none of them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already triggers every binding
                // and a pending 0x1 would add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setMeView, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing, which tells the caller this
        // layout does not declare that variable.
        if (BR.meView == variableId) {
            setMeView((IMeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeView(@Nullable IMeView MeView) {
        this.mMeView = MeView;
        synchronized(this) {
            // Bit 0x1 schedules a rebind, but executeBindings ignores it. Listeners read mMeView
            // at click time, so a new receiver takes effect without reattaching them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor declared no observed local fields.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: a tap on tvShare arrives as 4 and calls
        // onShareClickEvent. Every case reads mMeView once into a local, and a null receiver turns
        // the tap into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onUpdateClickEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onClickPactEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onClickPrivacyEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onShareClickEvent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onClickCheckEvent();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // meView != null
                boolean meViewJavaLangObjectNull = false;
                // meView
                IMeView meView = mMeView;


                meViewJavaLangObjectNull = (meView) != (null);
                if (meViewJavaLangObjectNull) {




                    meView.onLogOutClickEvent();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while binding runs survive
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation, which the constructor triggers once.
        // After that, each view keeps the same listener object.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCheck.setOnClickListener(mCallback14);
            this.tvLogout.setOnClickListener(mCallback15);
            this.tvModifypsw.setOnClickListener(mCallback10);
            this.tvPact.setOnClickListener(mCallback11);
            this.tvPrivacy.setOnClickListener(mCallback12);
            this.tvShare.setOnClickListener(mCallback13);
        }
    }
}
