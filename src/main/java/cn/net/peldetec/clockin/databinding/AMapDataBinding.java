/*
 * Declares the typed binding for the activity_amap layout and exposes its map view and the binding
 * of its included common toolbar as final fields. Every inflate and bind overload funnels into a
 * form that takes a component and passes R.layout.activity_amap, and the short forms just supply
 * the default component.
 */
package cn.net.peldetec.clockin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.clockin.R;

import com.amap.api.maps2d.MapView;
import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

public abstract class AMapDataBinding extends ViewDataBinding {
    @NonNull
    public final MapView amapview;
    @NonNull
    public final ToolbarCommonBinding include;

    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding
     * watches.
     */
    protected AMapDataBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView amapview, ToolbarCommonBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amapview = amapview;
        this.include = include;
    }

    @NonNull
    public static AMapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the returned binding is the
        // same either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AMapDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AMapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_amap, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AMapDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout parameters from a container are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_amap, null, false, component);
    }

    public static AMapDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AMapDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_amap layout.
        return (AMapDataBinding)bind(component, view, R.layout.activity_amap);
    }
}
