// Stand-in for Google Mobile Ads' MobileAds, not the real SDK; there is no ad service to start, so it reports that no adapter is ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    final InitializationStatus status = new InitializationStatus() {
      @Override
      public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
      }
    };
    if (listener != null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
  }
}
