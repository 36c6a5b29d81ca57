/*
 * Concrete binding for item_detail_top_episode_info. It locates every view once at construction,
 * nests the binding of the included share/mylist button layout, and then tracks whether a bind is
 * pending. The layout declares no variables, so the only binding work is running the nested
 * binding. mDirtyFlags is read and written while synchronized on this. invalidateAll sets bit 0x2,
 * and a whole-object change in the nested binding sets bit 0x1. hasPendingBindings checks these
 * bits together with the nested binding's state, and executeBindings clears them before letting
 * the nested binding run.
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

public class ItemDetailTopEpisodeInfoBindingImpl extends ItemDetailTopEpisodeInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 15 slots. Index 0 is the root, index 1 is the view holding the include, index
        // 2 is the nested binding, and indices 3 to 14 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the view at index 1 and its binding fills index 2. That is why
        // the constructor casts bindings[1] to FrameLayout and bindings[2] to
        // LayoutShareMylistButtonBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_share_mylist_button"},
            new int[] {2},
            new int[] { R.layout.layout_share_mylist_button});
        // Each id maps to the array index that the constructor casts. For example, budge_text maps
        // to 13, and bindings[13] becomes budgeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_area, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.program_link_icon, 5);
        sViewsWithIds.put(R.id.network_title, 6);
        sViewsWithIds.put(R.id.summary_text, 7);
        sViewsWithIds.put(R.id.delivery_info_area, 8);
        sViewsWithIds.put(R.id.image_on_air, 9);
        sViewsWithIds.put(R.id.text_on_air, 10);
        sViewsWithIds.put(R.id.date_slash, 11);
        sViewsWithIds.put(R.id.text_scale, 12);
        sViewsWithIds.put(R.id.budge_text, 13);
        sViewsWithIds.put(R.id.text_period, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailTopEpisodeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 15-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopEpisodeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, id 0, which onFieldChange uses for the nested
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tag on favoriteArea, and further down on the root container, once mapBindings
        // has filled the array.
        this.favoriteArea.setTag(null);
        // Registers the nested binding as a child of this one, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.layoutItemButtom);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view finds this
        // binding.
        setRootTag(root);
        // Schedules the first bind, replacing the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind. Plain assignment drops a pending 0x1 because a
                // full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full rebind refreshes both levels.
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
        // Pending work at either level counts. Example: own flags 0 but the nested binding still
        // pending gives true.
        if (layoutItemButtom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted, the value is discarded and true is
        // returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes the same lifecycle owner.
        layoutItemButtom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutItemButtom((jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutItemButtom(jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding LayoutItemButtom, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets flag 0. Other ids return false and request no rebind.
            case BR._all: {
                synchronized(this) {
                        // OR keeps a pending full-rebind bit 0x2 in place.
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
            // Flags are cleared before the nested binding runs, so a change reported during that
            // run sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // No view of this layout is set here; only the nested binding's pending work runs.
        executeBindingsOn(layoutItemButtom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutItemButtom
        flag 1 (0x2L): null
    flag mapping end*/
}
