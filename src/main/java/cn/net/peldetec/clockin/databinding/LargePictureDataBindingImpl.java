/*
 * The include table puts the toolbar_common layout found under the root into slot 1 as its own
 * binding, and the id table puts the picture into slot 2. The toolbar binding is then attached as
 * a child, and the lifecycle owner is forwarded to it. The layout has no variables, so every
 * binding hook does nothing.
 */
package cn.net.peldetec.clockin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cn.net.peldetec.clockin.R;
import cn.net.peldetec.clockin.largepic.view.PhotoView;

import com.ruffian.android.library.common.binding.ToolbarCommonBinding;

/**
 * Binds activity_largepicture: slot 0 is the root, 1 the included toolbar, 2 the picture.
 */
public class LargePictureDataBindingImpl extends LargePictureDataBinding {
    /**
     * Three slots: the root, the included toolbar and the picture.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 is the root view that contains the include; the tag, slot and layout id arrays
        // are parallel, one entry per include.
        sIncludes.setIncludes(0, new String[]{"toolbar_common"}, new int[]{1}, new int[]{R.layout.toolbar_common});
        sViewsWithIds.put(R.id.photoview, 2);
    }

    public LargePictureDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LargePictureDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ToolbarCommonBinding) bindings[1], (PhotoView) bindings[2]);
        // Registers the toolbar as a contained binding so it is rebound along with this one.
        setContainedBinding(include);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
