// Stand-in for the audience-measurement SDK's tracker, not the real SDK; assembles each beacon and answers its listener, sending nothing off the device.
package jp.co.videor.interactive;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class VrInteractiveTracking {
    private static final String TAG = "VrInteractiveTracking";

    public interface OnConstructorListener {
        void onSuccess();

        void onFailured();
    }

    public interface OnSendBeaconListener {
        void onSuccess();

        void onFailured();
    }

    private final SharedPreferences prefs;
    private final String appName;
    private final Map<Integer, String> vrOpts = new TreeMap<>();
    private HashMap<String, String> vValues;

    VrInteractiveTracking(SharedPreferences prefs, String appName) {
        this.prefs = prefs;
        this.appName = appName;
    }

    public String getUuid() {
        return prefs.getString("uuid_" + appName, null);
    }

    /** Gives the tracker a new UUID, kept for later launches. */
    public void replaceUUID() {
        prefs.edit().putString("uuid_" + appName, VrInteractiveData.newUuid()).apply();
    }

    public synchronized void setVrOptValue(int index, String value) {
        vrOpts.put(index, value);
    }

    public synchronized void setVValue(HashMap<String, String> values) {
        vValues = values;
    }

    /**
     * Builds the beacon from the event, the page url, the identity and the values set so far, then
     * answers the listener on the main thread: onFailured when the event or url is missing.
     */
    public synchronized void sendBeacon(String eventName, String monitorId, String url, OnSendBeaconListener listener,
            String identity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (eventName == null || eventName.isEmpty() || url == null || url.isEmpty()) {
            main.post(listener::onFailured);
            return;
        }
        Map<String, String> beacon = new LinkedHashMap<>();
        beacon.put("event", eventName);
        beacon.put("monitor_id", monitorId);
        beacon.put("url", url);
        beacon.put("identity", identity);
        beacon.put("app", appName);
        beacon.put("uuid", getUuid());
        for (Map.Entry<Integer, String> e : vrOpts.entrySet()) {
            beacon.put("vr_opt" + e.getKey(), e.getValue());
        }
        if (vValues != null) {
            beacon.putAll(vValues);
        }
        Log.d(TAG, "beacon " + beacon);
        main.post(listener::onSuccess);
    }
}
