/*
 * Binds item_catalog_slide by collecting its ConstraintLayout root and eleven id-bearing children
 * into a twelve-slot array. It then passes the children to the superclass in parameter order
 * rather than slot order. After construction, a one-bit dirty flag is the only state:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it. setVariable and
 * onFieldChange always refuse because the layout has no variables and nothing is observed.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * item_catalog_slide: one slide tile of a top-page row; no variables.
 */
public class ItemCatalogSlideBindingImpl extends ItemCatalogSlideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot number, for example more_frame maps to 11 and is read as
        // bindings[11]; slot 0 is the root, so the count given to mapBindings is 12.
        sViewsWithIds.put(R.id.thumbnail_frame, 1);
        sViewsWithIds.put(R.id.thumbnail_image, 2);
        sViewsWithIds.put(R.id.view_ripple, 3);
        sViewsWithIds.put(R.id.ic_play_or_list, 4);
        sViewsWithIds.put(R.id.budge_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.summary_text, 7);
        sViewsWithIds.put(R.id.on_air_icon, 8);
        sViewsWithIds.put(R.id.on_air_text, 9);
        sViewsWithIds.put(R.id.view_clickable, 10);
        sViewsWithIds.put(R.id.more_frame, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCatalogSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all views in one pass over root before delegating, since the private
        // constructor needs the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCatalogSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters: 5, 4, 11, 8, 9, 7, 1, 2, 6, 10, 3. For
        // example, bindings[11] comes third and is cast to FrameLayout; a wrong index either fails
        // at the cast or silently swaps views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so binding that view again returns this instance.
        setRootTag(root);
        // Runs after the field initializer, narrowing the all-ones flags to 0x1 and scheduling the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; none of the eleven views is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
