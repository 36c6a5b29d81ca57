/*
 * Binds the wide-screen fragment_enquete_edit layout: the root holds a toolbar include, and a
 * NestedScrollView holds the edit form include. setViewModel keeps the view model and flags it,
 * and the next executeBindings passes it to the form's binding, while the toolbar is only
 * executed. Invalidate, pending-state queries and the lifecycle owner all fan out to both
 * includes. The children are executed after the view model is handed over, so the form sees the
 * new value within the same pass. Bits 0 and 1 of the dirty flags track the two includes, bit 2
 * the view model and bit 3 a full invalidate.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Binds the layout-w600dp variant of fragment_enquete_edit: hands the view model on to the
 * included edit form.
 */
public class FragmentEnqueteEditBindingW600dpImpl extends FragmentEnqueteEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0 holds the toolbar include at 1, the scroll view at 2 holds the
        // form include at 3, and the focus layout at 4 is found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar_normal"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_normal});
        sIncludes.setIncludes(2,
            new String[] {"frame_enquete_edit"},
            new int[] {3},
            new int[] {R.layout.frame_enquete_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.focus_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEnqueteEditBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEnqueteEditBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include; onFieldChange rejects any id outside 0 and 1.
        super(bindingComponent, root, 2
            , (jp.co.syvovio.movieplayer.databinding.FrameEnqueteEditBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The scroll view was found by its layout tag as the parent of the form include, so its
        // tag is cleared as well.
        this.scrollView.setTag(null);
        setContainedBinding(this.editFrame);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set; it lies inside the 0xc mask, so the next pass re-sends the
                // view model to the form.
                mDirtyFlags = 0x8L;
        }
        editFrame.invalidateAll();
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
        if (editFrame.hasPendingBindings()) {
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
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 ensures the next pass passes this view model, even null, on to the form.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editFrame.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId k is the k-th included binding; a change of the whole child sets bit 1 << k.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // Example: a whole-object change in the form (slot 0) sets 0x1, which misses 0xc,
                // so only the children are executed again.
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
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel = mViewModel;
        // 0xc covers bit 2 (new view model) and bit 3 (full invalidate); a change in an include
        // alone does not re-send the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            // The form shares this binding's view model.
            this.editFrame.setViewModel(viewModel);
        }
        // Executing the form after the hand-over lets it bind the new view model in this same
        // pass.
        executeBindingsOn(editFrame);
        executeBindingsOn(toolbarLayout);
    }


    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces that with 0x8
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editFrame
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
