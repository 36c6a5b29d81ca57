/*
 * Adapts the legacy composite monitor to server-side ads, which play in the same video player as
 * the content. It tracks the current ad to publish adDuration, and for non-pre-roll ads an
 * adPlayhead measured from where the ad began. The superclass reports ad duration only for
 * pre-rolls. reportPlayState treats ad playback as a content pause, and onAdModeChanged re-runs it
 * so ad boundaries take effect at once.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.f0;

import jp.melrovio.streaksplayer.model.STRAd;

public class SsaiMonitor extends LegacyCompositeMonitor {

    private STRAd currentAd;
    /**
     * -1 means no start offset, as with pre-rolls, a missing role or no ad; reportPlayhead then
     * adds no adPlayhead.
     */
    private float adStartPlayhead = -1;
    /**
     * Values from the previous reportPlayState call, used to detect transitions; they start as 0
     * and false.
     */
    private int lastPlayerState;
    private boolean lastPlayWhenReady;

    public SsaiMonitor(Context context, MonitorLoader.MonitorInfoAdapter adapter, String tag) {
        super(context, adapter, tag);
    }


    @Override
    void reportPlayhead() {
        super.reportPlayhead();
        // 現在再生中の動画を処理
        f0 videoPlayer = compositePlayer.getVideoPlayer();
        float playHead = getPlayheadSeconds(videoPlayer);
        if (compositePlayer.isPlayingAd()) {
            if (0 <= adStartPlayhead) {
                // E.g. playhead 125.0 s with the ad started at 120.0 s gives 5.0; a playhead
                // behind the start clamps to 0.
                float adPlayhead = Math.max(playHead - adStartPlayhead, 0f);
                params.put("adPlayhead", adPlayhead);
            }
        }
    }

    @Override
    public void onAdStarted(STRAd ad) {
        currentAd = ad;
        if (ad != null) {
            // A null role is treated like a pre-roll, and a non-positive duration clears
            // adDuration instead of reporting 0.
            STRAd.STRAdRoll role = ad.getRole();
            // プレロール以外は広告開始時の再生位置を保持する
            adStartPlayhead = role != null && role != STRAd.STRAdRoll.PRE_ROLL
                    ? getPlayheadSeconds(compositePlayer.getVideoPlayer()) : -1;
            double duration = ad.getDuration();
            if (0 < duration) {
                params.put("adDuration", duration);
            } else {
                params.put("adDuration", null);
            }
        } else {
            adStartPlayhead = -1;
            params.put("adDuration", null);
        }
        super.onAdStarted(ad);
    }

    @Override
    void reportAdDuration() {
        if (currentAd != null &&
                currentAd.getRole() != null &&
                currentAd.getRole() == STRAd.STRAdRoll.PRE_ROLL) {
            super.reportAdDuration();
        }
    }

    @Override
    public void onAdEnded(STRAd ad) {
        currentAd = null;
        // AdDurationをクリアする
        params.put("adDuration", null);
        super.onAdEnded(ad);
    }

    @Override
    void reportPlayState(boolean playWhenReady, int playbackState) {
        boolean ad = compositePlayer.isPlayingAd();
        status.setAd(ad);
        // バッファリング中
        if (playbackState == 2) {
            // waiting is stamped only at the start of a buffering run; any other state ends
            // buffering through finishBuffering.
            if (!status.isBuffer()) {
                params.put("waiting", System.currentTimeMillis());
                status.setBuffer(true);
                bufferWatcher.start();
            }
        } else {
            finishBuffering();
        }
        // 再生終了
        if (playbackState == 4) {
            if (!status.isEnd()) {
                params.put("ended", System.currentTimeMillis());
                status.setEnd(true);
            }
            stopTimer(contentPlayTimer);
        }
        // 再生準備完了
        if (playbackState == 3) {
            // 状態が変わった場合のみ
            if (lastPlayerState != playbackState) {
                // canplay is stamped only on a change into ready, and canplaythrough only when
                // that change comes straight from buffering.
                params.put("canplay", System.currentTimeMillis());
                if (lastPlayerState == 2) {
                    params.put("canplaythrough", System.currentTimeMillis());
                }
            }
            onPlaybackReady();
            if (playWhenReady) {
                // During an ad, playing counts as a content pause: the content timer stops while
                // playTimer keeps running.
                if (ad) {
                    reportPause();
                    stopTimer(contentPlayTimer);
                } else {
                    if (status.isPause()) {
                        // 再開
                        reportResume();
                    }
                    // 再生
                    startTimer(contentPlayTimer);
                }
                startTimer(playTimer);
                // 直前状態、もう一度チェック
                if (lastPlayerState != 3 ||
                        playWhenReady != lastPlayWhenReady) {
                    // Stamped on entering ready, or when playWhenReady flips while staying ready.
                    params.put("playing", System.currentTimeMillis());
                }
            } else {
                if (!status.isPause()) {
                    // 停止
                    reportPause();
                    stopTimer(contentPlayTimer);
                }
                stopTimer(playTimer);
            }
            // 再生速度を報告
            reportPlaybackRate();
        }
        // Stored on every path, including states other than 2, 3 and 4, so the next call compares
        // against the latest values.
        lastPlayerState = playbackState;
        lastPlayWhenReady = playWhenReady;
    }

    /**
     * 広告モードの変化通知。
     */
    @Override
    public void onAdModeChanged(boolean isPlayingAd, int adsIndex, int length) {
        super.onAdModeChanged(isPlayingAd, adsIndex, length);
        // Re-evaluates with the player's current values, since the ad flag and the choice of timer
        // depend on isPlayingAd.
        f0 videoPlayer = compositePlayer.getVideoPlayer();
        reportPlayState(videoPlayer.getPlayWhenReady(), videoPlayer.getPlaybackState());
    }
}
