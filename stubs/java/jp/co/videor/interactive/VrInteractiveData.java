// Stand-in for the audience-measurement SDK's VrInteractiveData, not the real SDK; builds a tracker that keeps its UUID on the device.
package jp.co.videor.interactive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class VrInteractiveData {
    private static final String PREFS = "vr_interactive";

    private VrInteractiveData() {
    }

    /**
     * Returns the tracker of the app name at once; its listener hears on the main thread whether
     * it is ready (onSuccess) or the app name is missing (onFailured).
     */
    public static VrInteractiveTracking getTracker(Activity activity, String appName, String option1, String option2,
            VrInteractiveTracking.OnConstructorListener listener) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        VrInteractiveTracking tracker = new VrInteractiveTracking(prefs, appName);
        Handler main = new Handler(Looper.getMainLooper());
        if (appName == null || appName.isEmpty()) {
            main.post(listener::onFailured);
        } else {
            if (tracker.getUuid() == null) {
                tracker.replaceUUID();
            }
            main.post(listener::onSuccess);
        }
        return tracker;
    }

    static String newUuid() {
        return UUID.randomUUID().toString();
    }
}
