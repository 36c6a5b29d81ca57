// Stand-in for Google Mobile Ads' InitializationStatus, not the real SDK; the adapters' states after start-up.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
  Map<String, AdapterStatus> getAdapterStatusMap();
}
