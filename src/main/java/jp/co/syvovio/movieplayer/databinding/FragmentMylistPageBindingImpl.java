/*
 * Binds the my-list page by passing the view model's noContents flag down to the included
 * no-contents layout and a constant false to the included progress layout. The reload layout is
 * exposed as a child binding. setViewModel and the noContents LiveData set bits in mDirtyFlags and
 * schedule a rebind. executeBindings snapshots and clears that mask, updates the included
 * bindings, then runs each child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to the three included bindings so the page and its children stay
 * in step.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class FragmentMylistPageBindingImpl extends FragmentMylistPageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in total. Slot 0, the root, includes layout_no_contents, layout_reload and
    // layout_progress into slots 1, 2 and 3, and slots 4 to 6 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"layout_no_contents", "layout_reload", "layout_progress"},
            new int[] {1, 2, 3},
            new int[] {jp.co.syvovio.movieplayer.R.layout.layout_no_contents,
                jp.co.syvovio.movieplayer.R.layout.layout_reload,
                jp.co.syvovio.movieplayer.R.layout.layout_progress});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
    sViewsWithIds.put(R.id.content_list, 5);
    sViewsWithIds.put(R.id.scroll_shadow, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
  @NonNull
  private final jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding mboundView0;
  @NonNull
  private final jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding mboundView02;

  // System brand new.
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMylistPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentMylistPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the local field count: slot 0 observes the layoutReload child binding and slot 1
      // the noContents LiveData.
      super(bindingComponent, root, 2
          , (androidx.recyclerview.widget.RecyclerView) bindings[5]
          , (jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) bindings[2]
          , (android.view.View) bindings[6]
          , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
          );
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.layoutReload);
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    // Kept private; of the three includes, only layoutReload is exposed on the public base class.
    this.mboundView0 = (jp.co.syvovio.movieplayer.databinding.LayoutNoContentsBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.mboundView02 = (jp.co.syvovio.movieplayer.databinding.LayoutProgressBinding) bindings[3];
    setContainedBinding(this.mboundView02);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit, and it satisfies both the 0xe test and the 0x8 test in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    // Included bindings keep their own dirty masks, so they are invalidated separately.
    mboundView0.invalidateAll();
    layoutReload.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding counts as pending for the whole page.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (layoutReload.hasPendingBindings()) {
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
    if (BR.viewModel == variableId) {
      // A variable that is not a MyListPageViewModel makes this cast throw ClassCastException.
      setViewModel((jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 marks a new view model reference, which falls inside the 0xe test in executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so LiveData bound inside the included layouts follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    layoutReload.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the reload child binding, registered through the class fields, and slot 1 is the
    // noContents LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutReload((jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding) object, fieldId);
      case 1 :
        return onChangeViewModelNoContents((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutReload(jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding LayoutReload, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoContents(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoContents, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    boolean viewModelNoContents = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoContents1 = null;
    jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListPageViewModel viewModel = mViewModel;

    // 0xe is 0x2 | 0x4 | 0x8, so a noContents change, a new view model or a full rebind recomputes
    // the flag.
    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noContents
                    viewModelNoContents1 = viewModel.getNoContents();
                }
                // Re-registers slot 1 on the current view model's LiveData. With no view model it
                // gets null, so the previous LiveData stops being observed.
                updateLiveDataRegistration(1, viewModelNoContents1);


                // safeUnbox turns a null Boolean into false, so with no view model, no LiveData or
                // no value yet, the no-contents layout receives false.
                if (viewModelNoContents1 != null) {
                    // read viewModel.noContents.getValue()
                    viewModelNoContents = ViewDataBinding.safeUnbox(viewModelNoContents1.getValue());
                }
    }
    // batch finished

    if ((dirtyFlags & 0xeL) != 0) {

        this.mboundView0.setNoContents(viewModelNoContents);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The value is a constant, so it is pushed only on the full rebind.
        this.mboundView02.setProgress(false);
    }
    // The children run after their variables are set in this pass, so they render the new values
    // in the same frame.
    executeBindingsOn(mboundView0);
    executeBindingsOn(layoutReload);
    executeBindingsOn(mboundView02);
  }
}
