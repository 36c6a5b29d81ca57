/*
 * Carries the single required argument of the catalog search query screen, a
 * CatalogsTopicTab.Search called tab, and converts it between a Bundle and a typed object.
 * fromBundle reads and validates an incoming Bundle, toBundle writes one back, and Builder creates
 * an instance or copies one with the tab set. All three keep the value in a private map under the
 * key tab. The class has no setters, so an instance does not change once it exists.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public class CatalogSearchQueryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * fromBundle is the only caller of this empty constructor, and it fills the map right after.
   */
  @SuppressWarnings("unchecked")
  private CatalogSearchQueryFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to the builder do not alter the object it
   * built.
   */
  private CatalogSearchQueryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CatalogSearchQueryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CatalogSearchQueryFragmentArgs __result = new CatalogSearchQueryFragmentArgs();
    // Sets the class loader before reading, so the Bundle can rebuild the tab object, whose class
    // comes from this app's code.
    bundle.setClassLoader(CatalogSearchQueryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      CatalogsTopicTab.Search tab;
      // Tests the class, not the value: a tab type that is neither Parcelable nor Serializable
      // cannot be read and raises UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Search.class) || Serializable.class.isAssignableFrom(CatalogsTopicTab.Search.class)) {
        tab = (CatalogsTopicTab.Search) bundle.get("tab");
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Search.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected with IllegalArgumentException, just like a
      // missing key. An instance from fromBundle therefore always holds a non-null tab.
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tab", tab);
    } else {
      // There is no default value for tab, so a Bundle without it always fails.
      throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CatalogsTopicTab.Search getTab() {
    return (CatalogsTopicTab.Search) arguments.get("tab");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tab")) {
      CatalogsTopicTab.Search tab = (CatalogsTopicTab.Search) arguments.get("tab");
      // Parcelable types go through putParcelable and other Serializable types through
      // putSerializable, so fromBundle's bundle.get can read either kind back.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Search.class) || tab == null) {
        __result.putParcelable("tab", Parcelable.class.cast(tab));
      } else if (Serializable.class.isAssignableFrom(CatalogsTopicTab.Search.class)) {
        __result.putSerializable("tab", Serializable.class.cast(tab));
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Search.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CatalogSearchQueryFragmentArgs that = (CatalogSearchQueryFragmentArgs) object;
    // Checks key presence first, then tab equality through CatalogsTopicTab.Search's own equals.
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
    // With one field, the result is 31 plus the tab's hash, or 31 when the tab is null.
    result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogSearchQueryFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }

  public static class Builder {
    /**
     * The builder has its own map, separate from any instance, and build copies it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so calling setTab here does not affect
     * that instance.
     */
    public Builder(CatalogSearchQueryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CatalogsTopicTab.Search tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
    }

    @NonNull
    public CatalogSearchQueryFragmentArgs build() {
      CatalogSearchQueryFragmentArgs result = new CatalogSearchQueryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTab(@NonNull CatalogsTopicTab.Search tab) {
      // Applies the same null rule as fromBundle, so build never produces an instance with a null
      // tab.
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CatalogsTopicTab.Search getTab() {
      return (CatalogsTopicTab.Search) arguments.get("tab");
    }
  }
}
