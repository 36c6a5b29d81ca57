// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer), not the real library; the AppsFlyer SDK links against it.
package com.miui.referrer.api;

import android.os.Bundle;

/** The referrer the GetApps store reports, read from the bundle its service answers with. */
public final class GetAppsReferrerDetails {
    private final Bundle bundle;

    public GetAppsReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getInstallReferrer() {
        return bundle.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }

    public long getReferrerClickTimestampServerSeconds() {
        return bundle.getLong("referrer_click_timestamp_server_seconds");
    }

    public long getInstallBeginTimestampServerSeconds() {
        return bundle.getLong("install_begin_timestamp_server_seconds");
    }

    public String getInstallVersion() {
        return bundle.getString("install_version");
    }
}
