/*
 * Plays on-demand content with ads on a second player, driven by ad cue points in seconds. init()
 * takes the ads either from an ad tag fetched through AdsLoaderWrapper, which answers on its
 * callback, or from usable CSAI entries, which are applied straight away. Both paths build
 * cuePointsByOffset, vmap and adMediaSource, then setupAdsLoader() creates the AdCuePointScheduler
 * once a timeline exists. The scheduler calls back into adPlaybackListener, which stages an ad
 * group in pendingAdIndexes; player-state listeners or the callback itself move it into adIndexes,
 * and IMA events advance through its URIs. Content preparation waits until both the ads outcome
 * and a media source are known.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.util.j0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.imaad.AdCuePointScheduler;
import jp.melrovio.streaksplayer.imaad.AdLoadError;
import jp.melrovio.streaksplayer.imaad.AdStatusListener;
import jp.melrovio.streaksplayer.imaad.AdsLoaderWrapper;
import jp.melrovio.streaksplayer.imaad.AdRequestHandle;
import jp.melrovio.streaksplayer.imaad.AdTagRequest;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.model.STRCSAIAd;
import jp.melrovio.streaksplayer.monitor.AdMonitor;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Subclass of CompositeVideoPlayer for VOD only: the constructor fixes isLive to false, and
 * getAdPositions() returns an empty array, so ad timing is reported through getAdPlayingStatus()
 * instead.
 */
@Deprecated
public class CompositeVODVideoPlayer extends CompositeVideoPlayer {

    public static final String TAG = "CompositeVODVideoPlayer";

    /**
     * Cursor over the ad URIs of one ad group, with the group's offset and index added. It is used
     * in two ways: as the single live cursor adIndexes, and as a short-lived staging copy in
     * pendingAdIndexes.
     */
    private static class VODAdIndexes extends CompositeVideoPlayer.AdIndexes<String> {

        public static final String TAG = "AdIndexes";

        /**
         * 広告グループのoffset(秒)
         * -1はポストロール、-2は未設定
         */
        float offset = -2;

        /**
         * 広告グループのインデックス
         * -1は未設定
         */
        int adGroupIndex = -1;

        /**
         * True only when set() received offset -1. reset() does not clear it, so it keeps the last
         * group's value until the next set().
         */
        boolean postRoll = false;

        /**
         * Puts offset back to -2, which cancelAd() treats as "no group", and puts adGroupIndex
         * back to -1; the URI list state is reset by the parent.
         */
        @Override
        void reset() {
            super.reset();
            offset = -2;
            adGroupIndex = -1;
        }

        /**
         * Replaces the URI list, offset and group index together. postRoll is derived from the
         * offset; for example, offset -1 gives true, and 0 or 30.0 gives false.
         */
        void set(final float offset, final int adGroupIndex, final List<String> adTagUris) {
            super.set(adTagUris);
            this.offset = offset;
            this.adGroupIndex = adGroupIndex;
            postRoll = (offset == -1);
        }

        /**
         * @return ポストロールはtrue
         */
        boolean isPostRoll() {
            return postRoll;
        }
    }

    /**
     * Created only when init() resolves an ad tag URI; release() detaches the callback and
     * releases it.
     */
    private AdsLoaderWrapper adsLoader;
    /**
     * Handle for the pending tag request; it is cancelled on load failure or release and then set
     * to null.
     */
    private AdRequestHandle adRequestHandle;
    /**
     * 広告枠単位の広告情報
     * <p>
     * 広告タグの取得成功時か、CSAI広告の適用時に生成する
     */
    private VMAP vmap;
    /**
     * offset(秒)ごとの広告URIのリスト
     * <p>
     * {@link #adMediaSource}と{@link #cuePointScheduler}の生成に使用する
     */
    private SortedMap<Float, List<String>> cuePointsByOffset;

    /**
     * Ad group layout built from cuePointsByOffset and the scheduling offsets;
     * updateCurrentAdGroup() reads group times from it, and it is set back to null on load
     * failure.
     */
    private com.google.android.exoplayer2.source.ads.a_2 adMediaSource;
    /**
     * 最後に通知した広告状態
     * 同じ状態を重ねて通知しないために使用する
     */
    private AdStatusListener.AdChangedEvent lastAdChangedEvent;
    /**
     * Kept only so that prepareIfReady() can tell that a media source has been set.
     */
    private r mediaSource;
    /**
     * Created at most once per ads setup; it is non-null only when cue points were not empty. Its
     * presence also makes init() skip reloading ads.
     */
    private AdCuePointScheduler cuePointScheduler;
    /**
     * Ad group currently being played; it is only ever filled by copying from pendingAdIndexes.
     */
    private final VODAdIndexes adIndexes = new VODAdIndexes();

    /**
     * スケジューラから通知された、適用待ちの広告グループ
     * {@link #applyPendingAdIndexes()}で{@link #adIndexes}に反映する
     */
    private VODAdIndexes pendingAdIndexes;
    /**
     * Ad group that applies at the start position, as worked out by updateCurrentAdGroup(); -1
     * means none. fetchAd() clears it once that group arrives.
     */
    private int currentAdGroupIndex = -1;
    /**
     * Both are passed to the scheduler's playback mode. seekOffset is the start position minus 5
     * s, clamped at 0. scheduledOffset is the cue point chosen between the groups around the
     * start. Both keep -1.0 when no later group applies.
     */
    private double seekOffset = -1.0, scheduledOffset = -1.0;

    /**
     * 適用待ちのCSAI広告
     * {@link #applyCsaiAds()}を参照
     */
    private List<STRCSAIAd> csaiAds = null;
    /**
     * 広告の準備が済んだ(取得の成否を問わない)かどうか
     * {@link #prepareIfReady()}で使用する
     */
    private boolean adsReady = false;
    /**
     * {@link #prepareIfReady()}でコンテントの準備を始めたかどうか
     */
    private boolean prepared = false;

    /**
     * コンテント用プレーヤーの状態変化を受け取る
     */
    private final f0.d playerListener = new f0.d() {

        // Applies a staged ad group only while the content player wants to play and is in state 3
        // or 4. This lets fetchAd() defer a group until playback actually proceeds.
        void handlePlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            // READYかENDED
            if (playWhenReady && (playbackState == 3 || playbackState == 4)) {
                applyPendingAdIndexes();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
            handlePlayerStateChanged(playWhenReady, contentPlayer.getPlaybackState());
        }

        @Override
        public void onPlaybackStateChanged(final int playbackState) {
            handlePlayerStateChanged(contentPlayer.getPlayWhenReady(), playbackState);
        }

        /**
         * シークしたら一時停止する
         */
        @Override
        public void onPositionDiscontinuity(final f0.e oldPosition, final f0.e newPosition, final int reason) {
            // Only reason code 1 pauses, and only for VOD content that is playing; pauseForSeek()
            // does nothing until a scheduler exists.
            if (reason == 1) {
                if (!isLive && isContentPlaying()) {
                    pauseForSeek();
                }
            }
        }
    };

    /**
     * Watches the ad player. A staged group is applied when that player wants to play but is in
     * state 1, meaning the commented IDLE state.
     */
    private final f0.d secondaryPlayerListener = new f0.d() {

        @Override
        public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
            handlePlayerStateChanged(playWhenReady, adPlayer.getPlaybackState());
        }

        @Override
        public void onPlaybackStateChanged(final int playbackState) {
            handlePlayerStateChanged(adPlayer.getPlayWhenReady(), playbackState);
        }

        private void handlePlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            // IDLE
            if (playWhenReady && playbackState == 1) {
                applyPendingAdIndexes();
            }
        }
    };

    /**
     * 広告タグの取得結果を受け取る
     */
    private final AdsLoaderWrapper.AdLoadCallback adsLoaderCallback = new AdsLoaderWrapper.AdLoadCallback() {

        @Override
        public void onSucceed(final AdsLoaderWrapper.AdLoadState adLoadState) {
            // The result is handled on the handler's thread, so the ad fields are changed in the
            // same place that the player callbacks change them.
            handler.post(() -> {
                if (strAdListener != null) {
                    strAdListener.onAdLoadingChanged(false, 1);
                }
                final List<Float> schedulingOffsets = adLoadState.getSchedulingOffsets();
                vmap = adLoadState.getVmap();
                cuePointsByOffset = adLoadState.getCuePointsByOffset();
                // Builds adMediaSource before setupAdsLoader(), because updateCurrentAdGroup()
                // returns early while adMediaSource is null.
                adMediaSource = createAdMediaSource(cuePointsByOffset, schedulingOffsets);
                setupAdsLoader();
                adsReady = true;
                prepareIfReady();
            });
        }

        @Override
        public void onFailure(final AdLoadError adLoadError) {
            // Failure still marks the ads as ready, so content preparation is never blocked by the
            // ad tag, and playback switches to the content player.
            handler.post(() -> {
                if (strAdListener != null) {
                    strAdListener.onAdLoadingChanged(false, 1);
                }
                // Cancels the outstanding request handle here, as the success path leaves it
                // alone.
                if (adRequestHandle != null) {
                    adRequestHandle.cancel();
                    adRequestHandle = null;
                }
                adsReady = true;
                prepareIfReady();
                adMediaSource = null;
                final AdError adError = adLoadError.getError();
                adLoadException = StreaksAdsMediaSource.AdLoadException.b(adError);
                notifyAdError();
                switchPlayer(false, autoPlay);
            });
        }
    };

    /**
     * シークでコンテントを一時停止した時刻(ms)、停止していない時は-1
     * {@link #wasPlayWhenReady}と共に{@link #resumeAfterSeek()}、{@link #resumeIfTimedOut()}で使用
     */
    private long pausedAtMs = -1L;

    /**
     * シークで一時停止する前の再生意図
     */
    private boolean wasPlayWhenReady = false;

    /**
     * 広告処理を開始、停止するイベントのためのハンドラ
     */
    private final AdCuePointScheduler.AdPlaybackListener adPlaybackListener = new AdCuePointScheduler.AdPlaybackListener() {

        // Stages the group and then decides whether to apply it now. If this is the start-position
        // group from updateCurrentAdGroup(), it is applied only with autoPlay. For any other
        // group, it is applied while content plays or while content is paused after a seek;
        // otherwise the player listeners apply it later.
        @Override
        public void fetchAd(final float offset, final int adGroupIndex, final List<String> adUriList) {
            pendingAdIndexes = new VODAdIndexes();
            pendingAdIndexes.set(offset, adGroupIndex, adUriList);
            if (currentAdGroupIndex == adGroupIndex) {
                currentAdGroupIndex = -1;
                // 開始時の広告グループは自動再生する場合のみ直ちに適用する
                if (!autoPlay) {
                    return;
                }
            } else if (!isContentPlaying() && pausedAtMs == -1L) {
                // 再生中でもシーク中でもなければプレーヤーの状態変化を待つ
                return;
            }
            applyPendingAdIndexes();
        }

        // Clears the seek pause first, so resumeIfTimedOut() cannot restart content during the ad,
        // then switches to the ad player only if the offset matches the group already moved into
        // adIndexes.
        @Override
        public void playAd(final float offset, final int adGroupIndex) {
            pausedAtMs = -1L;
            if (adIndexes.offset == offset) {
                switchPlayer(true, true);
            }
        }

        // Acts only when a group is set (offset not -2) and it is the one being cancelled. The ad
        // player is switched back to content only if an ad was actually playing.
        @Override
        public void cancelAd(final float offset, final int adGroupIndex) {
            final float adIndexOffset = adIndexes.offset;
            if (adIndexOffset != -2 && adIndexOffset == offset) {
                stopAd();
                resetAdsManager();
                if (isPlayingAd()) {
                    switchPlayer(false, true);
                }
            }
        }

        // The scheduler found no ad at the seek target, so the content is returned to the play
        // state it had before the seek.
        @Override
        public void noAdAtPositionDiscontinuity() {
            resumeAfterSeek();
        }
    };

    /**
     * player1 is the content player and player2 the ad player. Each is given its own listener
     * here, and release() removes them again with a(...). The player starts on the content side,
     * without auto-play.
     */
    public CompositeVODVideoPlayer(final Context context, final View videoView, final Surface surface,
                                   final n player1, final com.google.android.exoplayer2.trackselection.c track_selector1,
                                   final PlayerDataSourceProvider dataSourceProvider,
                                   final n player2, final com.google.android.exoplayer2.trackselection.c track_selector2,
                                   final AdStatusListener strAdListener, final AdMonitor adMonitor, final ImaSdkSettings imaSdkSettings) {
        super(context, player1, track_selector1, player2, track_selector2, dataSourceProvider, videoView, surface, strAdListener, adMonitor, imaSdkSettings);
        player1.b(playerListener);
        player2.b(secondaryPlayerListener);
        isLive = false;
        switchPlayer(true, false);
    }

    /**
     * 現在の再生位置から開始時の広告グループと、スケジューラに渡すオフセットを求める
     */
    private void updateCurrentAdGroup() {
        // Needs both ad parameters and the ad group layout. adMediaSource is non-null only after
        // ads were loaded or CSAI ads were applied.
        if (adParams == null || adMediaSource == null) {
            return;
        }
        final long contentPeriodPositionMs = PlayerWrapper.getContentPeriodPositionMs(
                com.google.android.exoplayer2.util.a_2.a(contentPlayer), timeline, period);
        // Looks up the group for the current content position and duration; -1 means no group
        // applies there, so nothing is scheduled.
        int adGroupIndex = adMediaSource.b(j0.b(contentPeriodPositionMs), j0.b(contentDurationMs));
        if (adGroupIndex == -1) {
            return;
        }
        // A group counts as "at" the position if passed breaks are to be played, or if its time
        // equals the position exactly.
        final boolean atAdGroup = adParams.playPassedAdBreak
                || adMediaSource.a(adGroupIndex).a == j0.b(contentPeriodPositionMs);
        // A pre-roll at time 0 is the starting group unless pre-rolls are skipped. The next branch
        // also starts from group 0 when a pre-roll exists but the start position maps to a later
        // group, so the pre-roll still plays first.
        if (adGroupIndex == 0 && adMediaSource.a(0).a == 0L) {
            currentAdGroupIndex = !adParams.skipPreRoll ? adGroupIndex : -1;
        } else if (adMediaSource.a(0).a == 0L && !adParams.skipPreRoll) {
            currentAdGroupIndex = 0;
        } else if (atAdGroup) {
            currentAdGroupIndex = adGroupIndex;
        } else {
            currentAdGroupIndex = -1;
        }
        // When the position is past the found group without matching it, scheduling starts from
        // the following group.
        if (!atAdGroup) {
            adGroupIndex++;
        }
        if (adGroupIndex > 0) {
            // Running past the last group in playback mode 0 schedules nothing further.
            if (adGroupIndex == adMediaSource.b && adParams.adPlaybackMode == 0) {
                return;
            }
            final long previousTimeUs = adMediaSource.a(adGroupIndex - 1).a;
            long nextTimeUs;
            final double offset;
            // Example of the midpoint: a previous time of 10,000,000 and a next time of 30,000,000
            // give (30,000,000 + 10,000,000) / 2 / 1,000,000 = 20.0 seconds. This branch is taken
            // only when a next group exists and its time is not Long.MIN_VALUE.
            if (adGroupIndex != adMediaSource.b && (nextTimeUs = adMediaSource.a(adGroupIndex).a) != Long.MIN_VALUE) {
                // 前後の広告グループの中間
                offset = (nextTimeUs + previousTimeUs) / 2.0 / 1E06;
            } else {
                // With no usable next group, the cue lands one second after the previous group;
                // for example, 45,000,000 gives 46.0.
                offset = previousTimeUs / 1E06 + 1.0;
            }
            if (offset != -1.0) {
                // Example: starting at 65,000 ms gives seekOffset 60.0, and 3,200 ms gives -1.8,
                // which is clamped to 0.0.
                final double position = contentPeriodPositionMs / 1000.0 - 5.0;
                seekOffset = position < 0.0 ? 0.0 : position;
            }
            scheduledOffset = offset;
        }
    }

    /**
     * Turns the staged CSAI ads into cue points, an ad break list and an ad group layout. It must
     * wait for a known content duration, because each AdBreak is built from the duration in whole
     * seconds.
     */
    private void applyCsaiAds() {
        // The ads stay staged in csaiAds until the duration is non-negative, so
        // onTimelineChanged() can apply them later.
        if (csaiAds == null || csaiAds.isEmpty() || contentDurationMs < 0) {
            return;
        }
        // csaiAds is cleared before processing, so the list is consumed once even if every entry
        // turns out unusable.
        final List<STRCSAIAd> previousScheduledList = csaiAds;
        csaiAds = null;
        // ポストロール(-1)を末尾に並べる
        Comparator<Float> comparator = (o1, o2) -> {
            // Example: keys 30.0, -1.0 and 0.0 are ordered 0.0, 30.0, -1.0, so the post-roll
            // always comes last.
            if (o1.equals(o2)) {
                return 0;
            } else if (o1.equals(-1.0f)) {
                return 1;
            } else if (o2.equals(-1.0f)) {
                return -1;
            }
            return Float.compare(o1, o2);
        };
        // The map is per offset. Several ads at the same offset share one list, in the order they
        // appear in the input.
        final SortedMap<Float, List<String>> cuePointsByOffset = new TreeMap<>(comparator);
        final List<AdBreak> adBreaks = new ArrayList<>();
        for (final STRCSAIAd ad : previousScheduledList) {
            if (ad == null) {
                continue;
            }
            final AdBreak infoIntern = new AdBreak(ad, contentDurationMs / 1000L);
            // Breaks whose offset resolves below -1 are dropped, so neither the cue map nor the
            // VMAP ever holds them.
            if (infoIntern.timeOffset.getFloatOffset() < -1) {
                continue;
            }
            adBreaks.add(infoIntern);
            final float key = infoIntern.timeOffset.getFloatOffset();
            List<String> value = cuePointsByOffset.get(key);
            if (value == null) {
                value = new ArrayList<>();
                cuePointsByOffset.put(key, value);
            }
            value.add(ad.getSrc());
        }
        // Every entry was null or had no usable offset. This is reported as an ad error, and
        // playback falls back to content.
        if (cuePointsByOffset.isEmpty()) {
            adLoadException = StreaksAdsMediaSource.AdLoadException.b(new IllegalStateException("AdParams.CSAIAd処理中データ不整合を起こしました。使用できるデータがありません。"));
            notifyAdError();
            switchPlayer(false, autoPlay);
        } else {
            vmap = new VMAP(adBreaks);
            this.cuePointsByOffset = cuePointsByOffset;
            // For CSAI ads, the scheduling offsets are simply the sorted cue keys, post-roll last.
            adMediaSource = createAdMediaSource(this.cuePointsByOffset, new ArrayList<>(this.cuePointsByOffset.keySet()));
            setupAdsLoader();
        }
    }


    /**
     * シークで一時停止していた場合、一時停止前の再生意図に戻す
     */
    private void resumeAfterSeek() {
        // Does nothing unless pauseForSeek() recorded a pause time; clearing it first stops
        // resumeIfTimedOut() from resuming a second time.
        if (pausedAtMs == -1L) {
            return;
        }
        pausedAtMs = -1L;
        contentPlayer.setPlayWhenReady(wasPlayWhenReady);
    }

    /**
     * シークで一時停止してから指定時間以上経ったら再開する
     */
    private void resumeIfTimedOut() {
        if (pausedAtMs == -1L) {
            return;
        }
        // Example: paused at 10,000 ms on the monotonic clock, it resumes at the first progress
        // tick at or after 14,000 ms. Until then the scheduler has the chance to start an ad at
        // the seek target.
        final long resumeDelayMs = 4000L;
        // System.nanoTime() divided twice by 1000 gives milliseconds on the same monotonic scale
        // as pausedAtMs.
        long now = System.nanoTime() / 1000L / 1000L;
        if (now - pausedAtMs >= resumeDelayMs) {
            pausedAtMs = -1L;
            contentPlayer.setPlayWhenReady(wasPlayWhenReady);
        }
    }

    /**
     * シーク時にユーザの再生意図を記憶して、コンテントを一時停止させておく
     */
    private void pauseForSeek() {
        // Without a scheduler, nothing would ever resume the content, so it is not paused.
        if (cuePointScheduler == null) {
            return;
        }
        // The pause time and the earlier playWhenReady are stored before pausing, so the later
        // resume restores the user's intent rather than forcing play.
        pausedAtMs = System.nanoTime() / 1000L / 1000L;
        wasPlayWhenReady = contentPlayer.getPlayWhenReady();
        contentPlayer.setPlayWhenReady(false);
    }

    /**
     * 広告位置(秒)のリストから広告グループの情報を生成する
     * @return com.google.android.exoplayer2.source.ads.a_2
     */
    private com.google.android.exoplayer2.source.ads.a_2 createAdMediaSource(final Object player, final List<Float> schedulingOffsets) {
        // The scheduling offsets are converted by the IMA extension helper before the layout is
        // built.
        return new com.google.android.exoplayer2.source.ads.a_2(player, com.google.android.exoplayer2.ext.ima.c.a(schedulingOffsets));
    }

    /**
     * 使用できるCSAI広告だけを抜き出す
     */
    private List<STRCSAIAd> filterCsaiAds(final List<STRCSAIAd> ads) {
        // Null or empty input gives an immutable empty list, so callers only need to check
        // isEmpty().
        if (ads == null || ads.isEmpty()) {
            return Collections.emptyList();
        }
        final List<STRCSAIAd> result = new ArrayList<>();
        for (final STRCSAIAd ad : ads) {
            // Keeps enabled entries with type flag 0 and offset type -1, 0, 2 or 3; everything
            // else is dropped. Type flag 1 entries are handled as ad tags by resolveAdTag()
            // instead.
            if (ad == null || ad.getTypeFlg() != 0) {
                continue;
            }
            final int offsetType = ad.getOffsetType();
            if ((offsetType != -1 && offsetType != 0 && offsetType != 2 && offsetType != 3) || !ad.isEnable()) {
                continue;
            }
            result.add(ad);
        }
        return result;
    }

    /**
     * 広告位置のスケジューラを生成し、再生開始時の広告グループを決める
     */
    private void setupAdsLoader() {
        // All three guards make this safe to call repeatedly, from init(), the load callback and
        // each timeline change. It runs only once both cue points and a timeline exist, and only
        // until a scheduler has been created.
        if (cuePointsByOffset == null) {
            return;
        }
        if (timeline == null) {
            return;
        }
        if (cuePointScheduler != null) {
            return;
        }
        // The start group and offsets must be computed first, because setPlaybackMode() takes
        // scheduledOffset and seekOffset.
        updateCurrentAdGroup();
        if (!cuePointsByOffset.isEmpty()) {
            cuePointScheduler = new AdCuePointScheduler(cuePointsByOffset);
            cuePointScheduler.setListener(adPlaybackListener);
            cuePointScheduler.setStatus(adParams.schedulerStatus, adParams.schedulerOption);
            cuePointScheduler.setPlaybackMode(adParams.adPlaybackMode, scheduledOffset,
                    seekOffset, adParams.skipPreRoll);
        }
        // If no ad group applies at the start, playback goes to content now, using autoPlay.
        if (currentAdGroupIndex < 0) {
            switchPlayer(false, autoPlay);
        }
    }

    /**
     * プレロールが存在するかどうか
     * @return CSAI広告かoffset 0の広告URIがあればtrue
     */
    private boolean hasPreRollCue() {
        // Checks staged CSAI ads for offset type 0, and loaded cue points for a non-empty list at
        // key 0.
        boolean read = false;
        if (csaiAds != null) {
            for (final STRCSAIAd ad : csaiAds) {
                if (ad.getOffsetType() == 0) {
                    read = true;
                    break;
                }
            }
        }
        if (cuePointsByOffset == null) {
            return read;
        }
        final List<String> offset0 = cuePointsByOffset.get(0F);
        return (offset0 != null && !offset0.isEmpty()) || read;
    }

    /**
     * 適用待ちの広告グループを現在の広告グループにして処理を進める
     */
    private void applyPendingAdIndexes() {
        // Nothing is staged when the listeners fire without a preceding fetchAd(), so state
        // changes alone do nothing.
        if (pendingAdIndexes == null) {
            return;
        }
        // Copies the staged group into the long-lived cursor and drops the staging object, so each
        // fetched group is applied once.
        adIndexes.set(pendingAdIndexes.offset, pendingAdIndexes.adGroupIndex, pendingAdIndexes.items);
        pendingAdIndexes = null;
        advanceAdIndexes();
    }

    /**
     * 広告の準備とメディアソースの設定が揃ったら一度だけ準備する
     */
    private void prepareIfReady() {
        // Runs super.prepare() at most once per init()/release() cycle, whether it is triggered by
        // prepare() or by the ads finishing.
        if (prepared) {
            return;
        }
        if (!adsReady) {
            return;
        }
        if (mediaSource == null) {
            return;
        }
        prepared = true;
        super.prepare();
    }

    /**
     * Steps to the next URI in the group. It marks the cue completed when the group is exhausted,
     * skips the whole group when its first ad cannot play at that position, and otherwise requests
     * the ad and tells the scheduler to play the group.
     */
    private void advanceAdIndexes() {
        adIndexes.moveToNext();
        // markCompleted must read the offset before reset() sets it back to -2.
        if (adIndexes.isEnd()) {
            if (cuePointScheduler != null) {
                cuePointScheduler.markCompleted(adIndexes.offset);
            }
            adIndexes.reset();
            return;
        }
        if (adIndexes.index == 0) {
            final float offset = adIndexes.offset;
            // Offset -1 maps to the content duration. Other offsets are cast to whole seconds
            // before scaling, so 12.7 becomes 12,000 ms.
            if (!canPlayAdAt(offset == -1.0F ? contentDurationMs : (long) offset * 1000L)) {
                if (cuePointScheduler != null) {
                    cuePointScheduler.markCompleted(adIndexes.offset);
                }
                resetAdsLoaderIfNeeded();
                adIndexes.reset();
                switchPlayer(false, true);
                return;
            }
        }
        final String adUri = adIndexes.getCurrent();
        if (adUri != null) {
            reportAdPosition(adIndexes.offset, adUri);
        }
        cuePointScheduler.playAdGroup(adIndexes.adGroupIndex);
    }

    /**
     * Maps the cue offset to the position code passed to requestAd(): 0 for offset 0, -1 for the
     * post-roll, and 2 for any mid-roll.
     */
    private void reportAdPosition(final float adOffset, final String adUri) {
        if (adParams == null) {
            return;
        }
        final int adPos;
        if (adOffset == 0) {
            adPos = 0;
        } else if (adOffset == -1) {
            adPos = -1;
        } else {
            adPos = 2;
        }
        super.requestAd(adPos, adUri);
    }

    /**
     * Tears down the ads loader and manager only after a post-roll, and only when the ad
     * parameters ask for a reset after post-roll.
     */
    private void resetAdsLoaderIfNeeded() {
        if (adParams != null) {
            if (adParams.resetAfterPostroll) {
                if (adIndexes.isPostRoll()) {
                    releaseAdsLoader();
                    resetAdsManager();
                }
            }
        }
    }

    /**
     * Finishes the current group: it marks the cue completed, optionally resets after a post-roll,
     * and then clears the cursor. This order lets both calls still read the group's offset and
     * post-roll flag.
     */
    private void resetAdsLoader() {
        if (cuePointScheduler != null) {
            cuePointScheduler.markCompleted(adIndexes.offset);
        }
        resetAdsLoaderIfNeeded();
        adIndexes.reset();
    }

    /**
     * Picks the break for the current ad from the VMAP. The offset is truncated to an int key, and
     * the ad's index within the group selects the entry. currentAdBreak is left unchanged when the
     * index is out of range.
     */
    @Override
    protected void updateCurrentAdBreak() {
        if (adMonitor != null) {
            if (vmap != null) {
                // Example: offset 30.0 with index 1 selects the second AdBreak that the VMAP
                // returns for key 30.
                final List<AdBreak> adBreaks = vmap.getAdBreaks((int) adIndexes.offset);
                if (adBreaks != null && !adBreaks.isEmpty() && adBreaks.size() > adIndexes.index && adIndexes.index >= 0) {
                    currentAdBreak = adBreaks.get(adIndexes.index);
                }
            }
        }
    }

    /**
     * An empty VAST response, an asset mismatch, an unknown error or a failed request marks the
     * cue failed through handleAdLoadFailure(). Other codes, including a media load timeout, only
     * close the group. In every case an error is then reported.
     */
    @Override
    void onAdError(final AdErrorEvent error) {
        final AdError baseError = error.getError();
        AdError.AdErrorCode ec = baseError.getErrorCode();
        final String errorMessage;

        if (ec == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
            final int adSequence = adIndexes.adGroupIndex;
            errorMessage = "VASTが空で取得できませんでした。";
            handleAdLoadFailure(baseError, errorMessage, adSequence);
        } else if (ec == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
            // A media load timeout does not mark the cue failed and does not resume a seek pause;
            // it only finishes the group.
            errorMessage = null;
            resetAdsLoader();
        } else if (ec == AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH || ec == AdError.AdErrorCode.UNKNOWN_ERROR) {
            final int adGroupIndex = adIndexes.adGroupIndex;
            errorMessage = null;
            handleAdLoadFailure(baseError, errorMessage, adGroupIndex);
        } else if (ec == AdError.AdErrorCode.FAILED_TO_REQUEST_ADS) {
            final int adGroupIndex = adIndexes.adGroupIndex;
            errorMessage = null;
            handleAdLoadFailure(baseError, errorMessage, adGroupIndex);
        } else {
            errorMessage = null;
            resetAdsLoader();
        }
        // Keeps any more specific exception that handleAdLoadFailure() already built; otherwise it
        // wraps the IMA error.
        if (adLoadException == null) {
            adLoadException = StreaksAdsMediaSource.AdLoadException.b(baseError);
        }
        notifyAdError();
    }

    /**
     * Marks the cue failed, keeps the first ad load exception, finishes the group, and then gets
     * playback moving again. Live playback switches to content, while VOD only undoes a seek
     * pause.
     */
    private void handleAdLoadFailure(final Exception e, final String errorMessage, final int adGroupIndex) {
        if (cuePointScheduler != null) {
            cuePointScheduler.markFailed(adIndexes.offset);
        }
        if (adLoadException == null) {
            // The factory variant depends on two facts: whether the group index is known (>= 0)
            // and whether a message was supplied. That gives four combinations.
            adLoadException = adGroupIndex >= 0 ? (errorMessage == null
                    ? StreaksAdsMediaSource.AdLoadException.a(e, adGroupIndex)
                    : StreaksAdsMediaSource.AdLoadException.a(e, errorMessage, adGroupIndex))
                    : (errorMessage == null
                    ? StreaksAdsMediaSource.AdLoadException.b(e)
                    : StreaksAdsMediaSource.AdLoadException.a(e, errorMessage));
        }
        resetAdsLoader();
        if (isLive) {
            switchPlayer(false, true);
        } else {
            resumeAfterSeek();
        }
    }

    @Override
    void onAdEvent(final com.google.ads.interactivemedia.v3.api.AdEvent adEvent) {
        AdEvent.AdEventType type = adEvent.getType();
        switch (type) {
            case CONTENT_PAUSE_REQUESTED: {
                // Resets the ad play state as the content pause begins.
                adPlayState = 0;
                break;
            }
            case AD_BREAK_FETCH_ERROR: {
                final float offset = adIndexes.offset;
                final RuntimeException e;
                // Only real cue offsets are named in the message; the post-roll (-1) and an unset
                // group (-2) get the generic text.
                if (0 <= offset) {
                    e = new RuntimeException(offset + "秒の広告取得に失敗しました。adGroupIndex:" + adIndexes.adGroupIndex);
                } else {
                    e = new RuntimeException("広告取得に失敗しました。");
                }
                // handleAdLoadFailure() does not call notifyAdError(), so this event reports the
                // exception straight to the status listener.
                handleAdLoadFailure(e, null, adIndexes.adGroupIndex);
                if (adLoadException != null && strAdListener != null) {
                    strAdListener.onAdError(adLoadException);
                }
                break;
            }
            case CONTENT_RESUME_REQUESTED: {
                // Each content resume moves to the next URI in the same group; only when the group
                // is exhausted does control return to the content player.
                advanceAdIndexes();
                if (adIndexes.isEnd()) {
                    switchPlayer(false, true);
                }
                break;
            }
            case ALL_ADS_COMPLETED:
                // Applies the post-roll reset only when no group is still in progress.
                if (adIndexes.isEnd()) {
                    resetAdsLoaderIfNeeded();
                }
                break;
        }
    }

    /**
     * Tells the scheduler that the cue at the current offset has started playing, which feeds
     * getCuePlayingStates().
     */
    @Override
    void onPlayAd(final com.google.ads.interactivemedia.v3.api.player.AdMediaInfo adMediaInfo) {
        if (cuePointScheduler != null) {
            cuePointScheduler.markStarted(adIndexes.offset);
        }
    }

    @Override
    void onTimelineChanged(final r0 timeline, final int reason) {
        super.onTimelineChanged(timeline, reason);
        // On reason code 1, the staged CSAI ads and scheduler setup are retried, because both
        // depend on the duration and timeline that just became known.
        if (reason == 1) {
            applyCsaiAds();
            setupAdsLoader();
        }
    }

    /**
     * While an ad plays, the group index and the position within the group are reported; when ads
     * stop, both are reported as -1.
     */
    @Override
    void onAdPlayingChanged(final boolean adPlaying) {
        if (adPlaying) {
            notifyAdChanged(adPlaying, adIndexes.adGroupIndex, adIndexes.index);
        } else {
            notifyAdChanged(adPlaying, -1, -1);
        }
    }

    /**
     * 広告状態が前回の通知から変わった場合だけ通知する
     */
    private void notifyAdChanged(final boolean adPlaying, final int adGroupIndex, final int adIndexInGroup) {
        if (strAdListener == null) {
            return;
        }
        final AdStatusListener.AdChangedEvent event = new AdStatusListener.AdChangedEvent(adPlaying, adGroupIndex, adIndexInGroup);
        // Duplicate states are suppressed. For example, two ends of an ad in a row produce a
        // single onAdChanged(false, -1, -1).
        if (event.equals(lastAdChangedEvent)) {
            return;
        }
        lastAdChangedEvent = event;
        strAdListener.onAdChanged(adPlaying, adGroupIndex, adIndexInGroup);
    }

    /**
     * 広告タグのURIを求める
     * @return 広告タグ、なければ先頭のCSAI広告が使用できる場合にそのURI
     */
    private String resolveAdTag(final AdParams params) {
        if (params == null) {
            return null;
        }
        // An explicit tag URI wins. Otherwise only the first CSAI entry is checked, and it counts
        // as a tag only with type flag 1 and enabled.
        if (!TextUtils.isEmpty(params.adTagUri)) {
            return params.adTagUri;
        }
        final List<STRCSAIAd> csaiAdList = params.csaiAds;
        if (csaiAdList != null && !csaiAdList.isEmpty()) {
            final STRCSAIAd ad = csaiAdList.get(0);
            if (ad.getTypeFlg() == 1 && ad.isEnable()) {
                return ad.getSrc();
            }
        }
        return null;
    }

    /**
     * Adds ad monitor reporting on top of the parent's error notification, with the current break
     * and ad IDs when they are known. Nothing is reported when the parent returns no exception.
     */
    @Override
    StreaksAdsMediaSource.AdLoadException notifyAdError() {
        final StreaksAdsMediaSource.AdLoadException result = super.notifyAdError();
        if (result == null) {
            return null;
        }
        if (adMonitor != null) {
            adMonitor.onAdError(result.getMessage(), currentAdBreak == null ? null : currentAdBreak.breakId,
                            currentAd == null ? null : currentAd.getAdId());
        }
        return result;
    }

    /**
     * Converts the scheduler's cue offsets to milliseconds alongside its playing flags; it returns
     * null when there is no scheduler or no cue.
     */
    @Override
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        if (cuePointScheduler == null) {
            return null;
        }
        final Pair<float[], boolean[]> cueIsPlayingPair = cuePointScheduler.getCuePlayingStates();
        if (cueIsPlayingPair == null) {
            return null;
        }
        final float[] offsets = cueIsPlayingPair.first;
        if (offsets == null || offsets.length == 0) {
            return null;
        }
        final long[] positionsMs = new long[offsets.length];
        for (int i = 0; i < positionsMs.length; i++) {
            final float offset = offsets[i];
            // The post-roll cue is placed at the content duration.
            if (offset == -1.0F) {
                positionsMs[i] = contentDurationMs;
            } else {
                // Example: offset 45.9 is cast to 45, giving 45,000 ms.
                positionsMs[i] = (long) offset * 1000L;
            }
        }
        return Pair.create(positionsMs, cueIsPlayingPair.second);
    }

    @Override
    public long[][] getAdPositions() {
        return new long[0][];
    }

    /**
     * Forwards content completion so the scheduler can trigger the post-roll cue.
     */
    @Override
    void onContentComplete() {
        if (cuePointScheduler != null) {
            cuePointScheduler.onContentComplete();
        }
    }

    /**
     * On each content progress tick, the scheduler gets position and duration in seconds, and a
     * seek pause that has waited long enough is released.
     */
    @Override
    void onContentProgress() {
        if (componentListener == null) {
            return;
        }
        final com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate contentProgress = componentListener.getContentProgress();
        if (cuePointScheduler != null && timeline != null) {
            cuePointScheduler.updateProgress(contentProgress.getCurrentTimeMs() / 1000f,
                    contentProgress.getDurationMs() / 1000f);
        }
        resumeIfTimedOut();
    }

    /**
     * Starts one ads setup cycle. Both readiness flags are cleared first, and every path sets
     * adsReady, either now or in the load callback. A scheduler kept from an earlier setup is
     * reused, and nothing is reloaded.
     */
    public void init(final AdParams adParams, final boolean autoplay) {
        adsReady = false;
        prepared = false;
        if (adParams != null) {
            autoPlay = autoplay;
            this.adParams = adParams;
            if (cuePointScheduler != null) {
                adsReady = true;
                return;
            }
            final String adTagUri = resolveAdTag(adParams);
            List<STRCSAIAd> adsFits = Collections.emptyList();
            // CSAI entries are considered only when no tag URI was resolved, so a tag always takes
            // priority.
            if (TextUtils.isEmpty(adTagUri)) {
                adsFits = filterCsaiAds(adParams.csaiAds);
            }
            if (!TextUtils.isEmpty(adTagUri) || !adsFits.isEmpty()) {
                setUpAdDisplay();
                if (!TextUtils.isEmpty(adTagUri)) {
                    final String userAgent = STRUtil.getWebViewDefaultUserAgent(context.getApplicationContext());
                    final AdTagRequest adTagRequest = new AdTagRequest(userAgent);
                    // A request handle is taken before the request is sent, so onFailure() and
                    // release() have something to cancel. adsReady stays false until the callback
                    // runs.
                    adsLoader = new AdsLoaderWrapper();
                    adsLoader.addCallback(adsLoaderCallback);
                    adRequestHandle = adsLoader.createRequestHandle();
                    adTagRequest.setAdTagUri(adTagUri);
                    adsLoader.requestAds(adTagRequest, componentListener);
                    if (strAdListener != null) {
                        strAdListener.onAdLoadingChanged(true, 1);
                    }
                } else {
                    // CSAI ads are applied synchronously. If the duration is not yet known,
                    // applyCsaiAds() keeps them staged for onTimelineChanged(), but the ads still
                    // count as ready.
                    csaiAds = adsFits;
                    applyCsaiAds();
                    setupAdsLoader();
                    adsReady = true;
                }
                onAdsInitialized();
                return;
            }
        }
        // With no usable ads, or no ad parameters at all, ads count as ready and playback goes
        // straight to content.
        adsReady = true;
        switchPlayer(false, autoplay);
    }

    /**
     * Returns the scheduler's finish state for the last cue, but only when that cue is the
     * post-roll; otherwise it returns -1.
     */
    @Override
    public int isPostRollFinished() {
        if (cuePointScheduler == null) {
            return -1;
        }
        final Pair<float[], int[]> result = cuePointScheduler.getCueFinishStates();
        if (result != null) {
            final float[] offsets = result.first;
            if (offsets != null && offsets.length != 0) {
                final int index = offsets.length - 1;
                if (offsets[index] == -1) {
                    return result.second[index];
                }
            }
        }
        return -1;
    }

    /**
     * A skipped pre-roll always gives -1. Before a scheduler exists, the result is 1 if a pre-roll
     * cue is known and -1 if not; afterwards it is the finish state of a first cue at offset 0.
     */
    @Override
    public int isPreRollFinished() {
        if (adParams != null && adParams.skipPreRoll) {
            return -1;
        }
        if (cuePointScheduler == null) {
            final boolean hasPreRollCue = hasPreRollCue();
            return hasPreRollCue ? 1 : -1;
        }
        final Pair<float[], int[]> result = cuePointScheduler.getCueFinishStates();
        if (result != null) {
            final float[] offsets = result.first;
            if (offsets != null && offsets.length != 0) {
                if (offsets[0] == 0) {
                    return result.second[0];
                }
            }
        }
        return -1;
    }

    /**
     * Calls from outside only request preparation; it happens once both the ads outcome and the
     * media source are known.
     */
    @Override
    public void prepare() {
        prepareIfReady();
    }

    /**
     * Detaches both player listeners and the ads loader callback and drops the scheduler. Because
     * of that, a later init() builds new ads state instead of reusing it.
     */
    @Override
    public void release() {
        super.release();
        contentPlayer.a(playerListener);
        adPlayer.a(secondaryPlayerListener);
        if (adsLoader != null) {
            adsLoader.removeCallback(adsLoaderCallback);
            adsLoader.release();
            adsLoader = null;
        }
        if (adRequestHandle != null) {
            adRequestHandle.cancel();
            adRequestHandle = null;
        }
        adPlayState = 0;
        if (cuePointScheduler != null) {
            cuePointScheduler.setListener(null);
            cuePointScheduler.release();
            cuePointScheduler = null;
        }
        adMonitor = null;
        mediaSource = null;
        // Clearing both flags makes the next prepare wait for a fresh init() and setMediaSource().
        prepared = false;
        adsReady = false;
    }

    /**
     * Storing the source may complete the preparation conditions, but preparation itself only
     * starts from prepare() or the ads callbacks.
     */
    @Override
    public void setMediaSource(final r mediaSource, final Long position) {
        super.setMediaSource(mediaSource, position);
        this.mediaSource = mediaSource;
    }

    /**
     * Collects the six required collaborators in its constructor; the view, surface, listeners and
     * IMA settings are optional and stay null unless set.
     */
    public static final class Builder {

        private final Context context;
        private final n primaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c primaryTrackSelector;
        private final PlayerDataSourceProvider dataSourceProvider;
        private final n secondaryPlayer;
        private final com.google.android.exoplayer2.trackselection.c secondaryTrackSelector;
        private View videoView;
        private Surface surface;
        private AdStatusListener strAdListener;
        private AdMonitor adMonitor;
        private ImaSdkSettings imaSdkSettings;

        public Builder(final Context context,
                       final n primaryPlayer,
                       final com.google.android.exoplayer2.trackselection.c primaryTrackSelector,
                       final PlayerDataSourceProvider dataSourceProvider,
                       final n secondaryPlayer,
                       final com.google.android.exoplayer2.trackselection.c secondaryTrackSelector) {
            com.google.android.exoplayer2.util.a_2.a(context);
            com.google.android.exoplayer2.util.a_2.a(primaryPlayer);
            com.google.android.exoplayer2.util.a_2.a(primaryTrackSelector);
            com.google.android.exoplayer2.util.a_2.a(dataSourceProvider);
            com.google.android.exoplayer2.util.a_2.a(secondaryPlayer);
            com.google.android.exoplayer2.util.a_2.a(secondaryTrackSelector);
            this.context = context;
            this.primaryPlayer = primaryPlayer;
            this.primaryTrackSelector = primaryTrackSelector;
            this.dataSourceProvider = dataSourceProvider;
            this.secondaryPlayer = secondaryPlayer;
            this.secondaryTrackSelector = secondaryTrackSelector;
        }

        /**
         * The view and surface are passed before the players, matching the constructor's parameter
         * order rather than the builder's.
         */
        public CompositeVODVideoPlayer build() {
            return new CompositeVODVideoPlayer(context,
                    videoView, surface,
                    primaryPlayer, primaryTrackSelector, dataSourceProvider,
                    secondaryPlayer, secondaryTrackSelector,
                    strAdListener, adMonitor,
                    imaSdkSettings);
        }

        public Builder setImaSdkSettings(final ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public Builder setMonitorAdListener(final AdMonitor adMonitor) {
            this.adMonitor = adMonitor;
            return this;
        }

        public Builder setStrAdListener(final AdStatusListener strAdListener) {
            this.strAdListener = strAdListener;
            return this;
        }

        public Builder setSurface(final Surface surface) {
            this.surface = surface;
            return this;
        }

        public Builder setVideoView(final View videoView) {
            this.videoView = videoView;
            return this;
        }
    }
}
