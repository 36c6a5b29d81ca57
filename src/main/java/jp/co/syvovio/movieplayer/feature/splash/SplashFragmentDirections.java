/*
 * Builds the navigation actions that leave the splash screen. The main and enquete actions carry
 * only an action id. The privacy policy action carries a required URL and an optional type and
 * referer, kept in a map and turned into a Bundle under the keys dest_url, type and referer when
 * getArguments is called.
 */
package jp.co.syvovio.movieplayer.feature.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import jp.co.syvovio.movieplayer.R;

/**
 * Entry points for leaving the splash screen: main, the enquete input screen, or the privacy
 * policy in the web view. It has only static factories, so the constructor is private.
 */
public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashToMain() {
    // No arguments: the Bundle of an action-only direction is empty.
    return new ActionOnlyNavDirections(R.id.action_splash_to_main);
  }

  @NonNull
  public static NavDirections actionSplashToEnqueteInput() {
    return new ActionOnlyNavDirections(R.id.action_splash_to_enquete_input);
  }

  /**
   * A null destUrl fails at once with IllegalArgumentException from the constructor; type and
   * referer may be null.
   */
  @NonNull
  public static ActionSplashToPrivacyPolicy actionSplashToPrivacyPolicy(@NonNull String destUrl,
      String type, String referer) {
    return new ActionSplashToPrivacyPolicy(destUrl, type, referer);
  }

  /**
   * Holds the privacy policy action's arguments (a web view destination) in a map keyed by the destination's argument names.
   * Every key is put in the constructor, so no key is ever absent.
   */
  public static class ActionSplashToPrivacyPolicy implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplashToPrivacyPolicy(@NonNull String destUrl, String type, String referer) {
      // @NonNull is not enforced at run time, so the check is explicit; setDestUrl repeats it.
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dest_url", destUrl);
      // Null is stored as a value, not skipped, so the key still counts as present.
      this.arguments.put("type", type);
      this.arguments.put("referer", referer);
    }

    @NonNull
    public ActionSplashToPrivacyPolicy setDestUrl(@NonNull String destUrl) {
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dest_url", destUrl);
      return this;
    }

    /**
     * Setters return this, so calls can be chained before navigating.
     */
    @NonNull
    public ActionSplashToPrivacyPolicy setType(String type) {
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionSplashToPrivacyPolicy setReferer(String referer) {
      this.arguments.put("referer", referer);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // With every key put in the constructor these checks always pass, so the Bundle holds all
      // three keys, and a null type or referer is put as a null string.
      if (arguments.containsKey("dest_url")) {
        String destUrl = (String) arguments.get("dest_url");
        __outBundle.putString("dest_url", destUrl);
      }
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __outBundle.putString("type", type);
      }
      if (arguments.containsKey("referer")) {
        String referer = (String) arguments.get("referer");
        __outBundle.putString("referer", referer);
      }
      return __outBundle;
    }

    @NonNull
    public String getDestUrl() {
      return (String) arguments.get("dest_url");
    }

    public String getType() {
      return (String) arguments.get("type");
    }

    public String getReferer() {
      return (String) arguments.get("referer");
    }

    /**
     * Equal when both are exactly this class, hold the same values for the three keys compared
     * null-safely, and have the same action id; the getClass check rules out subclasses.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionSplashToPrivacyPolicy that = (ActionSplashToPrivacyPolicy) object;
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
      // The action id is a constant, so this never differs between two objects of this class.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the three values (null as 0) and the action id by 31, so equal objects give equal
      // hashes.
      int result = 1;
      result = 31 * result + (getDestUrl() != null ? getDestUrl().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashToPrivacyPolicy(actionId=" + getActionId() + "){"
          + "destUrl=" + getDestUrl()
          + ", type=" + getType()
          + ", referer=" + getReferer()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_splash_to_privacy_policy;
    }
  }
}
