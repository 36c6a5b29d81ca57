// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer), not the real library; the AppsFlyer SDK links against it.
package com.miui.referrer.api;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A connection to the GetApps store's referrer service. The stand-in speaks no store protocol: it
 * reports the service unavailable when the store is not installed, and unsupported otherwise.
 */
public abstract class GetAppsReferrerClient {

    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final int DEVELOPER_ERROR = 3;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder(context);
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public GetAppsReferrerClient build() {
            return new DeviceClient(context);
        }
    }

    public abstract boolean isReady();

    public abstract void startConnection(GetAppsReferrerStateListener listener);

    public abstract void endConnection();

    public abstract GetAppsReferrerDetails getInstallReferrer();

    private static final class DeviceClient extends GetAppsReferrerClient {
        private static final String STORE = "com.xiaomi.mipicks";

        private final Context context;
        private boolean closed;

        DeviceClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean isReady() {
            // Always false in this stub, since no connection is ever made; the library's client
            // returns true once its referrer service is connected.
            return false;
        }

        @Override
        public void startConnection(GetAppsReferrerStateListener listener) {
            if (closed) {
                listener.onGetAppsReferrerSetupFinished(DEVELOPER_ERROR);
                return;
            }
            boolean installed;
            try {
                context.getPackageManager().getPackageInfo(STORE, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            listener.onGetAppsReferrerSetupFinished(installed ? FEATURE_NOT_SUPPORTED : SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
            closed = true;
        }

        @Override
        public GetAppsReferrerDetails getInstallReferrer() {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
    }
}
