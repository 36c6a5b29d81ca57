/*
 * Implements the four bindable setters for the playback setting row and pushes their values into
 * its views. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock,
 * notifies property listeners and requests a rebind. executeBindings later takes and clears the
 * flags, then updates only the views whose bit or the invalidate-all bit 0x10 is set. setVariable
 * routes values by BR id to the same setters, and the arrow image falls back to ic_navigate_next
 * when no drawable is set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;

public class ItemPlaybackSettingListBindingImpl extends ItemPlaybackSettingListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 5 of the bindings array receives view_popup_list_anchor by id; it has no bound expression
   * and is only exposed as a field.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.view_popup_list_anchor, 5);
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemPlaybackSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 6 slots: 0 to 4 are the tagged views and 5 is the id-only anchor; the
    // private constructor picks views out by those indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemPlaybackSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable object is watched, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.arrow.setTag(null);
    this.layoutParent.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textSelectItemTitle.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // Sets flag 0x10 so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so this one bit
        // refreshes all four views.
        mDirtyFlags = 0x10L;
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
    boolean variableSet = true;
    // These ids must match the ones the setters pass to notifyPropertyChanged. An unknown id
    // changes nothing and returns false. A value of the wrong type throws ClassCastException.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.selectItemTitle == variableId) {
      setSelectItemTitle((String) variable);
    }
    else if (BR.arrowDrawable == variableId) {
      setArrowDrawable((Drawable) variable);
    }
    else if (BR.hint == variableId) {
      setHint((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    // The field is written before the dirty bit is set under the lock, so a rebind that takes the
    // bit also sees the new value.
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x1 is tested by the 0x11 mask that updates textTitle.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  public void setSelectItemTitle(@Nullable String SelectItemTitle) {
    this.mSelectItemTitle = SelectItemTitle;
    synchronized(this) {
      // Bit 0x2 is tested by the 0x12 mask that updates textSelectItemTitle.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectItemTitle);
    super.requestRebind();
  }
  public void setArrowDrawable(@Nullable Drawable ArrowDrawable) {
    this.mArrowDrawable = ArrowDrawable;
    synchronized(this) {
      // Bit 0x4 is tested by the 0x14 mask that updates the arrow image.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.arrowDrawable);
    super.requestRebind();
  }
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      // Bit 0x8 is tested by the 0x18 mask; the hint goes to mboundView2, which has no public
      // field.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.hint);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no outside object can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step; a setter that runs afterwards sets its bit
    // again, and that bit is handled in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String selectItemTitle = mSelectItemTitle;
    android.graphics.drawable.Drawable arrowDrawable = mArrowDrawable;
    java.lang.String hint = mHint;

    // Example: after only setTitle, dirtyFlags is 0x1, 0x1 & 0x14 is 0, and the arrow is left
    // alone; after invalidateAll it is 0x10, so the arrow becomes arrowDrawable or, when that is
    // null, ic_navigate_next.
    boolean arrowDrawableNonNull = ((dirtyFlags & 0x14L) != 0) ? ((arrowDrawable) != (null)) : false;
    android.graphics.drawable.Drawable arrow = null;
    if ((dirtyFlags & 0x14L) != 0) {
      // fall back to the default arrow icon when no drawable is set
      arrow = ((arrowDrawableNonNull) ? (arrowDrawable) : (ContextCompat.getDrawable(getRoot().getContext(), jp.co.syvovio.movieplayer.R.drawable.ic_navigate_next)));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrow, arrow);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hint);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectItemTitle, selectItemTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): selectItemTitle
      flag 2 (0x4L): arrowDrawable
      flag 3 (0x8L): hint
      flag 4 (0x10L): null
    flag mapping end*/
}
