/*
 * Hosts one playback controller and its background-playback notification for bound clients,
 * configured by the settings and optional PendingIntent carried in the intent built by
 * newInstance. Each bind or start command re-reads those extras, and setup builds the controller,
 * a progress helper and the listener wiring, then creates the notification manager and applies
 * bitrate, speed and size settings. A process-wide lifecycle observer switches between foreground
 * mode (video surface restored, notification hidden) and background mode (surface cleared, bitrate
 * capped, notification shown), or pauses playback when background play is disabled. Listener lists
 * are held by the service so they can be attached to a controller built later.
 */
package jp.melrovio.streaksplayer.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreaksPlaybackException;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.player.STRControlDispatcher;
import jp.melrovio.streaksplayer.player.STRPlayBackController;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.subtitle.ProgressHelper;
import jp.melrovio.streaksplayer.util.DownloadImageTask;

/**
 * ライブラリが保持する再生機能部分の実体を持つサービスクラス.<br>
 * 変更のアプリからのbind はPlayerService.newInstance() で取得するintent を使用する.<br>
 * 変更の第三引数 notificationIntent がnull ではない場合は、バックグラウンド再生時にNotificationのレイアウトをタップすると、設定された{@link Activity} レイアウトを起動する.<br>
 */
public class PlayerService extends LifecycleService {

    public static final String TAG = "PlayerService";
    /**
     * getPlayStatus returns one of these three values; -1 is also its result when no controller
     * exists.
     */
    public static final int NOT_PLAYING = -1;
    public static final int FG_PLAYING = 1;
    public static final int BG_PLAYING = 2;

    @IntDef(flag = true, value = {NOT_PLAYING, FG_PLAYING, BG_PLAYING})
    @interface PLAY_STATUS {
    }

    /**
     * Extra keys written by newInstance and read back by handleIntent.
     */
    private static final String ARG_SETTINGS = "notification_settings";
    private static final String ARG_NOTIFICATION_INTENT = "notification_intent";

    /**
     * Replaced on every handled intent; null disables the notification and all setting-driven
     * adjustments.
     */
    private PlayerServiceSettings serviceSettings;
    /**
     * Last playback state reported to playerListener; the default 0 matches neither READY nor
     * BUFFERING, so getPlayStatus reports NOT_PLAYING until the first state change.
     */
    private int playerStatus;
    /**
     * True while the app process is at least STARTED; written by the lifecycle observer and by
     * createNotificationManager.
     */
    private boolean isFG = false;
    /**
     * Only overwritten when an intent carries the extra, so a later intent without it keeps the
     * earlier PendingIntent.
     */
    private PendingIntent notificationIntent;
    private BackgroundPlayNotificationManager notificationManager;
    private STRControlDispatcher controlDispatcher;
    private STRPlayBackController playbackController;
    /**
     * Cached notification icon; cleared by clearResource so the next notification refresh
     * downloads it again.
     */
    private Bitmap notificationLargeIcon;
    private ProgressHelper progressHelper;

    /**
     * Copy-on-write lists let progress fan-out and setup iterate while listeners are added or
     * removed without concurrent-modification errors.
     */
    private CopyOnWriteArrayList<STRPlayerListener> playerListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<ProgressHelper.ProgressHelperListener> progressHelperListeners =
            new CopyOnWriteArrayList<>();

    /**
     * Registered on ProcessLifecycleOwner in onCreate and removed in onDestroy, so it follows the
     * whole app moving between foreground and background, not a single activity.
     */
    private LifecycleObserver mAppLifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart(LifecycleOwner owner) {
            // Set before the settings check so getPlayStatus and isBackGround stay accurate even
            // before settings arrive.
            isFG = true;
            if (serviceSettings == null) {
                return;
            }
            // With background play disabled, coming to the foreground changes nothing beyond the
            // flag.
            if (serviceSettings.isEnableBackgroundPlaying()) {
                if (notificationManager != null) {
                    notificationManager.changeShowNotification(false);
                }
                setForegroundMode();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop(LifecycleOwner owner) {
            isFG = false;
            if (serviceSettings == null) {
                return;
            }
            if (serviceSettings.isEnableBackgroundPlaying()) {
                if (notificationManager != null) {
                    notificationManager.changeShowNotification(true);
                }
                setBackgroundMode();
            } else {
                if (playbackController != null) {
                    playbackController.pause();
                }
            }
        }
    };

    /**
     * Supplies notification texts from the current settings; note the title falls back to an empty
     * string while text and subtext fall back to null.
     */
    private BackgroundPlayNotificationManager.NotificationDescriptionAdapter descriptionAdapter =
            new BackgroundPlayNotificationManager.NotificationDescriptionAdapter() {
                @Override
                public String getContentText() {
                    if (serviceSettings != null) {
                        return serviceSettings.getContentText();
                    }
                    return null;
                }

                @Override
                public String getContentTitle() {
                    if (serviceSettings != null) {
                        return serviceSettings.getContentTitle();
                    }
                    return "";
                }

                @Override
                public Bitmap getLargeIcon(BackgroundPlayNotificationManager.BitmapCallback callback) {
                    // The cached bitmap is returned at once; otherwise an asynchronous download
                    // starts, null is returned, and the callback later hands the bitmap to the
                    // notification and caches it.
                    if (notificationLargeIcon != null) {
                        return notificationLargeIcon;
                    }
                    if (serviceSettings != null && serviceSettings.getLargeIconUriStr() != null) {
                        new DownloadImageTask(Executors.newSingleThreadExecutor())
                                .execute(serviceSettings.getLargeIconUriStr(), new DownloadImageTask.Callback() {
                                    @Override
                                    public void onComplete(Bitmap bitmap) {
                                        // A null result or a download error leaves the cache
                                        // empty, so the next call tries again.
                                        if (bitmap != null) {
                                            notificationLargeIcon = bitmap;
                                            callback.onGetBitmap(notificationLargeIcon);
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });
                    }
                    return null;
                }

                @Override
                public String getSubText() {
                    if (serviceSettings != null) {
                        return serviceSettings.getSubText();
                    }
                    return null;
                }

                @Override
                public PendingIntent getContentIntent() {
                    return notificationIntent;
                }

            };

    /**
     * Dropping the icon forces getLargeIcon to fetch from the current URI on its next call.
     */
    private void clearResource() {
        notificationLargeIcon = null;
    }

    /**
     * Ties the service's foreground state to the notification: startForeground when it starts,
     * stopForeground(true) removes it when it is cancelled.
     */
    private BackgroundPlayNotificationManager.NotificationCallback notificationCallback =
            new BackgroundPlayNotificationManager.NotificationCallback() {
                @Override
                public void onNotificationCancelled(int notificationId) {
                    stopForeground(true);
                }

                @Override
                public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                }

                @Override
                public void onNotificationStarted(int notificationId, Notification notification) {
                    startForeground(notificationId, notification);
                }
            };

    /**
     * With null settings any shown notification is hidden and the manager discarded; otherwise an
     * existing manager is reused, so channel, notification id and small icon stay as they were at
     * its construction.
     */
    private void createNotificationManager() {
        if (serviceSettings == null) {
            if (notificationManager != null) {
                notificationManager.changeShowNotification(false);
            }
            notificationManager = null;
            return;
        }

        // 通知表示タスク.
        if (notificationManager == null) {
            notificationManager = new BackgroundPlayNotificationManager(getApplicationContext(),
                    serviceSettings.getChannelId(), serviceSettings.getChannelName(), serviceSettings.getChannelDescription(),
                    serviceSettings.getNotificationId(), serviceSettings.getSmallIconRes(), descriptionAdapter,
                    notificationCallback);
        }

        // Notificationの固定設定反映.
        notificationManager.setSeekable(serviceSettings.isSeekable());
        // Next and previous flags can later be changed alone by updateNextButton and
        // updatePreviousButton.
        notificationManager.setHasNext(serviceSettings.hasNext());
        notificationManager.setHasPrevious(serviceSettings.hasPrevious());
        notificationManager.setStoppable(serviceSettings.isStoppable());
        notificationManager.setSeekable(serviceSettings.isSeekable());
        // One increment value is used for both fast-forward and rewind.
        notificationManager.setFastForwardMs(serviceSettings.getIncrementMs());
        notificationManager.setRewindMs(serviceSettings.getIncrementMs());
        notificationManager.setColor(serviceSettings.getColor());
        notificationManager.setUseChronometer(serviceSettings.isUseChronometer());
        // 通知再生ボタン有効化.
        notificationManager.setControlDispatcher(controlDispatcher);

        // 現在のライフサイクル状態とバックグラウンド再生OKかどうかで仕様切り替え.
        if (serviceSettings.isEnableBackgroundPlaying()) {
            // If the app is already below STARTED, ON_STOP has passed and will not fire again, so
            // the notification is shown here; e.g. settings pushed while the app is backgrounded
            // show it immediately.
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                isFG = false;
                notificationManager.changeShowNotification(true);
            } else {
                isFG = true;
                notificationManager.changeShowNotification(false);
            }
        } else {
            // Background play disabled: the notification is never shown.
            notificationManager.changeShowNotification(false);
        }

        // 再生エンジンセット.
        notificationManager.setPlaybackController(playbackController);
    }

    /**
     * Called from onBind and onStartCommand; a null intent, which Android passes when it restarts
     * a sticky service, leaves state unchanged.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra yields null here and turns off notification handling.
        serviceSettings = (PlayerServiceSettings) intent.getSerializableExtra(ARG_SETTINGS);
        if (intent.hasExtra(ARG_NOTIFICATION_INTENT)) {
            notificationIntent = intent.getParcelableExtra(ARG_NOTIFICATION_INTENT);
        }
    }

    /**
     * サービスクラスのインスタンスを取得するためのIntent.<br>
     *
     * @param context        Context インスタンス.
     * @param serviceSetting {@link PlayerServiceSettings}
     * @param intent         Notificationをタップした時に起動する {@link android.app.Activity} を宣言するIntent.<br>
     *                       intent を指定しない場合、ステータスバーのNotificationレイアウトをタップしてもActivity を起動しない.<br>
     * @return サービス起動のためのIntent.
     */
    @Nullable
    public static Intent newInstance(Context context, @Nonnull PlayerServiceSettings serviceSetting,
                                     @Nullable PendingIntent intent) {
        // A null settings object throws before the context check; a null context then yields a
        // null intent.
        Objects.requireNonNull(serviceSetting);
        if (context == null) {
            return null;
        }
        Intent serviceIntent = new Intent(context, PlayerService.class);
        serviceIntent.putExtra(ARG_SETTINGS, serviceSetting);
        if (intent != null) {
            serviceIntent.putExtra(ARG_NOTIFICATION_INTENT, intent);
        }
        return serviceIntent;
    }

    /**
     * Matches running services by this class's full name; returns false when the activity or
     * ActivityManager is null.
     */
    public static boolean isServiceRunning(Activity activity) {
        String serviceClassName = PlayerService.class.getName();
        if (activity == null) {
            return false;
        }
        ActivityManager am = (ActivityManager)
                activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service the system will report.
        for (ActivityManager.RunningServiceInfo runningServiceInfo : am.getRunningServices(Integer.MAX_VALUE)) {
            if (runningServiceInfo == null) {
                continue;
            }
            ComponentName componentName = runningServiceInfo.service;
            if (componentName != null && serviceClassName.equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * addIfAbsent keeps each listener once; it is attached now if a controller exists and is
     * stored so setup attaches it to any controller built later.
     */
    public void addPlayerListener(STRPlayerListener listener) {
        if (listener == null) {
            return;
        }
        playerListeners.addIfAbsent(listener);
        if (playbackController != null) {
            playbackController.addPlayerListener(listener);
        }
    }

    /**
     * Plain add, so a listener registered twice is notified twice per progress event.
     */
    public void addProgressListener(ProgressHelper.ProgressHelperListener listener) {
        if (listener == null) {
            return;
        }
        progressHelperListeners.add(listener);
    }

    /**
     * READY and BUFFERING both count as playing, including a paused player at READY; e.g. READY
     * while the app is backgrounded gives BG_PLAYING (2), ENDED gives NOT_PLAYING.
     */
    public int getPlayStatus() {
        if (playbackController == null) {
            return -1;
        }
        if (playerStatus == Player.STATE_READY || playerStatus == Player.STATE_BUFFERING) {
            return isFG ? FG_PLAYING : BG_PLAYING;
        }
        return NOT_PLAYING;
    }

    public STRPlayBackController getPlaybackController() {
        return playbackController;
    }

    public boolean isBackGround() {
        return !isFG;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        handleIntent(intent);
        PlayerServiceBinder binder = new PlayerServiceBinder();
        return binder;
    }

    /**
     * Gives bound clients a direct reference to the service, which only works for clients in the
     * same process.
     */
    public class PlayerServiceBinder extends Binder {
        private PlayerService service = PlayerService.this;

        public PlayerService getService() {
            return service;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If the process is already started, adding the observer replays ON_START at once, so isFG
        // becomes true here.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);
    }

    @Override
    public void onDestroy() {
        // The observer is removed first so no lifecycle callback runs against a released
        // controller.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mAppLifecycleObserver);
        releasePlayer();
        serviceSettings = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started clients pass settings the same way as bound ones.
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * After this the controller field is null, so the next setup builds a fresh controller and
     * re-attaches the stored player listeners.
     */
    public void releasePlayer() {
        if (notificationManager != null) {
            // Hiding before dropping the manager removes the notification rather than leaving it
            // orphaned.
            notificationManager.changeShowNotification(false);
            notificationManager = null;
        }
        if (playbackController != null) {
            playbackController.release();
            playbackController = null;
        }
        if (progressHelper != null) {
            progressHelper.removeListener(progressHelperListener);
        }
        // Resets to the default dispatcher that handles play, pause and seek.
        controlDispatcher = new ControlDispatcher();
        clearResource();
    }

    public void removePlayerListener(STRPlayerListener listener) {
        if (listener == null) {
            return;
        }
        playerListeners.remove(listener);
        if (playbackController != null) {
            playbackController.removePlayerListener(listener);
        }
    }

    public void removeProgressListener(ProgressHelper.ProgressHelperListener listener) {
        if (listener == null) {
            return;
        }
        progressHelperListeners.remove(listener);
    }

    /**
     * Records the playback state and starts progress tracking on the first READY after a load;
     * e.g. IDLE, BUFFERING, READY starts it once, a later BUFFERING then READY does not, and IDLE
     * re-arms it.
     */
    private final STRPlayerListener playerListener = new STRPlayerListener() {
        private boolean firstPlay = false;

        @Override
        public void onLoadFailed(String uri, Throwable throwable) {
        }

        @Override
        public void onLoadSucceed(String uri) {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            playerStatus = playbackState;
            if (playbackState == Player.STATE_READY) {
                if (!firstPlay) {
                    firstPlay = true;
                    if (progressHelper != null) {
                        progressHelper.start();
                    }
                }
            } else {
                if (playbackState == Player.STATE_IDLE) {
                    firstPlay = false;
                }
            }
        }

        @Override
        public void onPlayerError(StreaksPlaybackException e) {
        }
    };

    /**
     * Fans each progress value out to every registered progress listener, skipping null entries.
     */
    private final ProgressHelper.ProgressHelperListener progressHelperListener =
            progress -> {
                for (ProgressHelper.ProgressHelperListener listener : progressHelperListeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onProgress(progress);
                }
            };

    /**
     * Returns the existing controller unchanged if one exists, ignoring the new arguments; the
     * order matters because createNotificationManager needs the controller and dispatcher to be
     * set first.
     */
    public STRPlayBackController setup(
            STRControlDispatcher controlDispatcher, MonitorLoader.MonitorInfoAdapter monitorInfoAdapter) {
        if (playbackController != null) {
            return playbackController;
        }
        playbackController = new STRPlayBackController.Builder(this.getApplicationContext())
                .setUseMonitor(true, monitorInfoAdapter).build();

        progressHelper = new ProgressHelper.Builder(playbackController).build();
        progressHelper.addListener(progressHelperListener);

        // The internal listener goes first so playerStatus is tracked before client listeners are
        // added.
        playbackController.addPlayerListener(playerListener);
        for (STRPlayerListener listener : playerListeners) {
            playbackController.addPlayerListener(listener);
        }

        // A null dispatcher is replaced so the notification buttons still control playback.
        if (controlDispatcher == null) {
            // ダミーを保持.
            controlDispatcher = new ControlDispatcher();
        }
        this.controlDispatcher = controlDispatcher;

        createNotificationManager();
        updateSettings();
        return playbackController;
    }

    /**
     * Forwards play, pause and seek to the controller and reports them handled; skip and stop are
     * reported unhandled by returning false.
     */
    private static class ControlDispatcher implements STRControlDispatcher {
        @Override
        public boolean dispatchPlay(STRPlayBackController player) {
            player.play();
            return true;
        }

        @Override
        public boolean dispatchPause(STRPlayBackController player) {
            player.pause();
            return true;
        }

        @Override
        public boolean dispatchSeekTo(STRPlayBackController player, long positionMs) {
            player.seekTo(positionMs);
            return true;
        }

        @Override
        public boolean dispatchSkipNext() {
            return false;
        }

        @Override
        public boolean dispatchSkipPrevious() {
            return false;
        }

        @Override
        public boolean dispatchStop() {
            return false;
        }
    }

    public void updateBitrate(int bitrate) {
        setBitrate(bitrate);
    }

    public void updateMaxVideoSize(int width, int height) {
        setMaxVideoSize(width, height);
    }

    /**
     * Stored in the settings as well, so a manager rebuilt from them keeps the flag.
     */
    public void updateNextButton(boolean hasNext) {
        if (serviceSettings != null) {
            serviceSettings.setHasNext(hasNext);
        }
        if (notificationManager != null) {
            notificationManager.setHasNext(hasNext);
        }
    }

    public void updatePreviousButton(boolean hasPrevious) {
        if (serviceSettings != null) {
            serviceSettings.setHasPrevious(hasPrevious);
        }
        if (notificationManager != null) {
            notificationManager.setHasPrevious(hasPrevious);
        }
    }

    /**
     * Passing null hides and drops the notification manager; the icon is cleared afterwards so a
     * refresh loads it from the new settings.
     */
    public void updateServiceSettings(PlayerServiceSettings newSettings) {
        serviceSettings = newSettings;
        createNotificationManager();
        clearResource(); // アイコン画像の取得をやり直すようにするため.
        updateSettings();
    }

    /**
     * Kept in settings, notification and controller so all three agree.
     */
    public void updateSpeed(float speed) {
        if (serviceSettings != null) {
            serviceSettings.setSpeed(speed);
        }
        if (notificationManager != null) {
            notificationManager.setSpeed(speed);
        }
        if (playbackController != null) {
            playbackController.setRate(speed);
        }
    }

    /**
     * Re-applies stored settings to the controller; a bitrate of -1 leaves the current cap
     * untouched and a size is applied only when both sides are positive.
     */
    private void updateSettings() {
        if (serviceSettings ==  null || playbackController == null) {
            return;
        }
        if (serviceSettings.getBitrate() != -1) {
            playbackController.setMaxBitrate(serviceSettings.getBitrate());
        }
        playbackController.setRate(serviceSettings.getSpeed());

        int[] maxVideoSize = serviceSettings.getMaxVideoSize();
        if (maxVideoSize != null && maxVideoSize.length == 2
                && maxVideoSize[0] > 0 && maxVideoSize[1] > 0) {
            playbackController.setMaxVideoSize(maxVideoSize[0], maxVideoSize[1]);
        }
    }

    /**
     * Equal values are ignored; a non-positive value is stored but not sent, e.g. 0 records 0 yet
     * keeps the controller's previous cap.
     */
    private void setBitrate(int bitrate) {
        if (serviceSettings != null && playbackController != null) {
            if (serviceSettings.getBitrate() == bitrate) {
                return;
            }
            serviceSettings.setBitrate(bitrate);
            if (bitrate > 0) {
                playbackController.setMaxBitrate(bitrate);
            }
        }
    }

    /**
     * Applied only when both sides are positive and differ from the stored pair; e.g. 1280x720
     * stored and 1280x720 requested does nothing.
     */
    private void setMaxVideoSize(int width, int height) {
        if (serviceSettings != null && playbackController != null) {
            int[] maxVideoSize = serviceSettings.getMaxVideoSize();
            if (width > 0 && height > 0
                    && (maxVideoSize == null || maxVideoSize.length != 2
                    || maxVideoSize[0] != width || maxVideoSize[1] != height)) {
                serviceSettings.setMaxVideoSize(new int[]{width, height});
                playbackController.setMaxVideoSize(width, height);
            }
        }
    }

    /**
     * Does nothing without a controller; reached only when background play is enabled.
     */
    private void setBackgroundMode() {
        if (playbackController == null) {
            return;
        }

        boolean isSeparatedMedia = false;
        int currentBitrate = -1;
        if (serviceSettings != null) {
            isSeparatedMedia = serviceSettings.isSeparatedMedia();
            // -1 here means no background cap is applied for non-separated media.
            currentBitrate = serviceSettings.getBgBitrateIfNotSeparatedMedia();
        }

        if (isSeparatedMedia) {
            // trackなしを許可.
            playbackController.setAllowNoTrack(true);
            playbackController.setMaxBitrate(1); // 1bps
        } else {
            // trackなしを許可しない.
            playbackController.setAllowNoTrack(false);
            // 最大ビットレート設定されていた場合はビットレート制限.
            if (currentBitrate != -1) {
                playbackController.setMaxBitrate(currentBitrate);
            }
        }
        // PlaybackControllerのSurfaceViewにnull設定.
        playbackController.surfaceViewClear();
    }

    /**
     * This restores the bitrate from getBitrate(), not the background bitrate. A value of -1 means
     * no limit, so a cap set for the background is lifted.
     */
    private void setForegroundMode() {
        if (playbackController == null) {
            return;
        }

        // -1 stands for no stored foreground limit.
        int currentBitrate = -1;
        if (serviceSettings == null) {
            currentBitrate = -1;
        } else {
            currentBitrate = serviceSettings.getBitrate();
        }

        // trackなしを許可しない.
        playbackController.setAllowNoTrack(false);
        // PlaybackControllerのSurfaceViewにセット.
        playbackController.setSurfaceView();
        // 最大ビットレート設定されていた場合はビットレート制限.
        if (currentBitrate != -1) {
            playbackController.setMaxBitrate(currentBitrate);
        } else {
            // Integer.MAX_VALUE lifts any cap, including the 1 bps cap set for separated media in
            // background mode.
            playbackController.setMaxBitrate(Integer.MAX_VALUE);
        }
    }
}
