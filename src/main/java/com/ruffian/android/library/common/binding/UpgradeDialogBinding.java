package com.ruffian.android.library.common.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.android.library.common.BR2;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.upgrade.callback.UpgradeCallback;
import com.ruffian.library.widget.RTextView;

/**
 * Binds upgrade_dialog, the upgrade screen: title, size, progress, and the button (slot 1) that
 * runs the presenter's onComplete().
 */
public class UpgradeDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_context, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tv_downloadsize, 5);
        sViewsWithIds.put(R.id.rtv_cancel, 6);
    }

    private boolean mDirty;

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContext;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDownloadsize;
    @NonNull
    public final RTextView rtvCancel;
    @NonNull
    public final RTextView rtvEnter;
    private UpgradeCallback mPresenter;

    public UpgradeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UpgradeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rtvEnter = (RTextView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvContext = (TextView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        tvDownloadsize = (TextView) bindings[5];
        rtvCancel = (RTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        rtvEnter.setTag(null);
        setRootTag(root);
    }

    public void setPresenter(@Nullable UpgradeCallback presenter) {
        mPresenter = presenter;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR2.presenter) {
            return false;
        }
        setPresenter((UpgradeCallback) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        UpgradeCallback presenter = mPresenter;
        rtvEnter.setOnClickListener(presenter == null ? null : v -> presenter.onComplete());
    }
}
