/*
 * Converts the web view's arguments between a Bundle and a typed object backed by a single map.
 * fromBundle fills the map and the getters cast values back out of it. toBundle writes back every
 * key the map holds. Builder either copies an existing instance's map or takes the three values
 * directly, and build() copies its map into a new instance. equals, hashCode and toString all go
 * through the getters, so two instances compare by value.
 */
package jp.co.syvovio.movieplayer.feature.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the web view: a required, non-null "dest_url", and "type" and "referer",
 * which may be null and default to null when absent. Stored in a raw HashMap keyed by argument
 * name.
 */
public class WebViewFragmentArgs implements NavArgs {
  /**
   * After fromBundle or either Builder path, all three keys are present, though type and referer
   * may map to null.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  private WebViewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing after build() does not affect this
    // instance.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("dest_url")) {
      String destUrl = bundle.getString("dest_url");
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dest_url", destUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"dest_url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("type")) {
      // A present key whose value is not a String also yields null, because Bundle.getString
      // returns null on a type mismatch.
      __result.arguments.put("type", bundle.getString("type"));
    } else {
      // An absent key and an explicit null end up the same, and toBundle then writes the key with
      // a null value; a bundle without "type" comes back with "type" mapped to null.
      __result.arguments.put("type", null);
    }
    if (bundle.containsKey("referer")) {
      __result.arguments.put("referer", bundle.getString("referer"));
    } else {
      __result.arguments.put("referer", null);
    }
    return __result;
  }

  @NonNull
  public String getDestUrl() {
    // Non-null because every path that fills the map rejects a null dest_url before storing it.
    return (String) arguments.get("dest_url");
  }

  @Nullable
  public String getType() {
    return (String) arguments.get("type");
  }

  @Nullable
  public String getReferer() {
    return (String) arguments.get("referer");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // True for every instance built by fromBundle or Builder, so all three keys are written, null
    // values included.
    if (arguments.containsKey("dest_url")) {
      __result.putString("dest_url", (String) arguments.get("dest_url"));
    }
    if (arguments.containsKey("type")) {
      __result.putString("type", (String) arguments.get("type"));
    }
    if (arguments.containsKey("referer")) {
      __result.putString("referer", (String) arguments.get("referer"));
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Each field is compared with nulls allowed: two args with equal dest_url and referer and a
    // null type on both sides are equal.
    if (getDestUrl() != null ? !getDestUrl().equals(that.getDestUrl()) : that.getDestUrl() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (getReferer() != null ? !getReferer().equals(that.getReferer()) : that.getReferer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Multiplies by 31 over the same three fields that equals compares, counting null as 0, which
    // keeps hashCode consistent with equals.
    result = 31 * result + (getDestUrl() != null ? getDestUrl().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getReferer() != null ? getReferer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "destUrl=" + getDestUrl()
        + ", type=" + getType()
        + ", referer=" + getReferer()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so nothing done through this Builder changes the
     * original.
     */
    public Builder(@NonNull WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String destUrl, @Nullable String type, @Nullable String referer) {
      // Checked at run time because the @NonNull annotation is not enforced for Java callers.
      if (destUrl == null) {
        throw new IllegalArgumentException("Argument \"dest_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dest_url", destUrl);
      this.arguments.put("type", type);
      this.arguments.put("referer", referer);
    }

    @NonNull
    public WebViewFragmentArgs build() {
      return new WebViewFragmentArgs(arguments);
    }
  }
}
