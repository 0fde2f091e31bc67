package com.ruffian.android.library.common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ruffian.android.library.common.R;

/**
 * Binds toolbar_home, the home screen's bar: its title and the ways to the attendance and
 * settings screens.
 */
public class ToolbarHomeBinding extends ViewsBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAttendance;
    @NonNull
    public final TextView tvSetting;

    public ToolbarHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, R.id.tv_title, R.id.tv_attendance, R.id.tv_setting);
        tvTitle = (TextView) views[1];
        tvAttendance = (TextView) views[2];
        tvSetting = (TextView) views[3];
    }
}
