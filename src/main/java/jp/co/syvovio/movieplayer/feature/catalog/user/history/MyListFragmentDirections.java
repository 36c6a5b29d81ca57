/*
 * Provides type-checked navigation actions from the catalog user history screen to a program
 * screen and to a detail screen. Each action keeps its arguments in a private map: the constructor
 * requires contentId, autoPlay, referer and pos, and fluent setters may replace those values or
 * add the optional recommendingId and recommendedBy. The navigation library reads getActionId()
 * for the destination and getArguments() for the Bundle handed to it. Both action classes share
 * the same arguments and logic and differ only in class name and action id.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class MyListFragmentDirections {
  /**
   * Private so that the class acts only as a holder for the static factories.
   */
  private MyListFragmentDirections() {
  }

  /**
   * Returns a new action with the four required arguments set. A null contentId or referer throws
   * IllegalArgumentException, while the optional ids stay unset until their setters are called.
   */
  @NonNull
  public static ActionCatalogUserHistoryToProgram actionCatalogUserHistoryToProgram(
      @NonNull String contentId, boolean autoPlay, @NonNull String referer, long pos) {
    return new ActionCatalogUserHistoryToProgram(contentId, autoPlay, referer, pos);
  }

  /**
   * Takes the same arguments as the program action; only the resulting action id, and so the
   * destination, differs.
   */
  @NonNull
  public static ActionCatalogUserHistoryToDetail actionCatalogUserHistoryToDetail(
      @NonNull String contentId, boolean autoPlay, @NonNull String referer, long pos) {
    return new ActionCatalogUserHistoryToDetail(contentId, autoPlay, referer, pos);
  }

  /**
   * Navigation action to the program destination. It is mutable through setters that return this,
   * so it can be configured in a chain such as actionCatalogUserHistoryToProgram(id, false, ref,
   * 0L).setPos(120L).
   */
  public static class ActionCatalogUserHistoryToProgram implements NavDirections {
    /**
     * Raw map from argument name to value, with booleans and longs stored boxed. An absent key
     * means the argument was never set, and equals treats that differently from a key that holds
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionCatalogUserHistoryToProgram(String contentId, boolean autoPlay,
                                              @NonNull String referer, long pos) {
      // Null is checked at runtime because callers can still pass null. Throwing here means no
      // half-filled action is ever returned.
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      } else {
        arguments.put("contentId", contentId);
        arguments.put("autoPlay", autoPlay);
        if (referer == null) {
          throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
        } else {
          arguments.put("referer", referer);
          arguments.put("pos", pos);
          return;
        }
      }
    }

    /**
     * Replaces contentId in place. Null is rejected with the same exception as in the constructor,
     * so this key never holds null.
     */
    @NonNull
    public ActionCatalogUserHistoryToProgram setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("contentId", contentId);
        return this;
      }
    }

    @NonNull
    public ActionCatalogUserHistoryToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Optional: null is accepted and stored, which still makes the key present, unlike an action
     * on which this setter was never called.
     */
    @NonNull
    public ActionCatalogUserHistoryToProgram setRecommendingId(@Nullable String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionCatalogUserHistoryToProgram setRecommendedBy(@Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    public ActionCatalogUserHistoryToProgram setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("referer", referer);
        return this;
      }
    }

    /**
     * Accepts any long, including negative values; no range is checked.
     */
    @NonNull
    public ActionCatalogUserHistoryToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so a caller that changes it does not affect this
      // action's map.
      Bundle __outBundle = new Bundle();
      // The constructor puts contentId, autoPlay, referer and pos and nothing removes them, so
      // these four keys are always copied.
      if (this.arguments.containsKey("contentId")) {
        String contentId = (String) this.arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (this.arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) this.arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      // The optional ids are written even when they were never set, as an explicit null, so the
      // destination always finds both keys.
      if (this.arguments.containsKey("recommendingId")) {
        String recommendingId = (String) this.arguments.get("recommendingId");
        __outBundle.putString("recommendingId", recommendingId);
      } else {
        __outBundle.putString("recommendingId", null);
      }
      if (this.arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) this.arguments.get("recommendedBy");
        __outBundle.putString("recommendedBy", recommendedBy);
      } else {
        __outBundle.putString("recommendedBy", null);
      }
      if (this.arguments.containsKey("referer")) {
        String referer = (String) this.arguments.get("referer");
        __outBundle.putString("referer", referer);
      }
      if (this.arguments.containsKey("pos")) {
        // The boxed Long is unboxed and stored with putLong, so the receiving side must read it as
        // a long, not an int.
        long pos = (long) this.arguments.get("pos");
        __outBundle.putLong("pos", pos);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentId() {
      return (String) arguments.get("contentId");
    }

    /**
     * Unboxes the stored Boolean. This would throw NullPointerException only if the key were
     * missing, which the constructor prevents.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public boolean getAutoPlay() {
      return (boolean) arguments.get("autoPlay");
    }

    /**
     * Returns null both when the id was never set and when it was set to null; only equals tells
     * those two cases apart.
     */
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
    @NonNull
    public long getPos() {
      return (long) arguments.get("pos");
    }

    /**
     * Compares key presence and then value for every argument, and finally the action id. Because
     * presence counts, an action that had setRecommendingId(null) called is not equal to one
     * without that call, even though both produce the same Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this != object) {
        // Requires an exact class match, so a subclass instance never equals this one.
        if (object != null && this.getClass() == object.getClass()) {
          ActionCatalogUserHistoryToProgram that = (ActionCatalogUserHistoryToProgram) object;
          if (this.arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
            return false;
          }
          // Null-safe string comparison: equal when both are null or when both hold equal text.
          if (this.getContentId() != null ? !this.getContentId().equals(that.getContentId()) : that.getContentId() != null) {
            return false;
          }
          if (this.arguments.containsKey("autoPlay") != that.arguments.containsKey("autoPlay")) {
            return false;
          }
          if (this.getAutoPlay() != that.getAutoPlay()) {
            return false;
          }
          if (this.arguments.containsKey("recommendingId") != that.arguments.containsKey("recommendingId")) {
            return false;
          }
          if (this.getRecommendingId() != null ? !this.getRecommendingId().equals(that.getRecommendingId()) : that.getRecommendingId() != null) {
            return false;
          }
          if (this.arguments.containsKey("recommendedBy") != that.arguments.containsKey("recommendedBy")) {
            return false;
          }
          if (this.getRecommendedBy() != null ? !this.getRecommendedBy().equals(that.getRecommendedBy()) : that.getRecommendedBy() != null) {
            return false;
          }
          if (this.arguments.containsKey("referer") != that.arguments.containsKey("referer")) {
            return false;
          }
          if (this.getReferer() != null ? !this.getReferer().equals(that.getReferer()) : that.getReferer() != null) {
            return false;
          }
          if (this.arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
            return false;
          }
          if (this.getPos() != that.getPos()) {
            return false;
          }
          return this.getActionId() == that.getActionId();
        } else {
          return false;
        }
      } else {
        return true;
      }
    }

    /**
     * Folds each argument into the usual multiply-by-31 hash, using 0 for null strings. It uses
     * values only and not key presence, so actions that equals separates only by presence still
     * share a hash, which the equals/hashCode contract allows.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // With contentId "a" (hash 97), the first step gives 31 * 1 + 97 = 128.
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Mixes the high and low 32 bits of pos the way Long.hashCode does. pos 120 gives 120, while
      // pos 4294967297 (high and low words both 1) and pos -1 each fold to 0.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Null optional ids print as the word null.
     */
    @Override
    public String toString() {
      return "ActionCatalogUserHistoryToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action. Navigation uses it to reach the program destination,
      // and equals and hashCode include it.
      return R.id.action_catalog_user_history_to_program;
    }
  }

  /**
   * Navigation action to the detail destination. It is built and behaves like the program action,
   * apart from its action id and the class name shown in toString.
   */
  public static class ActionCatalogUserHistoryToDetail implements NavDirections {
    /**
     * Same raw map from name to value; for equals, whether a key is present matters as well as its
     * value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * A null contentId is rejected before anything is stored. A null referer is rejected after
     * contentId and autoPlay are stored, but the exception still stops the object from being
     * returned.
     */
    private ActionCatalogUserHistoryToDetail(String contentId, boolean autoPlay,
                                             @NonNull String referer, long pos) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      } else {
        arguments.put("contentId", contentId);
        arguments.put("autoPlay", autoPlay);
        if (referer == null) {
          throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
        } else {
          arguments.put("referer", referer);
          arguments.put("pos", pos);
          return;
        }
      }
    }

    /**
     * Checks before storing, so a rejected null leaves the previous contentId in place.
     */
    @NonNull
    public ActionCatalogUserHistoryToDetail setContentId(@NonNull String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("contentId", contentId);
        return this;
      }
    }

    @NonNull
    public ActionCatalogUserHistoryToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null; storing it still marks the key present for equals.
     */
    @NonNull
    public ActionCatalogUserHistoryToDetail setRecommendingId(@Nullable String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionCatalogUserHistoryToDetail setRecommendedBy(@Nullable String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    public ActionCatalogUserHistoryToDetail setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("referer", referer);
        return this;
      }
    }

    /**
     * Any long is accepted, and it travels to the destination as a long extra.
     */
    @NonNull
    public ActionCatalogUserHistoryToDetail setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Creates a new Bundle on each call. It holds all six keys, because the required keys are
      // set at construction and the optional ones fall back to null.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("contentId")) {
        String contentId = (String) this.arguments.get("contentId");
        __outBundle.putString("contentId", contentId);
      }
      if (this.arguments.containsKey("autoPlay")) {
        boolean autoPlay = (boolean) this.arguments.get("autoPlay");
        __outBundle.putBoolean("autoPlay", autoPlay);
      }
      if (this.arguments.containsKey("recommendingId")) {
        String recommendingId = (String) this.arguments.get("recommendingId");
        __outBundle.putString("recommendingId", recommendingId);
      } else {
        __outBundle.putString("recommendingId", null);
      }
      if (this.arguments.containsKey("recommendedBy")) {
        String recommendedBy = (String) this.arguments.get("recommendedBy");
        __outBundle.putString("recommendedBy", recommendedBy);
      } else {
        __outBundle.putString("recommendedBy", null);
      }
      if (this.arguments.containsKey("referer")) {
        String referer = (String) this.arguments.get("referer");
        __outBundle.putString("referer", referer);
      }
      if (this.arguments.containsKey("pos")) {
        long pos = (long) this.arguments.get("pos");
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
    @NonNull
    public boolean getAutoPlay() {
      // Does not throw for any constructed action, since the constructor always stores this key.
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
    @NonNull
    public long getPos() {
      return (long) arguments.get("pos");
    }

    /**
     * Checks every argument for matching presence and value, then the action id, and returns false
     * at the first difference.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this != object) {
        if (object != null && this.getClass() == object.getClass()) {
          ActionCatalogUserHistoryToDetail that = (ActionCatalogUserHistoryToDetail) object;
          if (this.arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
            return false;
          }
          if (this.getContentId() != null ? !this.getContentId().equals(that.getContentId()) : that.getContentId() != null) {
            return false;
          }
          if (this.arguments.containsKey("autoPlay") != that.arguments.containsKey("autoPlay")) {
            return false;
          }
          if (this.getAutoPlay() != that.getAutoPlay()) {
            return false;
          }
          if (this.arguments.containsKey("recommendingId") != that.arguments.containsKey("recommendingId")) {
            return false;
          }
          if (this.getRecommendingId() != null ? !this.getRecommendingId().equals(that.getRecommendingId()) : that.getRecommendingId() != null) {
            return false;
          }
          if (this.arguments.containsKey("recommendedBy") != that.arguments.containsKey("recommendedBy")) {
            return false;
          }
          if (this.getRecommendedBy() != null ? !this.getRecommendedBy().equals(that.getRecommendedBy()) : that.getRecommendedBy() != null) {
            return false;
          }
          if (this.arguments.containsKey("referer") != that.arguments.containsKey("referer")) {
            return false;
          }
          if (this.getReferer() != null ? !this.getReferer().equals(that.getReferer()) : that.getReferer() != null) {
            return false;
          }
          if (this.arguments.containsKey("pos") != that.arguments.containsKey("pos")) {
            return false;
          }
          if (this.getPos() != that.getPos()) {
            return false;
          }
          // Both sides are the same class, so their action ids match and this final check passes
          // whenever the arguments agree.
          return this.getActionId() == that.getActionId();
        } else {
          return false;
        }
      } else {
        return true;
      }
    }

    /**
     * Uses the same hash recipe as the program action. Every input here is also compared in
     * equals, so equal actions give equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Negative positions fold too: pos -2 gives (int)(0xFFFFFFFFFFFFFFFE ^ 0x00000000FFFFFFFF) =
      // 1.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Same layout as the program action, prefixed with this class name.
      return "ActionCatalogUserHistoryToDetail(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id that sends navigation to the detail destination.
      return R.id.action_catalog_user_history_to_detail;
    }
  }
}
