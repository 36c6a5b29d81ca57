// Stand-in for Google Mobile Ads' AdManagerAdRequest, not the real SDK; a request with no targeting.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
  private AdManagerAdRequest() {
  }

  public static final class Builder {
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest();
    }
  }
}
