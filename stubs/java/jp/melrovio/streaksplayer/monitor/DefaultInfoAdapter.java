// Stand-in for the player SDK's DefaultInfoAdapter, not the real SDK; the QoS monitor is an outside service, so the stand-in only keeps the adapter.
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Tells the QoS monitor about the content, the app and the player view. Apps override the getters
 * they have values for; the defaults give no content data and take the app name and version from
 * the package.
 */
public class DefaultInfoAdapter {
    private final Context context;
    private View playerView;

    /** context may be null; the app name and version are then null. */
    public DefaultInfoAdapter(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setPlayerView(View playerView) {
        this.playerView = playerView;
    }

    public View getPlayerView() {
        return playerView;
    }

    public String getContentId() {
        return null;
    }

    public String getContentType() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getMediaId() {
        return null;
    }

    public String getMediaRefId() {
        return null;
    }

    public String[] getTags() {
        return null;
    }

    public boolean isFullScreen() {
        return false;
    }

    public String getParam1() {
        return null;
    }

    public String getAppName() {
        if (context == null) {
            return null;
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getAppVersion() {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getCatalog() {
        return null;
    }

    public String getProject() {
        return null;
    }

    public boolean isDebug() {
        return false;
    }
}
