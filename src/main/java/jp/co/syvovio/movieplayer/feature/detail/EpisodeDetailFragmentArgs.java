/*
 * Carries the six navigation arguments for the episode detail screen: contentId, autoPlay,
 * recommendingId, recommendedBy, referer and pos. The values live in a raw HashMap keyed by
 * argument name; fromBundle() fills it from a Bundle and toBundle() writes it back, so the two
 * round-trip. The nested Builder edits its own map, and build() copies that map into a new
 * instance, so later builder changes don't reach args that were already built. contentId and
 * referer are checked for null on every entry path, while the two recommendation strings may hold
 * null. equals and hashCode compare and mix the same six values.
 */
package jp.co.syvovio.movieplayer.feature.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EpisodeDetailFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its boxed value (String, Boolean or Long), or to null for the two
   * optional strings. Every instance that leaves this class holds all six keys, which the unboxing
   * getters rely on.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle(), which fills every key before returning.
   */
  private EpisodeDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EpisodeDetailFragmentArgs(HashMap argumentsMap) {
    // Shallow copy, so the new instance does not share its map with the Builder that supplied
    // argumentsMap.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EpisodeDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EpisodeDetailFragmentArgs __result = new EpisodeDetailFragmentArgs();
    // Sets the loader the Bundle uses to unmarshal its contents, before any key is read.
    bundle.setClassLoader(EpisodeDetailFragmentArgs.class.getClassLoader());
    // Each of the six keys must be present, even where null is allowed; a missing key throws
    // rather than falling back to a default.
    if (bundle.containsKey("contentId")) {
      String contentId;
      // getString() yields null when the key holds a non-string value as well as when null was
      // stored, and both cases fail the check below.
      contentId = bundle.getString("contentId");
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentId", contentId);
    } else {
      throw new IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("autoPlay")) {
      boolean autoPlay;
      // If the key holds a non-boolean, getBoolean() returns false instead of throwing.
      autoPlay = bundle.getBoolean("autoPlay");
      __result.arguments.put("autoPlay", autoPlay);
    } else {
      throw new IllegalArgumentException("Required argument \"autoPlay\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("recommendingId")) {
      String recommendingId;
      // No null check here: a stored null is kept, and getRecommendingId() will return it.
      recommendingId = bundle.getString("recommendingId");
      __result.arguments.put("recommendingId", recommendingId);
    } else {
      throw new IllegalArgumentException("Required argument \"recommendingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("recommendedBy")) {
      String recommendedBy;
      recommendedBy = bundle.getString("recommendedBy");
      __result.arguments.put("recommendedBy", recommendedBy);
    } else {
      throw new IllegalArgumentException("Required argument \"recommendedBy\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("referer")) {
      String referer;
      referer = bundle.getString("referer");
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("referer", referer);
    } else {
      throw new IllegalArgumentException("Required argument \"referer\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pos")) {
      long pos;
      // A wrongly typed value reads as 0 here.
      pos = bundle.getLong("pos");
      __result.arguments.put("pos", pos);
    } else {
      throw new IllegalArgumentException("Required argument \"pos\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getContentId() {
    return (String) arguments.get("contentId");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public boolean getAutoPlay() {
    // The cast unboxes the stored Boolean; it relies on the key being present, which every
    // construction path ensures.
    return (boolean) arguments.get("autoPlay");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getRecommendingId() {
    return (String) arguments.get("recommendingId");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getRecommendedBy() {
    return (String) arguments.get("recommendedBy");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public String getReferer() {
    return (String) arguments.get("referer");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public long getPos() {
    // Unboxes the stored Long, as getAutoPlay() does for its Boolean.
    return (long) arguments.get("pos");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present in the map. Null optional strings are still stored under their
    // keys, so fromBundle() on the result finds every key and rebuilds an equal instance.
    if (arguments.containsKey("contentId")) {
      String contentId = (String) arguments.get("contentId");
      __result.putString("contentId", contentId);
    }
    if (arguments.containsKey("autoPlay")) {
      boolean autoPlay = (boolean) arguments.get("autoPlay");
      __result.putBoolean("autoPlay", autoPlay);
    }
    if (arguments.containsKey("recommendingId")) {
      String recommendingId = (String) arguments.get("recommendingId");
      __result.putString("recommendingId", recommendingId);
    }
    if (arguments.containsKey("recommendedBy")) {
      String recommendedBy = (String) arguments.get("recommendedBy");
      __result.putString("recommendedBy", recommendedBy);
    }
    if (arguments.containsKey("referer")) {
      String referer = (String) arguments.get("referer");
      __result.putString("referer", referer);
    }
    if (arguments.containsKey("pos")) {
      long pos = (long) arguments.get("pos");
      __result.putLong("pos", pos);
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
    EpisodeDetailFragmentArgs that = (EpisodeDetailFragmentArgs) object;
    // Presence is compared before each value, and strings are compared null-safely, so two null
    // recommendation ids count as equal.
    if (arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (arguments.containsKey("autoPlay") != that.arguments.containsKey("autoPlay")) {
      return false;
    }
    if (getAutoPlay() != that.getAutoPlay()) {
      return false;
    }
    if (arguments.containsKey("recommendingId") != that.arguments.containsKey("recommendingId")) {
      return false;
    }
    if (getRecommendingId() != null ? !getRecommendingId().equals(that.getRecommendingId()) : that.getRecommendingId() != null) {
      return false;
    }
    if (arguments.containsKey("recommendedBy") != that.arguments.containsKey("recommendedBy")) {
      return false;
    }
    if (getRecommendedBy() != null ? !getRecommendedBy().equals(that.getRecommendedBy()) : that.getRecommendedBy() != null) {
      return false;
    }
    if (arguments.containsKey("referer") != that.arguments.containsKey("referer")) {
      return false;
    }
    if (getReferer() != null ? !getReferer().equals(that.getReferer()) : that.getReferer() != null) {
      return false;
    }
    if (arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
      return false;
    }
    if (getPos() != that.getPos()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the six values in the same order that equals() checks them, multiplying by 31 at each
    // step, so equal args give equal hashes; autoPlay adds 1 or 0.
    int result = 1;
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getAutoPlay() ? 1 : 0);
    result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
    result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
    result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
    // Folds the long into an int by XORing its high half into its low half. For pos = 4294967297
    // (high half 1, low half 1), the halves cancel and the term is 0.
    result = 31 * result + (int)(getPos() ^ (getPos() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Formats the values through the getters; null strings print as the word null.
    return "EpisodeDetailFragmentArgs{"
        + "contentId=" + getContentId()
        + ", autoPlay=" + getAutoPlay()
        + ", recommendingId=" + getRecommendingId()
        + ", recommendedBy=" + getRecommendedBy()
        + ", referer=" + getReferer()
        + ", pos=" + getPos()
        + "}";
  }

  /**
   * Mutable, chainable holder for creating or editing args; it keeps its own map and never writes
   * back into an instance.
   */
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, @NonNull String referer, long pos) {
      // The non-null checks for contentId and referer run here and in their setters, matching what
      // fromBundle() enforces.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      this.arguments.put("recommendingId", recommendingId);
      this.arguments.put("recommendedBy", recommendedBy);
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EpisodeDetailFragmentArgs original) {
      // Copies the original's map, so setters on this Builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public EpisodeDetailFragmentArgs build() {
      // The new instance copies the map, so this Builder can keep being changed and reused for
      // further builds.
      EpisodeDetailFragmentArgs result = new EpisodeDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRecommendingId(String recommendingId) {
      // Accepts null, like setRecommendedBy(); the key is still stored and survives toBundle().
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getAutoPlay() {
      // Like the args getters, this unboxes and depends on the constructor having stored every
      // key.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getRecommendingId() {
      return (String) arguments.get("recommendingId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getReferer() {
      return (String) arguments.get("referer");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getPos() {
      return (long) arguments.get("pos");
    }
  }
}
