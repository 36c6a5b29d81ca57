/*
 * Moves the one required navigation argument, a CatalogsTopicTab.Showcase under the key "tab",
 * between a Bundle and typed code. fromBundle reads and checks it, toBundle writes it back, and
 * the nested Builder creates an instance or copies one. All of them use the same key string, so
 * changing it in one place breaks the round trip. Every path that stores a tab rejects null, so
 * getTab on an instance from fromBundle or the Builder returns a non-null value.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public class CatalogShowcaseFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CatalogShowcaseFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CatalogShowcaseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CatalogShowcaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CatalogShowcaseFragmentArgs __result = new CatalogShowcaseFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild the app's own Showcase
    // class when it unparcels the value.
    bundle.setClassLoader(CatalogShowcaseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      CatalogsTopicTab.Showcase tab;
      // This check depends only on the Showcase class itself, not on the stored value. A stored
      // value of some other type passes it and then fails the cast below with ClassCastException.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Showcase.class) || Serializable.class.isAssignableFrom(CatalogsTopicTab.Showcase.class)) {
        tab = (CatalogsTopicTab.Showcase) bundle.get("tab");
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Showcase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key further down.
      // Both throw IllegalArgumentException.
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tab", tab);
    } else {
      throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CatalogsTopicTab.Showcase getTab() {
    return (CatalogsTopicTab.Showcase) arguments.get("tab");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tab")) {
      CatalogsTopicTab.Showcase tab = (CatalogsTopicTab.Showcase) arguments.get("tab");
      // Parcelable is tried first, and a null tab also takes this branch because casting null
      // succeeds. putParcelable then stores null, which fromBundle would later reject.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Showcase.class) || tab == null) {
        __result.putParcelable("tab", Parcelable.class.cast(tab));
      } else if (Serializable.class.isAssignableFrom(CatalogsTopicTab.Showcase.class)) {
        __result.putSerializable("tab", Serializable.class.cast(tab));
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Showcase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CatalogShowcaseFragmentArgs that = (CatalogShowcaseFragmentArgs) object;
    // Key presence is compared first because getTab returns null both when the key is absent and
    // when it maps to null. This check keeps those two states unequal.
    if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
      return false;
    }
    if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the tab is hashed, matching equals. Seed 1 gives 31 + tab.hashCode(), or 31 when the
    // tab is null.
    result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogShowcaseFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }

  /**
   * The builder keeps its own map, and build copies that map. Calling setTab after build does not
   * change instances that were already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CatalogShowcaseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CatalogsTopicTab.Showcase tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
    }

    @NonNull
    public CatalogShowcaseFragmentArgs build() {
      CatalogShowcaseFragmentArgs result = new CatalogShowcaseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTab(@NonNull CatalogsTopicTab.Showcase tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CatalogsTopicTab.Showcase getTab() {
      return (CatalogsTopicTab.Showcase) arguments.get("tab");
    }
  }
}
