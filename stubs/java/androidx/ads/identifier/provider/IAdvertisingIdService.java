// Stand-in for the Advertising ID provider interface of androidx.ads (not served), not the real library; what a provider service answers.
package androidx.ads.identifier.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    /** A provider service returns a subclass of this from onBind. */
    abstract class Stub extends Binder implements IAdvertisingIdService {
        private static final String DESCRIPTOR = "androidx.ads.identifier.provider.IAdvertisingIdService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IAdvertisingIdService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAdvertisingIdService) {
                return (IAdvertisingIdService) local;
            }
            throw new IllegalStateException("Not an Advertising ID Provider: " + binder);
        }
    }
}
