/*
 * Builds navigation requests that leave the search screen for either a detail or a program
 * destination. Each carries a content id, an autoplay flag, a referer, a position and two optional
 * recommendation strings. The static factory methods call private constructors that reject a null
 * contentId or referer, and callers may then chain setters to change values or add the optional
 * strings. Each request keeps its values in a private map and copies them into a fresh Bundle
 * whenever getArguments is called. The two request classes hold identical logic and differ only in
 * class and action id.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

/**
 * Holds only static factories; the private constructor stops anyone from making instances.
 */
public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  /**
   * Both strings must be non-null or the constructor throws IllegalArgumentException;
   * recommendingId and recommendedBy start unset and read as null.
   */
  public static ActionSearchToDetail actionSearchToDetail(String contentId, boolean autoPlay,
      String referer, long pos) {
    return new ActionSearchToDetail(contentId, autoPlay, referer, pos);
  }

  /**
   * Takes the same four values as actionSearchToDetail; only the resulting class and action id
   * differ.
   */
  public static ActionSearchToProgram actionSearchToProgram(String contentId, boolean autoPlay,
      String referer, long pos) {
    return new ActionSearchToProgram(contentId, autoPlay, referer, pos);
  }

  /**
   * After construction, contentId, autoPlay, referer and pos are always present in the map,
   * because the constructor stores them and no code removes keys. Only recommendingId and
   * recommendedBy may be absent.
   */
  public static class ActionSearchToDetail implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Autoboxing stores autoPlay as Boolean and pos as
     * Long, and the getters' casts rely on that.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each null check runs just before its put. A null referer therefore throws after contentId
     * and autoPlay were stored, but the half-filled object is never returned.
     */
    @SuppressWarnings("unchecked")
    private ActionSearchToDetail(String contentId, boolean autoPlay, String referer, long pos) {
      if(contentId==null) throw new java.lang.IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      if(referer==null) throw new java.lang.IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    /**
     * Throws IllegalArgumentException on null before writing, so a failed call leaves the earlier
     * contentId in place; returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setContentId(String contentId) {
      if(contentId==null) throw new java.lang.IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null and stores it as a present key, which getArguments treats like an unset value
     * but equals does not. For example, setRecommendingId(null) on one request and no call on an
     * otherwise identical one give the same Bundle, yet equals returns false.
     */
    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    /**
     * Like setRecommendingId, a null here is stored as a present key.
     */
    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setReferer(String referer) {
      if(referer==null) throw new java.lang.IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      this.arguments.put("referer", referer);
      return this;
    }

    /**
     * Boxes pos to Long here; getPos and getArguments unbox it.
     */
    @SuppressWarnings("unchecked")
    public ActionSearchToDetail setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so later setter calls do not change a Bundle already
     * handed out. The result always has all six keys: the four required ones come from the map,
     * and recommendingId and recommendedBy are written as null when never set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __result.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        // Unboxes the stored Boolean so a primitive boolean goes into the Bundle.
        boolean autoPlay = (Boolean) arguments.get("autoPlay");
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
        long pos = (Long) arguments.get("pos");
        __result.putLong("pos", pos);
      }
      return __result;
    }

    /**
     * The getters read the map directly; the optional ones return null both when unset and when
     * set to null.
     */
    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    /**
     * The cast and unboxing always find a value, because the constructor stores autoPlay and
     * nothing removes it.
     */
    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      return (Boolean) arguments.get("autoPlay");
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
      return (Long) arguments.get("pos");
    }

    /**
     * Two requests match only when they are of the same class, so a detail request never equals a
     * program request. For each argument, both the presence of the key and the value must agree;
     * strings are compared null-aware with equals, and primitives with !=.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchToDetail that = (ActionSearchToDetail) object;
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
      // Compared last; within one class the action id is a constant, so once getClass has matched
      // this check never changes the outcome.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A 31-multiplier fold in int arithmetic that wraps on overflow. It ignores key presence, so
     * the two requests from the setRecommendingId example share a hash code while not being equal,
     * which the equals and hashCode contract allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Folds the 64-bit pos into 32 bits by XORing its halves. pos 5 gives 5, and pos 1L<<32
      // gives 1, because its high word 1 is shifted down onto a low word of zero.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset optional values print as null, and the action id leads the text.
     */
    @Override
    public String toString() {
      return "ActionSearchToDetail(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    /**
     * The action id the navigation library reads through NavDirections; it also feeds equals,
     * hashCode and toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_search_to_detail;
    }
  }

  /**
   * Same storage, checks and methods as ActionSearchToDetail; only the class, the toString label
   * and the action id differ, and getClass in equals keeps the two types apart.
   */
  public static class ActionSearchToProgram implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null contentId or referer with IllegalArgumentException, just as the detail
     * request does, after storing any values that came before it.
     */
    @SuppressWarnings("unchecked")
    private ActionSearchToProgram(String contentId, boolean autoPlay, String referer, long pos) {
      if(contentId==null) throw new java.lang.IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      if(referer==null) throw new java.lang.IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setContentId(String contentId) {
      if(contentId==null) throw new java.lang.IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setReferer(String referer) {
      if(referer==null) throw new java.lang.IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      this.arguments.put("referer", referer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSearchToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    /**
     * Always returns a fresh Bundle with all six keys, with the two optional strings written as
     * null when unset.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __result.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        boolean autoPlay = (Boolean) arguments.get("autoPlay");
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
        long pos = (Long) arguments.get("pos");
        __result.putLong("pos", pos);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      return (Boolean) arguments.get("autoPlay");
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
      return (Long) arguments.get("pos");
    }

    /**
     * Compares key presence and value per argument, so one request with a recommendation string
     * explicitly set to null and one with it unset are unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchToProgram that = (ActionSearchToProgram) object;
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
     * Same fold as the detail request: it ignores key presence, and pos is XOR-folded into 32
     * bits.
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
      return "ActionSearchToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    /**
     * Returns the program action id, which separates this request's hash code and text from a
     * detail request's with the same arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_search_to_program;
    }
  }
}
