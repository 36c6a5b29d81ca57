/*
 * Binds the single-button tab title layout, where the root view itself is the MaterialButton.
 * There are no variables and no observed fields, so a rebind only clears the dirty bits and
 * changes no view.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCatalogCalenderPagerTabTitleOffBindingImpl extends ItemCatalogCalenderPagerTabTitleOffBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by ID, because the only view is the root.
    sViewsWithIds = null;
  }

  // Bit flags marking which bindings must be re-executed
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCatalogCalenderPagerTabTitleOffBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, for the root button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemCatalogCalenderPagerTabTitleOffBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[0]
        );
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single setup bit keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing the value.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is no view to update, so clearing the bits is the whole pass, and hasPendingBindings
      // then reports false.
      mDirtyFlags = 0;
    }
  }
}
