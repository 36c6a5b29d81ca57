/*
 * Decides, from the playback position, when each ad break in a fixed schedule is fetched, played,
 * cancelled or treated as skipped. The constructor copies the offset-to-tags map into three
 * parallel arrays indexed alike: offsets, tag lists and status codes. The host calls
 * onPositionUpdate on each tick; it asks the listener to fetch an ad once the position is within
 * prefetchS of its offset, to play it once it is ready and near, and to cancel it when the
 * position moves away. Load progress returns through onAdLoadStarted, onAdLoaded, onAdFailed and
 * onAdFinished, which advance the statuses. While pendingOffset differs from -2, no new ad is
 * chosen or fetched.
 */
package jp.melrovio.streaksplayer.imaad;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;

public class AdCuePointScheduler {
    /**
     * Callbacks out of the scheduler; the int passed with an offset is that ad's position in the
     * offsets array.
     */
    public interface AdPlaybackListener {
        void playAd(float offsetSec, int index);
        void cancelAd(float offsetSec, int index);
        void noAdAtPositionDiscontinuity();
        void fetchAd(float offsetSec, int index, @NonNull List<String> tags);
    }

    /**
     * The code relies on the numeric order of these codes: status <= PLAYING means not finished
     * (none, fetching, ready or playing), and PLAYING <= status means playback started or ended
     * (playing, played, load error or skipped).
     */
    private static final int PLAYBACK_STATE_NONE = 0;
    private static final int PLAYBACK_STATE_FETCHING = 1;
    private static final int PLAYBACK_STATE_READY = 2;
    private static final int PLAYBACK_STATE_PLAYING = 3;
    private static final int PLAYBACK_STATE_PLAYED = 5;
    private static final int PLAYBACK_STATE_LOADERROR = 6;
    private static final int PLAYBACK_STATE_SKIPPED = 7;

    private static final int PLAYBACK_MODE_NO_SKIP = 0;
    private static final int PLAYBACK_MODE_SEEK_ENABLED = 1;
    private static final int PLAYBACK_MODE_AUTO_SEEK_TO_ALLOWED_RANGE = 2;

    /**
     * Both sentinels equal -1, so an offset of -1 is read as a post-roll everywhere, while
     * currentOffset uses -2 for no current ad.
     */
    private static final float AD_OFFSET_NULL = -1.0F;
    private static final float AD_OFFSET_POST_ROLL = -1.0F;
    private static final long MEDIA_LOAD_TIMEOUT_DELTA = 500;

    /**
     * Seconds of margin used by clearStaleStatuses in ordinary playback: only ads at least this
     * far past the position are reset.
     */
    private final float lateThreshold = 5;

    /**
     * Kept only so reset can clear it; it is the same map object passed to the constructor.
     */
    SortedMap<Float, List<String>> adOffsetsMap;

    float[] offsetsS;
    List<String>[] adTags;

    /**
     * One PLAYBACK_STATE_* code per offset.
     */
    int[] adStatuses;
    /**
     * Lead time in seconds before an ad's offset at which its fetch starts; setTimings enforces at
     * least 4.
     */
    private float prefetchS = 4;

    // pending: 再生リクエストはしているものの、まだローディングが返っていない状態
    private float pendingOffset = -2;


    /**
     * Index and offset of the ad last sent to fetch; cancelAdAt sets them back to -1 and -2.
     */
    int currentIndex = -1;
    float currentOffset = -2;
    /**
     * Previous position in seconds; the initial -1 makes a first update at 0.5 s seek-like
     * (difference 1.5) while one at 0 is not (difference exactly 1).
     */
    float lastPosition = -1;
    float currentEnd;
    boolean seekEnabled = true;
    /**
     * Position in seconds the content is expected to reach after a seek, or -1 when none;
     * onPositionUpdate consumes it once.
     */
    double pendingSeekOffset = -1;
    boolean useSeekOffset = false;
    boolean isLive = false;

    private AdPlaybackListener listener;

    /**
     * Both in milliseconds; loadStartTimeMs stays -1 until onAdLoadStarted, which keeps the fetch
     * timeout check off until loading has begun.
     */
    private int mediaLoadTimeoutMs = 8000;
    private long loadStartTimeMs = -1;

    public AdCuePointScheduler(@NonNull SortedMap<Float, List<String>> adMap) {
        com.google.android.exoplayer2.util.a_2.a(adMap);
        adOffsetsMap = adMap;
        // 要素数決定
        final int numAds = adMap.size();
        offsetsS = new float[numAds];
        adTags = new List[numAds];
        adStatuses = new int[numAds];

        int index = -1;
        // Slots follow the map's key iteration order, so offsetsS[i], adTags[i] and adStatuses[i]
        // describe the same ad.
        for (Float offsetS : adMap.keySet()) {
            ++index;
            offsetsS[index] = offsetS;
            adTags[index] = adMap.get(offsetS);
            // ここの初期値は絶対に0
            adStatuses[index] = PLAYBACK_STATE_NONE;
        }
    }

    // =============================================
    // 内部用関数
    // =============================================

    private void retryLastAd() {
        // Cancels the current ad only while it has not finished and is not a post-roll; with
        // currentIndex at -1 nothing happens.
        if (currentIndex >= 0 && currentIndex < adStatuses.length) {
            // currentOffsetがある場合にだけ処理する
            // MEMO: -1.0Fのときには呼び出さないように
            if (adStatuses[currentIndex] <= PLAYBACK_STATE_PLAYING
                    && currentOffset != -1.0F) {
                cancelAdAt(currentOffset);
            }
        }
    }

    /**
     * タイムライン前に今から再生時間が含まれるもの、かつ
     * 次回位置更新でステート変化が期待出来ないものを一括でスキップする
     */
    private void skipAdsBefore(double timeOffsetSec, boolean isSeek) {
        // シークの場合は負の値を0秒として扱う
        if (isSeek && timeOffsetSec < 0.0) {
            timeOffsetSec = 0;
        }
        // Non-seek negative times stop here; a seek to -3 has already become 0, so it can only
        // skip an ad at offset 0.
        if (timeOffsetSec < 0 || offsetsS == null) {
            return;
        }
        // Example with offsets 0, 30, 60 and a seek to 45: the ads at 0 and 30 become SKIPPED
        // unless already played, failed or skipped, and the scan stops at 60. Without the seek
        // flag the 0-second ad is passed over; a post-roll entry ends the scan.
        for (int index = 0, size = offsetsS.length; index < size; index++) {
            final float curAdOffset = offsetsS[index];

            // シーク以外では0秒の広告は対象外
            if (!isSeek && curAdOffset == 0.0f) {
                continue;
            }
            // ポストロールなどの場合、外部入力時間を超えているとみなす
            if (curAdOffset == -1.0f) {
                break;
            }

            // 指定位置前の場合は弾く
            if (timeOffsetSec < curAdOffset) {
                break;
            }

            // ポジション指定しての遷移の場合、指定よりも前にある広告は全てスキップ扱いとする
            if (adStatuses[index] <= PLAYBACK_STATE_PLAYING) {
                adStatuses[index] = PLAYBACK_STATE_SKIPPED;
            }
        }

        logState();
    }

    /**
     * Marks the ad as fetching and current before notifying the listener, and resets the load
     * clock so the timeout check waits for onAdLoadStarted. Only a pending fetch records
     * pendingOffset, which makes onAdLoaded play the ad as soon as it is ready; nothing is
     * recorded when no listener is set.
     */
    private void startFetch(float offsetS, int index, @NonNull List<String> tags, boolean isPending) {
        adStatuses[index] = PLAYBACK_STATE_FETCHING;
        currentIndex = index;
        currentOffset = offsetS;
        loadStartTimeMs = -1;

        if (listener != null) {
            if (isPending) {
                pendingOffset = offsetS;
            }
            listener.fetchAd(offsetS, indexOfOffsetExact(offsetS), tags);
        }
    }

    // ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
    //
    //  position update時の処理
    //
    // ＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

    private void cancelAdIfMoved(int nextIndex) {
        // Cancels only when a current ad exists, is still below PLAYING (none, fetching or ready)
        // and differs from the ad being moved to; an ad that has started or finished is left
        // alone.
        if (nextIndex < 0
        || adStatuses == null
        || adStatuses.length <= currentIndex
        || currentIndex < 0
        || nextIndex == currentIndex
        || PLAYBACK_STATE_PLAYING <= adStatuses[currentIndex]
        || offsetsS == null
        || offsetsS.length <= currentIndex
        ) {
            return;
        }
        // 準備中の広告から移動が生じた場合、キャンセルを行う
        cancelAdAt(offsetsS[currentIndex]);
    }

    /**
     * The window runs from 0.3 s before to 4 s after the offset: for an ad at 30, positions 29.8
     * and 33.9 are inside, 29.6 and 34.5 are not. A post-roll current ad is never inside.
     */
    private boolean isWithinCurrentAd(float positionSec) {
        if (currentOffset == AD_OFFSET_NULL) {
            return false;
        }
        if (positionSec < currentOffset) {
            return currentOffset - positionSec < 0.3;
        }
        if (currentOffset < positionSec) {
            return positionSec - currentOffset < 4.0f;
        }
        return true;
    }

    /**
     * Walks backward from the last ad and resets started or finished ads (PLAYING and above) to
     * NONE so they can play again after the position goes back before them. Offset 0 is never
     * reset, a post-roll only when seek-like. Example with offsets 10, 30, 60 at position 20 in
     * ordinary playback (margin 5): 60 and 30 are not below 25 and are reset, and the scan stops
     * at 10.
     */
    private void clearStaleStatuses(float positionSec, float endSec, boolean isSeekLike) {
        if (offsetsS == null) return;

        // 位置が負の場合はクリアしない
        if (positionSec < 0) return;

        final int lastIndex = offsetsS.length - 1;
        // seekの場合は過去シークバックに対応する
        final float rollbackMargin = isSeekLike ? 0f : lateThreshold;
        for (int index = lastIndex; index >= 0; index--) {
            float adOffsetSec = offsetsS[index];
            if (adOffsetSec == 0) continue;
            if (adOffsetSec == -1) {
                // ポストロールはシーク相当の場合のみクリア対象
                if (!isSeekLike) {
                    continue;
                }
            } else {
                // 現在位置から調べる。前方向にマージンが必要なので足し算
                if (adOffsetSec < (positionSec + rollbackMargin)) {
                    break;
                }
            }

            if (PLAYBACK_STATE_PLAYING <= adStatuses[index]) {
                adStatuses[index] = PLAYBACK_STATE_NONE;
            }
        }

    }
    private void clearStaleStatusesIfEnabled(float positionSec, float endSec, boolean isSeekLike) {
        // Only the auto-seek-to-allowed-range mode sets useSeekOffset, so in the other modes an ad
        // once played or skipped stays that way.
        if (!useSeekOffset) return;

        clearStaleStatuses(positionSec, endSec, isSeekLike);
    }

    /**
     * Each SKIPPED ad with an offset at or below the seek target, offset 0 excluded, goes back to
     * NONE, so later position updates can pick it up again.
     */
    private void markSkipped(double seekPositionSec) {
        if (offsetsS == null) return;
        if (seekPositionSec < 0) return;

        for (int index = 0, size = offsetsS.length; index < size; index++) {
            float adOffsetSec = offsetsS[index];
            if (adOffsetSec == 0f) continue;
            if (seekPositionSec < adOffsetSec) break;

            if (adStatuses[index] == PLAYBACK_STATE_SKIPPED) {
                adStatuses[index] = PLAYBACK_STATE_NONE;
            }
        }
        logState();
    }
    private void skipAdsUpTo(int index) {
        // マイナス、配列数オーバーを弾く
        final int lastIndex = Math.max(0, Math.min(adStatuses.length, index));
        for (int i = 0; i < lastIndex; i++) {
            if (adStatuses[i] <= PLAYBACK_STATE_PLAYING) {
                adStatuses[i] = PLAYBACK_STATE_SKIPPED;
            }
        }
        logState();
    }

    private void cancelAdAt(float offsetSec) {
        // With the status back at NONE, a later update can fetch the same ad again.
        setStatus(offsetSec, PLAYBACK_STATE_NONE);

        currentIndex = -1;
        currentOffset = -2;

        if (listener != null) {
            listener.cancelAd(offsetSec, indexOfOffsetExact(offsetSec));
        }
    }

    private void playAdAt(float offs) {
        // -2 is the not-found result of indexOfOffsetExact. The listener is told before the status
        // becomes PLAYING.
        final int index = indexOfOffsetExact(offs);
        if (index == -2) {
            return;
        }

        if (listener != null) {
            listener.playAd(offs, index);
        }
        adStatuses[index] = PLAYBACK_STATE_PLAYING;
    }

    private void noAdAtDiscontinuity() {
        if (listener != null) {
            listener.noAdAtPositionDiscontinuity();
        }
    }

    /**
     * Returns the ad whose break the position lies in or has passed, or -1. A VOD seek-like update
     * with an untouched pre-roll at offset 0 gets 0 even near the end. Otherwise, within 1 s of
     * the end it returns -1. Example with offsets 0, 30, 60, -1 at position 45 and end 100: the
     * backward scan passes -1 and 60 and returns 1.
     */
    int findIndex(float positionSec, float endSec, boolean isSeekLike) {
        final int lastIndex = offsetsS.length - 1;

        if (lastIndex >= 0 && !isLive && isSeekLike && offsetsS[0] == 0.0F
                && adStatuses[0] == PLAYBACK_STATE_NONE) {
            return 0;
        }

        // 終端付近では広告を探さない
        final float distanceToEnd = Math.abs(endSec - positionSec);
        if (distanceToEnd < 1.0f) {
            return -1;
        }

        // 後ろから、現在位置以前にある広告（ポストロールを除く）を探す
        for (int i = lastIndex; i >= 0; i--) {
            final float currentOffset = offsetsS[i];
            boolean packeListTimeGte = currentOffset != -1 && !(positionSec < currentOffset);
            if (packeListTimeGte) {
                return i;
            }
        }
        // 見つからない場合は常に-1
        return -1;
    }

    void logState() {
        if (offsetsS == null || adStatuses == null) {
            return;
        }
        String log = "offsets群 " + Arrays.toString(offsetsS);
        log = "status群 " + Arrays.toString(adStatuses);
    }

    /**
     * Returns -1 when no offset matches, a value no status uses.
     */
    int statusAt(float offsetS) {
        if (offsetsS == null) {
            return -1;
        }
        for (int i = 0, length = offsetsS.length; i < length; i++) {
            if (offsetS == offsetsS[i]) {
                return adStatuses[i];
            }
        }
        return -1;
    }

    void setStatus(float offsetS, int status) {
        if (offsetsS == null) {
            return;
        }
        int index = -1;
        for (int i = 0, length = offsetsS.length; i < length; i++) {
            if (offsetsS[i] == offsetS) {
                index = i;
            }
        }
        if (index == -1) {
            return;
        }

        adStatuses[index] = status;
    }

    void resetPending() {
        pendingOffset = -2;
    }

    int indexOfOffsetExact(float offset) {
        if (offsetsS == null) {
            return -2;
        }
        for (int i = 0, length = offsetsS.length; i < length; i++) {
            if (offsetsS[i] == offset) {
                return i;
            }
        }
        return -2;
    }

    /**
     * Returns the first ad at or after the position, or a post-roll as soon as the scan meets one.
     * With offsets 0, 30, 60, -1, position 45 gives 2 and position 70 gives 3; without the
     * post-roll, 70 gives -1.
     */
    int firstIndexAtOrAfter(float position) {
        final int numOfOffsets = offsetsS.length;
        for (int i = 0; i < numOfOffsets; i++) {
            float target = offsetsS[i];
            // ポストロールは-1で現在位置に関係なく取得する
            if (target == AD_OFFSET_POST_ROLL) {
                return i;
            }
            if (!(target < position)) {
                return i;
            }
        }
        return -1;
    }

    // =============================================
    // 外部から呼出し
    // =============================================
    /**
     * 広告をスキップ可能な場合に利用
     * playAd, fetchする前に実行する
     */
    public void setPlaybackMode(int mode, double startPositionSec, double pendingSeekOffset, boolean isLive) {
        // The start position is applied at once: on a live stream a negative start counts as 0 and
        // an ad at 0 is included, while on VOD the 0-second ad is left for findIndex. An unknown
        // mode still records isLive and applies this skipping but keeps the seek flags as they
        // were.
        this.isLive = isLive;

        skipAdsBefore(startPositionSec, isLive);
        switch (mode) {
            case PLAYBACK_MODE_NO_SKIP: {
                seekEnabled = false;
                useSeekOffset = false;
                this.pendingSeekOffset = -1;
                break;
            }
            case PLAYBACK_MODE_SEEK_ENABLED: {
                seekEnabled = true;
                useSeekOffset = false;
                this.pendingSeekOffset = pendingSeekOffset;
                break;
            }
            case PLAYBACK_MODE_AUTO_SEEK_TO_ALLOWED_RANGE:
            {
                seekEnabled = true;
                useSeekOffset = true;
                this.pendingSeekOffset = pendingSeekOffset;
                break;
            }
            default:
                // no-op
        }
    }

    /**
     *
     * @param prefetchMillis 4秒以上
     * @param mediaLoadTimeoutMs 8000がデフォルト
     */
    public void setTimings(long prefetchMillis, int mediaLoadTimeoutMs) {
        // Example: 4000 ms prefetch with a 5000 ms timeout passes; 3999 ms prefetch, or 4000 ms
        // with a 4999 ms timeout, throws IllegalArgumentException and keeps the previous values.
        float prefetchS = prefetchMillis / 1000f;
        if (prefetchS < 4 || mediaLoadTimeoutMs < (prefetchMillis + 1000)) {
            String errorMsg = "prefetchMillisは4秒以上、mediaLoadTimeoutはそれより1秒以上大きい値を指定してください。"
                    + "prefetchMillis:" + prefetchMillis + ", mediaLoadTimeout:" + mediaLoadTimeoutMs;
            throw new IllegalArgumentException(errorMsg);
        }

        // 外部からはミリ秒だが内部決定情報はプリフェッチのみ秒数変換
        this.prefetchS = prefetchS;
        this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
    }

    public void setListener(AdPlaybackListener listener) {
        this.listener = listener;
    }
    /**
     * Starts the timeout clock only for the ad from the last startFetch that is still fetching;
     * the argument is compared with currentIndex, the array position.
     */
    public void onAdLoadStarted(int indexInGroupIndex) {
        // Load直後にstatusが変わっている場合参照しない
        if (currentIndex != indexInGroupIndex ||
                adStatuses == null ||
                adStatuses.length <= indexInGroupIndex ||
                adStatuses[indexInGroupIndex] != PLAYBACK_STATE_FETCHING) {
            return;
        }
        loadStartTimeMs = System.nanoTime() / 1000 / 1000;
    }

    public void onAdLoaded(double offset) {
        float offsetS = (float) offset;
        // プリロード時にも呼ばれるので、FETCHING時のみ取得
        if (statusAt(offsetS) != PLAYBACK_STATE_FETCHING) {
            return;
        }
        // A ready ad that is not pending waits for onPositionUpdate to see the position inside its
        // window before it plays.
        setStatus(offsetS, PLAYBACK_STATE_READY);
        if (pendingOffset == offset) {
            playAdAt(offsetS);
        }
    }
    /**
     * Failure and finish both clear pendingOffset, which lets onPositionUpdate resume choosing and
     * fetching ads.
     */
    public void onAdFailed(double offset) {
        String message = "onAdFail offset:" + offset;
        setStatus((float) offset, PLAYBACK_STATE_LOADERROR);
        resetPending();
    }

    public void onAdFinished(double offsetSec) {
        String message = "onAdFinish offset:" + offsetSec;
        setStatus((float) offsetSec, PLAYBACK_STATE_PLAYED);
        resetPending();
    }
    /**
     * Only a post-roll held in the last slot is handled: a different unfinished current ad is
     * cancelled, then the post-roll is played if ready or fetched as pending.
     */
    public void onContentEnded() {
        if (offsetsS == null || offsetsS.length == 0) {
            return;
        }
        // コンテンツコンプリートポストロールが最後に来る場合に対応する
        int lastIndex = offsetsS.length - 1;
        if (offsetsS[lastIndex] == AD_OFFSET_POST_ROLL) {
            cancelAdIfMoved(lastIndex);
            playOrFetchAt(lastIndex);
        }
        // 終端位置を現在位置として記録する
        lastPosition = currentEnd;
    }

    /**
     * Takes position and end in seconds. It first handles the zone near the end; then, when
     * nothing is pending, acts on the ad at or before the position; then plays a ready current ad
     * inside its window; finally it starts prefetch of the upcoming ad or cancels a fetch nearing
     * timeout.
     */
    public void onPositionUpdate(float nextPositionSec, float nextEndSec) {
        // 1秒を超える位置変化はシーク相当として扱う
        boolean isSeekLike = Math.abs(nextPositionSec - lastPosition) > 1;
        float prevPositionSec = lastPosition;
        lastPosition = nextPositionSec;
        currentEnd = nextEndSec;

        // Within 1 s of the end nothing is scheduled; a jump into that zone cancels an unfinished
        // current ad and reports that no ad is at the new position, leaving the post-roll to
        // onContentEnded.
        if (Math.abs(nextPositionSec - nextEndSec) < 1.0f) {
            if (isSeekLike) {
                retryLastAd();
                noAdAtDiscontinuity();
            }

            return;
        }


        // 待機中の広告がない場合のみ処理する
        if (pendingOffset == -2) {
            // シーク予定位置に到達した場合、スキップ済みの広告をmarkSkippedでNONE状態に戻す
            if (pendingSeekOffset != -1
                // 現在位置 <= シーク予定位置
                && nextPositionSec <= pendingSeekOffset && seekEnabled) {
                    // Setting pendingSeekOffset to -1 makes this undo run once per seek target.
                    markSkipped(pendingSeekOffset);
                    pendingSeekOffset = -1;
            }
            // 処理続行
            boolean isPositionForward = (prevPositionSec < 0)
                    || (prevPositionSec < nextPositionSec);

            // The ad found here is acted on only when the position moved forward or this is the
            // first update (previous -1).
            final int index = findIndex(nextPositionSec, nextEndSec, isSeekLike);
            // 広告が見当たった場合（初回・前方向の時間更新時のみ）
            if (index != -1
                && isPositionForward) {
                final int status = adStatuses[index];
                // A NONE ad is played or fetched as pending and all earlier ads are marked
                // skipped, so jumping over several breaks plays only the latest one.
                if (status < PLAYBACK_STATE_FETCHING) {
                    cancelAdIfMoved(index);
                    final boolean validAd = playOrFetchAt(index);
                    if (!validAd && isSeekLike) {
                        // 広告未検出通知
                        noAdAtDiscontinuity();
                    }
                    // このタイミングで過去とみなしたコンテンツの範囲内の状態をリセットする
                    clearStaleStatusesIfEnabled(nextPositionSec, nextEndSec, isSeekLike);
                    // 手前の広告はスキップ扱いにする
                    skipAdsUpTo(index);
                    return;
                } else if (status == PLAYBACK_STATE_FETCHING) {
                    // A fetch already in progress is left running; only earlier ads are marked
                    // skipped.
                    skipAdsUpTo(index);
                    return;
                } else if (status == PLAYBACK_STATE_READY) {
                    // A ready ad plays when the position is in its window or after a jump;
                    // otherwise control falls through to the checks below.
                    if (isWithinCurrentAd(nextPositionSec) || isSeekLike) {
                        playAdAt(currentOffset);
                        skipAdsUpTo(index);
                        return;
                    }
                }
            }
            // 後続の準備中広告から移動した場合はキャンセルし、
            // シーク時は未検出通知・状態クリア・過去広告のスキップを行う
            cancelAdIfMoved(index + 1);
            // Just before this, an unfinished current ad other than index + 1 (the ad after the
            // found one, or 0 when none was found) is cancelled. On a jump, the stale-status reset
            // and the skip-before pass are then both applied for the new position.
            if (isSeekLike) {
                noAdAtDiscontinuity();
                clearStaleStatusesIfEnabled(nextPositionSec, nextEndSec, isSeekLike);
                skipAdsBefore(nextPositionSec, true);
            }
        }

        // A local copy shadows the field; playAdAt below does not change currentIndex, so the copy
        // stays valid.
        final int currentIndex = this.currentIndex;
        if (currentIndex != -1) {
            if (adStatuses[currentIndex] == PLAYBACK_STATE_READY && currentOffset != -1.0F) {
                // 自分の広告がreadyであり、プレイヤーが記録する現在位置が広告の範囲内である場合、再生する
                if (isWithinCurrentAd(nextPositionSec)) {
                    playAdAt(currentOffset);
                }
            }
        }

        // The ad chosen for prefetch is the first at or after the position, which can differ from
        // the one findIndex picked.
        final int offsetOrNextIndex = this.firstIndexAtOrAfter(nextPositionSec);

        // 待機中は処理しない
        if (pendingOffset != -2) {
            return;
        }
        float nextOffset = -2;
        int status;
        boolean fetchTimeOut = false;
        if (offsetOrNextIndex != -1) {
            status = adStatuses[offsetOrNextIndex];
            if (status == PLAYBACK_STATE_NONE) {
                // Example: with an ad at 30 just passed, position 31 is under 32, so the next ad
                // is not fetched yet even if it lies within prefetch range.
                if (offsetOrNextIndex > 0
                        && nextPositionSec < offsetsS[offsetOrNextIndex - 1] + 2) {
                    // 直前の広告から2秒以内はフェッチしない
                } else {
                    final float offset = offsetsS[offsetOrNextIndex];
                    final double untilRefetchBorderSec;
                    // With prefetchS at 4, an ad at 60 is fetched from position 56 on, and a
                    // post-roll of content ending at 600 from 596.
                    if (offset == -1) {
                        untilRefetchBorderSec = nextEndSec - prefetchS;
                    } else {
                        untilRefetchBorderSec = offset - prefetchS;
                    }
                    // プリフェッチ開始位置に到達していればフェッチ対象とする
                    if (nextPositionSec >= untilRefetchBorderSec) {
                        nextOffset = offset;
                    }
                }
            } else if (status == PLAYBACK_STATE_FETCHING
                    || status == PLAYBACK_STATE_READY) {
                // フェッチ時間がかかりタイムアウトしていないかの確認
                if (offsetOrNextIndex == currentIndex
                        && 0 < loadStartTimeMs) {
                    // ロード開始から十分な時間が経過しているか
                    final long diffFromStart = System.nanoTime() / 1000 / 1000 - loadStartTimeMs;
                    // Example with the default 8000 ms timeout: loading began 7000 ms ago and the
                    // ad at 60 is 1 s ahead of position 59, so timeOverMsec is 8000 - 7000 - 500 -
                    // 1000 = -500. The margin is 8000 - 3000 = 5000 ms and 7000 exceeds it, so the
                    // fetch is cancelled. Half the timeout becomes the limit only when the timeout
                    // is 3000 ms or less.
                    final long diff = (long) ((currentOffset - nextPositionSec) * 1000);
                    final long timeOverMsec = mediaLoadTimeoutMs - diffFromStart - MEDIA_LOAD_TIMEOUT_DELTA - diff;
                    final int marginMsec = mediaLoadTimeoutMs - 3000;
                    final float maxAllowedMsec = marginMsec <= 0
                            ? (float)(mediaLoadTimeoutMs / 2) : (marginMsec);

                    fetchTimeOut = timeOverMsec <= 0
                            && maxAllowedMsec < diffFromStart;
                    if (fetchTimeOut) {
                        String logMessage = "タイムアウトに近づいたのでキャンセルが必要 " +
                                "mediaLoadTimeoutMs:" + mediaLoadTimeoutMs + ", " +
                                "diffFromStart:" + diffFromStart;
                    }
                }
            }
        }

        if (fetchTimeOut) {
            // The cancel puts the ad back to NONE and clears the current ad, so a later update
            // inside the prefetch range fetches it again.
            cancelAdAt(offsetsS[offsetOrNextIndex]);
        }
        // フェッチ対象が決まった場合
        if (nextOffset != -2) {
            final List<String> tags = adTags[offsetOrNextIndex];
            // 0秒の広告は待機状態にする
            final boolean isPreloading = nextOffset == 0;
            startFetch(nextOffset, offsetOrNextIndex, tags, isPreloading);
        }
        return;
    }

    /**
     * 指定位置の広告を、readyなら再生し、未取得ならフェッチする
     */
    boolean playOrFetchAt(int index) {
        // Returns true when it starts playback of a ready ad or a pending fetch, false for an
        // index out of range, an ad still fetching, or one already started or finished. Both true
        // paths set pendingOffset (the fetch path only when a listener is set), so position
        // updates stop choosing new ads until that ad fails or finishes.
        if (offsetsS == null || offsetsS.length <= index) {
            return false;
        }
        if (adStatuses == null || adStatuses.length <= index) {
            return false;
        }
        final float offsetS = offsetsS[index];
        final int adState = adStatuses[index];

        if (PLAYBACK_STATE_PLAYING <= adState) {
            return false;
        }
        // フェッチ途中
        if (adState == PLAYBACK_STATE_FETCHING) {
            return false;
        }
        // readyの場合はpendingOffsetを設定し、再生処理
        else if (adState == PLAYBACK_STATE_READY) {
            pendingOffset = offsetS;
            playAdAt(offsetS);
            return true;
        }
        startFetch(offsetS, index, adTags[index], true);

        return true;
    }

    /**
     * Maps statuses to 1 for upcoming (none, fetching, ready), 2 for playing and 3 for played,
     * skipped or failed, paired with the offsets array; null when either array is missing or the
     * lengths differ.
     */
    @Nullable
    public Pair<float[], int[]> getAdStates() {
        if (offsetsS == null || adStatuses == null) {
            return null;
        }

        int[] states;
        if (offsetsS.length != adStatuses.length) {
            return null;
        }
        final int length = adStatuses.length;
        states = new int[length];
        for (int i = 0; i < length; i++) {
            final int status = adStatuses[i];
            switch (status) {
                case PLAYBACK_STATE_PLAYING:
                    // 再生中の広告
                    states[i] = 2;
                    break;
                case PLAYBACK_STATE_PLAYED:
                case PLAYBACK_STATE_SKIPPED:
                case PLAYBACK_STATE_LOADERROR:
                    // 再生済み・スキップ・エラーの広告
                    states[i] = 3;
                    break;
                default:
                    // 全状態、広告あり状態へ 1
                    states[i] = 1;
            }
        }
        return Pair.create(offsetsS, states);

    }


    /**
     * True for playing, played, load error and skipped, so an ad that failed or was skipped also
     * reports as played.
     */
    @Nullable
    public Pair<float[], boolean[]> getPlayedFlags() {
        if (offsetsS == null || adStatuses == null) {
            return null;
        }

        boolean[] states;
        if (offsetsS.length != adStatuses.length) {
            return null;
        }
        final int length = adStatuses.length;
        states = new boolean[length];
        for (int i = 0; i < length; i++) {
            final int status = adStatuses[i];
            // 再生中以降の状態でtrue
            states[i] = PLAYBACK_STATE_PLAYING <= status;
        }
        return Pair.create(offsetsS, states);
    }

    /**
     * Afterwards both arrays are empty, so position updates find no ads. The map cleared is the
     * one the caller passed in, so the caller's map is emptied as well; adTags is left as it was.
     */
    public void reset() {
        offsetsS = new float[0];
        adStatuses = new int[0];
        currentIndex = -1;
        currentOffset = -2;
        if (adOffsetsMap != null) {
            adOffsetsMap.clear();
        }
        adOffsetsMap = null;
    }
}
