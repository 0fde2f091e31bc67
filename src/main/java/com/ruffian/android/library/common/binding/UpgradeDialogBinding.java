/*
 * Binds the upgrade dialog's six views by id and adds one variable, the presenter, whose
 * onComplete() is wired to rtvEnter's click. Setting the presenter marks the binding dirty and
 * requests a rebind. executeBindings then applies the listener and clears the flag.
 */
package com.ruffian.android.library.common.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ruffian.android.library.common.BR;
import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.upgrade.callback.UpgradeCallback;
import com.ruffian.library.widget.RTextView;

/**
 * Binds upgrade_dialog, the upgrade screen: title, size, progress, and the button (slot 1) that
 * runs the presenter's onComplete().
 */
public class UpgradeDialogBinding extends ViewsBinding {
    /**
     * True from a change of the presenter until the next executeBindings.
     */
    private boolean mDirty;

    @NonNull
    public final RTextView rtvEnter;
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
    private UpgradeCallback mPresenter;

    public UpgradeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.rtv_enter, R.id.tv_title, R.id.tv_context, R.id.progressBar,
                R.id.tv_downloadsize, R.id.rtv_cancel);
        rtvEnter = (RTextView) views[1];
        tvTitle = (TextView) views[2];
        tvContext = (TextView) views[3];
        progressBar = (ProgressBar) views[4];
        tvDownloadsize = (TextView) views[5];
        rtvCancel = (RTextView) views[6];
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
        // Only BR.presenter is accepted; any other id returns false, so the caller knows the
        // variable is not in this layout.
        if (variableId != BR.presenter) {
            return false;
        }
        setPresenter((UpgradeCallback) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        UpgradeCallback presenter = mPresenter;
        // The presenter is copied to a local so the lambda keeps the one seen at this bind; a null
        // presenter clears the click listener.
        rtvEnter.setOnClickListener(presenter == null ? null : v -> presenter.onComplete());
    }
}
