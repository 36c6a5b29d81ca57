/*
 * Wires the episode header. mapBindings fills a 13-slot array: the include table puts the info
 * binding in slot 2 and the SNS binding in slot 3, and the id table puts nine views in slots 4 to
 * 12. Both child bindings are registered as contained bindings and are the two local fields.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are each forwarded to both
 * children. With no variables of its own, a rebind clears its own flags and then runs the
 * children.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.R;

/**
 * Binds item_detail_top_episode. The episode header sits under the root, the SNS links under the link
 * section; no variables.
 */
public class ItemDetailTopEpisodeBindingImpl extends ItemDetailTopEpisodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 to 12, matching the 13 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, contains the episode info include, whose binding fills slot 2.
        sIncludes.setIncludes(0,
            new String[] {"item_detail_top_episode_info"},
            new int[] {2},
            new int[] {R.layout.item_detail_top_episode_info});
        // Slot 1, linkSection, contains the SNS include, whose binding fills slot 3.
        sIncludes.setIncludes(1,
            new String[] {"item_detail_common_sns"},
            new int[] {3},
            new int[] {R.layout.item_detail_common_sns});
        // Ids fill slots 4 to 12; for instance banner maps to 12, the slot the constructor reads
        // for the banner argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_section, 4);
        sViewsWithIds.put(R.id.layout_summary, 5);
        sViewsWithIds.put(R.id.layout_summary_area, 6);
        sViewsWithIds.put(R.id.text_summary, 7);
        sViewsWithIds.put(R.id.text_summary_button, 8);
        sViewsWithIds.put(R.id.text_summary_label, 9);
        sViewsWithIds.put(R.id.text_summary_image, 10);
        sViewsWithIds.put(R.id.text_summary_copyright, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDetailTopEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 linkSection, 2 and 3 the child bindings, 4 to 12 the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDetailTopEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per child binding; it bounds localFieldId in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding) bindings[3]
            , (jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeInfoBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // linkSection carried a mapping tag too; it is cleared like the root's.
        this.linkSection.setTag(null);
        // Registers the child so that its rebind requests go through this binding, which runs it
        // in executeBindings.
        setContainedBinding(this.layoutItemDetailEpisodeSns);
        setContainedBinding(this.layoutItemDetailTopEpisodeInfo);
        setRootTag(root);
        // Comes after setContainedBinding, because invalidateAll calls into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, invalidate all; bits 0 and 1 are kept for the two children.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated outside the lock; each keeps its own flags.
        layoutItemDetailEpisodeSns.invalidateAll();
        layoutItemDetailTopEpisodeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a pending change in either child also returns true, even
        // when this binding's flags are zero.
        if (layoutItemDetailEpisodeSns.hasPendingBindings()) {
            return true;
        }
        if (layoutItemDetailTopEpisodeInfo.hasPendingBindings()) {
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
        // Both children get the same owner, so all three bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutItemDetailEpisodeSns.setLifecycleOwner(lifecycleOwner);
        layoutItemDetailTopEpisodeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == jp.co.syvovio.movieplayer.BR._all) {
            synchronized(this) {
                // Example: a whole-object change from the info binding has localFieldId 1 and sets
                // 0x2, the info flag in the mapping below.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other field ids or indices outside 0 to 1 are not handled here, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means anything marked after this point triggers a later
            // pass.
            mDirtyFlags = 0;
        }

        // executeBindingsOn runs a child's pending bindings: the SNS child first, then the info
        // child.
        executeBindingsOn(layoutItemDetailEpisodeSns);
        executeBindingsOn(layoutItemDetailTopEpisodeInfo);
    }


    /**
     * The all-ones start is replaced with 0x4 by the constructor's invalidateAll, since
     * initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutItemDetailEpisodeSns
        flag 1 (0x2L): layoutItemDetailTopEpisodeInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
