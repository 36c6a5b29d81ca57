/*
 * Describes the navigation action from the program list to a program screen.
 * actionProgramListToProgram creates an ActionProgramListToProgram that stores contentId,
 * autoPlay, referer and pos in a map keyed by argument name. Chainable setters replace those
 * values or add the optional recommendingId and recommendedBy. getArguments converts the map into
 * a Bundle under the same keys. equals, hashCode and toString read the values through the getters
 * and also take the action id from getActionId into account.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class ProgramListFragmentDirections {
  /**
   * Private, so the class is only used through its static factory method.
   */
  private ProgramListFragmentDirections() {
  }

  /**
   * Takes the four required values. The two optional ones can be added afterwards with
   * setRecommendingId and setRecommendedBy.
   */
  @NonNull
  public static ActionProgramListToProgram actionProgramListToProgram(
      @NonNull String contentId, boolean autoPlay, @NonNull String referer, long pos) {
    return new ActionProgramListToProgram(contentId, autoPlay, referer, pos);
  }

  public static class ActionProgramListToProgram implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key exists only once something has been put for
     * it; getArguments and equals test presence with containsKey.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null contentId throws before anything is stored. A null referer throws after contentId and
     * autoPlay are stored, but the half-filled object is never returned in that case.
     */
    @SuppressWarnings("unchecked")
    private ActionProgramListToProgram(@NonNull String contentId, boolean autoPlay,
        @NonNull String referer, long pos) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    /**
     * Every setter returns this, so calls can be chained, for example
     * actionProgramListToProgram(id, false, ref, 0L).setRecommendedBy(x).setPos(5L).
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null. Calling it with null stores the key with a null value, which equals treats
     * differently from never calling it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setRecommendingId(
        @Nullable String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setRecommendedBy(
        @Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProgramListToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    /**
     * The four required keys are always present after construction, so their containsKey checks
     * always pass. recommendingId and recommendedBy are written to the Bundle even when never set,
     * as null, so the receiving side always finds those keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
      } else {
        __result.putString("recommendingId", null);
      }
      if (arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) arguments.get("recommendedBy");
        __result.putString("recommendedBy", recommendedBy);
      } else {
        __result.putString("recommendedBy", null);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes without a presence check; this is safe only because the constructor always stores
      // autoPlay.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecommendingId() {
      // Returns null both when the value was never set and when it was set to null.
      return (String) arguments.get("recommendingId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      // Unboxes the Long stored by the constructor or by setPos.
      return (long) arguments.get("pos");
    }

    /**
     * For each key, compares presence first and then the value. Example: one action never given a
     * recommendingId and another given setRecommendingId(null) have equal getters and produce the
     * same Bundle, but they are not equal here. The action id is compared last.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProgramListToProgram that = (ActionProgramListToProgram) object;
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

    /**
     * Hashes values only, not key presence. Objects that are equal also have equal values, so
     * their hash codes still match. pos is folded to an int by XOR of its high and low halves: for
     * 0x100000002, 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every value through its getter. Optional values that were never set print as null.
      return "ActionProgramListToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    /**
     * Resource id of this action in the navigation graph. It is also used by equals, hashCode and
     * toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_program_list_to_program;
    }
  }
}
