/*
 * Holds the six arguments of the program screen: a content id, an auto-play flag, two optional
 * recommendation strings, a referer and a position. fromBundle reads and validates them from a
 * Bundle, the getters return them, and toBundle writes them back under the same keys, so
 * fromBundle(args.toBundle()) yields an equal object. The nested Builder assembles the same map in
 * code and copies it into a new ProgramFragmentArgs on build. A Builder can also start from an
 * existing instance when only one value needs to change.
 */
package jp.co.syvovio.movieplayer.feature.program;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProgramFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to boxed value: String, Boolean or Long. Instances produced by
   * fromBundle or by either Builder constructor hold every key. The autoPlay and pos getters unbox
   * their values, so they rely on those keys being present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private ProgramFragmentArgs() {
  }

  private ProgramFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so a Builder can keep changing its own map after build without
    // affecting the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProgramFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProgramFragmentArgs __result = new ProgramFragmentArgs();
    // Set before any read, so unparceling the bundle's contents uses this app's class loader.
    bundle.setClassLoader(ProgramFragmentArgs.class.getClassLoader());
    // Every key is required, and a missing key throws IllegalArgumentException naming it. The
    // checks run in the order below, so when several keys are missing only the first is reported,
    // e.g. contentId before pos.
    if (bundle.containsKey("contentId")) {
      String contentId;
      contentId = bundle.getString("contentId");
      // contentId and referer must also be non-null, while recommendingId and recommendedBy may
      // hold null.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentId", contentId);
    } else {
      throw new IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("autoPlay")) {
      boolean autoPlay;
      // getBoolean and, further down, getLong return false or 0 when the key holds a value of
      // another type.
      autoPlay = bundle.getBoolean("autoPlay");
      __result.arguments.put("autoPlay", autoPlay);
    } else {
      throw new IllegalArgumentException("Required argument \"autoPlay\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("recommendingId")) {
      String recommendingId;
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
      pos = bundle.getLong("pos");
      __result.arguments.put("pos", pos);
    } else {
      throw new IllegalArgumentException("Required argument \"pos\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getContentId() {
    // The @NonNull promise holds for instances from fromBundle or the Builder, because both reject
    // a null contentId.
    return (String) arguments.get("contentId");
  }

  @SuppressWarnings("unchecked")
  public boolean getAutoPlay() {
    return (boolean) arguments.get("autoPlay");
  }

  @SuppressWarnings("unchecked")
  public String getRecommendingId() {
    return (String) arguments.get("recommendingId");
  }

  @SuppressWarnings("unchecked")
  public String getRecommendedBy() {
    return (String) arguments.get("recommendedBy");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReferer() {
    return (String) arguments.get("referer");
  }

  @SuppressWarnings("unchecked")
  public long getPos() {
    // fromBundle and the Builder store this value as a boxed Long, and it is unboxed here.
    return (long) arguments.get("pos");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle with the matching put method for each type, so the bundle round-trips; a
    // null recommendingId or recommendedBy is written as a null string.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProgramFragmentArgs that = (ProgramFragmentArgs) object;
    // Key presence is compared before each value, matching the map layout. Strings are then
    // compared null-safely, and the boolean and long directly.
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
    int result = 1;
    // Each value is folded in with multiplier 31, with nulls counting as 0 and autoPlay as 1 or 0.
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getAutoPlay() ? 1 : 0);
    result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
    result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
    result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
    // The 64-bit position is folded into 32 bits by xoring its halves, as Long.hashCode does. For
    // example, pos = 4294967296 (2^32) gives 4294967296 ^ 1 = 4294967297, whose low 32 bits are 1.
    result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ProgramFragmentArgs{"
        + "contentId=" + getContentId()
        + ", autoPlay=" + getAutoPlay()
        + ", recommendingId=" + getRecommendingId()
        + ", recommendedBy=" + getRecommendedBy()
        + ", referer=" + getReferer()
        + ", pos=" + getPos()
        + "}";
  }

  /**
   * Assembles the argument map in code for navigating to the program screen. The same null rules
   * as fromBundle apply to contentId and referer, and the setters return the builder for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * All six keys are put here, so every getter on a built instance can be used.
     */
    public Builder(@NonNull String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, @NonNull String referer, long pos) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      this.arguments.put("recommendingId", recommendingId);
      this.arguments.put("recommendedBy", recommendedBy);
      // referer is checked after earlier puts, but a throw here abandons the builder, so those
      // puts have no effect.
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    public Builder(@NonNull ProgramFragmentArgs original) {
      // Copies the other instance's map, so edits through the setters leave the original
      // unchanged; e.g. new Builder(args).setPos(0).build() gives a copy whose position is 0.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ProgramFragmentArgs build() {
      // Each build call copies the current map, so one builder can produce several independent
      // instances.
      ProgramFragmentArgs result = new ProgramFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    public Builder setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @NonNull
    public Builder setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public Builder setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    public Builder setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    public Builder setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes like the outer getters; both constructors fill this key, so it is present.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings("unchecked")
    public String getRecommendingId() {
      return (String) arguments.get("recommendingId");
    }

    @SuppressWarnings("unchecked")
    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReferer() {
      return (String) arguments.get("referer");
    }

    @SuppressWarnings("unchecked")
    public long getPos() {
      return (long) arguments.get("pos");
    }
  }
}
