/*
 * Applies resourceId and widthResId to the image button through dirty bits kept in mDirtyFlags:
 * 0x1 for resourceId, 0x2 for widthResId and 0x4 for invalidate all. Each setter stores its value,
 * sets its bit under the lock, notifies property listeners and asks for a rebind. executeBindings
 * then takes and clears the bits in one locked step. It reloads the drawable when 0x1 or 0x4 is
 * set and applies the width when 0x2 or 0x4 is set, so each change touches only its own view
 * property.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;

public class ItemOtherImageButtonBindingImpl extends ItemOtherImageButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOtherImageButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and imageButton at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOtherImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks in executeBindings, 0x5 and 0x6, so the first pass sets
                // both the drawable and the width.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two known variable ids.
        boolean variableSet = true;
        // The (int) cast unboxes, so a null variable throws NullPointerException and a non-Integer
        // throws ClassCastException.
        if (BR.resourceId == variableId) {
            setResourceId((int) variable);
        }
        else if (BR.widthResId == variableId) {
            setWidthResId((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourceId(int ResourceId) {
        this.mResourceId = ResourceId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resourceId);
        // requestRebind schedules executeBindings instead of running it now, so two setters called
        // back to back are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setWidthResId(int WidthResId) {
        this.mWidthResId = WidthResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.widthResId);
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
            // Taking and clearing the bits under one lock means a setter that runs during the pass
            // sets its bit afterwards and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resourceId = mResourceId;
        android.graphics.drawable.Drawable imageDrawable = null;
        int widthResId = mWidthResId;

        // Example: after setResourceId alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, the
        // drawable is reloaded, while 0x1 & 0x6 is 0, so the width is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.core.content.ContextCompat.getDrawable(view.context, resourceId)
                imageDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), resourceId);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageButton, imageDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.syvovio.movieplayer.feature.databinding.BindingAdapterKt.bindCustomWidth(this.imageButton, widthResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourceId
        flag 1 (0x2L): widthResId
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
