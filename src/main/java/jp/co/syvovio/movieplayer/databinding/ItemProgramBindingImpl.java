/*
 * Builds the item_program binding from a view tree and relays every update to its two nested
 * bindings, because this layout has no expressions of its own. mapBindings fills a 17-slot array
 * from the include table and the id table, and the constructor takes each view from its slot. The
 * nested bindings are watched as local fields 0 and 1, and a whole-object change in either sets
 * that field's dirty bit. executeBindings clears all bits and then runs both nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach both nested bindings, so the
 * whole tree stays in step.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProgramBindingImpl extends ItemProgramBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The 17 slots hold tagged views in 0 to 2, the two included bindings in 3 and 4, and the
    // views found by id in 5 to 16.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // Slot 1 (infoSection) hosts item_program_info, and that layout's binding is stored in slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"item_program_info"},
            new int[] {3},
            new int[] {jp.co.syvovio.movieplayer.R.layout.item_program_info});
    // Slot 2 (linkSection) hosts item_detail_common_sns, and that layout's binding is stored in
    // slot 4.
    sIncludes.setIncludes(2, 
            new String[] {"item_detail_common_sns"},
            new int[] {4},
            new int[] {jp.co.syvovio.movieplayer.R.layout.item_detail_common_sns});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.thumbnail_frame, 5);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.image_thumbnail, 6);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.view_ripple, 7);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.layout_summary, 8);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.layout_summary_area, 9);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.text_summary, 10);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.text_summary_copyright, 11);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.text_summary_button, 12);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.text_summary_label, 13);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.text_summary_image, 14);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.banner, 15);
    sViewsWithIds.put(jp.co.syvovio.movieplayer.R.id.summary_section, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, one per nested binding, watched as ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding) bindings[4]
        , (jp.co.syvovio.movieplayer.databinding.ItemProgramInfoBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.view.View) bindings[7]
        );
    this.infoSection.setTag(null);
    // Marks this object as the container of each nested binding, so their rebind requests are
    // routed through this binding.
    setContainedBinding(this.layoutItemDetailEpisodeSns);
    setContainedBinding(this.layoutItemProgramInfo);
    this.linkSection.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; each nested binding is invalidated separately because
        // these flags never touch its views.
        mDirtyFlags = 0x4L;
    }
    layoutItemProgramInfo.invalidateAll();
    layoutItemDetailEpisodeSns.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A nested binding with pending work counts as pending here even when this object's own flags
    // are 0.
    if (layoutItemProgramInfo.hasPendingBindings()) {
        return true;
    }
    if (layoutItemDetailEpisodeSns.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared; the value is ignored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Both nested bindings get the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    layoutItemProgramInfo.setLifecycleOwner(lifecycleOwner);
    layoutItemDetailEpisodeSns.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 and 1 match the order in which the nested bindings are watched; any other id reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutItemProgramInfo((jp.co.syvovio.movieplayer.databinding.ItemProgramInfoBinding) object, fieldId);
      case 1 :
        return onChangeLayoutItemDetailEpisodeSns((jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutItemProgramInfo(jp.co.syvovio.movieplayer.databinding.ItemProgramInfoBinding LayoutItemProgramInfo, int fieldId) {
    // Only BR._all counts, meaning the nested binding changed as a whole; a single-property id
    // returns false and leaves the flags alone.
    if (fieldId == jp.co.syvovio.movieplayer.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutItemDetailEpisodeSns(jp.co.syvovio.movieplayer.databinding.ItemDetailCommonSnsBinding LayoutItemDetailEpisodeSns, int fieldId) {
    if (fieldId == jp.co.syvovio.movieplayer.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared without being tested because no view of this layout is written here; each
    // nested binding decides for itself what to refresh.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each nested binding's own pending work, program info first and then the SNS links.
    executeBindingsOn(layoutItemProgramInfo);
    executeBindingsOn(layoutItemDetailEpisodeSns);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutItemProgramInfo
      flag 1 (0x2L): layoutItemDetailEpisodeSns
      flag 2 (0x4L): null
    flag mapping end*/
}
