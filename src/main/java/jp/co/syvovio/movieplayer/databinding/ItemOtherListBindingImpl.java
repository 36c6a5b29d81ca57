/*
 * Pushes title, selectItemTitle, hint and arrowDrawable into the item_other_list views using bits
 * in mDirtyFlags: 0x1 title, 0x2 selectItemTitle, 0x4 arrowDrawable, 0x8 hint and 0x10 invalidate
 * all. Each setter stores its value, sets its bit under the lock, notifies listeners and requests
 * a rebind. executeBindings snapshots and clears the bits, then tests each view against its own
 * bit OR'd with 0x10. One change therefore updates one view, and a full invalidate updates all
 * four. The arrow is the only derived value: a null drawable is replaced by ic_navigate_next.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;

public class ItemOtherListBindingImpl extends ItemOtherListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the popup anchor, which has no bound value, needs an id to land in its slot.
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.view_popup_list_anchor, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOtherListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is the root, which also becomes layoutParent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOtherListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order: arrow is slot
        // 4, layoutParent is 0, textSelectItemTitle is 3, textTitle is 1 and the anchor is 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared on every view that receives a value; the anchor is skipped since it
        // gets none.
        this.arrow.setTag(null);
        this.layoutParent.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textSelectItemTitle.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask used below (0x11, 0x12, 0x14 and 0x18), so the first
                // pass sets all four views.
                mDirtyFlags = 0x10L;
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
        // Returns true only for the four known variable ids.
        boolean variableSet = true;
        // A wrong type throws ClassCastException; null is accepted for all four.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.selectItemTitle == variableId) {
            setSelectItemTitle((java.lang.String) variable);
        }
        else if (BR.arrowDrawable == variableId) {
            setArrowDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x1 pairs with 0x10 in the mask 0x11 that guards textTitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSelectItemTitle(String SelectItemTitle) {
        this.mSelectItemTitle = SelectItemTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectItemTitle);
        super.requestRebind();
    }
    @Override
    public void setArrowDrawable(Drawable ArrowDrawable) {
        this.mArrowDrawable = ArrowDrawable;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-resolve arrowImage, including the fallback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.arrowDrawable);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setter that races with this pass from losing its
            // bit.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String selectItemTitle = mSelectItemTitle;
        android.graphics.drawable.Drawable arrowDrawable = mArrowDrawable;
        java.lang.String hint = mHint;
        boolean hasArrowDrawable = false;
        android.graphics.drawable.Drawable arrowImage = null;

        // Example: setArrowDrawable(null) leaves the flags at 0x4. Since 0x4 & 0x14 is nonzero,
        // hasArrowDrawable is false and the local copy gains 0x20.
        if ((dirtyFlags & 0x14L) != 0) {



                // read (arrowDrawable != null)
                hasArrowDrawable = (arrowDrawable != null);
                dirtyFlags |= hasArrowDrawable ? 0x40L : 0x20L;
        }

        // The default is fetched from the root view's context on every such pass, not cached.
        if ((dirtyFlags & 0x14L) != 0) {
                // fall back to ic_navigate_next when no arrow drawable is set
                arrowImage = hasArrowDrawable ? arrowDrawable : androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), jp.co.syvovio.movieplayer.R.drawable.ic_navigate_next);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrow, arrowImage);
        }
        // Example: after setHint alone the flags are 0x8, so only this branch matches and the
        // other three views are not touched.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hint);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectItemTitle, selectItemTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): selectItemTitle
        flag 2 (0x4L): arrowDrawable
        flag 3 (0x8L): hint
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): arrowDrawable == null
        flag 6 (0x40L): arrowDrawable != null
    flag mapping end*/
}
