/*
 * Wires the views of item_program_info, including an embedded share/my-list layout that has its
 * own binding, and keeps the two bindings in step. The constructor collects the tagged views and
 * the include into one array, registers the include as a contained binding and then invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * child, so both bindings are refreshed, queried and tied to a lifecycle together. No variables
 * are declared, so a bind pass clears this binding's flags and then runs the child's pending work.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.R;

/**
 * Binds item_program_info; the share/my-list include is the only child binding.
 */
public class ItemProgramInfoBindingImpl extends ItemProgramInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include hangs off the root view (index 0) and is stored in slot 1. The plain views
        // therefore take slots 2 and 3, and the array has four entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_share_mylist_button"},
            new int[] {1},
            new int[] {R.layout.layout_share_mylist_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.network_title, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProgramInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: root, include, and two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProgramInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot for the include. The argument order
        // follows the parent constructor, not the slot numbers, so network_title comes from slot 3
        // and text_title from slot 2.
        super(bindingComponent, root, 1
            , (jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child as contained makes its rebind requests go through this binding.
        setContainedBinding(this.layoutItemButtom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag, while bit 0 is kept for the include, as the
                // flag map below shows.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also rebuilds the share/my-list
        // buttons.
        layoutItemButtom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child having pending work counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutItemButtom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner to the include keeps its lifecycle-aware updates aligned with
        // this binding's.
        layoutItemButtom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == jp.co.syvovio.movieplayer.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a concurrent change marks the next
            // pass.
            mDirtyFlags = 0;
        }

        // executeBindingsOn runs the child's pending bindings within this pass.
        executeBindingsOn(layoutItemButtom);
    }


    /**
     * All ones until the constructor's invalidateAll sets only bit 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutItemButtom
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
