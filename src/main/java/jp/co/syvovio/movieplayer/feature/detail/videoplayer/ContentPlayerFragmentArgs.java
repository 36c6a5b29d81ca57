/*
 * Carries the four navigation arguments of the content player screen in one string-keyed map: a
 * ContentPlayback, the playOnReturn flag, the appLinkPos position and an EpisodeData. The
 * ContentPlayback must not be null, while the EpisodeData value may be null. fromBundle reads all
 * four out of a Bundle and throws as soon as any key is absent, and toBundle writes whatever keys
 * are present back out. The nested Builder assembles a fresh set or copies an existing one, and
 * build hands a snapshot to the private constructor. Every way of making an instance puts all four
 * keys, and the getters, equals, hashCode and toString all read through the same four getters.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.syvovio.movieplayer.model.ContentPlayback;
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData;

public class ContentPlayerFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the two primitives are stored boxed as Boolean and Long, and
   * the getters unbox them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map. It is used only by fromBundle, which either fills every key or
   * throws before returning.
   */
  private ContentPlayerFragmentArgs() {
  }

  private ContentPlayerFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later Builder setters do not
    // change an object already built. The values are the same references, not copies.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ContentPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContentPlayerFragmentArgs __result = new ContentPlayerFragmentArgs();
    // Points the bundle at this class's loader so the app's Parcelable or Serializable classes can
    // be unmarshalled when bundle.get reads them.
    bundle.setClassLoader(ContentPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("contentPlayback")) {
      // The type check happens at run time on the class. If the class matches neither interface,
      // the else branch throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ContentPlayback.class) || Serializable.class.isAssignableFrom(ContentPlayback.class)) {
        ContentPlayback contentPlayback = (ContentPlayback)bundle.get("contentPlayback");
        // A key that is present but holds null is rejected here. This differs from episodeData,
        // where a null value is stored as is.
        if (contentPlayback == null) {
          throw new IllegalArgumentException("Argument \"contentPlayback\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("contentPlayback", contentPlayback);
      } else {
        throw new UnsupportedOperationException(ContentPlayback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"contentPlayback\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("playOnReturn")) {
      boolean playOnReturn;
      // getBoolean returns false if the stored value is not a boolean. A missing key never reaches
      // this line, because the else branch throws first.
      playOnReturn = bundle.getBoolean("playOnReturn");
      __result.arguments.put("playOnReturn", playOnReturn);
    } else {
      throw new IllegalArgumentException("Required argument \"playOnReturn\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("appLinkPos")) {
      long appLinkPos;
      appLinkPos = bundle.getLong("appLinkPos");
      __result.arguments.put("appLinkPos", appLinkPos);
    } else {
      throw new IllegalArgumentException("Required argument \"appLinkPos\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("episodeData")) {
      if (Parcelable.class.isAssignableFrom(EpisodeData.class) || Serializable.class.isAssignableFrom(EpisodeData.class)) {
        EpisodeData episodeData = (EpisodeData)bundle.get("episodeData");
        __result.arguments.put("episodeData", episodeData);
      } else {
        throw new UnsupportedOperationException(EpisodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"episodeData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContentPlayback getContentPlayback() {
    return (ContentPlayback) arguments.get("contentPlayback");
  }

  @SuppressWarnings("unchecked")
  public boolean getPlayOnReturn() {
    // The unboxing cast would throw on null. It never sees null because fromBundle, both Builder
    // constructors and build all leave the playOnReturn key set, and likewise appLinkPos.
    return (boolean) arguments.get("playOnReturn");
  }

  @SuppressWarnings("unchecked")
  public long getAppLinkPos() {
    return (long) arguments.get("appLinkPos");
  }

  @SuppressWarnings("unchecked")
  public EpisodeData getEpisodeData() {
    return (EpisodeData) arguments.get("episodeData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys that are present are written, so a bundle from here can be passed back to
    // fromBundle and gives an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("contentPlayback")) {
      ContentPlayback contentPlayback = (ContentPlayback) arguments.get("contentPlayback");
      // A null value always takes the putParcelable branch, whatever the class, so the key is
      // still written. That keeps fromBundle's required-key check satisfied.
      if (Parcelable.class.isAssignableFrom(ContentPlayback.class) || contentPlayback == null) {
        __result.putParcelable("contentPlayback", (Parcelable) Parcelable.class.cast(contentPlayback));
      } else if (Serializable.class.isAssignableFrom(ContentPlayback.class)) {
        __result.putSerializable("contentPlayback", (Serializable) Serializable.class.cast(contentPlayback));
      } else {
        throw new UnsupportedOperationException(ContentPlayback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("playOnReturn")) {
      boolean playOnReturn = (boolean) arguments.get("playOnReturn");
      __result.putBoolean("playOnReturn", playOnReturn);
    }
    if (arguments.containsKey("appLinkPos")) {
      long appLinkPos = (long) arguments.get("appLinkPos");
      __result.putLong("appLinkPos", appLinkPos);
    }
    if (arguments.containsKey("episodeData")) {
      EpisodeData episodeData = (EpisodeData) arguments.get("episodeData");
      // A null episodeData is written as a null Parcelable under its key. fromBundle then finds
      // the key and reads back null rather than throwing.
      if (Parcelable.class.isAssignableFrom(EpisodeData.class) || episodeData == null) {
        __result.putParcelable("episodeData", (Parcelable) Parcelable.class.cast(episodeData));
      } else if (Serializable.class.isAssignableFrom(EpisodeData.class)) {
        __result.putSerializable("episodeData", (Serializable) Serializable.class.cast(episodeData));
      } else {
        throw new UnsupportedOperationException(EpisodeData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ContentPlayerFragmentArgs that = (ContentPlayerFragmentArgs) object;
    // Key presence is compared before the values. Otherwise an instance lacking a key and one
    // holding null under it would both return null from the getter and compare equal.
    if (arguments.containsKey("contentPlayback") != that.arguments.containsKey("contentPlayback")) {
      return false;
    }
    // A null-safe comparison: two nulls match, and one null against a non-null value does not.
    if (getContentPlayback() != null ? !getContentPlayback().equals(that.getContentPlayback()) : that.getContentPlayback() != null) {
      return false;
    }
    if (arguments.containsKey("playOnReturn") != that.arguments.containsKey("playOnReturn")) {
      return false;
    }
    if (getPlayOnReturn() != that.getPlayOnReturn()) {
      return false;
    }
    if (arguments.containsKey("appLinkPos") != that.arguments.containsKey("appLinkPos")) {
      return false;
    }
    if (getAppLinkPos() != that.getAppLinkPos()) {
      return false;
    }
    if (arguments.containsKey("episodeData") != that.arguments.containsKey("episodeData")) {
      return false;
    }
    if (getEpisodeData() != null ? !getEpisodeData().equals(that.getEpisodeData()) : that.getEpisodeData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values in getter order with multiplier 31, so the same values in another
    // order would hash differently. Equal instances produce equal hashes, because equals compares
    // these same values.
    int result = 1;
    result = 31 * result + (getContentPlayback() != null ? getContentPlayback().hashCode() : 0);
    result = 31 * result + (getPlayOnReturn() ? 1 : 0);
    // Folds the 64-bit position into 32 bits by XORing its high half into its low half. For
    // appLinkPos 4294967298 (2^32 + 2), the high half 1 XOR the low half 2 gives 3.
    result = 31 * result + (int) (getAppLinkPos() ^ (getAppLinkPos() >>> 32));
    result = 31 * result + (getEpisodeData() != null ? getEpisodeData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContentPlayerFragmentArgs{"
        + "contentPlayback=" + getContentPlayback()
        + ", playOnReturn=" + getPlayOnReturn()
        + ", appLinkPos=" + getAppLinkPos()
        + ", episodeData=" + getEpisodeData()
        + "}";
  }

  /**
   * Mutable counterpart of the arguments. Setters return this so calls can be chained, and build
   * copies the current map into a new instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ContentPlayerFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setters here leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ContentPlayback contentPlayback, boolean playOnReturn,
        long appLinkPos, EpisodeData episodeData) {
      // Rejects null explicitly, because the annotation alone does not stop a null at run time.
      if (contentPlayback == null) {
        throw new IllegalArgumentException("Argument \"contentPlayback\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentPlayback", contentPlayback);
      this.arguments.put("playOnReturn", playOnReturn);
      this.arguments.put("appLinkPos", appLinkPos);
      // episodeData is stored even when null, so the key exists and toBundle and equals treat it
      // as present.
      this.arguments.put("episodeData", episodeData);
    }

    @NonNull
    public ContentPlayerFragmentArgs build() {
      // Each call copies the map through the private constructor. build can therefore be called
      // repeatedly, and each result stays independent of later setter calls.
      ContentPlayerFragmentArgs result = new ContentPlayerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContentPlayback(@NonNull ContentPlayback contentPlayback) {
      if (contentPlayback == null) {
        throw new IllegalArgumentException("Argument \"contentPlayback\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentPlayback", contentPlayback);
      return this;
    }

    @NonNull
    public Builder setPlayOnReturn(boolean playOnReturn) {
      this.arguments.put("playOnReturn", playOnReturn);
      return this;
    }

    @NonNull
    public Builder setAppLinkPos(long appLinkPos) {
      this.arguments.put("appLinkPos", appLinkPos);
      return this;
    }

    @NonNull
    public Builder setEpisodeData(EpisodeData episodeData) {
      this.arguments.put("episodeData", episodeData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContentPlayback getContentPlayback() {
      return (ContentPlayback) arguments.get("contentPlayback");
    }

    @SuppressWarnings("unchecked")
    public boolean getPlayOnReturn() {
      // Same unboxing as the outer getters. The key is always present because both constructors
      // set it.
      return (boolean) arguments.get("playOnReturn");
    }

    @SuppressWarnings("unchecked")
    public long getAppLinkPos() {
      return (long) arguments.get("appLinkPos");
    }

    @SuppressWarnings("unchecked")
    public EpisodeData getEpisodeData() {
      return (EpisodeData) arguments.get("episodeData");
    }
  }
}
