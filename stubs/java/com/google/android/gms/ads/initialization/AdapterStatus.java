// Stand-in for Google Mobile Ads' AdapterStatus, not the real SDK.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  String getDescription();
}
