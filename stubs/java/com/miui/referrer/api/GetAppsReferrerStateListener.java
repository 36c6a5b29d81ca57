// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer), not the real library; the AppsFlyer SDK links against it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
