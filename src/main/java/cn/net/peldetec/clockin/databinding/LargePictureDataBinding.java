/*
 * Holds the two views that the large-picture layout exposes; the subclass constructor fills them
 * once from its slot array.
 */
package cn.net.peldetec.clockin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.net.peldetec.clockin.largepic.view.PhotoView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

/**
 * Binding for R.layout.activity_largepicture: the toolbar and the picture.
 */
public abstract class LargePictureDataBinding extends ViewDataBinding {
    /**
     * The included toolbar's own binding rather than a plain view, so its children are reached
     * through it.
     */
    @NonNull
    public final ToolbarCommonBinding include;
    @NonNull
    public final PhotoView photoview;

    /**
     * localFieldCount is passed straight to the base class; the subclass gives 0.
     */
    protected LargePictureDataBinding(Object bindingComponent, View root, int localFieldCount,
                                      ToolbarCommonBinding include, PhotoView photoview) {
        super(bindingComponent, root, localFieldCount);
        this.include = include;
        this.photoview = photoview;
    }
}
