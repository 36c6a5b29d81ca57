/*
 * Routes player, ad, playback and metric callbacks to one Monitor, which attachPlayer creates from
 * the runtime type of the first player it receives. Until that monitor exists, event listeners
 * wait in a local list and every other callback is dropped. onCurrentMediaSet filters out repeated
 * sources by video URL. onFallBackExecuted lets the next source with the fallback URL through even
 * when it repeats. release detaches everything, after which the forwarding methods do nothing.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.StreaksPlaybackException;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.CompositeSSAIPlayer;
import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.CompositeVideoPlayer2;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.player.SinglePlayer;

/**
 * Monitor管理。
 */
public class MonitorManager<T extends PlayerWrapper> implements
        MonitorLoader, STRPlayerListener, AdMonitor, PlaybackEventListener,
        com.google.android.exoplayer2.upstream.c.a_2 {
    /**
     * Null until attachPlayer sees a supported player type, and null again after release; each
     * forwarding method checks it before delegating.
     */
    private Monitor<T> monitor;
    /**
     * Copy-on-write, so the loop in attachPlayer walks a snapshot even if listeners are added or
     * removed meanwhile.
     */
    private final CopyOnWriteArrayList<MonitorLoader.MonitorEventListener> listeners = new CopyOnWriteArrayList<>();
    private MonitorInfoAdapter infoAdapter;
    private final String tag;
    // 前回処理したURL。初回はnull
    private String currentVideoUrl;
    // フォールバック再生時のみに値がセットされる
    private String fallbackUrl;
    private final Context context;

    public MonitorManager(Context context, MonitorInfoAdapter monitorInfoAdapter, String tag) {
        this.context = context;
        this.infoAdapter = monitorInfoAdapter;
        this.tag = tag;
    }

    @Override
    public void addEventListener(MonitorEventListener listener) {
        // Once a monitor exists, the listener goes straight to it and is not stored here, so a
        // later attachPlayer does not add it again; addIfAbsent keeps the waiting list free of
        // duplicates.
        if (monitor != null) {
            monitor.addEventListener(listener);
        } else {
            listeners.addIfAbsent(listener);
        }
    }

    public void attachPlayer(T playerWrapper) {
        // The monitor is built only once, so later calls with another player type reuse the first
        // monitor. A player matching none of the checks leaves it null and the call has no effect.
        // The first matching instanceof wins, so the order of the checks decides the monitor for a
        // player that matches several types.
        if (monitor == null) {
            // 初回のみプレイヤーの型に応じたMonitorを生成する
            if (playerWrapper instanceof SinglePlayer) {
                monitor = (Monitor) new SinglePlayerMonitor(context, infoAdapter, tag);
            } else if (playerWrapper instanceof CompositeSSAIPlayer) {
                monitor = (Monitor) new SsaiMonitor(context, infoAdapter, tag);
            } else if (playerWrapper instanceof CompositeVideoPlayer) {
                monitor = (Monitor) new LegacyCompositeMonitor(context, infoAdapter, tag);
            } else if (playerWrapper instanceof CompositeVideoPlayer2) {
                monitor = (Monitor) new CompositeVideoPlayer2Monitor(context, infoAdapter, tag);
            }
        }

        if (monitor != null) {
            monitor.attachPlayer(playerWrapper);
            // 別途登録済みであればセット
            for (MonitorEventListener listener : listeners) {
                // Runs on every attachPlayer call, so each waiting listener is handed to the
                // monitor again each time.
                monitor.addEventListener(listener);
            }
        }
    }

    public void attachPlayerView(View playerView) {
        if (playerView == null) {
            return;
        }
        // Only a DefaultInfoAdapter takes a view, and only the first one; once it holds a view,
        // later views are ignored.
        if (infoAdapter instanceof DefaultInfoAdapter) {
            DefaultInfoAdapter defaultInfoAdapter = (DefaultInfoAdapter) this.infoAdapter;
            if (defaultInfoAdapter.hasPlayerView()) {
                return;
            }
            defaultInfoAdapter.setPlayerView(playerView);
        }
    }

    @Override
    public void onStatusEvent(String category, String action, String label) {
        if (monitor != null) {
            monitor.onStatusEvent(category, action, label);
        }
    }

    @Override
    public void onCurrentMediaSet(STRSource source) {
        // sourceがnullの場合は処理しない
        if (source == null) {
            return;
        }

        // monitorが未生成の場合は処理しない
        if (monitor == null) {
            return;
        }

        // Trace with URLs A, A, B: the first A calls setSource(A, false), the second A returns
        // without side effects, and B calls setSource(B, true). A null URL stored on a first call
        // makes the next call count as a first call again.
        String videoUrl = source.getVideoUrl();

        // 指定されたurlが前回再生を実行したurlと一致しない場合、再コール
        if (currentVideoUrl == null) {
            monitor.setSource(source, false);
        } else {
            // && binds tighter than ||, so this reads as a fallback match or a URL change. With
            // current A, a fallback of A and source A, setSource(A, true) still runs.
            if (fallbackUrl != null && fallbackUrl.equals(videoUrl) ||
                    !currentVideoUrl.equals(videoUrl)) {
                monitor.setSource(source, true);
            } else {
                // 同じurlに対して2回目以降の呼び出しは処理しない
                return;
            }
        }
        // 今回のURLをセット
        currentVideoUrl = source.getVideoUrl();
        // nullクリア
        fallbackUrl = null;

        // The URL is stored and fallbackUrl cleared above, so a fallback URL affects only one
        // processed source; a source dropped by the null checks leaves it set.
        monitor.onSourceSet();
    }

    @Override
    public void b(int elapsedMs, long bytes, long bitrate) {
        if (monitor != null) {
            monitor.onBandwidthSample(elapsedMs, bytes, bitrate);
        }
    }

    @Override
    public void onFallBackExecuted(String errorCode, String fallbackUrl) {
        // Only records the URL for the next onCurrentMediaSet; the error code is not used.
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onPlayerError(StreaksPlaybackException error) {
        if (monitor != null) {
            monitor.onPlayerError(error);
        }
    }

    @Override
    public void onReceiveLifecycleEvent(LifecycleEvent event) {
        if (monitor != null) {
            monitor.onReceiveLifecycleEvent(event);
        }
    }

    /**
     * A changed ad is reported to the monitor as an ad start, and an updated ad (below) as an ad
     * end.
     */
    @Override
    public void onAdChanged(STRAd ad) {
        if (monitor != null) {
            monitor.onAdStarted(ad);
        }
    }

    @Override
    public void onAdUpdated(STRAd ad) {
        if (monitor != null) {
            monitor.onAdEnded(ad);
        }
    }

    @Override
    public void callPause(long videoPosition) {
        if (monitor != null) {
            monitor.callPause(videoPosition);
        }
    }

    @Override
    public void callPlay(long videoPosition) {
        if (monitor != null) {
            monitor.callPlay(videoPosition);
        }
    }

    @Override
    public void callSeekTo(long seekFrom, long seekTo) {
        if (monitor != null) {
            monitor.callSeekTo(seekFrom, seekTo);
        }
    }

    @Override
    public void onAdModeChanged(boolean isPlayingAd, int adsIndex, int length) {
        if (monitor != null) {
            monitor.onAdModeChanged(isPlayingAd, adsIndex, length);
        }
    }

    public MonitorInfoAdapter getInfoAdapter() {
        return infoAdapter;
    }

    @Override
    public void onMetricEvent(String event, String param, String option) {
        if (monitor != null) {
            monitor.onMetricEvent(event, param, option);
        }
    }

    @Override
    public void onEventRecorded(String eventName, String videoId, String streamData) {
        if (monitor != null) {
            monitor.onEventRecorded(eventName, videoId, streamData);
        }
    }

    public void onStop() {
        if (monitor != null) {
            monitor.onStop();
        }
    }

    public void onSuspend() {
        if (monitor != null) {
            monitor.onSuspend();
        }
    }

    @Override
    public void removeEventListener(MonitorEventListener listener) {
        // Removed from both the monitor and the local list, so a later attachPlayer cannot add it
        // back.
        if (monitor != null) {
            monitor.removeEventListener(listener);
        }
        listeners.remove(listener);
    }

    public void release() {
        // A later attachPlayer would build a fresh monitor, but with the adapter now null.
        if (monitor != null) {
            monitor.release();
            monitor = null;
        }
        listeners.clear();
        infoAdapter = null;
    }
}
