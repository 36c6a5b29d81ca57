/*
 * Builds the toolbar binding from an app bar root whose toolbar holds an included custom toolbar
 * layout, and keeps the included binding in step with this one. The constructor takes the app bar,
 * the toolbar and the child binding from mapBindings, then registers the child as observed field
 * 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child, so one call here also drives the included binding. A whole-binding change reported by the
 * child sets flag 0x1 on this binding.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * The app bar (root), its toolbar (binding_1) and the custom toolbar included inside the toolbar.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: the root at 0, the toolbar at 1 and the included binding at
        // 2. sViewsWithIds is null, so the toolbar is found by its binding tag, not by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 1 is the parent view that holds the include. The include named
        // layout_custom_toolbar_2 goes to slot 2 and is built from
        // R.layout.layout_custom_toolbar_2.
        sIncludes.setIncludes(1,
            new String[] {"layout_custom_toolbar_2"},
            new int[] {2},
            new int[] {R.layout.layout_custom_toolbar_2});
        sViewsWithIds = null;
    }

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbar2Binding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.layoutAppBar.setTag(null);
        // Attaches the child binding to this one, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutCustomToolbar);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is this layout's own flag, and flag 0 is kept for child changes. A
                // full invalidate therefore sets only 0x2 and invalidates the child separately.
                mDirtyFlags = 0x2L;
        }
        layoutCustomToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, it still reports pending work while the child has
        // unapplied changes.
        if (layoutCustomToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child binding observes with the same lifecycle as this one.
        layoutCustomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding, the only local field; any other id falls
                // through to false.
                return onChangeLayoutCustomToolbar((jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCustomToolbar(jp.co.syvovio.movieplayer.databinding.LayoutCustomToolbar2Binding LayoutCustomToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) dirties flag 0, and returning true makes the base
        // class request a rebind. Any other field id is ignored.
        if (fieldId == jp.co.syvovio.movieplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass. This binding has no expressions of
        // its own, so clearing the flags is all its own work.
        executeBindingsOn(layoutCustomToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCustomToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
