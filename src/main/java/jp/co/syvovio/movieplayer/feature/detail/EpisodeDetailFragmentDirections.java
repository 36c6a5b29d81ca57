/*
 * Builds navigation actions that leave the episode detail screen, one per target, and both carry
 * the same six arguments. A caller gets an action from one of the two static factories and may
 * change values through the chaining setters. It then hands the action to the Navigation library,
 * which reads getActionId to pick the route and getArguments to fill the destination's Bundle.
 * Each action keeps its values in its own map, keyed by the same strings later used as Bundle
 * keys. contentId and referer are checked for null on creation and again on every later set.
 */
package jp.co.syvovio.movieplayer.feature.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class EpisodeDetailFragmentDirections {
  /**
   * Private, so the outer class is never instantiated and only serves to hold the two factories
   * and the two action types.
   */
  private EpisodeDetailFragmentDirections() {
  }

  /**
   * Returns a new action on every call. A null contentId or referer throws
   * IllegalArgumentException here, before any navigation starts. recommendingId and recommendedBy
   * may be null.
   */
  public static ActionEpisodeDetailSelf actionEpisodeDetailSelf(String contentId,
      boolean autoPlay, String recommendingId, String recommendedBy, String referer, long pos) {
    return new ActionEpisodeDetailSelf(contentId, autoPlay, recommendingId, recommendedBy, referer, pos);
  }

  /**
   * Takes the same arguments and applies the same null checks as actionEpisodeDetailSelf. Only the
   * action ID reported by getActionId differs.
   */
  public static ActionEpisodeDetailToProgram actionEpisodeDetailToProgram(String contentId,
      boolean autoPlay, String recommendingId, String recommendedBy, String referer, long pos) {
    return new ActionEpisodeDetailToProgram(contentId, autoPlay, recommendingId, recommendedBy, referer, pos);
  }

  /**
   * Action identified by R.id.action_episode_detail_self. Its values stay in the arguments map
   * until getArguments copies them into a Bundle.
   */
  public static class ActionEpisodeDetailSelf implements NavDirections {
    /**
     * Raw map from argument name to a String, Boolean or Long value. The constructor puts all six
     * keys and the setters only overwrite them, so every key is present for the whole life of the
     * object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEpisodeDetailSelf(String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, String referer, long pos) {
      // Throwing from the constructor means the half-filled object is never returned, so no action
      // with a null contentId or referer can exist.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      // autoPlay and pos are autoboxed into Boolean and Long here. getAutoPlay and getPos cast
      // them back and unbox them.
      this.arguments.put("autoPlay", autoPlay);
      // Nullable: a null is stored as a present key with a null value, and getArguments passes it
      // on as a null String.
      this.arguments.put("recommendingId", recommendingId);
      this.arguments.put("recommendedBy", recommendedBy);
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setContentId(String contentId) {
      // Applies the constructor's non-null rule again, so a setter cannot break the invariant
      // after creation.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      // Returns this, so several setters can be chained on one action before it is handed on.
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setRecommendingId(String recommendingId) {
      // No null check, matching the constructor: recommendingId may be cleared to null at any
      // time.
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailSelf setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call. Setter calls made afterwards do not change a Bundle that
      // was already returned.
      Bundle __result = new Bundle();
      // All six keys are always present, so every branch runs and the Bundle always holds six
      // entries under the same names the map uses.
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
        // The cast unboxes the stored Long. The constructor and setPos only ever store a long
        // under this key.
        long pos = (long) arguments.get("pos");
        __result.putLong("pos", pos);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant resource ID. The Navigation library uses it to look up the route in the
      // navigation graph.
      return R.id.action_episode_detail_self;
    }

    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes the stored Boolean. The key is filled by the constructor, so a value is always
      // found.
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
    public String getReferer() {
      // Never returns null, because both the constructor and setReferer reject null.
      return (String) arguments.get("referer");
    }

    @SuppressWarnings("unchecked")
    public long getPos() {
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an ActionEpisodeDetailSelf never equals an
      // ActionEpisodeDetailToProgram, even with identical values.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEpisodeDetailSelf that = (ActionEpisodeDetailSelf) object;
      // Each argument is compared first on whether its key is present, then on its value. Two null
      // Strings count as equal.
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
      // The ID is a constant, so this check always passes for two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses a 31-multiplier hash over the same fields that equals compares, so equal actions get
      // equal hashes.
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      // A boolean adds 1 for true and 0 for false. For example, a result of 31 becomes 31 * 31 + 1
      // = 962 when autoPlay is true.
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Folds the long into an int by XORing its high and low 32 bits. pos 5 gives 5, and pos
      // 4294967296 (1L << 32) gives 0 ^ 1 = 1.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null Strings print as the text null through concatenation. The action ID prints as the raw
      // resource integer.
      return "ActionEpisodeDetailSelf(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }
  }

  /**
   * Same storage, null rules, Bundle keys, equality and hashing as ActionEpisodeDetailSelf. The
   * difference is getActionId and the class that equals tests, so the two kinds never compare
   * equal.
   */
  public static class ActionEpisodeDetailToProgram implements NavDirections {
    /**
     * The constructor fills all six keys, just as in ActionEpisodeDetailSelf, so every getter and
     * every getArguments branch finds a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEpisodeDetailToProgram(String contentId, boolean autoPlay, String recommendingId,
        String recommendedBy, String referer, long pos) {
      // The null check runs before the map is used. The exception escapes the constructor, so no
      // instance with a null contentId is ever returned.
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
    public ActionEpisodeDetailToProgram setContentId(String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailToProgram setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailToProgram setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailToProgram setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionEpisodeDetailToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each call builds a new Bundle from the current map contents. A Bundle returned earlier
      // keeps the older values.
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

    @Override
    public int getActionId() {
      // Routes through the program action in the navigation graph, with the same Bundle layout as
      // the self action.
      return R.id.action_episode_detail_to_program;
    }

    @SuppressWarnings("unchecked")
    public String getContentId() {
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
    public String getReferer() {
      return (String) arguments.get("referer");
    }

    @SuppressWarnings("unchecked")
    public long getPos() {
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact class must match, so a subclass or the self action is never equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEpisodeDetailToProgram that = (ActionEpisodeDetailToProgram) object;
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
      // Same long-to-int folding as the self action: pos 1L << 32 contributes 1.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEpisodeDetailToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }
  }
}
