// Stand-in for androidx.ads:ads-identifier (not served at any version), not the real library; one provider's answer.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;
    private final String providerPackageName;
    private final boolean limitAdTrackingEnabled;

    AdvertisingIdInfo(String id, String providerPackageName, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.providerPackageName = providerPackageName;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public String getProviderPackageName() {
        return providerPackageName;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }

    @Override
    public String toString() {
        return "AdvertisingIdInfo{id=" + id + ", providerPackageName=" + providerPackageName
                + ", isLimitAdTrackingEnabled=" + limitAdTrackingEnabled + "}";
    }
}
