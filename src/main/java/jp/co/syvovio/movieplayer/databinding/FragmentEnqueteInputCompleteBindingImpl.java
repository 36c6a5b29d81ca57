/*
 * Drives the input-complete layout, which has no variables. The constructor maps two views,
 * registers the completion frame as a contained binding and starts a full refresh. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings reach the frame as well
 * as this binding. mDirtyFlags holds bit 0x1 for a frame change and 0x2 for a full refresh, and
 * each access after construction takes a lock on this.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.R;

/**
 * Binds fragment_enquete_input_complete; a pass only runs the included completion frame.
 */
public class FragmentEnqueteInputCompleteBindingImpl extends FragmentEnqueteInputCompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Slot 0 is the root FrameLayout and the include fills slot 1, so two slots are mapped.
        sIncludes.setIncludes(0,
            new String[] {"frame_enquete_complete"},
            new int[] {1},
            new int[] {R.layout.frame_enquete_complete});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEnqueteInputCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEnqueteInputCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, for the frame, matching the < 1 bound in onFieldChange.
        super(bindingComponent, root, 1
            , (jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The frame's rebind requests are routed through this binding rather than scheduled on
        // their own.
        setContainedBinding(this.frameComplete);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x2, since only one child bit precedes it.
                mDirtyFlags = 0x2L;
        }
        frameComplete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when its own flags are nonzero or when the frame still has
        // work.
        if (frameComplete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frameComplete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == jp.co.syvovio.movieplayer.BR._all) {
            synchronized(this) {
                // Only localFieldId 0 with BR._all reaches this line, setting bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock lets a change during the pass set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }

        executeBindingsOn(frameComplete);
    }


    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frameComplete
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
