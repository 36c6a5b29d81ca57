// Stand-in for Google Play's Install Referrer library (com.android.installreferrer), not the real library; the AppsFlyer SDK links against it.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
