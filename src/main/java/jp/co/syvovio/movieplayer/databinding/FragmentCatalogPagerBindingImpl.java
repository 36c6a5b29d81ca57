/*
 * Wires the inflated fragment_catalog_pager tree to its binding fields: mapBindings walks the root
 * once and fills a four-slot array from the include table and the id table, and the constructor
 * hands those slots to the base fields. The layout has no variables and no observed fields, so
 * each pass only forwards work to the included reload layout, which is invalidated, given the
 * lifecycle owner and executed along with this binding.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * fragment_catalog_pager: the ExtLoop tab row over its ViewPager2, with the reload layout on top; no variables.
 */
public class FragmentCatalogPagerBindingImpl extends FragmentCatalogPagerBinding {

    /**
     * Slot 0 is the root FrameLayout, and the reload include sits inside it at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_reload"},
            new int[] {3},
            new int[] {R.layout.layout_reload});
        // Views with ids go to slot 1 (tab row) and slot 2 (pager).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.catalog_view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCatalogPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[3]
            , (jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopTabLayout) bindings[1]
            );
        setContainedBinding(this.layoutReload);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so the included reload layout binds even though no variable is ever
        // set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag only marks the binding as pending; executeBindings never reads
                // it.
                mDirtyFlags = 0x1L;
        }
        layoutReload.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutReload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as not set.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutReload.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, as there is nothing to compare; the reload
            // child still runs its own pending work below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutReload);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
