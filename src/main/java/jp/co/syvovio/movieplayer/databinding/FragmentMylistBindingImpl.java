/*
 * Binds the my-list screen so that either the favorite container or the user-history container is
 * visible, depending on the value held in the view model's type LiveData, and the button for the
 * visible one gets the focused background. setViewModel and LiveData changes set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then snapshots and clears that mask under the
 * lock and pushes visibility and backgrounds to the views. Clicks on the two buttons go through
 * listeners built with ids 1 and 2, which call back into _internalCallbackOnClick, and that
 * forwards to toFavorite or toUserHistory.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Implementing the Listener interface lets both click listeners share one dispatch method, keyed
 * by the id each listener was built with.
 */
public class FragmentMylistBindingImpl extends FragmentMylistBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page_container, 5);
  }

  /**
   * Built with source id 1 and attached to favoriteButton; a click ends in toFavorite.
   */
  private final android.view.View.OnClickListener mCallback11;

  /**
   * Built with source id 2 and attached to watchingButton; a click ends in toUserHistory.
   */
  private final android.view.View.OnClickListener mCallback12;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // System brand new.
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills six slots: 0 the root ConstraintLayout, 1 favoriteButton, 2 watchingButton,
   * 3 favoriteContainer, 4 watchingContainer, 5 pageContainer.
   */
  public FragmentMylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the local field count, because exactly one observable is tracked: viewModel.type,
      // registered in slot 0.
      super(bindingComponent, root, 1
          , (com.google.android.material.button.MaterialButton) bindings[1]
          , (androidx.fragment.app.FragmentContainerView) bindings[3]
          , (android.widget.FrameLayout) bindings[5]
          , (com.google.android.material.button.MaterialButton) bindings[2]
          , (androidx.fragment.app.FragmentContainerView) bindings[4]
          );
    // Clears the binding tags that mapBindings used to locate these views.
    this.favoriteButton.setTag(null);
    this.favoriteContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.watchingButton.setTag(null);
    this.watchingContainer.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it.
    setRootTag(root);
    // listeners
    mCallback11 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
    mCallback12 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 2);
    // Forces the first binding pass, which sets visibility and backgrounds and attaches both
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting mask with the full-rebind bit, which passes both the 0x7
        // test and the 0x4 listener test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means executeBindings still owes the views an update.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so callers can tell the variable is not part of this layout.
    if (BR.viewModel == variableId) {
      // A variable that is not a MyListViewModel makes this cast throw ClassCastException.
      setViewModel((jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 records that the view model reference changed, and executeBindings picks it up
      // through its 0x7 test.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that viewModel changed, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the type LiveData registered in executeBindings, and no other slot is registered.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelType((androidx.lifecycle.MutableLiveData<jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelType(androidx.lifecycle.MutableLiveData<jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType> ViewModelType, int fieldId) {
    // LiveData changes arrive as BR._all. Setting 0x1 and returning true makes the base class
    // request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock, so a change that arrives while views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelTypeViewVISIBLEViewModelTypeViewGONE = 0;
    android.graphics.drawable.Drawable viewModelTypeFavoriteViewViewDrawableViewModelTypeFavoriteMylistButtonFocusedMylistDrawableMylistButtonDefault = null;
    android.graphics.drawable.Drawable viewModelTypeUserHistoryViewViewDrawableViewModelTypeUserHistoryMylistButtonFocusedMylistDrawableMylistButtonDefault = null;
    boolean viewModelTypeFavorite = false;
    androidx.lifecycle.MutableLiveData<jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType> viewModelType = null;
    int viewModelTypeViewGONEViewModelTypeViewVISIBLE = 0;
    jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType viewModelTypeGetValue = null;
    boolean viewModelTypeUserHistory = false;
    jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel viewModel = mViewModel;

    // Bits 0x1 (type value changed), 0x2 (new view model) and 0x4 (full rebind) all change what
    // the type value is, so any one of them recomputes every derived value.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                // Re-registers slot 0 on the LiveData the current view model exposes. With no view
                // model it gets null, so the old LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelType);


                // If the view model or its type LiveData is null, the value stays null and both
                // comparisons are false, so both containers become GONE and both buttons get the
                // default background.
                if (viewModelType != null) {
                    // read viewModel.type.getValue()
                    viewModelTypeGetValue = viewModelType.getValue();
                }


                // read viewModel.type.getValue() == MyListType.FAVORITE
                viewModelTypeFavorite = (viewModelTypeGetValue) == (jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType.FAVORITE);
                // read viewModel.type.getValue() == MyListType.USER_HISTORY
                viewModelTypeUserHistory = (viewModelTypeGetValue) == (jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType.USER_HISTORY);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTypeFavorite) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTypeUserHistory) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read viewModel.type.getValue() == MyListType.FAVORITE ? View.VISIBLE : View.GONE
            viewModelTypeViewVISIBLEViewModelTypeViewGONE = ((viewModelTypeFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.type.getValue() == MyListType.FAVORITE ? @drawable/bg_mylist_button_focused : @drawable/bg_mylist_button_default
            viewModelTypeFavoriteViewViewDrawableViewModelTypeFavoriteMylistButtonFocusedMylistDrawableMylistButtonDefault = ((viewModelTypeFavorite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.bg_mylist_button_focused)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(favoriteButton.getContext(), R.drawable.bg_mylist_button_default)));
            // read viewModel.type.getValue() == MyListType.USER_HISTORY ? View.VISIBLE : View.GONE
            viewModelTypeViewGONEViewModelTypeViewVISIBLE = ((viewModelTypeUserHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.type.getValue() == MyListType.USER_HISTORY ? @drawable/bg_mylist_button_focused : @drawable/bg_mylist_button_default
            viewModelTypeUserHistoryViewViewDrawableViewModelTypeUserHistoryMylistButtonFocusedMylistDrawableMylistButtonDefault = ((viewModelTypeUserHistory) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(watchingButton.getContext(), R.drawable.bg_mylist_button_focused)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(watchingButton.getContext(), R.drawable.bg_mylist_button_default)));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: for type FAVORITE, favoriteButton gets bg_mylist_button_focused and
        // favoriteContainer is VISIBLE, while watchingButton gets bg_mylist_button_default and
        // watchingContainer is GONE.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.favoriteButton, viewModelTypeFavoriteViewViewDrawableViewModelTypeFavoriteMylistButtonFocusedMylistDrawableMylistButtonDefault);
        this.favoriteContainer.setVisibility(viewModelTypeViewVISIBLEViewModelTypeViewGONE);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.watchingButton, viewModelTypeUserHistoryViewViewDrawableViewModelTypeUserHistoryMylistButtonFocusedMylistDrawableMylistButtonDefault);
        this.watchingContainer.setVisibility(viewModelTypeViewGONEViewModelTypeViewVISIBLE);
    }
    // Only the full-rebind bit attaches listeners. A later view model change does not need to
    // reattach them, because the callback reads mViewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {

        this.favoriteButton.setOnClickListener(mCallback11);
        this.watchingButton.setOnClickListener(mCallback12);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing, and a sourceId other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toFavorite();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toUserHistory();
                }
                break;
            }
        }
  }
}
