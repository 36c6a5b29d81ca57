/*
 * Implements the second toolbar binding by recording which inputs changed in a bit mask and
 * writing only the affected views when executeBindings runs. Setters for the visibility variables
 * store the value, set a dirty bit, notify listeners and request a rebind. invalidateAll marks
 * everything dirty, including the nested infoMenu binding. executeBindings takes and clears the
 * mask under the object lock and maps isTitleLogoVisible and isTitleTextVisible to VISIBLE or GONE
 * for the two title buttons. It then runs the nested binding's pending work. Changes reported by
 * the nested binding arrive through onFieldChange.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class LayoutCustomToolbar2BindingImpl extends LayoutCustomToolbar2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // mapBindings needs six slots. Index 0 is the root, 1 and 2 are the two tagged buttons, 3 is
    // the included badge layout, and 4 and 5 are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits under root index 0 and its binding lands in slot 3, matching the cast of
    // bindings[3] in the constructor.
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar_badge_information"},
        new int[] {3},
        new int[] {R.layout.layout_toolbar_badge_information});
    // These views have ids but no binding expressions, so they are located by id and stored at the
    // given slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_logo_image, 4);
    sViewsWithIds.put(R.id.search_menu, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutCustomToolbar2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the array of views and the included binding
    // that the private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutCustomToolbar2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches onFieldChange, whose only case, local id 0, is infoMenu.
    super(bindingComponent, root, 1
      , (jp.co.syvovio.movieplayer.databinding.LayoutToolbarBadgeInformationBinding) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      );
    // Links the included binding to this one, so a rebind request from infoMenu is routed through
    // this binding.
    setContainedBinding(this.infoMenu);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.titleLogoButton.setTag(null);
    this.titleTextButton.setTag(null);
    // Stores this binding on the root view so a later bind call on the same view can return it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the flag listed as null in the mapping below. It falls inside both masks tested
        // in executeBindings (0x14 and 0x18), so this single bit forces both title buttons to be
        // rewritten. The assignment replaces any bits already set.
        mDirtyFlags = 0x10L;
    }
    // The nested binding keeps its own flags, so it must be invalidated separately.
    infoMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as well, because executeBindings here also runs
    // it.
    if (infoMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows the variable is not on this layout.
    if (BR.isDarkMode == variableId) {
      // A value of another type fails this cast with ClassCastException instead of returning
      // false.
      setIsDarkMode((Boolean) variable);
    }
    else if (BR.isTitleLogoVisible == variableId) {
      setIsTitleLogoVisible((Boolean) variable);
    }
    else if (BR.isTitleTextVisible == variableId) {
      setIsTitleTextVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setIsDarkMode(@Nullable Boolean IsDarkMode) {
    this.mIsDarkMode = IsDarkMode;
  }
  /**
   * Bit 0x4 lies inside the 0x14 mask, so the next executeBindings recomputes the logo button's
   * visibility.
   */
  public void setIsTitleLogoVisible(@Nullable Boolean IsTitleLogoVisible) {
    this.mIsTitleLogoVisible = IsTitleLogoVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged informs callbacks registered for this property id. requestRebind then
    // schedules executeBindings rather than running it at once.
    notifyPropertyChanged(BR.isTitleLogoVisible);
    super.requestRebind();
  }
  /**
   * This follows the same pattern with bit 0x8, which the 0x18 mask picks up for the text button.
   */
  public void setIsTitleTextVisible(@Nullable Boolean IsTitleTextVisible) {
    this.mIsTitleTextVisible = IsTitleTextVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isTitleTextVisible);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is given the same lifecycle owner, so it observes with the same
    // lifecycle.
    infoMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included infoMenu binding.
        return onChangeInfoMenu((jp.co.syvovio.movieplayer.databinding.LayoutToolbarBadgeInformationBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfoMenu(jp.co.syvovio.movieplayer.databinding.LayoutToolbarBadgeInformationBinding InfoMenu, int fieldId) {
    // field id 0 means any property changed
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 is not inside either mask tested in executeBindings, so it only keeps
        // hasPendingBindings true until the next pass. Returning true tells the caller that a
        // rebind is needed.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called during the pass sets fresh bits
      // for the next pass instead of having them wiped here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isTitleLogoVisible = mIsTitleLogoVisible;
    java.lang.Boolean isTitleTextVisible = mIsTitleTextVisible;
    int isTitleLogoVisibleViewVISIBLEViewGONE = 0;
    boolean isTitleLogoVisibleBoxingSafeUnbox = false;
    int isTitleTextVisibleViewVISIBLEViewGONE = 0;
    boolean isTitleTextVisibleBoxingSafeUnbox = false;

    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns null into false, so a null value hides the button. Example:
      // setIsTitleLogoVisible(null) sets 0x4, and 0x4 & 0x14 is non-zero. The value unboxes to
      // false, so the button gets View.GONE.
      isTitleLogoVisibleBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isTitleLogoVisible);
      if((dirtyFlags & 0x14L) != 0) {
        if(isTitleLogoVisibleBoxingSafeUnbox) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // read isTitleLogoVisible == true
        isTitleLogoVisibleViewVISIBLEViewGONE = ((isTitleLogoVisibleBoxingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      isTitleTextVisibleBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isTitleTextVisible);
      if((dirtyFlags & 0x18L) != 0) {
        if(isTitleTextVisibleBoxingSafeUnbox) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


        // read isTitleTextVisible == true
        isTitleTextVisibleViewVISIBLEViewGONE = ((isTitleTextVisibleBoxingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Views are written only after every value is computed, and only for masks that have a dirty
    // bit.
    if ((dirtyFlags & 0x14L) != 0) {
      this.titleLogoButton.setVisibility(isTitleLogoVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleTextButton.setVisibility(isTitleTextVisibleViewVISIBLEViewGONE);
    }
    // Runs the included binding's pending bindings after this layout's own, within the same pass.
    executeBindingsOn(infoMenu);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): infoMenu
      flag 1 (0x2L): isDarkMode
      flag 2 (0x4L): isTitleLogoVisible
      flag 3 (0x8L): isTitleTextVisible
      flag 4 (0x10L): null
      flag 5 (0x20L): isTitleLogoVisible == true ? View.VISIBLE :  View.GONE
      flag 6 (0x40L): isTitleLogoVisible == true ? View.VISIBLE :  View.GONE
      flag 7 (0x80L): isTitleTextVisible == true ? View.VISIBLE :  View.GONE
      flag 8 (0x100L): isTitleTextVisible == true ? View.VISIBLE :  View.GONE
    flag mapping end*/
}
