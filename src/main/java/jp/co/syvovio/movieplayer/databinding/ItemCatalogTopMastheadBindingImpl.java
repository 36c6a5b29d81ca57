/*
 * Concrete binding for item_catalog_top_masthead: a FrameLayout root around one included page
 * masthead. The static include table tells mapBindings to put the child binding in slot 1, which
 * the constructor passes up as wrapped and registers as a contained binding. Each pass on this
 * binding is mirrored on the child. invalidateAll invalidates it, hasPendingBindings consults it,
 * setLifecycleOwner forwards to it, and executeBindings runs its pending work after clearing this
 * binding's own flags.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * item_catalog_top_masthead: one masthead page wrapping item_catalog_page_masthead; no variables.
 */
public class ItemCatalogTopMastheadBindingImpl extends ItemCatalogTopMastheadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 2 matches the binding slots: the root at 0 and the include at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the view that holds the include, here the root. The included binding goes to
        // slot 1 and is built from R.layout.item_catalog_page_masthead.
        sIncludes.setIncludes(0,
            new String[] {"item_catalog_page_masthead"},
            new int[] {1},
            new int[] {R.layout.item_catalog_page_masthead});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemCatalogTopMastheadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the FrameLayout root and bindings[1] is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCatalogTopMastheadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.syvovio.movieplayer.databinding.ItemCatalogPageMastheadBinding) bindings[1]
            );
        // Links the child to this binding so its rebinds are driven from here. wrapped is set only
        // once super has returned, so this call must come after it.
        setContainedBinding(this.wrapped);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh reaches the included views.
        wrapped.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included layout is dirty.
        if (wrapped.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        wrapped.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(wrapped);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
