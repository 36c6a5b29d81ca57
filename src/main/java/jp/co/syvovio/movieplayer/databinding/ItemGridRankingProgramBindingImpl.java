/*
 * Fills the nine view fields of ItemGridRankingProgramBinding from one pass over the inflated
 * item_grid_ranking_program hierarchy. sViewsWithIds maps each view id to a slot, mapBindings
 * writes the matching views into a 10-slot array, and the private constructor casts each slot to
 * its field. The layout binds no variables, so the only dirty bit is 0x1, invalidate all, and
 * executeBindings does nothing but clear it.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGridRankingProgramBindingImpl extends ItemGridRankingProgramBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the casts in the private constructor. Slot 0 holds
        // the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.thumbnail_frame, 1);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.thumbnail_image, 2);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.view_ripple, 3);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.ranking_mark, 4);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.ranking_text_1, 5);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.ranking_text_2, 6);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.ic_play_or_list, 7);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.title_text, 8);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.view_clickable, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGridRankingProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGridRankingProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches its sViewsWithIds entry. For example, ic_play_or_list went to slot 7,
        // so bindings[7] becomes icPlayOrList; a mismatched index would throw ClassCastException
        // or wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        boolean variableSet = false;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
