/*
 * Concrete binding for item_grid_ranking_episode that only looks up its views. The layout has no
 * includes, variables or observed fields, so the dirty-flag bookkeeping does nothing except report
 * and clear a pending bind. The constructor maps fourteen slots, clears the root tag and calls
 * invalidateAll, which sets the single flag 0x1. executeBindings later clears that flag without
 * touching any view.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public class ItemGridRankingEpisodeBindingImpl extends ItemGridRankingEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping finds every non-root view by its id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index that the constructor casts. For example, budge_text maps
        // to 7, and bindings[7] becomes budgeText.
        sViewsWithIds.put(R.id.thumbnail_frame, 1);
        sViewsWithIds.put(R.id.thumbnail_image, 2);
        sViewsWithIds.put(R.id.view_ripple, 3);
        sViewsWithIds.put(R.id.ranking_mark, 4);
        sViewsWithIds.put(R.id.ranking_text_1, 5);
        sViewsWithIds.put(R.id.ranking_text_2, 6);
        sViewsWithIds.put(R.id.budge_text, 7);
        sViewsWithIds.put(R.id.ic_play_or_list, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.summary_text, 10);
        sViewsWithIds.put(R.id.on_air_icon, 11);
        sViewsWithIds.put(R.id.on_air_text, 12);
        sViewsWithIds.put(R.id.view_clickable, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGridRankingEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is root slot 0 plus the 13 id slots numbered 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemGridRankingEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root container once mapping has filled the array.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from it finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and setting it is the whole rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and its value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work; this class never sets any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
