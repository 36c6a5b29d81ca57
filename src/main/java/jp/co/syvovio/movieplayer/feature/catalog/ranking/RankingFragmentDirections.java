/*
 * Builds navigation actions from the ranking screen to two destinations, a program screen and a
 * detail screen, and each carries the same six arguments. The static factory methods require
 * contentId, autoPlay, referer and pos, while recommendingId and recommendedBy are optional and
 * set through chained setters. Each action keeps its arguments in a raw HashMap keyed by argument
 * name, and getArguments copies that map into a Bundle under the same keys. The two nested classes
 * have identical logic and differ only in class name, toString label and the action id they
 * return.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class RankingFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factory methods.
   */
  private RankingFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException if contentId or referer is null; recommendingId and
   * recommendedBy start unset.
   */
  public static ActionRankingToProgram actionRankingToProgram(String contentId,
      boolean autoPlay, String referer, long pos) {
    return new ActionRankingToProgram(contentId, autoPlay, referer, pos);
  }

  /**
   * Same arguments and null checks as actionRankingToProgram, but the result carries the detail
   * action id.
   */
  public static ActionRankingToDetail actionRankingToDetail(String contentId,
      boolean autoPlay, String referer, long pos) {
    return new ActionRankingToDetail(contentId, autoPlay, referer, pos);
  }

  public static class ActionRankingToProgram implements NavDirections {
    /**
     * Maps argument names to values; autoPlay and pos are stored boxed as Boolean and Long, and an
     * optional key is absent until its setter runs.
     */
    private final HashMap arguments = new HashMap();

    private ActionRankingToProgram(String contentId, boolean autoPlay,
        String referer, long pos) {
      // contentId is checked before anything is stored, and referer only after contentId and
      // autoPlay are put; a failure throws before the object is returned, so a partly filled map
      // is never seen.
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
     * Setters return this so calls can be chained, e.g. actionRankingToProgram(id, false, ref,
     * 0L).setPos(120L).setAutoPlay(true).
     */
    public ActionRankingToProgram setContentId(String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    public ActionRankingToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null; the key then counts as present, which equals notices even though getArguments
     * writes null either way.
     */
    public ActionRankingToProgram setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    public ActionRankingToProgram setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    public ActionRankingToProgram setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    public ActionRankingToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so setter calls made later do not change a Bundle
      // already returned.
      Bundle __outBundle = new Bundle();
      // The constructor always stores contentId, autoPlay, referer and pos and nothing removes
      // them, so these guards always pass.
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      // Optional strings are written as an explicit null when unset, so the Bundle always holds
      // all six keys.
      if (arguments.containsKey("recommendingId")) {
        String recommendingId = (String) arguments.get("recommendingId");
        __outBundle.putString("recommendingId", recommendingId);
      } else {
        __outBundle.putString("recommendingId", null);
      }
      if (arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) arguments.get("recommendedBy");
        __outBundle.putString("recommendedBy", recommendedBy);
      } else {
        __outBundle.putString("recommendedBy", null);
      }
      if (arguments.containsKey("referer")) {
        String referer = (String) arguments.get("referer");
        __outBundle.putString("referer", referer);
      }
      if (arguments.containsKey("pos")) {
        long pos = (long) arguments.get("pos");
        __outBundle.putLong("pos", pos);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes the stored Boolean; it cannot be null because the constructor always stores
      // autoPlay.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings("unchecked")
    public String getRecommendingId() {
      // Returns null both when never set and when set to null.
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
    public int getActionId() {
      // Identifies this navigation action; equals, hashCode and toString include it.
      return R.id.action_ranking_to_program;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // For each argument, first checks that both maps agree on whether the key is present, then
      // compares values with null-aware equals; an explicitly null recommendingId therefore
      // differs from an unset one.
      ActionRankingToProgram that = (ActionRankingToProgram) object;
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
      // pos and autoPlay are compared as primitives after unboxing.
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
      // Combines the values with the multiply-by-31 scheme in the same order equals checks them;
      // an unset optional and a null one both add 0, which keeps hash codes consistent with
      // equals.
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Folds the 64-bit pos into an int by XOR of its high and low halves: for pos = 4294967297
      // both halves are 1, so it adds 0, the same as pos = 0.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument, printing null for unset optional strings.
      return "ActionRankingToProgram(actionId=" + getActionId() + "){"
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
   * Mirrors ActionRankingToProgram field for field, with its own action id and toString label.
   */
  public static class ActionRankingToDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRankingToDetail(String contentId, boolean autoPlay,
        String referer, long pos) {
      // Same null checks as the program action, in the same order, so a null referer fails only
      // after contentId is stored.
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

    public ActionRankingToDetail setContentId(String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    public ActionRankingToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null, which makes the key present for equals while the Bundle still gets null.
     */
    public ActionRankingToDetail setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    public ActionRankingToDetail setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    public ActionRankingToDetail setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    public ActionRankingToDetail setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      // As in the program action, unset optional strings are written as explicit nulls.
      if (arguments.containsKey("recommendingId")) {
        String recommendingId = (String) arguments.get("recommendingId");
        __outBundle.putString("recommendingId", recommendingId);
      } else {
        __outBundle.putString("recommendingId", null);
      }
      if (arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) arguments.get("recommendedBy");
        __outBundle.putString("recommendedBy", recommendedBy);
      } else {
        __outBundle.putString("recommendedBy", null);
      }
      if (arguments.containsKey("referer")) {
        String referer = (String) arguments.get("referer");
        __outBundle.putString("referer", referer);
      }
      if (arguments.containsKey("pos")) {
        long pos = (long) arguments.get("pos");
        __outBundle.putLong("pos", pos);
      }
      return __outBundle;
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
    public int getActionId() {
      // The only behavioural difference from ActionRankingToProgram is this id.
      return R.id.action_ranking_to_detail;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // The getClass check keeps a detail action from equalling a program action even when every
      // argument matches.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionRankingToDetail that = (ActionRankingToDetail) object;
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
      // Same fold as the program action: the high and low 32 bits of pos are XORed, then truncated
      // to int.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Same layout as the program action's string, with a different label.
      return "ActionRankingToDetail(actionId=" + getActionId() + "){"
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
