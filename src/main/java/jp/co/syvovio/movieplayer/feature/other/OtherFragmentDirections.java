/*
 * Builds the navigation actions that leave the "other" screen. A static factory returns either an
 * action to the enquete-edit destination that carries no arguments, or an ActionOtherToWebView
 * carrying a URL plus optional type and referer strings. ActionOtherToWebView keeps its values in
 * a string-keyed map and lets callers replace them through chaining setters. getArguments turns
 * that map into a Bundle when the navigation library performs the action. Equality and hashing
 * cover the three strings and the action id, so two actions built from the same strings compare
 * equal.
 */
package jp.co.syvovio.movieplayer.feature.other;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

public class OtherFragmentDirections {
  /**
   * Private constructor, so actions can only be obtained through the static factories below.
   */
  private OtherFragmentDirections() {
  }

  @NonNull
  public static ActionOtherToWebView actionOtherToWebView(@NonNull String destUrl, String type,
      String referer) {
    // The constructor checks destUrl, so passing null here throws IllegalArgumentException before
    // any navigation takes place.
    return new ActionOtherToWebView(destUrl, type, referer);
  }

  @NonNull
  public static NavDirections actionOtherToEnqueteEdit() {
    // No argument bundle goes with this action; the destination receives only the action id.
    return new ActionOnlyNavDirections(R.id.action_other_to_enquete_edit);
  }

  @SuppressWarnings("unchecked")
  public static class ActionOtherToWebView implements NavDirections {
    /**
     * Raw map keyed by the bundle key names. The constructor puts all three keys, so containsKey
     * stays true for each of them for the life of the object, while type or referer may map to
     * null.
     */
    private final HashMap arguments = new HashMap();

    private ActionOtherToWebView(@NonNull String destUrl, String type, String referer) {
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dest_url", destUrl);
      this.arguments.put("type", type);
      this.arguments.put("referer", referer);
    }

    @NonNull
    public ActionOtherToWebView setDestUrl(@NonNull String destUrl) {
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dest_url", destUrl);
      return this;
    }

    @NonNull
    public ActionOtherToWebView setType(String type) {
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionOtherToWebView setReferer(String referer) {
      this.arguments.put("referer", referer);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so later setter calls are reflected in the next
      // call, and the receiver's edits to a returned bundle never reach this map.
      Bundle __result = new Bundle();
      // Every key was put at construction, so all three entries are written; a null type or
      // referer is stored as a null string value rather than left out.
      if (arguments.containsKey("dest_url")) {
        String destUrl = (String) arguments.get("dest_url");
        __result.putString("dest_url", destUrl);
      }
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      if (arguments.containsKey("referer")) {
        String referer = (String) arguments.get("referer");
        __result.putString("referer", referer);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_other_to_web_view;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDestUrl() {
      return (String) arguments.get("dest_url");
    }

    @SuppressWarnings("unchecked")
    public String getType() {
      return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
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
      ActionOtherToWebView that = (ActionOtherToWebView) object;
      // Key presence is compared before each value, and it always matches because both maps hold
      // all three keys; the null-safe string comparison then decides.
      if (arguments.containsKey("dest_url") != that.arguments.containsKey("dest_url")) {
        return false;
      }
      if (getDestUrl() != null ? !getDestUrl().equals(that.getDestUrl()) : that.getDestUrl() != null) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      // Values are folded in a fixed order with multiplier 31, with null counting as 0. With
      // destUrl hash d and type and referer null: result starts at 1, becomes 31 + d, is
      // multiplied by 31 twice, then by 31 again plus the id, giving (31 + d) * 29791 + actionId.
      result = 31 * result + (getDestUrl() != null ? getDestUrl().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtherToWebView(actionId=" + getActionId() + "){"
          + "destUrl=" + getDestUrl()
          + ", type=" + getType()
          + ", referer=" + getReferer()
          + "}";
    }
  }
}
