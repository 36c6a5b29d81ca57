/*
 * Builds the two navigation actions that lead away from the catalog playlist screen, one toward a
 * detail destination and one toward a program destination. Each static factory method returns a
 * new action object that keeps its arguments in a private map. Callers may chain setters to change
 * values or add the two optional ones. The navigation library then reads the action id and the
 * Bundle from getArguments. Both action classes use the same six argument keys and differ only in
 * their class, label and action id, and equals compares classes first, so an instance of one never
 * equals an instance of the other.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class CatalogPlaylistFragmentDirections {
  /**
   * The constructor is private, so code outside the class cannot create an instance; only the
   * static factory methods are meant to be used.
   */
  private CatalogPlaylistFragmentDirections() {
  }

  /**
   * contentId and referer must be non-null, and the action's constructor throws
   * IllegalArgumentException if either is null. autoPlay and pos are stored as given, and
   * recommendingId and recommendedBy stay absent until their setters run.
   */
  @NonNull
  public static ActionCatalogPlaylistToDetail actionCatalogPlaylistToDetail(@NonNull String contentId,
      boolean autoPlay, @NonNull String referer, long pos) {
    return new ActionCatalogPlaylistToDetail(contentId, autoPlay, referer, pos);
  }

  /**
   * Takes the same four required values as the detail action and applies the same null rules, but
   * the result reports the program action id.
   */
  @NonNull
  public static ActionCatalogPlaylistToProgram actionCatalogPlaylistToProgram(
      @NonNull String contentId, boolean autoPlay, @NonNull String referer, long pos) {
    return new ActionCatalogPlaylistToProgram(contentId, autoPlay, referer, pos);
  }

  /**
   * The arguments map is the whole state of the action, and the setters change it in place. A
   * reused instance therefore yields a different Bundle, equals result and hash code after any
   * setter call.
   */
  public static class ActionCatalogPlaylistToDetail implements NavDirections {
    /**
     * Raw map from argument name to value. autoPlay is boxed to Boolean and pos to Long, and the
     * getters unbox them again. getArguments and equals look at whether a key is present, not only
     * at its value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCatalogPlaylistToDetail(@NonNull String contentId, boolean autoPlay,
        @NonNull String referer, long pos) {
      // contentId is checked before anything is stored. referer is checked only after contentId
      // and autoPlay are already in the map, but if that check throws, construction fails and no
      // object reaches the caller.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      // After construction all four required keys are present, so their getters never unbox a
      // missing value. Only recommendingId and recommendedBy can be absent.
      this.arguments.put("pos", pos);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setContentId(@NonNull String contentId) {
      // Throws the same IllegalArgumentException as the constructor, so contentId stays non-null
      // for the life of the object.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setRecommendingId(@Nullable String recommendingId) {
      // Null is accepted and stored as a present key. getArguments writes null for an absent key
      // too, so both cases give the same Bundle. equals still treats a stored null and a missing
      // key as different.
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setRecommendedBy(@Nullable String recommendedBy) {
      // Handled the same way as setRecommendingId: a null value is kept as a present key.
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setReferer(@NonNull String referer) {
      // Uses the same null rule as the constructor, so referer is never null once the object
      // exists.
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToDetail setPos(long pos) {
      // Any long is stored, including zero and negative values, because no range is checked.
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a receiver that edits it does not change this
      // action's map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      // The two optional keys are always written, with null when no setter ran, so the receiving
      // side always finds them. The required keys are copied only when present, and after
      // construction they always are.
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
        // Unboxes the Long stored by the constructor or setPos, and putLong keeps all 64 bits.
        long pos = (long) arguments.get("pos");
        __outBundle.putLong("pos", pos);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes the stored Boolean. It never sees null because the constructor always puts
      // autoPlay.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecommendingId() {
      // Returns null both when the key was never set and when null was set explicitly. Only equals
      // can tell these two cases apart.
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
      // Unboxes the stored Long, which the constructor always puts.
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogPlaylistToDetail that = (ActionCatalogPlaylistToDetail) object;
      // Each argument is compared in two steps: first whether both maps contain the key, then the
      // values with a null-aware check. For example, an action that called setRecommendingId(null)
      // and one that never called it fail at the key step, even though both getters return null.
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
      // pos is compared by value with !=, because the getter returns a primitive long.
      if (getPos() != that.getPos()) {
        return false;
      }
      // Both objects are already known to be of this class, and the id is a constant, so this
      // check always passes here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the same fields that equals compares, in the same order, with a multiplier of 31.
      // Null counts as 0 and true as 1. Key presence is left out, which is still consistent,
      // because equal objects produce equal hashes.
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Folds the 64-bit pos into an int by XORing its high half into its low half. For example,
      // pos = 4294967297 (2^32 + 1) has high and low halves of 1 each, and 1 ^ 1 = 0.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and every argument, and absent optional keys print as null.
      return "ActionCatalogPlaylistToDetail(actionId=" + getActionId() + "){"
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
      // This constant is the value that identifies this action: equals and hashCode include it,
      // and NavDirections exposes it for navigation.
      return R.id.action_catalog_playlist_to_detail;
    }
  }

  /**
   * Same keys, null checks, Bundle layout, equality and hashing as the detail action. Only the
   * class, its toString label and its action id differ.
   */
  public static class ActionCatalogPlaylistToProgram implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCatalogPlaylistToProgram(@NonNull String contentId, boolean autoPlay,
        @NonNull String referer, long pos) {
      // Follows the same order as the detail constructor: contentId is checked before any put, and
      // referer is checked after contentId and autoPlay are stored.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setContentId(@NonNull String contentId) {
      // Keeps contentId non-null for the life of the object, as the constructor does.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setRecommendingId(@Nullable String recommendingId) {
      // Null is accepted and kept as a present key. equals then treats this action as different
      // from one that never called the setter.
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setRecommendedBy(@Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setReferer(@NonNull String referer) {
      // Uses the same null rule as the constructor for referer.
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCatalogPlaylistToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call. The optional keys always appear, holding null when
      // unset.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("contentId")) {
        String contentId = (String) arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      // Writes null when the key is absent, so the receiver always finds recommendingId, as it
      // does for the detail action.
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
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoPlay() {
      // Unboxes the Boolean that the constructor always stores.
      return (boolean) arguments.get("autoPlay");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecommendingId() {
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
      // Unboxes the Long that the constructor always stores.
      return (long) arguments.get("pos");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCatalogPlaylistToProgram that = (ActionCatalogPlaylistToProgram) object;
      // Checks key presence before comparing values, so a stored null and an absent optional key
      // are not equal.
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
      // Always passes here, because the class check above already matched and the id is a
      // constant.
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
      // Folds pos into an int the same way as the detail action, by XORing its high 32 bits into
      // its low 32 bits.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCatalogPlaylistToProgram(actionId=" + getActionId() + "){"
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
      // Besides the class, this id is the only thing that separates this action from the detail
      // action.
      return R.id.action_catalog_playlist_to_program;
    }
  }
}
