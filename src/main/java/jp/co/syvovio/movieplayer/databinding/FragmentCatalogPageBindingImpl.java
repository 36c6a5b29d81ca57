/*
 * Wires the catalog page layout: a root LinearLayout with a toolbar include, a content frame
 * holding the no-contents, reload and progress includes, and the swipe refresh layout, list and
 * scroll shadow found by id. Views are located once through the two static slot tables. After
 * that, changes are kept as bits in mDirtyFlags, raised by setViewModel, invalidateAll and the
 * LiveData callbacks routed through onFieldChange. executeBindings takes and clears those bits,
 * re-reads only the LiveData whose bits are set, pushes the booleans into the includes and then
 * runs the included bindings.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Binds the catalog page view model's progressI and noContents LiveData to the included progress
 * and no-contents layouts. The reload and toolbar layouts are included and executed, but get no
 * values from here.
 */
public class FragmentCatalogPageBindingImpl extends FragmentCatalogPageBinding  {

    /**
     * Tells mapBindings which layouts are included under which parent slot, so it creates their
     * bindings at slots 2 and 4 to 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the toolbar area, 2 the toolbar include, 3 the content frame, 4 to 6
        // the includes inside it, 7 to 9 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar_normal"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_normal});
        // The names, slot numbers and layout ids line up by index: no-contents goes to slot 4,
        // reload to 5 and progress to 6.
        sIncludes.setIncludes(3,
            new String[] {"layout_no_contents", "layout_reload", "layout_progress"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_no_contents, R.layout.layout_reload,
                R.layout.layout_progress});
        // View ids mapped to slots, so mapBindings stores those views in the array; slot 1 is both
        // a view with an id and the parent of the toolbar include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout_area, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.content_list, 8);
        sViewsWithIds.put(R.id.scroll_shadow, 9);
    }
    // views
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView02;

    // Holds the dirty flags for each binding source and notification source.
    private long mDirtyFlags = -1L;

    public FragmentCatalogPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the ten-slot array from the root and both tables; the private constructor then
        // casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observed fields, matching the cases in onFieldChange: 0 is layoutReload, 1
        // is progressI, 2 is noContents.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        setContainedBinding(this.layoutReload);
        setContainedBinding(this.toolbarLayout);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        // The tag was only needed to find this view while mapping; it is cleared once the view is
        // stored.
        this.mboundView3.setTag(null);
        this.mboundView0 = (jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x10 alone falls in both the 0x1a and 0x1c masks, so the
     * next pass re-reads progressI and noContents whatever else was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        layoutReload.invalidateAll();
        toolbarLayout.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has any flag set or any of the four included bindings has work;
     * the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutReload.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the same id setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 lies in both masks, so a new view model, or null, makes the next pass re-read and
     * re-register both LiveData.
     */
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to every include, so their LiveData observation follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutReload.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressI((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoContents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding LayoutReload, int fieldId) {
        // Only a BR._all change raises the flag and returns true; any other field id returns false
        // and asks for no rebind. The two LiveData handlers below keep the same rule.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressI(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressI, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoContents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoContents, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass raises a
        // fresh flag for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are false, so with no view model, or a LiveData holding null, both includes get
        // false.
        boolean viewModelProgressIGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressI = null;
        jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel viewModel = mViewModel;
        boolean viewModelNoContentsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoContents = null;

        // 0x1e is every flag but 0x1, so a change from the reload include alone skips all LiveData
        // reads and only runs the included bindings at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is 0x2, 0x8 and 0x10. Example: after setViewModel the flags hold 0x8, and 0x8 &
            // 0x1a is 0x8, not zero, so progressI is read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressI
                        viewModelProgressI = viewModel.getProgressI();
                    }
                    // Moves observation slot 1 to the current LiveData; null, when there is no
                    // view model, stops observing the old one.
                    updateLiveDataRegistration(1, viewModelProgressI);


                    if (viewModelProgressI != null) {
                        // read viewModel.progressI.getValue()
                        viewModelProgressIGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressI.getValue());
                    }
            }
            // 0x1c is 0x4, 0x8 and 0x10; the same rule applies to noContents in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noContents
                        viewModelNoContents = viewModel.getNoContents();
                    }
                    updateLiveDataRegistration(2, viewModelNoContents);


                    if (viewModelNoContents != null) {
                        // read viewModel.noContents.getValue()
                        viewModelNoContentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoContents.getValue());
                    }
            }
        }
        // Each include is set only when its mask matched and its value was read in this pass;
        // otherwise the local still holds the default false.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setNoContents(viewModelNoContentsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView02.setProgress(viewModelProgressIGetValue);
        }
        // Runs the included bindings after their values are set, so the new values reach their
        // views in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutReload);
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): layoutReload
        flag 1 (0x2L): viewModel.progressI
        flag 2 (0x4L): viewModel.noContents
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

}
