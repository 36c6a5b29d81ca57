// Stand-in for Google Mobile Ads' LoadAdError, not the real SDK; why an ad request brought no ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
