/*
 * Binds the search screen to a SearchViewModel through three LiveData booleans. queryVisible sets
 * the visibility of the count, the close button, the content list and an unnamed panel, and also
 * whether the close button is enabled. progressI feeds the progress include, and noContentsVisible
 * shows or hides the no-contents layout. setViewModel, invalidateAll and the onChange handlers OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes the flags under the lock,
 * re-reads only the LiveData whose masks match, applies the views, and runs both includes.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, with one include set under the frame view at slot 3: reload at 7 and
        // progress at 8. Slots 9 to 14 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"layout_reload", "layout_progress"},
            new int[] {7, 8},
            new int[] {R.layout.layout_reload,
                R.layout.layout_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_icon, 9);
        sViewsWithIds.put(R.id.query_edit, 10);
        sViewsWithIds.put(R.id.scroll_shadow, 11);
        sViewsWithIds.put(R.id.no_content_title, 12);
        sViewsWithIds.put(R.id.no_content_message, 13);
        sViewsWithIds.put(R.id.keyword_list, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.FrameLayout frameView;
    // included layouts and unnamed views
    @NonNull
    private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is closeButton, [2] allItemCountView, [4] contentList and [5]
        // noContentsLayout. Slot 6 is the unnamed panel kept below as mboundView1.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.allItemCountView.setTag(null);
        this.closeButton.setTag(null);
        this.contentList.setTag(null);
        setContainedBinding(this.layoutReload);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.frameView = (android.widget.FrameLayout) bindings[3];
        this.frameView.setTag(null);
        this.mboundView0 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        // This panel is VISIBLE exactly when queryVisible is true, the reverse of the content
        // list.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.noContentsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside 0x3b, 0x31, 0x32 and 0x38, so the pass that follows reads all
                // three LiveData.
                mDirtyFlags = 0x20L;
        }
        // Only the reload and progress includes exist here, so only these two are invalidated.
        layoutReload.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutReload.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel ViewModel) {
        // 0x10 lies in all three masks, so a new model, or null, re-fetches and re-registers every
        // LiveData.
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
        layoutReload.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is queryVisible, 1 is progressI, 2 is the reload include and 3 is
        // noContentsVisible, matching the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQueryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressI((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNoContentsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQueryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQueryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressI(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload, int fieldId) {
        // 0x4 is in none of the masks tested in executeBindings, so a reload change only leads to
        // executeBindingsOn(layoutReload).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoContentsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoContentsVisible, int fieldId) {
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
            // The flags are copied and cleared in one locked step, so a change arriving mid-pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelQueryVisible = null;
        boolean viewModelProgressIGetValueI = false;
        int viewModelQueryVisibleViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressI = null;
        int viewModelNoContentsVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelQueryVisibleGetValue = false;
        boolean viewModelNoContentsVisibleGetValueI = false;
        int viewModelQueryVisibleViewGONEViewVISIBLE = 0;
        int viewModelQueryVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoContentsVisible = null;
        boolean viewModelQueryVisibleGetValueInvertBooleanI = false;

        // 0x3b leaves out only the reload bit 0x4 among the low six bits. If only progressI
        // changed (0x2), just the 0x32 block runs.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.queryVisible
                    viewModelQueryVisible = viewModel.getQueryVisible();
                }
                // A null view model registers null here, dropping any earlier observer on slot 0.
                updateLiveDataRegistration(0, viewModelQueryVisible);
                // read viewModel.queryVisible.getValue(), null counts as false
                viewModelQueryVisibleGetValue = ViewDataBinding.safeUnbox(viewModelQueryVisible != null ? viewModelQueryVisible.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelQueryVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.queryVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelQueryVisibleViewINVISIBLEViewVISIBLE = (viewModelQueryVisibleGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // read viewModel.queryVisible.getValue() ? View.GONE : View.VISIBLE
                viewModelQueryVisibleViewGONEViewVISIBLE = (viewModelQueryVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read viewModel.queryVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelQueryVisibleViewVISIBLEViewGONE = (viewModelQueryVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read !(viewModel.queryVisible.getValue())
                viewModelQueryVisibleGetValueInvertBooleanI = !(viewModelQueryVisibleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressI
                    viewModelProgressI = viewModel.getProgressI();
                }
                // The slot number 1 must match case 1 in onFieldChange, or updates would reach the
                // wrong handler.
                updateLiveDataRegistration(1, viewModelProgressI);
                // read viewModel.progressI.getValue(), null counts as false
                viewModelProgressIGetValueI = ViewDataBinding.safeUnbox(viewModelProgressI != null ? viewModelProgressI.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noContentsVisible
                    viewModelNoContentsVisible = viewModel.getNoContentsVisible();
                }
                updateLiveDataRegistration(3, viewModelNoContentsVisible);
                // read viewModel.noContentsVisible.getValue(), null counts as false
                viewModelNoContentsVisibleGetValueI = ViewDataBinding.safeUnbox(viewModelNoContentsVisible != null ? viewModelNoContentsVisible.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    // The chosen branch bit goes only into the local copy, which is dropped when
                    // the method returns.
                    dirtyFlags |= viewModelNoContentsVisibleGetValueI ? 0x200L : 0x100L;
                }
                // read viewModel.noContentsVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelNoContentsVisibleViewVISIBLEViewGONE = (viewModelNoContentsVisibleGetValueI) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Trace with queryVisible true: allItemCountView and contentList become GONE, closeButton
        // becomes INVISIBLE and disabled, and mboundView1 becomes VISIBLE. A false or null value
        // reverses each of these.
        if ((dirtyFlags & 0x31L) != 0) {
            this.allItemCountView.setVisibility(viewModelQueryVisibleViewGONEViewVISIBLE);
            // When hidden, the close button is INVISIBLE rather than GONE, so it keeps its layout
            // space, and it is disabled so it takes no clicks.
            this.closeButton.setEnabled(viewModelQueryVisibleGetValueInvertBooleanI);
            this.closeButton.setVisibility(viewModelQueryVisibleViewINVISIBLEViewVISIBLE);
            this.contentList.setVisibility(viewModelQueryVisibleViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelQueryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView0.setProgress(viewModelProgressIGetValueI);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // VISIBLE only when noContentsVisible holds true; false or a null value gives GONE.
            this.noContentsLayout.setVisibility(viewModelNoContentsVisibleViewVISIBLEViewGONE);
        }
        // The includes run last, so the progress value set above is applied in this same pass.
        executeBindingsOn(layoutReload);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.queryVisible
        flag 1 (0x2L): viewModel.progressI
        flag 2 (0x4L): layoutReload
        flag 3 (0x8L): viewModel.noContentsVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6-13 (0x40L-0x2000L): branches of the queryVisible and noContentsVisible conditionals
    flag mapping end*/
}
