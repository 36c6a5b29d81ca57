// Stand-in for androidx.ads:ads-identifier (not served at any version), not the real library; asks the first installed Advertising ID provider service.
package androidx.ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.ads.identifier.provider.IAdvertisingIdService;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.List;

public final class AdvertisingIdClient {

    /** The intent action an Advertising ID provider's service answers. */
    public static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !findProviders(context).isEmpty();
    }

    /** Binds to the provider's service and completes with its answer; fails when there is none. */
    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        final SettableFuture<AdvertisingIdInfo> future = SettableFuture.create();
        final Context appContext = context.getApplicationContext();
        List<ResolveInfo> providers = findProviders(appContext);
        if (providers.isEmpty()) {
            future.setException(new IOException("No compatible AndroidX Advertising ID Provider available."));
            return future;
        }
        // This stub takes the first provider the package manager lists, where the AndroidX library
        // picks one by priority.
        final ServiceInfo service = providers.get(0).serviceInfo;
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    // asInterface in this stub throws for a binder from another process, where
                    // AIDL's would wrap it in a proxy, so only an in-process provider can answer
                    // here.
                    IAdvertisingIdService provider = IAdvertisingIdService.Stub.asInterface(binder);
                    future.set(new AdvertisingIdInfo(provider.getId(), service.packageName,
                            provider.isLimitAdTrackingEnabled()));
                } catch (Exception e) {
                    future.setException(e);
                } finally {
                    appContext.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                future.setException(new IOException("Advertising ID Provider disconnected."));
            }
        };
        Intent intent = new Intent(GET_AD_ID_ACTION).setClassName(service.packageName, service.name);
        if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            future.setException(new IOException("Could not bind to the Advertising ID Provider."));
        }
        return future;
    }

    private static List<ResolveInfo> findProviders(Context context) {
        return context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0);
    }
}
