/*
 * Concrete binding for the link section. The static table gives each of the fourteen ids a slot
 * from 1 to 14, and mapBindings fills a fifteen-entry array. The private constructor passes slots
 * 1 to 14 in order to the parent's fields. With no variables or expressions, the dirty flag only
 * records whether a pass is pending, and executeBindings resets it without touching any view.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.R;

/**
 * Binding for item_detail_common_sns: the official site and SNS link rows with their dividers.
 */
public class ItemDetailCommonSnsBindingImpl extends ItemDetailCommonSnsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers match the argument positions in the constructor below, so divider1 in slot
        // 1 is the first view argument and space in slot 14 is the last.
        sViewsWithIds.put(R.id.divider1, 1);
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.divider3, 3);
        sViewsWithIds.put(R.id.divider4, 4);
        sViewsWithIds.put(R.id.divider5, 5);
        sViewsWithIds.put(R.id.layout_clickable_official_instagram, 6);
        sViewsWithIds.put(R.id.layout_clickable_official_site, 7);
        sViewsWithIds.put(R.id.layout_clickable_official_tiktok, 8);
        sViewsWithIds.put(R.id.layout_clickable_official_twitter, 9);
        sViewsWithIds.put(R.id.layout_official_instagram, 10);
        sViewsWithIds.put(R.id.layout_official_site, 11);
        sViewsWithIds.put(R.id.layout_official_tiktok, 12);
        sViewsWithIds.put(R.id.layout_official_twitter, 13);
        sViewsWithIds.put(R.id.space, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailCommonSnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen ids plus the root at slot 0, and it must grow with any new put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDetailCommonSnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Space) bindings[14]
            );
        // The root, at index 0, is kept only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind on the same view returns this instance.
        setRootTag(root);
        // Narrows the flags from all ones to 0x1 and schedules the first pass.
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
        // Always false, because no variable id is recognised.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset together under the lock, so an invalidateAll arriving between them is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }


    /**
     * All ones until the constructor's invalidateAll narrows it to 0x1; any nonzero value makes
     * hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
