/*
 * Binds the notification screen's layout to an InfoNotificationViewModel. The constructor maps the
 * root view into nine slots, keeps the four included layout bindings, and marks everything dirty.
 * A new view model, or a change to its progressI or noContents LiveData, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock and re-reads
 * only the values whose bits are set. It pushes them as booleans into the no-contents and progress
 * bindings, then runs pending bindings on every included layout; the lifecycle owner and
 * invalidation are forwarded to those layouts too.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    /**
     * Describes the included layouts: the root (slot 0) includes the toolbar into slot 2, and the
     * FrameLayout (slot 1) includes the reload, no-contents and progress layouts into slots 3, 4
     * and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6, 7 and 8, which the constructor casts to SwipeRefreshLayout,
     * RecyclerView and View.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the slot count passed to mapBindings, whose array indexes run 0 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
                                    new String[]{"layout_toolbar_normal"}, 
                                    new int[]{2}, 
                                    new int[]{jp.co.syvovio.movieplayer.R.layout.layout_toolbar_normal});
        sIncludes.setIncludes(1, 
                                    new String[]{"layout_reload", "layout_no_contents", "layout_progress"}, 
                                    new int[]{3, 4, 5}, 
                                    new int[]{jp.co.syvovio.movieplayer.R.layout.layout_reload, 
                                                jp.co.syvovio.movieplayer.R.layout.layout_no_contents, 
                                                jp.co.syvovio.movieplayer.R.layout.layout_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.news_list, 7);
        sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.scroll_shadow, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding mboundView11;
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView12;

    /**
     * mapBindings walks the view tree under root and fills a nine-element array indexed as laid
     * out in sIncludes and sViewsWithIds.
     */
    public FragmentNotificationBindingImpl(
                        @Nullable androidx.databinding.DataBindingComponent bindingComponent, 
                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[2]
            );
        // layoutReload and toolbarLayout are set by the superclass constructor, so they can only
        // be registered as contained bindings after super returns.
        setContainedBinding(this.layoutReload);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag was only needed to locate the view while mapping; it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 5 so the first binding pass reads every
        // view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 (0x20) falls inside both the 0x34 and 0x38 masks, so it alone forces both
                // LiveData values to be re-read and both included views to be updated.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        layoutReload.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first of this binding or its four included bindings that still has
        // unapplied changes.
        synchronized(this) {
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows it
        // was not handled. A non-InfoNotificationViewModel value fails on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel ViewModel) {
        // Only the dirty bit is set under the lock; the field itself is assigned outside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 lies in both 0x34 and 0x38, so a new view model re-reads progressI and
            // noContents and re-registers observers on its LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding needs the owner as well, or LiveData expressions inside those
        // layouts would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        layoutReload.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 are the slots passed to updateLiveDataRegistration in executeBindings; an
        // unknown id returns false and leaves mDirtyFlags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) object, fieldId);
            case 1 :
                return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProgressI((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoContents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id returns false
        // without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding LayoutReload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressI(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressI, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressIGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressI = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetValue = false;
        jp.co.syvovio.movieplayer.feature.information.InfoNotificationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoContents = null;

        // 0x3c covers flags 2 to 5; when only flag 0 or 1 (toolbar or reload) is set, no view
        // model value is read and only the included bindings run.
        if ((dirtyFlags & 0x3cL) != 0) {
            // Example: a change to progressI alone sets 0x4; 0x4 & 0x34 is nonzero so progress is
            // read, but 0x4 & 0x38 is zero, so noContents is neither read nor pushed.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.progressI
                    if (viewModel != null) {
                        viewModelProgressI = viewModel.getProgressI();
                    }
                    // With a null view model this passes null and drops any earlier observer in
                    // slot 2; otherwise it observes the current LiveData, so later value changes
                    // reach onChangeViewModelProgressI.
                    updateLiveDataRegistration(2, viewModelProgressI);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressI.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressIGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressI != null ? viewModelProgressI.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.noContents
                    if (viewModel != null) {
                        viewModelNoContents = viewModel.getNoContents();
                    }
                    updateLiveDataRegistration(3, viewModelNoContents);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoContents.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoContents != null ? viewModelNoContents.getValue() : null);
            }
        }
        // Uses the same masks as the reads above, so an included view is only updated when its
        // value was read in this pass.
        if ((dirtyFlags & 0x38) != 0) {
            this.mboundView11.setNoContents(androidxDatabindingViewDataBindingSafeUnboxViewModelNoContentsGetValue);
        }
        if ((dirtyFlags & 0x34) != 0) {
            this.mboundView12.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressIGetValue);
        }
        // Included bindings run after the values are pushed, so they apply them in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutReload);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): layoutReload
        flag 2 (0x4L): viewModel.progressI
        flag 3 (0x8L): viewModel.noContents
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
