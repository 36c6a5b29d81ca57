/*
 * Binds the main screen layout, which has no variables of its own and hosts an included toolbar
 * binding, eight id-mapped views and a bottom navigation view. Its dirty-flag cycle invalidates,
 * checks and runs the toolbar binding together with this one.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 for bindings slots 0 to 10; the toolbar include inside view 1 becomes
        // bindings[2], and the eight id-only views take slots 3 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment_container, 3);
        sViewsWithIds.put(R.id.nav_host_fragment_container_0, 4);
        sViewsWithIds.put(R.id.nav_host_fragment_container_1, 5);
        sViewsWithIds.put(R.id.nav_host_fragment_container_2, 6);
        sViewsWithIds.put(R.id.nav_host_fragment_container_3, 7);
        sViewsWithIds.put(R.id.nav_host_fragment_container_4, 8);
        sViewsWithIds.put(R.id.nav_host_fragment_container_5, 9);
        sViewsWithIds.put(R.id.nav_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local field ids, matching the single case in onFieldChange, which
        // covers the toolbar binding.
        super(bindingComponent, root, 1
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full rebind; because executeBindings only clears flags and runs the toolbar,
     * any nonzero value simply causes that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the toolbar binding has unprocessed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Forwards the owner so LiveData used inside the toolbar binding is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((jp.co.syvovio.movieplayer.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported by the toolbar binding sets bit 0x1 and returns true so a pass is
     * scheduled; other fieldIds are ignored.
     */
    private boolean onChangeLayoutToolbar(jp.co.syvovio.movieplayer.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all bits without testing them, since there are no expressions to evaluate here, and
     * then lets the toolbar binding apply its own pending changes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
    flag mapping end*/
}
