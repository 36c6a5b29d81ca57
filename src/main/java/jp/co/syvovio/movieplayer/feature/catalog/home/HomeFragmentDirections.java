/*
 * Builds the navigation actions that lead away from the home screen, with one NavDirections type
 * for each destination: program, detail and playlist. A caller gets an action from one of the
 * static methods, which take the required arguments. It may then chain setters for optional ones
 * before passing the action to navigation. Each action keeps its arguments in a private HashMap
 * keyed by argument name. getArguments copies that map into a Bundle, and getActionId gives the
 * navigation action resource. equals, hashCode and toString all read the same map through the
 * getters, so two actions match only when they hold the same keys with equal values.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab;

/**
 * Holds only static factory methods, and the private constructor stops anyone from creating an
 * instance of it.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Returns a program action with the four required arguments set. recommendingId and
   * recommendedBy stay unset until their setters are called. A null contentId or referer makes the
   * constructor throw IllegalArgumentException.
   */
  public static ActionHomeToProgram actionHomeToProgram(String contentId, boolean autoPlay,
      String referer, long pos) {
    return new ActionHomeToProgram(contentId, autoPlay, referer, pos);
  }

  /**
   * Takes the same arguments and applies the same null checks as actionHomeToProgram. The only
   * difference is that the result reports the detail action id.
   */
  public static ActionHomeToDetail actionHomeToDetail(String contentId, boolean autoPlay,
      String referer, long pos) {
    return new ActionHomeToDetail(contentId, autoPlay, referer, pos);
  }

  /**
   * The constructor throws IllegalArgumentException for a null tab or referer, so the returned
   * action always carries tab, singlePage and referer.
   */
  @SuppressWarnings("unchecked")
  public static ActionHomeToPlaylist actionHomeToPlaylist(
      @NonNull CatalogsTopicTab.Playlist tab, boolean singlePage, @NonNull String referer) {
    return new ActionHomeToPlaylist(tab, singlePage, referer);
  }

  public static class ActionHomeToProgram implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The map is raw, so every read casts back to the
     * type its setter stored. getArguments and equals care whether a key is present, not only what
     * its value is.
     */
    private final HashMap arguments = new HashMap();

    /**
     * This constructor is private, so only actionHomeToProgram creates the object. It puts every
     * required key, so contentId, autoPlay, referer and pos are always present and their getters
     * never unbox a missing value.
     */
    private ActionHomeToProgram(String contentId, boolean autoPlay, String referer, long pos) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      this.arguments.put("autoPlay", autoPlay);
      // The referer check runs after two puts have already happened. A throw here still discards
      // the half-filled object, so no action without a referer ever reaches a caller.
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      this.arguments.put("pos", pos);
    }

    @NonNull
    public ActionHomeToProgram setContentId(String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    public ActionHomeToProgram setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * Accepts null and stores it as a present key. equals then treats this action as different
     * from one where the setter was never called, even though getArguments writes null in both
     * cases.
     */
    @NonNull
    public ActionHomeToProgram setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionHomeToProgram setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    public ActionHomeToProgram setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    public ActionHomeToProgram setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on every call and copies into it each key that is present. Setter
      // calls made later change the map, not a Bundle that was already returned.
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

    /**
     * Compares each argument in a fixed order, first whether the key is present and then its
     * value, and finally the action id. Strings are compared with equals, and null matches only
     * null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToProgram that = (ActionHomeToProgram) object;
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
      // Folds each value into a running hash using the multiplier 31, in the same order that
      // equals checks them. An unset string and a null string both add 0, so equal actions always
      // get equal hashes.
      int result = 1;
      result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
      result = 31 * result + (getAutoPlay() ? 1 : 0);
      result = 31 * result + (getRecommendingId() != null ? getRecommendingId().hashCode() : 0);
      result = 31 * result + (getRecommendedBy() != null ? getRecommendedBy().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      // Mixes the upper and lower 32 bits of pos. For example, pos 0x100000002 shifted right by 32
      // gives 0x1, and the xor gives 0x100000003, whose low int is 3.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through its getter, so an unset recommendingId prints as null, the
      // same as an explicit null.
      return "ActionHomeToProgram(actionId=" + getActionId() + "){"
          + "contentId=" + getContentId()
          + ", autoPlay=" + getAutoPlay()
          + ", recommendingId=" + getRecommendingId()
          + ", recommendedBy=" + getRecommendedBy()
          + ", referer=" + getReferer()
          + ", pos=" + getPos()
          + "}";
    }

    /**
     * Returns the resource id of the navigation action this object triggers. Navigation uses it
     * together with getArguments to pick the destination and fill its arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_home_to_program;
    }
  }

  /**
   * Matches ActionHomeToProgram argument for argument, with the same null checks and the same
   * Bundle layout. The two differ only in the class name shown by toString and the id returned by
   * getActionId.
   */
  public static class ActionHomeToDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only actionHomeToDetail calls this constructor. After it runs, contentId, autoPlay, referer
     * and pos are always present, so their getters can safely unbox.
     */
    private ActionHomeToDetail(String contentId, boolean autoPlay, String referer, long pos) {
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

    @NonNull
    public ActionHomeToDetail setContentId(String contentId) {
      if (contentId == null) {
        throw new IllegalArgumentException("Argument \"contentId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentId", contentId);
      return this;
    }

    @NonNull
    public ActionHomeToDetail setAutoPlay(boolean autoPlay) {
      this.arguments.put("autoPlay", autoPlay);
      return this;
    }

    /**
     * A null value here still counts as set, so equals separates this action from one where the
     * setter was never called.
     */
    @NonNull
    public ActionHomeToDetail setRecommendingId(String recommendingId) {
      this.arguments.put("recommendingId", recommendingId);
      return this;
    }

    @NonNull
    public ActionHomeToDetail setRecommendedBy(String recommendedBy) {
      this.arguments.put("recommendedBy", recommendedBy);
      return this;
    }

    @NonNull
    public ActionHomeToDetail setReferer(String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    public ActionHomeToDetail setPos(long pos) {
      this.arguments.put("pos", pos);
      return this;
    }

    @NonNull
    @Override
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
      // Writes null when the key is missing, so the detail destination always receives both
      // recommendation keys.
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToDetail that = (ActionHomeToDetail) object;
      // Checks key presence before the value, so an explicit null and an unset value count as
      // different even though both getters return null.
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
      // Combines the high and low halves of pos into one int, the same way ActionHomeToProgram
      // does.
      result = 31 * result + (int) (getPos() ^ (getPos() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToDetail(actionId=" + getActionId() + "){"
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
      // Returns the detail action id. This value, not the arguments, is what separates an
      // otherwise identical ActionHomeToProgram at navigation time.
      return R.id.action_home_to_detail;
    }
  }

  /**
   * Carries a Playlist tab object, a singlePage flag and a referer. It has no optional arguments,
   * so getArguments writes only the three keys the constructor always puts.
   */
  public static class ActionHomeToPlaylist implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only actionHomeToPlaylist calls this constructor. It rejects a null tab or referer with
     * IllegalArgumentException before the object can be used.
     */
    private ActionHomeToPlaylist(CatalogsTopicTab.Playlist tab, boolean singlePage,
        String referer) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
      this.arguments.put("singlePage", singlePage);
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
    }

    @NonNull
    public ActionHomeToPlaylist setTab(@NonNull CatalogsTopicTab.Playlist tab) {
      if (tab == null) {
        throw new IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tab", tab);
      return this;
    }

    @NonNull
    public ActionHomeToPlaylist setSinglePage(boolean singlePage) {
      this.arguments.put("singlePage", singlePage);
      return this;
    }

    @NonNull
    public ActionHomeToPlaylist setReferer(@NonNull String referer) {
      if (referer == null) {
        throw new IllegalArgumentException("Argument \"referer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tab")) {
        CatalogsTopicTab.Playlist tab = (CatalogsTopicTab.Playlist) arguments.get("tab");
        // Picks how to write the tab by checking at run time what the Playlist class implements:
        // Parcelable first, then Serializable. If it implements neither, every call throws
        // UnsupportedOperationException. A null tab takes the Parcelable branch because casting
        // null succeeds for any type, although the constructor and setTab keep tab non-null.
        if (Parcelable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class) || tab == null) {
          __result.putParcelable("tab", Parcelable.class.cast(tab));
        } else if (Serializable.class.isAssignableFrom(CatalogsTopicTab.Playlist.class)) {
          __result.putSerializable("tab", Serializable.class.cast(tab));
        } else {
          throw new UnsupportedOperationException(CatalogsTopicTab.Playlist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("singlePage")) {
        boolean singlePage = (boolean) arguments.get("singlePage");
        __result.putBoolean("singlePage", singlePage);
      }
      if (arguments.containsKey("referer")) {
        String referer = (String) arguments.get("referer");
        __result.putString("referer", referer);
      }
      return __result;
    }

    /**
     * The non-null promise holds because the constructor and setTab both reject null before
     * storing the tab.
     */
    @NonNull
    public CatalogsTopicTab.Playlist getTab() {
      return (CatalogsTopicTab.Playlist) arguments.get("tab");
    }

    public boolean getSinglePage() {
      return (boolean) arguments.get("singlePage");
    }

    @NonNull
    public String getReferer() {
      return (String) arguments.get("referer");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeToPlaylist that = (ActionHomeToPlaylist) object;
      if (arguments.containsKey("tab") != that.arguments.containsKey("tab")) {
        return false;
      }
      // Uses Playlist.equals, so the Playlist type decides whether two tabs count as the same.
      if (getTab() != null ? !getTab().equals(that.getTab()) : that.getTab() != null) {
        return false;
      }
      if (arguments.containsKey("singlePage") != that.arguments.containsKey("singlePage")) {
        return false;
      }
      if (getSinglePage() != that.getSinglePage()) {
        return false;
      }
      if (arguments.containsKey("referer") != that.arguments.containsKey("referer")) {
        return false;
      }
      if (getReferer() != null ? !getReferer().equals(that.getReferer()) : that.getReferer() != null) {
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
      // Relies on Playlist.hashCode agreeing with Playlist.equals, so that equal actions keep
      // equal hashes.
      result = 31 * result + (getTab() != null ? getTab().hashCode() : 0);
      result = 31 * result + (getSinglePage() ? 1 : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToPlaylist(actionId=" + getActionId() + "){"
          + "tab=" + getTab()
          + ", singlePage=" + getSinglePage()
          + ", referer=" + getReferer()
          + "}";
    }

    @Override
    public int getActionId() {
      // Returns the playlist action id, which navigation pairs with the three Bundle keys.
      return R.id.action_home_to_playlist;
    }
  }
}
