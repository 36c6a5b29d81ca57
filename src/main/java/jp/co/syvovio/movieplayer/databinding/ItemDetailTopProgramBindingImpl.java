/*
 * Concrete binding for item_detail_top_program. It locates its four slots once, nests the program
 * info binding, and forwards invalidation, lifecycle and execution to it, since the layout binds
 * no variables of its own. mDirtyFlags is guarded by a lock on this. It records a full-rebind
 * request as 0x2 and a whole-object change in the nested binding as 0x1. executeBindings clears
 * the flags and then runs the nested binding.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class ItemDetailTopProgramBindingImpl extends ItemDetailTopProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is the LinearLayout holding the include, 2 is the
        // nested binding and 3 is the thumbnail.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside slot 1 fills slot 2, which matches the constructor's cast of
        // bindings[2] to ItemDetailTopProgramInfoBinding.
        sIncludes.setIncludes(1, 
            new String[] {"item_detail_top_program_info"},
            new int[] {2},
            new int[] { R.layout.item_detail_top_program_info});
        sViewsWithIds = new SparseIntArray();
        // Only the thumbnail is found by id; slots 1 and 2 come from the include and its
        // container.
        sViewsWithIds.put(R.id.image_thumbnail, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailTopProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the slot count, so that every index the private constructor reads
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the nested binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramInfoBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Makes the nested binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutItemDetailTopProgramInfo);
        // Clears the tag on the include's container, and just below on the root container.
        this.layoutProgramInfoSns.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until this call mDirtyFlags holds its all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind. It is assigned rather than ORed, since a full pass
                // covers flag 0.
                mDirtyFlags = 0x2L;
        }
        layoutItemDetailTopProgramInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: own flags 0 and the nested binding pending gives true.
        if (layoutItemDetailTopProgramInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and its value ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutItemDetailTopProgramInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutItemDetailTopProgramInfo((jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutItemDetailTopProgramInfo(jp.co.syvovio.movieplayer.databinding.ItemDetailTopProgramInfoBinding LayoutItemDetailTopProgramInfo, int fieldId) {
        switch (fieldId) {
            // Only BR._all dirties flag 0. Any other id returns false.
            case BR._all: {
                synchronized(this) {
                        // OR preserves a pending full-rebind bit.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change reported while the nested binding executes is marked
            // again rather than lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutItemDetailTopProgramInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutItemDetailTopProgramInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
