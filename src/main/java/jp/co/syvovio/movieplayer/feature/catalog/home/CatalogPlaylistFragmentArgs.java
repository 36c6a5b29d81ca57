/*
 * Holds the navigation arguments of the catalog playlist screen: a single required, non-null
 * Playlist kept in a map under the key "tab". fromBundle reads and checks the argument from a
 * Bundle, toBundle writes it back as a Parcelable or Serializable, and Builder builds instances in
 * code. Every path that makes an instance either stores a tab or throws, so getTab on a built
 * instance returns non-null.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

public class CatalogPlaylistFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the string "tab"; every method reads and writes that exact key, so renaming
   * it in one place breaks the round trip.
   */
  private final HashMap arguments = new HashMap();

  private CatalogPlaylistFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setTab calls on the same
   * Builder do not change args already built.
   */
  private CatalogPlaylistFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CatalogPlaylistFragmentArgs fromBundle(Bundle bundle) {
    CatalogPlaylistFragmentArgs __result = new CatalogPlaylistFragmentArgs();
    // Sets the class loader first so the Bundle can rebuild the app-defined Playlist type when get
    // is called below.
    bundle.setClassLoader(CatalogPlaylistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tab")) {
      // Checks at run time whether Playlist can be carried in a Bundle; if it is neither
      // Parcelable nor Serializable, reading fails with UnsupportedOperationException, not a bad
      // cast.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class) || Serializable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class)) {
        CatalogsTopicTab.Playlist tab = (CatalogsTopicTab.Playlist) bundle.get("tab");
        // A key that is present but holds null is rejected just like a missing key, each with its
        // own IllegalArgumentException message.
        if (tab == null) {
          throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("tab", tab);
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Playlist.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CatalogsTopicTab.Playlist getTab() {
    return (CatalogsTopicTab.Playlist) arguments.get("tab");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tab")) {
      CatalogsTopicTab.Playlist tab = (CatalogsTopicTab.Playlist) arguments.get("tab");
      // The null case also takes the Parcelable branch, because casting null always succeeds and
      // putParcelable can store null; the Serializable branch is tried only for a non-null tab of
      // a non-Parcelable type.
      if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class) || tab == null) {
        __result.putParcelable("tab", (Parcelable) Parcelable.class.cast(tab));
      } else if (Serializable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class)) {
        __result.putSerializable("tab", (Serializable) Serializable.class.cast(tab));
      } else {
        throw new UnsupportedOperationException(CatalogsTopicTab.Playlist.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CatalogPlaylistFragmentArgs that = (CatalogPlaylistFragmentArgs) object;
    // Two instances differ if only one has the key, even when both tabs would read as null; after
    // that the tabs are compared null-safely with equals.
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
    // Starts from 1, so a tab with hash h gives 31 + h, and a null tab gives 31.
    result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CatalogPlaylistFragmentArgs{"
        + "tab=" + getTab()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so setTab here leaves that instance
     * as it was.
     */
    public Builder(CatalogPlaylistFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The tab is required, so it is taken and checked up front; a Builder made this way always
     * builds an instance with a tab.
     */
    public Builder(CatalogsTopicTab.Playlist tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
    }

    public CatalogPlaylistFragmentArgs build() {
      CatalogPlaylistFragmentArgs result = new CatalogPlaylistFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can be chained before build; null is rejected here as it is in the
     * constructor.
     */
    public Builder setTab(CatalogsTopicTab.Playlist tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CatalogsTopicTab.Playlist getTab() {
      return (CatalogsTopicTab.Playlist) arguments.get("tab");
    }
  }

}
