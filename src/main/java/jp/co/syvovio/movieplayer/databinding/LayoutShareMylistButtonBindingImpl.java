/*
 * Switches the mylist button's background between bg_mylist and bg_unmylist according to
 * isFavorite. setIsFavorite, reached directly or through setVariable with BR.isFavorite, stores
 * the boxed value, raises dirty bit 0x1, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and unboxes the value, with null counting as false.
 * When bit 0x1 or 0x2 is set, it loads the matching drawable and sets it as the background.
 * invalidateAll uses bit 0x2 to force that on a full rebind.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class LayoutShareMylistButtonBindingImpl extends LayoutShareMylistButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mylist_button has no entry in this table, yet the constructor still reads slot 1 as
        // mylistButton and clears its tag as it does the root's.
        sViewsWithIds.put(R.id.mylist_icon, 2);
        sViewsWithIds.put(R.id.text_mylist_title, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.share_icon, 5);
        sViewsWithIds.put(R.id.text_share_title, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutShareMylistButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root (0), the mylist button (1) and the five ids listed above (2
        // to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutShareMylistButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order: titles come from
        // slots 3 and 6, after both icons.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept so the binding holds it, though executeBindings touches only
        // mylistButton.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mylistButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2; the 0x3 mask in executeBindings treats it the same as a changed
                // value.
                mDirtyFlags = 0x2L;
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
        // no pending binding requests detected
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.isFavorite :
                // A Boolean cast lets null through, so null reaches setIsFavorite and is later
                // shown as not favourite.
                setIsFavorite((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // Bit 0x1 makes the next pass reload the background from the stored value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFavorite);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter call during the pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        android.graphics.drawable.Drawable isFavoriteBgMylistBgUnmylist = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox returns false for null, so null and false both lead to bg_unmylist.
            boolean isFavoriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFavorite);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFavoriteBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Drawables are resolved through AppCompatResources with the button's own context.
                // For example, true loads bg_mylist, while false or null loads bg_unmylist.
                isFavoriteBgMylistBgUnmylist = isFavoriteBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mylistButton.getContext(), R.drawable.bg_mylist) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mylistButton.getContext(), R.drawable.bg_unmylist);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is set only when bit 0x1 or 0x2 is present; otherwise the button
            // keeps its current background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mylistButton, isFavoriteBgMylistBgUnmylist);
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): null
        flag 2 (0x4L): isFavorite ? @drawable/bg_mylist : @drawable/bg_unmylist
        flag 3 (0x8L): isFavorite ? @drawable/bg_mylist : @drawable/bg_unmylist
    flag mapping end*/
}
