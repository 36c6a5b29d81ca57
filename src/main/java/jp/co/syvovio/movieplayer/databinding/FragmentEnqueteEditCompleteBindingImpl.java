/*
 * Drives the edit-complete layout, which declares no variables of its own, so its work is
 * forwarded to the toolbar and completion-frame children. The constructor maps three views,
 * registers both children as contained bindings and marks a full refresh. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach both
 * children. mDirtyFlags, read and written under a lock on this, records a changed child or a
 * pending full refresh.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.R;

/**
 * Binds fragment_enquete_edit_complete; a pass only runs the two included bindings.
 */
public class FragmentEnqueteEditCompleteBindingImpl extends FragmentEnqueteEditCompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root LinearLayout, and its two includes go to binding slots 1 and 2. That
        // is why three slots are sized, and why bindings[1] is cast to the toolbar and bindings[2]
        // to the frame.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar_normal", "frame_enquete_complete"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar_normal, R.layout.frame_enquete_complete});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEnqueteEditCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEnqueteEditCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives one observer slot per child, matching the localFieldId bound checked in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding) bindings[2]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag only marked the view during mapping, so it is cleared once the view is
        // captured.
        this.mboundView0.setTag(null);
        // Contained children route their rebind requests through this binding instead of
        // scheduling passes of their own.
        setContainedBinding(this.frameComplete);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops the child bits, since the full-refresh bit 0x4
                // already covers them.
                mDirtyFlags = 0x4L;
        }
        frameComplete.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frameComplete.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id is reported as not handled.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the children the same owner keeps any LiveData they observe on one lifecycle.
        frameComplete.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == jp.co.syvovio.movieplayer.BR._all) {
            synchronized(this) {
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
            // Reading and resetting under the lock means a change arriving mid-pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both children run on every pass, whatever bits were set.
        executeBindingsOn(frameComplete);
        executeBindingsOn(toolbarLayout);
    }


    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frameComplete
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
