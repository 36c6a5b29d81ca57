/*
 * Keeps the custom toolbar's views in step with isDarkMode, isVisibleBack and isVisibleLogoImage
 * using a dirty-bit mask. Each setter stores its value, sets its own bit, notifies listeners and
 * requests a rebind. executeBindings later takes and clears the mask, works out colors and
 * visibilities for the inputs whose bits are set, and writes only those views. The inverted
 * triangle depends on two inputs, so its block runs when either one changes. The layout has no
 * included layouts and no observed fields, so onFieldChange always returns false.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

public class LayoutCustomToolbarBindingImpl extends LayoutCustomToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null here.
    sIncludes = null;
    // layout_title and image_theme_button have ids but no expressions, and they fill slots 4 and
    // 5. Slots 0 to 3 are the root, the back view, the title text and the triangle, as the
    // constructor's casts show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 4);
    sViewsWithIds.put(R.id.image_theme_button, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;

  public LayoutCustomToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding observes no fields, consistent with
    // onFieldChange.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.imageInvertedTriangle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1 is a plain View reached only through this binding. Both its background color and
    // its visibility are bound.
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    // Starts with every view dirty so the first pass writes all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the flag listed as null and falls inside each mask tested in executeBindings
        // (0xb, 0x9, 0xa and 0xc), so it forces every bound view to be rewritten.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own mask counts, since there is no nested binding.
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
    if (BR.isDarkMode == variableId) {
      // Any other id leaves variableSet false, so the caller knows the id is not used here. A
      // non-Boolean value throws ClassCastException at the cast.
      setIsDarkMode((Boolean) variable);
    }
    else if (BR.isVisibleBack == variableId) {
      setIsVisibleBack((Boolean) variable);
    }
    else if (BR.isVisibleLogoImage == variableId) {
      setIsVisibleLogoImage((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  /**
   * Bit 0x1 lies in masks 0xb and 0x9, so it reruns both the triangle visibility and the back
   * view's color.
   */
  public void setIsDarkMode(@Nullable Boolean IsDarkMode) {
    this.mIsDarkMode = IsDarkMode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isDarkMode);
    super.requestRebind();
  }
  /**
   * Bit 0x2 lies in masks 0xa and 0xb, so it reruns the back view's visibility and the triangle.
   */
  public void setIsVisibleBack(@Nullable Boolean IsVisibleBack) {
    this.mIsVisibleBack = IsVisibleBack;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isVisibleBack);
    super.requestRebind();
  }
  /**
   * Bit 0x4 is only in mask 0xc, so it rewrites only the title text's visibility.
   */
  public void setIsVisibleLogoImage(@Nullable Boolean IsVisibleLogoImage) {
    this.mIsVisibleLogoImage = IsVisibleLogoImage;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isVisibleLogoImage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask in one locked step keeps bits set by concurrent setters for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isDarkMode = mIsDarkMode;
    java.lang.Boolean isVisibleBack = mIsVisibleBack;
    java.lang.Boolean isVisibleLogoImage = mIsVisibleLogoImage;
    boolean isDarkModeBoxingSafeUnbox = false;
    int isDarkModeColorBlueAndroidColorWhite = 0;
    int isVisibleBackViewVISIBLEViewGONE = 0;
    int isDarkModeIsVisibleBackViewVISIBLEViewGONE = 0;
    boolean isVisibleBackBoxingSafeUnbox = false;
    boolean isVisibleLogoImageBoxingSafeUnbox = false;
    int isVisibleLogoImageViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0xbL) != 0) {
      // Null unboxes to false, so an unset isDarkMode is treated like false.
      isDarkModeBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isDarkMode);
      if((dirtyFlags & 0xbL) != 0) {
        if(isDarkModeBoxingSafeUnbox) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        if((dirtyFlags & 0x9L) != 0) {
            if(isDarkModeBoxingSafeUnbox) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

      // The color is needed only when isDarkMode or the initial flag is dirty.
      // getColorFromResource resolves the color id through mboundView1's context.
      if((dirtyFlags & 0x9L) != 0) {
        // read isDarkMode ? @color/blue : @android:color/white
        isDarkModeColorBlueAndroidColorWhite = ((isDarkModeBoxingSafeUnbox) ? (getColorFromResource(mboundView1, R.color.blue)) : (getColorFromResource(mboundView1, android.R.color.white)));
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Example: setIsVisibleBack(true) with nothing else dirty gives mask 0x2. Since 0x2 & 0xa is
      // non-zero, the back view becomes VISIBLE, and since 0x2 & 0xb is non-zero, the triangle is
      // recomputed too.
      isVisibleBackBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleBack);
      if((dirtyFlags & 0xaL) != 0) {
        if(isVisibleBackBoxingSafeUnbox) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }


        // read isVisibleBack ? View.VISIBLE : View.GONE
        isVisibleBackViewVISIBLEViewGONE = ((isVisibleBackBoxingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The mapping is inverted: true hides the title text, while false or null shows it.
      isVisibleLogoImageBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleLogoImage);
      if((dirtyFlags & 0xcL) != 0) {
        if(isVisibleLogoImageBoxingSafeUnbox) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }


        // read isVisibleLogoImage ? View.GONE : View.VISIBLE
        isVisibleLogoImageViewGONEViewVISIBLE = ((isVisibleLogoImageBoxingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // isVisibleBack is read again when dark mode is on, since the triangle depends on both
    if ((dirtyFlags & 0x20L) != 0) {
      // When isDarkMode is false, 0x20 stays clear and the triangle resolves to GONE without
      // needing isVisibleBack.
      isVisibleBackBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleBack);
      if((dirtyFlags & 0xaL) != 0) {
        if(isVisibleBackBoxingSafeUnbox) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
    }
    // Example: isDarkMode true with isVisibleBack false gives false, so the triangle is GONE. It
    // is VISIBLE only when both are true.
    if ((dirtyFlags & 0xbL) != 0) {
      // read isDarkMode ? isVisibleBack : false
      boolean isDarkModeIsVisibleBackBooleanFalse = ((isDarkModeBoxingSafeUnbox) ? (isVisibleBackBoxingSafeUnbox) : (false));
      if((dirtyFlags & 0xbL) != 0) {
        if(isDarkModeIsVisibleBackBooleanFalse) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }

        // read (isDarkMode ? isVisibleBack : false) ? View.VISIBLE : View.GONE
        isDarkModeIsVisibleBackViewVISIBLEViewGONE = ((isDarkModeIsVisibleBackBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // The triangle is rewritten when isDarkMode, isVisibleBack or the initial flag changes,
    // matching the inputs of the combined condition.
    if ((dirtyFlags & 0xbL) != 0) {
      this.imageInvertedTriangle.setVisibility(isDarkModeIsVisibleBackViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // convertColorToDrawable wraps the resolved color int in a ColorDrawable before it is set as
      // the background.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(isDarkModeColorBlueAndroidColorWhite));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView1.setVisibility(isVisibleBackViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The title text's visibility follows the inverted isVisibleLogoImage value computed above.
      this.textTitle.setVisibility(isVisibleLogoImageViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isDarkMode
      flag 1 (0x2L): isVisibleBack
      flag 2 (0x4L): isVisibleLogoImage
      flag 3 (0x8L): null
      flag 4 (0x10L): isDarkMode ? isVisibleBack : false
      flag 5 (0x20L): isDarkMode ? isVisibleBack : false
      flag 6 (0x40L): isDarkMode ? @color/blue : @android:color/white
      flag 7 (0x80L): isDarkMode ? @color/blue : @android:color/white
      flag 8 (0x100L): isVisibleLogoImage ? View.GONE : View.VISIBLE
      flag 9 (0x200L): isVisibleLogoImage ? View.GONE : View.VISIBLE
      flag 10 (0x400L): isVisibleBack ? View.VISIBLE : View.GONE
      flag 11 (0x800L): isVisibleBack ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): (isDarkMode ? isVisibleBack : false) ? View.VISIBLE : View.GONE
      flag 13 (0x2000L): (isDarkMode ? isVisibleBack : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
