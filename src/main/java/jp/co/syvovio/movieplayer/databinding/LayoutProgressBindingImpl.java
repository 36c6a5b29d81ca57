/*
 * Shows or hides the progress root FrameLayout according to the progress flag. setProgress,
 * reached directly or through setVariable with BR.progress, stores the flag, raises dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings snapshots and clears the bits under
 * the lock. When bit 0x1 or 0x2 is set, it writes VISIBLE or GONE to the root. invalidateAll sets
 * bit 0x2 so the current flag is applied on a full rebind.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;

public class LayoutProgressBindingImpl extends LayoutProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table and a single slot, mapBindings collects only the root into slot 0.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private LayoutProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            );
        // The root is held here because executeBindings sets its visibility and the superclass has
        // no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than ORing it; the mask 0x3 in executeBindings treats it
                // like a changed flag.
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
            case BR.progress :
                // Unboxing the Object throws on null or on a non-Boolean value instead of
                // returning false.
                setProgress((boolean) variable);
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
    public void setProgress(boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the root's visibility from the stored flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter call during the pass schedule a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean progress = mProgress;
        int progressViewVISIBLEViewGONE = 0;

        // For example, setProgress(true) leaves flags at 0x1; 0x1 & 0x3 is nonzero, so the value
        // becomes View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(progress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                progressViewVISIBLEViewGONE = progress ? View.VISIBLE : View.GONE;
        }
        // With neither bit set, the pass leaves the root's visibility untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(progressViewVISIBLEViewGONE);
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
        flag 2 (0x4L): progress ? View.VISIBLE : View.GONE
        flag 3 (0x8L): progress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
