/*
 * Shows or hides the no-contents root according to the noContents flag. setNoContents, called
 * directly or through setVariable with BR.noContents, stores the flag, raises dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock. When bit 0x1 or 0x2 is set, it applies VISIBLE or GONE to the root
 * ConstraintLayout. invalidateAll uses bit 0x2, so a full rebind applies the current flag even
 * when it never changed.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class LayoutNoContentsBindingImpl extends LayoutNoContentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, 1 the title and 2 the message. The constructor passes slot 2 before
        // slot 1 because the superclass takes the message first.
        sViewsWithIds.put(R.id.no_content_title, 1);
        sViewsWithIds.put(R.id.no_content_message, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutNoContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNoContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the superclass exposes no field for it, yet
        // executeBindings sets its visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because executeBindings tests bits 0x1
                // and 0x2 together through mask 0x3.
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
            // The cast unboxes the Object, so a null value throws NullPointerException and a
            // non-Boolean throws ClassCastException instead of returning false.
            case BR.noContents :
                setNoContents((boolean) variable);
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
    public void setNoContents(boolean NoContents) {
        this.mNoContents = NoContents;
        synchronized(this) {
            // The field is written before the lock is taken; bit 0x1 makes the next pass reapply
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noContents);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter call during the pass raises
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noContents = mNoContents;
        int noContentsViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers a changed flag (0x1) and a full invalidate (0x2). For example,
        // setNoContents(false) leaves flags at 0x1, so 0x1 & 0x3 is nonzero and the value becomes
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(noContents) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                noContentsViewVISIBLEViewGONE = noContents ? View.VISIBLE : View.GONE;
        }
        // Visibility is written only when one of those bits is set; a pass with neither leaves the
        // root as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(noContentsViewVISIBLEViewGONE);
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noContents
        flag 1 (0x2L): null
        flag 2 (0x4L): noContents ? View.VISIBLE : View.GONE
        flag 3 (0x8L): noContents ? View.VISIBLE : View.GONE
    flag mapping end*/
}
