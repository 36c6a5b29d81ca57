/*
 * Builds the two navigation requests that start from the program screen: one to the same
 * destination again and one to the detail destination. Each request object keeps its six arguments
 * in a map keyed by argument name and turns them into a fresh Bundle whenever getArguments is
 * called, while getActionId picks the navigation action resource. Callers use a static factory,
 * may then chain setters to replace single values, and hand the result to the navigation library
 * through the NavDirections interface. contentId and referer are rejected when null, both at
 * construction and in their setters; recommendingId and recommendedBy may be null.
 */
package jp.co.syvovio.movieplayer.feature.program;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class ProgramFragmentDirections {
  private ProgramFragmentDirections() {
  }

  /**
   * Creates a request that targets the same destination. A null contentId or referer makes the
   * constructor throw IllegalArgumentException, so no object is returned.
   */
  public static ActionProgramSelf actionProgramSelf(@NonNull String contentId, boolean autoPlay,
      String recommendingId, String recommendedBy, @NonNull String referer, long pos) {
    return new ActionProgramSelf(contentId, autoPlay, recommendingId, recommendedBy, referer, pos);
  }

  /**
   * Same argument rules as actionProgramSelf, but the result carries the action that leads to the
   * detail destination.
   */
  public static ActionProgramToDetail actionProgramToDetail(@NonNull String contentId,
      boolean autoPlay, String recommendingId, String recommendedBy, @NonNull String referer,
      long pos) {
    return new ActionProgramToDetail(contentId, autoPlay, recommendingId, recommendedBy, referer,
        pos);
  }

  public static class ActionProgramSelf implements NavDirections {
    /**
     * Raw map from argument name to value, with autoPlay stored as Boolean and pos as Long. The
     * only constructor puts all six keys and setters only overwrite them, so every key is present
     * for the whole life of an instance and the containsKey checks below always pass.
     */
    private final HashMap arguments = new HashMap();

    private ActionProgramSelf(@NonNull String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, @NonNull String referer, long pos) {
      // The exception aborts construction, so the partly filled map is never seen by anyone.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      // Autoboxed to Boolean here; getAutoPlay and getArguments unbox it with a primitive cast.
      this.arguments.put("autoPlay", autoPlay);
      this.arguments.put("recommendingId", recommendingId);
      this.arguments.put("recommendedBy", recommendedBy);
      // Checked after four values were already stored, but a failure still leaves no usable
      // object.
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    /**
     * Setters overwrite the existing entry and return this, so several can be chained after the
     * factory call.
     */
    public ActionProgramSelf setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    public ActionProgramSelf setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * A null is stored as a real map entry; the key stays present and getArguments writes a null
     * String under it.
     */
    public ActionProgramSelf setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    public ActionProgramSelf setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    /**
     * Same null rule as the constructor, so a request can never reach getArguments with a null
     * referer.
     */
    public ActionProgramSelf setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    public ActionProgramSelf setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setters used afterwards do not change Bundles
      // already returned. Bundle keys match the map keys, which is what the receiving side reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __result.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        // Casting Object to boolean unboxes the stored Boolean; the setter and constructor only
        // ever store Boolean here.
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
        // Unboxes the stored Long; putLong keeps the full 64-bit value.
        long pos = (long) arguments.get("pos");
        __result.putLong("pos", pos);
      }
      return __result;
    }

    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    public boolean getAutoPlay() {
      // Unboxes the stored Boolean; the key is always set by the constructor.
      return (boolean) arguments.get("autoPlay");
    }

    public String getRecommendingId() {
      return (String) arguments.get("recommendingId");
    }

    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    public String getReferer() {
      return (String) arguments.get("referer");
    }

    public long getPos() {
      // Unboxes the stored Long set by the constructor or setPos.
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means an ActionProgramSelf never equals an ActionProgramToDetail,
      // even with identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionProgramSelf that = (ActionProgramSelf) object;

      // For each argument, key presence is compared first, then the value with a null-aware check
      // in which two nulls count as equal.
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
      // Both sides return the same constant, so within this class this check always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines fields in the same order as equals with multiplier 31; a null string contributes
      // 0, so equal objects give equal hashes.
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Folds the long into an int by XORing its high and low 32 bits: pos 5 gives 5, and pos
      // 4294967296 (1 shifted left 32) gives 1.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by every argument; null strings show as "null".
      return "ActionProgramSelf(actionId=" + getActionId() + "){"
        + "contentId=" + getContentId()
        + ", autoPlay=" + getAutoPlay()
        + ", recommendingId=" + getRecommendingId()
        + ", recommendedBy=" + getRecommendedBy()
        + ", referer=" + getReferer()
        + ", pos=" + getPos()
        + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action this request triggers; the navigation graph maps it
      // to the destination.
      return R.id.action_program_self;
    }
  }

  /**
   * Same structure and argument rules as ActionProgramSelf; the two differ only in class name and
   * action id, so changes to one must be mirrored in the other.
   */
  public static class ActionProgramToDetail implements NavDirections {
    /**
     * Same invariant as in ActionProgramSelf: all six keys are set in the constructor and never
     * removed.
     */
    private final HashMap arguments = new HashMap();

    private ActionProgramToDetail(@NonNull String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, @NonNull String referer, long pos) {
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

    public ActionProgramToDetail setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    public ActionProgramToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    public ActionProgramToDetail setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    public ActionProgramToDetail setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    public ActionProgramToDetail setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    public ActionProgramToDetail setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Fresh Bundle per call with the same keys the constructor sets.
      Bundle __result = new Bundle();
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

    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    public boolean getAutoPlay() {
      return (boolean) arguments.get("autoPlay");
    }

    public String getRecommendingId() {
      return (String) arguments.get("recommendingId");
    }

    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    public String getReferer() {
      return (String) arguments.get("referer");
    }

    public long getPos() {
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class comparison keeps these requests apart from ActionProgramSelf instances.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionProgramToDetail that = (ActionProgramToDetail) object;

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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Same high/low 32-bit fold as ActionProgramSelf, e.g. pos 5 gives 5.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProgramToDetail(actionId=" + getActionId() + "){"
        + "contentId=" + getContentId()
        + ", autoPlay=" + getAutoPlay()
        + ", recommendingId=" + getRecommendingId()
        + ", recommendedBy=" + getRecommendedBy()
        + ", referer=" + getReferer()
        + ", pos=" + getPos()
        + "}";
    }

    @Override
    public int getActionId() {
      // Action resource that leads to the detail destination.
      return R.id.action_program_to_detail;
    }
  }
}
