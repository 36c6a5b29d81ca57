/*
 * Binds the program screen's views to a ProgramViewModel. The constructor casts the array from
 * mapBindings into the base class fields and into this class's own fields for the root, the
 * container and two unnamed include bindings. A change is recorded as a bit OR'd into mDirtyFlags,
 * set by setViewModel, invalidateAll or the onChange handlers that onFieldChange dispatches to,
 * followed by a rebind request. executeBindings then takes and clears the flags under the lock,
 * re-reads only the LiveData whose bits are set, and pushes the booleans into the no-contents and
 * progress includes. Finally it runs all four included bindings.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentProgramBindingImpl extends FragmentProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. Slots 0 to 6 are tagged views and include roots, and slots 7 to 11 are
        // views found by id. Each include set is keyed by the parent's slot: the root (0) holds
        // the toolbar at 3, the container (1) holds no-contents at 5 and progress at 6, and the
        // detail frame (2) holds reload at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_normal"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar_normal});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_contents", "layout_progress"},
            new int[] {5, 6},
            new int[] {R.layout.layout_no_contents,
                R.layout.layout_progress});
        sIncludes.setIncludes(2, 
            new String[] {"layout_reload"},
            new int[] {4},
            new int[] {R.layout.layout_reload});
        // Maps a view id to the array slot mapBindings fills for it, so the constructor can read,
        // for example, the recycler view from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_recycler_view, 7);
        sViewsWithIds.put(R.id.detail_tab_area, 8);
        sViewsWithIds.put(R.id.detail_tab_frame, 9);
        sViewsWithIds.put(R.id.bottom_sheet_space, 10);
        sViewsWithIds.put(R.id.bottom_sheet_overlay, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    private final android.widget.FrameLayout containerView;
    // included layouts
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding mboundView0;
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView01;

    public FragmentProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must equal the IncludedLayouts size, because the private constructor reads
        // slots up to 11 by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (jp.co.syvovio.movieplayer.widgets.AlphaOverlayView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[4]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[3]
            );
        // mapBindings found this view by its layout tag, and the tag is cleared once a field holds
        // the view.
        this.detailFrame.setTag(null);
        // Registers the include as a child of this binding; every include held in a field gets the
        // same call.
        setContainedBinding(this.layoutReload);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.containerView = (android.widget.FrameLayout) bindings[1];
        this.containerView.setTag(null);
        this.mboundView0 = (jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[6];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x20 falls inside
                // 0x39, 0x31 and 0x38, so the next pass re-reads both progress and noContents.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        layoutReload.invalidateAll();
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        // The includes are invalidated first, so their own rebinds are already pending when
        // executeBindingsOn reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags are read under the lock; the children are asked after it
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutReload.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id accepted, and it is the id setViewModel announces.
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.program.ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.program.ProgramViewModel ViewModel) {
        // 0x10 lies in both masks, 0x31 and 0x38, so a new model, or null, makes both LiveData be
        // fetched and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        layoutReload.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0 is progress and 3 is noContents, as passed to
        // updateLiveDataRegistration, while 1 and 2 carry the toolbar and reload includes.
        // Returning true means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) object, fieldId);
            case 2 :
                return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNoContents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Only BR._all sets the bit; any narrower field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies in none of the masks executeBindings tests, so this bit only causes a pass that
     * ends in executeBindingsOn(toolbarLayout); 0x4 for reload works the same way.
     */
    private boolean onChangeToolbarLayout(jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoContents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoContents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives mid-pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.program.ProgramViewModel viewModel = mViewModel;
        boolean viewModelProgressGetValueI = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoContents = null;
        boolean viewModelNoContentsGetValueI = false;

        // 0x39 covers progress, noContents, viewModel and the invalidate bit. For example, if only
        // noContents changed (0x8), the 0x31 block is skipped and progress is neither read nor
        // set.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // With no view model this registers null in slot 0, which drops any earlier
                // observation of a progress LiveData.
                updateLiveDataRegistration(0, viewModelProgress);
                // read viewModel.progress.getValue(), null counts as false
                viewModelProgressGetValueI = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noContents
                    viewModelNoContents = viewModel.getNoContents();
                }
                updateLiveDataRegistration(3, viewModelNoContents);
                // read viewModel.noContents.getValue(), null counts as false
                viewModelNoContentsGetValueI = ViewDataBinding.safeUnbox(viewModelNoContents != null ? viewModelNoContents.getValue() : null);
            }
        }
        // Each setter runs only under the same mask as its read, so a default false is never
        // written over a value that was not re-read.
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView0.setNoContents(viewModelNoContentsGetValueI);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView01.setProgress(viewModelProgressGetValueI);
        }
        // The includes run after the setters, so they apply the values just set in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutReload);
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): layoutReload
        flag 3 (0x8L): viewModel.noContents
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
