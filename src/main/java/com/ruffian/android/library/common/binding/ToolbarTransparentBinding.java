/*
 * Binds the three views of the transparent toolbar by id through ViewsBinding and exposes them as
 * typed fields.
 */
package com.ruffian.android.library.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ruffian.android.library.common.R;

/**
 * Binds toolbar_transparent, the title bar of the web screen: its bar, back button and title.
 */
public class ToolbarTransparentBinding extends ViewsBinding {
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    public ToolbarTransparentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The id order fixes the slots: rl_title_bar goes to views[1], iv_back to views[2] and
        // tv_title to views[3], so reordering the ids means changing the casts below.
        super(bindingComponent, root, R.id.rl_title_bar, R.id.iv_back, R.id.tv_title);
        rlTitleBar = (RelativeLayout) views[1];
        ivBack = (ImageView) views[2];
        tvTitle = (TextView) views[3];
    }
}
