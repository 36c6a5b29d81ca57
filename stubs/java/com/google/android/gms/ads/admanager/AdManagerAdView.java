// Stand-in for Google Mobile Ads' AdManagerAdView, not the real SDK; no ad service is reachable, so every load reports onAdFailedToLoad (no fill) and shows nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
  public static final int ERROR_CODE_NO_FILL = 3;
  private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  private AdSize[] adSizes = new AdSize[0];
  private String adUnitId;
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public void setAdSizes(AdSize... adSizes) {
    this.adSizes = adSizes;
  }

  public AdSize[] getAdSizes() {
    return adSizes;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  /** Reports the failure later on the main thread, as a real request would. */
  public void loadAd(AdManagerAdRequest request) {
    post(() -> {
      AdListener listener = adListener;
      if (listener != null) {
        listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL,
            "No ad service in this build for ad unit " + adUnitId, ERROR_DOMAIN));
      }
    });
  }

  public void destroy() {
    adListener = null;
  }
}
