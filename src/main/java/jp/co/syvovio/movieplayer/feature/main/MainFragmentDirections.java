/*
 * Builds navigation directions for leaving the main screen: to detail, to program and to
 * information. The detail and program directions keep their arguments in a map. The constructor
 * and setters fill it; getArguments copies it into a Bundle; the getters, equals, hashCode and
 * toString read it back. contentId is required, and both the constructors and setContentId reject
 * null with IllegalArgumentException. recommendingId and recommendedBy are optional and always
 * appear in the Bundle, as null when never set. The information direction has no arguments.
 */
package jp.co.syvovio.movieplayer.feature.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class MainFragmentDirections {
  /**
   * Not meant to be instantiated; only the static methods are used.
   */
  private MainFragmentDirections() {
  }

  /**
   * A null contentId throws IllegalArgumentException from the constructor; the annotation alone
   * does not stop it at runtime.
   */
  @NonNull
  public static ActionMainToDetail actionMainToDetail(@NonNull String contentId, boolean autoPlay) {
    return new ActionMainToDetail(contentId, autoPlay);
  }

  @NonNull
  public static ActionMainToProgram actionMainToProgram(@NonNull String contentId) {
    return new ActionMainToProgram(contentId);
  }

  /**
   * No arguments are needed, so a bare action id is enough.
   */
  @NonNull
  public static NavDirections actionMainToInformation() {
    return new ActionOnlyNavDirections(R.id.action_main_to_information);
  }

  public static class ActionMainToDetail implements NavDirections {
    /**
     * Raw map keyed by argument name. A key set to null counts as different from a missing key in
     * equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainToDetail(@NonNull String contentId, boolean autoPlay) {
      // The @NonNull annotation is not enforced at runtime, so the null check is made explicitly.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      // The boolean is boxed into the map; getters and getArguments unbox it later.
      this.arguments.put("autoPlay", autoPlay);
    }

    @NonNull
    public ActionMainToDetail setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    public ActionMainToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * The setters return this so calls can be chained, e.g. actionMainToDetail("c1",
     * true).setRecommendedBy("x").
     */
    @NonNull
    public ActionMainToDetail setRecommendingId(@Nullable String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionMainToDetail setRecommendedBy(@Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores contentId and autoPlay, so these two containsKey checks
      // always pass.
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __result.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        // The stored value came from a primitive, so unboxing never meets null.
        boolean autoPlay = (boolean) arguments.get("autoPlay");
        __result.putBoolean("autoPlay", autoPlay);
      }
      // Optional keys are written even when unset, so the destination always finds them. With no
      // setters called, the Bundle holds contentId, autoPlay, recommendingId=null and
      // recommendedBy=null.
      if (arguments.containsKey("recommendingId")) {
        String recommendingId = (String) arguments.get("recommendingId");
        __result.putString("recommendingId", recommendingId);
      } else {
        __result.putString("recommendingId", null);
      }
      if (arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) arguments.get("recommendedBy");
        __result.putString("recommendedBy", recommendedBy);
      } else {
        __result.putString("recommendedBy", null);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    /**
     * Unboxes the stored Boolean. The constructor always stores one, so this never sees null.
     */
    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      return (boolean) arguments.get("autoPlay");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRecommendingId() {
      // Returns null both when never set and when explicitly set to null; getArguments treats the
      // two cases the same.
      return (String) arguments.get("recommendingId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    /**
     * Compares each argument by whether it is present and then by value, and finally compares
     * action ids. A direction with setRecommendingId(null) and one that never called it both
     * return null from the getter, but containsKey differs, so they are not equal.
     */
    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToDetail that = (ActionMainToDetail) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines values with the usual 31 multiplier and counts a null or missing optional as 0. For
     * contentId "a" (hash 97), autoPlay true and no optionals: 31+97=128, 31*128+1=3969,
     * 31*3969=123039, 31*123039=3814209, and the result is 31*3814209 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so unset optionals print as null.
     */
    @Override
    public String toString() {
      return "ActionMainToDetail(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + "}";
    }

    /**
     * A fixed resource id that also enters equals and hashCode, so different actions never compare
     * equal.
     */
    @Override
    public int getActionId() {
      return R.id.action_main_to_detail;
    }
  }

  /**
   * Same map-based scheme as ActionMainToDetail, but without autoPlay.
   */
  public static class ActionMainToProgram implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The explicit null check keeps contentId non-null for getArguments and for this class's
     * getters.
     */
    private ActionMainToProgram(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
    }

    @NonNull
    public ActionMainToProgram setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    /**
     * Stores the value as given, including null; this marks the key as present for equals.
     */
    @NonNull
    public ActionMainToProgram setRecommendingId(@Nullable String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionMainToProgram setRecommendedBy(@Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stores contentId.
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __result.putString("contentId", contentId);
      }
      // Writes null when unset, so the receiving screen sees the key either way.
      if (arguments.containsKey("recommendingId")) {
        String recommendingId = (String) arguments.get("recommendingId");
        __result.putString("recommendingId", recommendingId);
      } else {
        __result.putString("recommendingId", null);
      }
      if (arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) arguments.get("recommendedBy");
        __result.putString("recommendedBy", recommendedBy);
      } else {
        __result.putString("recommendedBy", null);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRecommendingId() {
      return (String) arguments.get("recommendingId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRecommendedBy() {
      return (String) arguments.get("recommendedBy");
    }

    /**
     * Checks presence, then value, for each argument, then the action id. Presence matters: a null
     * set explicitly differs from a key never set.
     */
    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToProgram that = (ActionMainToProgram) object;
      if (arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
        return false;
      }
      if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With no autoPlay term, only three argument values and the action id are combined; a null or
     * missing optional contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + "}";
    }

    /**
     * Distinct from the detail action's id, which keeps the two direction types apart in equals.
     */
    @Override
    public int getActionId() {
      return R.id.action_main_to_program;
    }
  }
}
