/*
 * Drives the default enquete input layout, whose only data work is handing its view model to the
 * included form. setViewModel stores the model, sets bit 0x2 and requests a rebind.
 * executeBindings later forwards the model to inputFrame when that bit or the full-refresh bit 0x4
 * is set, then runs the form's own pass. mDirtyFlags, guarded by a lock on this, is shared by the
 * setter, onFieldChange, invalidateAll and executeBindings.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Binds fragment_enquete_input: hands the view model on to the included form.
 */
public class FragmentEnqueteInputBindingImpl extends FragmentEnqueteInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The form is included inside view 1, the scroll view, and takes binding slot 2. With the
        // root at 0, that makes three slots.
        sIncludes.setIncludes(1,
            new String[] {"frame_enquete_input"},
            new int[] {2},
            new int[] {R.layout.frame_enquete_input});
        sViewsWithIds = null;
    }

    public FragmentEnqueteInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEnqueteInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved, for the form. The casts follow the slot order: root
        // frame, scroll view, form.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.syvovio.movieplayer.databinding.FrameEnqueteInputBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.focusLayout.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.inputFrame);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept, and it is enough for executeBindings to
                // forward the model again.
                mDirtyFlags = 0x4L;
        }
        inputFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable of the wrong type fails the cast with ClassCastException instead of returning
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set even when the same model is passed again, so the form is handed it
            // once more on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled, not run here; the new model reaches the form in
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel = mViewModel;
        // After setViewModel the flags hold 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // forwarded, null included. After only a form change the flags hold 0x1, and 0x1 & 0x6 is
        // 0, so forwarding is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The form shares this binding's view model.
            this.inputFrame.setViewModel(viewModel);
        }
        // This runs whether or not the model was forwarded, so pending changes inside the form
        // still apply.
        executeBindingsOn(inputFrame);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputFrame
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
