/*
 * Exposes the three views of the functions page to the fragment and leaves storing the page's view
 * variable to the subclass through the abstract setter.
 */
package cn.net.peldetec.workbench.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.workbench.audit.presenter.iface.IH5FunctionsApplyView;

/**
 * Binding for R.layout.fragment_h5functionsapply: the web view, the status row and their frame.
 */
public abstract class H5FunctionsApplyDataBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flGroup;
    @NonNull
    public final LinearLayoutCompat llStatus;
    @NonNull
    public final WebView webView;
    /**
     * Written only by the subclass's setter; no expression in the layout reads it.
     */
    protected IH5FunctionsApplyView mH5functionsapplyview;

    /**
     * Argument order is frame, status row, web view, which the subclass must follow when unpacking
     * its slots.
     */
    protected H5FunctionsApplyDataBinding(Object bindingComponent, View root, int localFieldCount,
                                          FrameLayout flGroup, LinearLayoutCompat llStatus, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.flGroup = flGroup;
        this.llStatus = llStatus;
        this.webView = webView;
    }

    public abstract void setH5functionsapplyview(@Nullable IH5FunctionsApplyView view);
}
