// Stand-in for Google Play's Install Referrer library (com.android.installreferrer), not the real library; the AppsFlyer SDK links against it.
package com.android.installreferrer.api;

import android.content.Context;
import android.content.Intent;

/**
 * A connection to the Play Store's install referrer service. The stand-in speaks no Play Store protocol:
 * it looks the service up on the device and reports it unavailable when the Play Store lacks it, and
 * unsupported otherwise.
 */
public abstract class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;

        private InstallReferrerResponse() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new DeviceClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer() throws android.os.RemoteException;

    private static final class DeviceClient extends InstallReferrerClient {
        private static final String SERVICE_ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";
        private static final String PLAY_STORE = "com.android.vending";

        private final Context context;
        private boolean closed;

        DeviceClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean isReady() {
            // Always false in this stub, where the Install Referrer library returns true once
            // startConnection has connected.
            return false;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            if (closed) {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.DEVELOPER_ERROR);
                return;
            }
            Intent intent = new Intent(SERVICE_ACTION).setPackage(PLAY_STORE);
            boolean present = !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
            listener.onInstallReferrerSetupFinished(
                    present ? InstallReferrerResponse.FEATURE_NOT_SUPPORTED : InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }

        @Override
        public void endConnection() {
            closed = true;
        }

        @Override
        public ReferrerDetails getInstallReferrer() {
            // Throws on every call in this stub, since no connection is ever made; the Install
            // Referrer library returns the Play Store's ReferrerDetails once connected.
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
    }
}
