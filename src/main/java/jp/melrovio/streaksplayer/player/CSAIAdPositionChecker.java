/*
 * Tracks client-side ad groups keyed by content position and, as the player reports progress,
 * decides when each group should be fetched, played, skipped or cancelled. Each group sits at one
 * index across three parallel arrays (start offset, end offset, status), and its wrappers are kept
 * in a map keyed by start offset; insertAds and insertAdsForOncue merge new groups into these
 * arrays. The player calls task on every progress tick, reports load, start, finish and failure
 * through the onAd methods, and receives decisions through Callback. Every Callback call is posted
 * to the main looper after the status arrays have already been updated on the calling thread.
 * setCallback must be called first, since task does nothing without a callback.
 */
package jp.melrovio.streaksplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.model.CSAIAdWrapper;

/**
 * コンテンツ動画のタイムライン上の位置に紐づいた{@link CSAIAdWrapper}の正当性などを判定して、
 * コールバックに次のアクションを通知するクラス。
 */
public class CSAIAdPositionChecker {
    public static final String TAG = "CSAIAdPositionChecker";


    /**
     * Static, so one monitor is shared by every instance; it guards writes to and clearing of
     * adsByOffset and the scans in findTriggeredIndex and isInAdRangeWithDuration, while the
     * status arrays are read and written outside it.
     */
    private static final Object lock = new Object();
    /**
     * Receiver of all decisions; task returns at once while it is null, and each posted runnable
     * re-reads it, so a release before the runnable runs drops the notification.
     */
    private Callback callback;

    /**
     * デフォルトのタイムアウト時間(ms)
     */
    private final long defaultTimeoutMs = 5000L;

    /**
     * Lead time task uses to start fetching; only setPrefetchMs changes it, while the
     * constructor's prefetchMs argument only decides which groups start out as skipped.
     */
    private long prefetchMs = 4000;
    /**
     * Offset of the group that task must play or skip once it is ready; while it is set, task
     * skips prefetch and skip-range handling and only calls playAdIfCan. Set by tryStartAd and
     * cleared through finish, failure, skip, cancel or release.
     */
    private long waitingLoadOffset = INDEX_AD_NOT_EXISTS;
    /**
     * Start offset of each group in map order; endOffsets and statuses share the same index, so
     * any change to one array must be applied to the other two.
     */
    private long[] offsets;
    private long[] endOffsets;
    /**
     * Holds the map given to the constructor by reference, so insertAds adds entries to the
     * caller's map and release clears it.
     */
    private SortedMap<Long, List<CSAIAdWrapper>> adsByOffset;
    /**
     * AD_STATUS_* codes whose numeric order matters, because several checks use < or >=; for
     * example FINISHED, ERROR and SKIPPED (5 to 7) are all matched by AD_STATUS_FINISHED <=
     * status.
     */
    private int[] statuses;
    /**
     * Index of the group most recently handed to fetchAd, or -1 after a cancel or release;
     * insertAds re-derives it from fetchingOffset because merging shifts indices.
     */
    private int currentIndex = -1;
    /**
     * Start offset of the group being fetched, paired with currentIndex; fetchAdAt sets both
     * together and cancelAd2 clears both together.
     */
    private long fetchingOffset = INDEX_AD_NOT_EXISTS;


    /**
     * Duration from the latest task call; read by isInAdRangeWithDuration and execPostRoll.
     */
    private long contentDuration;
    /**
     * 前回のタスクで渡された再生位置。
     * 初回のタスクをシークと判定させるために不正値で初期化する。
     */
    private long lastTaskOffset = Integer.MIN_VALUE;
    //スキップさせる広告群の範囲[開始位置, 終了位置]
    private Pair<Long, Long> skipRange = null;
    /**
     * These defaults equal reset mode 1; both flags are read when a seek restores or resets
     * processed groups.
     */
    private boolean resetSkippedEnabled = true;
    private boolean resetWatchedEnabled = false;
    /**
     * Used by the early-cancel check in task; setPrefetchMs requires it to be at least the
     * prefetch time plus 1000.
     */
    private int mediaLoadTimeoutMs = 8000;


    //region 初期化

    /**
     * 広告の再生位置でのチェックを行うクラスを構築します。
     *
     * @param ads                     広告群。key=広告が紐づく再生位置、value=再生位置に紐づく広告群
     * @param onPlayFinishedResetMode 処理済みの広告をシーク時に再度再生できるようリセットするかを決めるモード
     * @param prefetchMs              この位置より前にある広告はスキップ済みとして扱う
     * @param shortPrefetchEnabled    コンテンツ尺を超えて終わる広告群の先読み時間を短くするか
     */
    public CSAIAdPositionChecker(SortedMap<Long, List<CSAIAdWrapper>> ads, int onPlayFinishedResetMode, long prefetchMs, boolean shortPrefetchEnabled) {
        // Mode 1 resets only skipped groups on seek, mode 2 resets every processed group and mode
        // 0 resets none; any other value keeps the field defaults, which equal mode 1.
        switch (onPlayFinishedResetMode) {
            case 1:
                //スキップ済みの広告のみリセットする
                resetSkippedEnabled = true;
                resetWatchedEnabled = false;
                break;
            case 2:
                //全ての処理済み広告をリセットする
                resetSkippedEnabled = true;
                resetWatchedEnabled = true;
                break;
            case 0:
                //リセットしない
                resetSkippedEnabled = false;
                resetWatchedEnabled = false;
                break;
            default:
                break;
        }
        this.shortPrefetchEnabled = shortPrefetchEnabled;
        setAds(ads, prefetchMs);
    }

    /**
     * When true, task shortens the lead time to 500 ms for a group whose end offset lies past the
     * content duration.
     */
    private boolean shortPrefetchEnabled;


    //======================================
    // Public methods.
    //======================================

    /**
     * 広告をセットする(唯一の初期化)
     *
     * @param ads        広告群情報
     * @param prefetchMs この位置より前にある広告はスキップ済みとする
     */
    private void setAds(SortedMap<Long, List<CSAIAdWrapper>> ads, long prefetchMs) {
        // Stores the caller's map itself and rebuilds all three arrays from its keys;
        // currentIndex, fetchingOffset and waitingLoadOffset are left unchanged.
        adsByOffset = ads;
        final int size = adsByOffset.size();

        offsets = new long[size];
        endOffsets = new long[size];
        statuses = new int[size];

        int index = -1;
        for (final long offset : adsByOffset.keySet()) {
            index++;
            final List<CSAIAdWrapper> adList = adsByOffset.get(offset);
            offsets[index] = offset;
            //広告群が存在していれば終了位置を代入。
            long endDuration = adList == null || adList.isEmpty() ? offset : adList.get(0).getEndOffsetMs();
            // The end offset comes from the first wrapper only; a missing or empty list gives a
            // zero-length group whose end equals its start.
            endOffsets[index] = endDuration;
            // Groups starting before the lead time are treated as passed: with prefetchMs 4000, a
            // group at 0 becomes SKIPPED while one at 30000 stays EMPTY. A post-roll always starts
            // EMPTY.
            if (offset < prefetchMs && offset != INDEX_POST_ROLL) {
                //指定位置より前にある場合
                statuses[index] = AD_STATUS_SKIPPED;
            } else {
                statuses[index] = AD_STATUS_EMPTY;
            }
        }
    }

    /**
     * 広告の再生位置情報を入れ替える。
     *
     * @param ads        広告群情報
     * @param prefetchMs この位置以前にある挿入広告はスキップ済みとする
     */
    public void insertAds(SortedMap<Long, List<CSAIAdWrapper>> ads, long prefetchMs) {
        // Merges the new groups into the existing arrays in one ordered pass and keeps the status
        // of offsets that already exist; when there are no existing arrays, it initialises from
        // the new map.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        if (offsets == null || offsets.length == 0) {
            setAds(ads, prefetchMs);
            logState();
            return;
        }
        final int newAdCount = ads.size();
        final int orgAdCount = offsets.length;
        // Sized for the case where no offset is shared, then trimmed to mergeIndex at the end.
        final int newSizeWorstCase = newAdCount + orgAdCount;
        final long[] mergeOffsets = new long[newSizeWorstCase];
        final long[] mergeEndOffsets = new long[newSizeWorstCase];
        final int[] mergeStatuses = new int[newSizeWorstCase];
        int newCurrentIndex = currentIndex;
        Log.v(TAG, "org:" + Arrays.toString(offsets));
        Log.v(TAG, "new:" + ads.keySet());
        int orgIndex = 0;
        int mergeIndex = 0;
        // Example: existing [10000, 60000, -1] and new {30000, 60000}. 10000 is copied, 30000 is
        // added as a new group, 60000 is copied and its duplicate new key is skipped, and the
        // post-roll is copied as the remainder, giving [10000, 30000, 60000, -1].
        for (final long offset : ads.keySet()) {
            int copySize = 0;
            // Counts the existing offsets not after the new key and stops at the post-roll, which
            // keeps it behind every inserted group.
            for (int forIndex = orgIndex; forIndex < orgAdCount; forIndex++) {
                long orgOffset = offsets[forIndex];
                Log.v(TAG, "ループ内 通り過ぎた比較 offset:" + offset + " orgOffset:" + orgOffset);
                if (offset < orgOffset || orgOffset == INDEX_POST_ROLL) {
                    break;
                }
                copySize++;
            }
            if (copySize > 0) {
                Log.v(TAG, "コピー対象 orgIndex:" + orgIndex + " mergeIndex:" + mergeIndex + " copySize:" + copySize + " offset:" + offset);
                System.arraycopy(offsets, orgIndex, mergeOffsets, mergeIndex, copySize);
                System.arraycopy(endOffsets, orgIndex, mergeEndOffsets, mergeIndex, copySize);
                System.arraycopy(statuses, orgIndex, mergeStatuses, mergeIndex, copySize);
                mergeIndex += copySize;
                orgIndex += copySize;
                Log.v(TAG, "コピー後 mergeOffsets:" + Arrays.toString(mergeOffsets) + " " + offset);
                // Only the last copied entry can equal the new key, because copying stopped at the
                // first larger offset; a match leaves the existing status and map entry untouched.
                if (offsets[orgIndex - 1] == offset) {
                    //コピーしたものが同じ場合のみ処理を飛ばす。
                    continue;
                }
            }
            // Map writes are made under the shared lock, the same lock release uses to clear the
            // map.
            synchronized (lock) {
                List<CSAIAdWrapper> ad = ads.get(offset);
                adsByOffset.put(offset, ad);
            }
            // Unlike setAds, the boundary here is inclusive and needs a positive prefetchMs, so a
            // new group exactly at prefetchMs is SKIPPED, and with prefetchMs 0 no new group is.
            if (0 < prefetchMs && 0 <= offset && offset <= prefetchMs) {
                //指定位置以前にある挿入広告は、スキップ対象にする
                mergeStatuses[mergeIndex] = AD_STATUS_SKIPPED;
            } else {
                mergeStatuses[mergeIndex] = AD_STATUS_EMPTY;
            }
            mergeOffsets[mergeIndex] = offset;
            final List<CSAIAdWrapper> inserted = ads.get(offset);
            mergeEndOffsets[mergeIndex] = inserted == null || inserted.isEmpty() ? offset : inserted.get(0).getEndOffsetMs();
            mergeIndex++;
            Log.v(TAG, "ループ内 mergeOffsets:" + Arrays.toString(mergeOffsets) + " offset:" + offset + " orgIndex:" + orgIndex);
        }
        // Existing groups after the last new key, including a post-roll, are copied with their
        // order and statuses kept.
        if (orgIndex < orgAdCount) {
            int copyCounter = orgAdCount - orgIndex;
            System.arraycopy(offsets, orgIndex, mergeOffsets, mergeIndex, copyCounter);
            System.arraycopy(endOffsets, orgIndex, mergeEndOffsets, mergeIndex, copyCounter);
            System.arraycopy(statuses, orgIndex, mergeStatuses, mergeIndex, copyCounter);
            mergeIndex += copyCounter;
            Log.v(TAG, "余りコピー対象 orgIndex:" + orgIndex + " mergeIndex:" + mergeIndex + " copyCounter:" + copyCounter);
        }
        final long[] squashOffsets = new long[mergeIndex];
        final long[] squashEndOffsets = new long[mergeIndex];
        final int[] squashStatuses = new int[mergeIndex];
        System.arraycopy(mergeOffsets, 0, squashOffsets, 0, mergeIndex);
        System.arraycopy(mergeEndOffsets, 0, squashEndOffsets, 0, mergeIndex);
        System.arraycopy(mergeStatuses, 0, squashStatuses, 0, mergeIndex);
        // Indices may have shifted, so the fetch in progress is found again by its offset; if it
        // is not found, the old currentIndex is kept.
        for (int i = 0; i < mergeIndex; i++) {
            if (squashOffsets[i] == fetchingOffset) {
                newCurrentIndex = i;
            }
        }
        // The three arrays are replaced only after the full merge, so they always keep the same
        // length.
        offsets = squashOffsets;
        endOffsets = squashEndOffsets;
        statuses = squashStatuses;
        currentIndex = newCurrentIndex;
        logState();
    }

    /**
     * onCue広告の再生位置情報を入れ替えます。
     * 既存の最大位置より後ろに広告がある場合のみ挿入します。
     *
     * @param ads        広告群情報
     * @param prefetchMs この位置以前にある挿入広告はスキップ済みとする
     * @see #insertAds
     */
    public void insertAdsForOncue(SortedMap<Long, List<CSAIAdWrapper>> ads, long prefetchMs) {
        // Accepts the batch only when it reaches past the current last position, not counting the
        // post-roll; otherwise nothing changes.
        if (ads == null || ads.isEmpty()) {
            return;
        } else if (offsets == null || offsets.length == 0) {
            setAds(ads, prefetchMs);
            logState();
            return;
        }
        final int orgAdCount = offsets.length;
        // A trailing -1 is the post-roll, so the entry before it is the last real position; a lone
        // post-roll leaves the key at -1, so any new key of 0 or more is accepted.
        long orgMaxKey = offsets[orgAdCount - 1];
        if (orgAdCount == 1) {
            if (orgMaxKey == -1) {
                orgMaxKey = -1;
            }
        } else {
            if (orgMaxKey == -1) {
                orgMaxKey = offsets[orgAdCount - 2];
            }
        }
        Log.v(TAG, "ads.lastKey():" + ads.lastKey() + " orgMaxKey:" + orgMaxKey);
        // Example: existing [0, 30000, -1] gives 30000. A batch ending at 45000 is merged; a batch
        // ending at 30000 is dropped whole, even if it has earlier new keys.
        if (ads.lastKey() > orgMaxKey) {
            insertAds(ads, prefetchMs);
        } else {
            return;
        }
    }

    /**
     * 現在の再生位置から、次に取得・再生・スキップすべき広告を判定してコールバックに通知します。
     *
     * @param currentContentProgressMs 現在のコンテンツ再生位置(ms)
     * @param contentDuration          コンテンツ動画の全体尺(ms)
     */
    public void task(long currentContentProgressMs, long contentDuration) {
        // Runs once per progress tick in this order: detect and handle a seek, drive an awaited
        // group, act on a pending skip range, then look ahead to the next group to fetch, cancel
        // or mark for skipping.
        if (callback == null) {
            return;
        }
        final long deltaMs = Math.abs(currentContentProgressMs - lastTaskOffset);
        // A jump of more than 1000 ms counts as a seek, so 10000 to 10500 is normal play but 10000
        // to 40000 is a seek; the first call also counts, because lastTaskOffset starts at
        // Integer.MIN_VALUE.
        final boolean willSeek = 1000 < deltaMs || (lastTaskOffset < 0 && 0 <= currentContentProgressMs);
        // The previous position is kept for findTriggeredIndex before lastTaskOffset is
        // overwritten.
        final long beforeMs = lastTaskOffset;
        lastTaskOffset = currentContentProgressMs;
        this.contentDuration = contentDuration;
        //一定時間以上の時間変更が発生した時に次の広告を予測し直す。
        if (willSeek) {
            final int jumpIndex = findTriggeredIndex(beforeMs, currentContentProgressMs);
            Log.v(TAG, "差し込み判定 index:" + jumpIndex);
            if (jumpIndex != -1) {
                // Any other fetch in flight is dropped first and the target's processed status may
                // be reset for replay. tryStartAd then fetches, plays or skips the target; a false
                // return, such as for a group still loading, also reports that there is no ad.
                cancelReplacedAd(jumpIndex);
                restoreProcessedAd(jumpIndex);
                if (!tryStartAd(jumpIndex)) {
                    notifyNoAdAtDiscontinuity();
                }
                // The method returns after a triggered group, so the lookahead below waits for the
                // next tick.
                resetOnSeek(currentContentProgressMs);
                return;
            } else {
                // With no group to splice in, a fetch for anything other than the next group is
                // cancelled and the player is told there is no ad here; the tick then continues
                // normally.
                final int afterSeekIndex = findNextIndex(currentContentProgressMs);
                cancelReplacedAd(afterSeekIndex);
                notifyNoAdAtDiscontinuity();
                resetOnSeek(currentContentProgressMs);
            }
        }
        // While a group is awaited, each tick only retries it. playAdIfCan plays it when loading
        // or loaded, skips it when processed and ignores other states, so ticks stay here until a
        // finish, failure, skip or cancel clears the wait.
        if (waitingLoadOffset != INDEX_AD_NOT_EXISTS) {
            Log.d(TAG, "ロード待機offsetを処理する " + waitingLoadOffset);
            playAdIfCan(waitingLoadOffset);
            return;
        } else {
            //現在フェッチ中のindexがロード中かロード済みで、広告範囲内にいれば再生する。
            if (currentIndex != -1 && (statuses[currentIndex] == AD_STATUS_LOADING || statuses[currentIndex] == AD_STATUS_LOAD_FINISHED) && fetchingOffset != INDEX_POST_ROLL) {
                // A prefetched group that playback has reached is played; playAd2 moves it to
                // WATCHED, so this fires only once.
                if (isWithinAd(currentContentProgressMs, currentIndex)) {
                    Log.v(TAG, "playへ進む時間 index:" + currentIndex + ", state:" + statuses[currentIndex]);
                    playAd2(fetchingOffset);
                }
            }
        }
        // A pending skip range fires once playback comes within 10 ms of its start, and is dropped
        // without action once playback passes its end.
        if (skipRange != null) {
            long start = skipRange.first;
            long end = skipRange.second;
            if (start - 10 < currentContentProgressMs && currentContentProgressMs < end) {
                skipRange = null;
                int status = getAdState(start);
                // Only loading or processed groups are skipped here; an EMPTY, loaded, requested
                // or playing group is left alone even though the range is cleared.
                switch (status) {
                    case AD_STATUS_LOADING:
                    case AD_STATUS_FINISHED:
                    case AD_STATUS_ERROR:
                    case AD_STATUS_SKIPPED:
                        Log.v(TAG, "skip発行 offset:" + start + " state:" + status);
                        skipAdAt(start);
                        break;
                }
            } else if (end <= currentContentProgressMs) {
                skipRange = null;
            }
        }
        // Lookahead target: the first group whose start is at or after the current position.
        final int afterIndex = findNextIndex(currentContentProgressMs); //次の取得
        Log.v(TAG, "task current:" + currentContentProgressMs + ", afterIndex:" + afterIndex + ", waitingLoadOffset:" + waitingLoadOffset + " duration:" + contentDuration);
        // Starts at -2, the value of INDEX_AD_NOT_EXISTS, so nothing is started unless the EMPTY
        // case sets an offset.
        long preloadOffset = -2;
        if (afterIndex != -1 && waitingLoadOffset == INDEX_AD_NOT_EXISTS) {
            // Example: prefetchMs 4000 and content 120000. With shortPrefetchEnabled, a group
            // ending at 125000 gets a 500 ms lead, so fetching starts at its start minus 500
            // instead of minus 4000.
            final long prefetch = shortPrefetchEnabled && contentDuration < endOffsets[afterIndex] ? 500 : prefetchMs;
            final int afterIndexStatus = statuses[afterIndex];
            Log.d(TAG, "先読み確認 index:" + afterIndex + ", status:" + afterIndexStatus + " prefetch:" + prefetch);
            switch (afterIndexStatus) {
                case AD_STATUS_EMPTY:
                    //取得していない -> 先読み時間経っているので取得する
                    if (afterIndex > 0 && currentContentProgressMs < offsets[afterIndex - 1] + 2000) {
                        //一つ前の広告位置から2秒経っていないとき
                        preloadOffset = INDEX_AD_NOT_EXISTS;
                        break;
                    }
                    // Fetching is held back for 2000 ms after the previous group's start;
                    // otherwise it begins at start minus the lead, so a group at 60000 with a 4000
                    // lead is fetched from progress 56000 on.
                    final long afterOffset = offsets[afterIndex];
                    Log.v(TAG, "afterOffset:" + afterOffset);
                    preloadOffset = afterOffset;
                    if (afterOffset == INDEX_POST_ROLL) {
                        // A post-roll is timed from the end of content and uses prefetchMs, not
                        // the shortened lead.
                        if (currentContentProgressMs < contentDuration - prefetchMs) {
                            preloadOffset = INDEX_AD_NOT_EXISTS;
                        }
                    } else {
                        if (currentContentProgressMs < afterOffset - prefetch) {
                            preloadOffset = INDEX_AD_NOT_EXISTS;
                        }
                    }
                    break;
                case AD_STATUS_LOAD_FINISHED:
                case AD_STATUS_LOADING:
                    //取得済か取得途中で、タイムアウトが近づいている場合はキャンセルする
                    boolean shouldCancel;
                    // The early-cancel check applies only to the group this instance is fetching,
                    // and only after requestAdCalled has recorded a start time, because fetchAdAt
                    // resets that time to -1.
                    if (afterIndex == currentIndex && 0 < requestStartMs) {
                        // Milliseconds since the request, taken from the monotonic nanosecond
                        // clock on the same base requestAdCalled uses.
                        final long diffFromStart = System.nanoTime() / 1000 / 1000 - requestStartMs;
                        final long diffTime = fetchingOffset - currentContentProgressMs;
                        final int timeoutMs = mediaLoadTimeoutMs;
                        // A cancel is considered once the load timeout, minus the elapsed time, a
                        // 500 ms margin and the time until the ad starts, is used up. Example:
                        // timeout 8000, ad at 60000, progress 58500: at 5500 ms elapsed
                        // 8000-5500-500-1500 = 500 keeps waiting; at 6200 ms the result is -200.
                        shouldCancel = 0 >= timeoutMs - diffFromStart - 500 - diffTime;
                        if (shouldCancel) {
                            final int noticeTiming = timeoutMs - 3000;
                            // タイムアウトの3秒前を過ぎていればキャンセル
                            final float noticeTimingAfterMs = noticeTiming <= 0 ? (float) (timeoutMs / 2) : noticeTiming;
                            // The cancel also needs the elapsed time to pass the timeout minus
                            // 3000, or half the timeout when that is not positive; with 8000 the
                            // bar is 5000, so 6200 ms cancels.
                            shouldCancel = noticeTimingAfterMs < diffFromStart;
                            if (shouldCancel) {
                                Log.v(TAG, "タイムアウトに近づいたのでキャンセルが必要 mediaLoadTimeoutMs:" + mediaLoadTimeoutMs + ", diffFromStart:" + diffFromStart);
                            }
                        }
                    } else {
                        shouldCancel = false;
                    }
                    if (shouldCancel) {
                        // cancelAd2 returns the group to EMPTY and clears the fetch, and the tick
                        // ends; a later tick may fetch the group again.
                        cancelAd2(offsets[afterIndex]);
                        return;
                    }
                    preloadOffset = INDEX_AD_NOT_EXISTS;
                    break;
                case AD_STATUS_FINISHED:
                case AD_STATUS_ERROR:
                case AD_STATUS_SKIPPED:
                    //処理済みの広告はスキップ範囲として登録する
                    final long startOffset = offsets[afterIndex];
                    // A processed group becomes a skip range, which the block above acts on when
                    // playback reaches it.
                    final long endOffsetMs = findEndOffset(startOffset);
                    // With a range already pending, it is replaced only if it starts elsewhere.
                    // With none, a range is registered only for an end above 0 that differs from
                    // the start, so zero-length groups and unknown ends (Integer.MIN_VALUE) are
                    // ignored.
                    if (skipRange != null ? skipRange.first != offsets[afterIndex] : 0 < endOffsetMs && startOffset != endOffsetMs) { //終了位置が0以下のものは登録しない
                        Log.v(TAG, "スキップoffset登録 [" + startOffset + "-" + endOffsetMs + "]");
                        skipRange = Pair.create(startOffset, endOffsetMs);
                    }
                    break;
            }
        }
        // If playback is already inside the group, tryStartAd fetches it and sets the wait so a
        // following tick plays it; otherwise the group is only prefetched.
        if (preloadOffset != INDEX_AD_NOT_EXISTS) {
            if (isWithinAd(currentContentProgressMs, afterIndex)) {
                tryStartAd(afterIndex);
            } else {
                final long offset = offsets[afterIndex];
                final List<CSAIAdWrapper> adList = adsByOffset.get(offset);
                fetchAdAt(preloadOffset, afterIndex, adList);
            }
        }
    }

    /**
     * ポストロールの再生前にCheckerに存在を連絡して再生位置完了後に再生されるようにします。
     */
    public void execPostRoll() {
        // Lets the player start the post-roll when content ends: a pending fetch for another group
        // is cancelled, and the post-roll is fetched, played or skipped according to its status.
        if (null == offsets || offsets.length == 0) {
            //位置情報がなければ処理しない
            return;
        }
        final int lastIndex = offsets.length - 1;
        final boolean isPostroll = offsets[lastIndex] == INDEX_POST_ROLL;
        if (isPostroll) {
            cancelReplacedAd(lastIndex);
            tryStartAd(lastIndex);
        }
        // Moving the last position to the duration stops the next tick near the end from being
        // read as a seek.
        lastTaskOffset = this.contentDuration;
    }

    //======================================
    // Public others.
    //======================================

    /**
     * 指定した再生位置の広告再生状態を取得します。
     *
     * @param offset ms指定の位置情報。
     * @return 広告再生状態情報。
     */
    public int getAdState(long offset) {
        // Linear search by exact offset; an unknown offset returns -1, which is below every status
        // code.
        if (null == offsets) {
            return -1;
        }
        final int length = offsets.length;
        for (int i = 0; i < length; i++) {
            if (offset == offsets[i]) {
                return statuses[i];
            }
        }
        return -1;
    }

    /**
     * ポストロールの有無を取得します。
     *
     * @return ポストロールが有効場合はtrue、それ以外はfalse。
     */
    public boolean hasEnablePostRoll() {
        // True only while a trailing post-roll has not yet been fetched or processed.
        if (offsets == null || offsets.length == 0) {
            return false;
        }
        final int lastIndex = offsets.length - 1;
        return offsets[lastIndex] == INDEX_POST_ROLL && AD_STATUS_EMPTY == statuses[lastIndex];
    }

    /**
     * 指定した位置の広告が再生要求済み以降の状態かを評価します。
     *
     * @param onCuePointMs 広告の再生位置(ms)
     * @return 再生要求済み以降の状態であればtrue、それ以外はfalse。
     */
    public boolean isFinished(long onCuePointMs) {
        // Statuses 3 and above are WATCHED, playing, finished, error and skipped; an unknown
        // offset gives -1 and so returns false.
        return 3 <= getAdState(onCuePointMs);
    }

    /**
     * 指定した位置が、広告終了位置からwaitUntilMs手前までの広告範囲内にあるかを調べます。
     * コンテンツ尺以降に終わる広告は対象外です。
     *
     * @param startOffsetMs 調べる位置(ms)
     * @param waitUntilMs   広告終了位置からこの値(ms)より手前かの判定評価を行います。
     * @return true:指定時刻中に存在する, false:存在しない
     */
    public boolean isInAdRangeWithDuration(final long startOffsetMs, final long waitUntilMs) {
        // Returns the result for the first group that contains the position up to waitUntilMs
        // before its end. Example: a group from 30000 to 60000 with waitUntilMs 1000 gives true at
        // 58000, while at 59500 the scan moves on to later groups.
        if (startOffsetMs < 0) {
            return false;
        }
        synchronized (lock) {
            boolean condition = false;
            int length = offsets.length;
            for (int i = 0; i < length; i++) {
                long adStarOffset = offsets[i];
                if (startOffsetMs >= adStarOffset) {
                    final long adEndPosition = findEndOffset(adStarOffset);
                    if (startOffsetMs < adEndPosition - waitUntilMs) {
                        // A duration of 0 or less, as before any task call, turns off the
                        // end-of-content exclusion.
                        long contentDuration = this.contentDuration;
                        if (contentDuration > 0 && adEndPosition >= contentDuration) {
                            condition = false;
                        } else {
                            condition = true;
                        }
                        break;
                    }
                }
            }
            return condition;
        }
    }

    //======================================
    // Public calledback methods.
    //======================================

    /**
     * 広告のリクエストが呼ばれたことを通知し、リクエスト開始時刻を記録します。
     *
     * @param offset 広告の再生位置(ms)
     */
    public void requestAdCalled(final long offset) {
        // Records the start time only for the group currently being fetched and still LOADING,
        // which arms the early-cancel check in task.
        if (fetchingOffset == offset && statuses != null && statuses.length > currentIndex && statuses[currentIndex] == AD_STATUS_LOADING) {
            requestStartMs = System.nanoTime() / 1000 / 1000;
        }
    }

    /**
     * 外部からロード成功を通知します。
     *
     * @param ms 広告の再生位置
     */
    public void onAdLoadFinish(long ms) {
        final int state = getAdState(ms);
        Log.v(TAG, "onAdLoadFinish offset:" + ms + " state:" + state);
        // Moves only forward from EMPTY or LOADING, so a late load report cannot pull a played or
        // processed group back; setAdStatus ignores unknown offsets.
        if (state < AD_STATUS_LOAD_FINISHED) {
            setAdStatus(ms, AD_STATUS_LOAD_FINISHED);
        }
    }

    /**
     * 外部から広告ロード失敗を通知します。
     *
     * @param ms 広告の再生位置
     */
    public void onAdFail(long ms) {
        final int state = getAdState(ms);
        Log.v(TAG, "onAdFail offset:" + ms);
        // A failure during loading keeps the wait, so the next tick's playAdIfCan sees ERROR and
        // issues the skip; any other failure clears the wait at once.
        if (state != AD_STATUS_LOADING) {
            clearWaitingLoad();
        }
        setAdStatus(ms, AD_STATUS_ERROR);
    }

    /**
     * 外部から広告の再生が開始されたことを通知します。
     *
     * @param ms 広告の再生位置
     */
    public void onAdPlayStart(long ms) {
        final int state = getAdState(ms);
        Log.v(TAG, "onAdPlayStart offset:" + ms + " state:" + state);
        // Marks the group as playing, a state that cancelReplacedAd and tryStartAd leave
        // uninterrupted.
        setAdStatus(ms, AD_STATUS_PENDING_FINISH);
    }

    /**
     * 外部から広告再生の完了を通知します。
     *
     * @param ms 広告の再生位置
     */
    public void onAdFinish(long ms) {
        Log.v(TAG, "onAdFinish offset:" + ms);
        // Finishing clears the wait, so task resumes its lookahead on the next tick.
        setAdStatus(ms, AD_STATUS_FINISHED);
        clearWaitingLoad();
    }

    /**
     * 指定した位置の広告がロード中かロード済みであれば再生し、処理済みであればスキップします。
     *
     * @param ms 広告の再生位置
     */
    public void playAdIfCan(final long ms) {
        int state = getAdState(ms);
        Log.v(TAG, "playAdIfCan offset:" + ms + " state:" + state);
        // Other states (EMPTY, WATCHED, playing) do nothing and leave any wait in place.
        switch (state) {
            case AD_STATUS_LOAD_FINISHED:
            case AD_STATUS_LOADING: //ロード待ちで事前に完了している場合もここへ来る
                playAd2(ms);
                break;
            case AD_STATUS_FINISHED:
            case AD_STATUS_ERROR:
            case AD_STATUS_SKIPPED:
                // A processed group is skipped to its end and the wait is cleared so the lookahead
                // resumes.
                skipAdAt(ms);
                clearWaitingLoad();
                break;
        }
    }

    /**
     * リソースの破棄と保持データの初期化。
     */
    public void release() {
        // Dropping the callback first stops notifications that are already posted from reaching
        // the player.
        callback = null;
        waitingLoadOffset = INDEX_AD_NOT_EXISTS;
        offsets = new long[0];
        statuses = new int[0];
        skipRange = null;
        currentIndex = -1;
        fetchingOffset = INDEX_AD_NOT_EXISTS;
        lastTaskOffset = Integer.MIN_VALUE;
        resetSkippedEnabled = true;
        resetWatchedEnabled = false;

        synchronized (lock) {
            if (adsByOffset != null) {
                // Clears the map the caller passed in, since it is held by reference.
                adsByOffset.clear();
                adsByOffset = null;
            }
        }
    }

    //region コールバック設定

    /**
     * コールバックを設定(これは最初に設定してもらう必要がある)
     *
     * @param callback 通知先のコールバック
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 先読み時間と広告読み込み失敗をみなすタイムアウト時間を指定します。
     *
     * @param prefetchMs デフォルトは４秒。広告開始位置n秒前から広告の先読みを開始します。
     * @param mediaLoadTimeoutMs 動画の広告開始まで待てる時間を設定します。(prefetchMsよりも1秒以上大きい値にして下さい)
     */
    public void setPrefetchMs(long prefetchMs,int mediaLoadTimeoutMs) {
        // Example: (4000, 5000) is accepted and (4000, 4500) throws; the check uses the prefetch
        // value before it is raised to the 500 ms floor.
        if (mediaLoadTimeoutMs < prefetchMs + 1000) {
            throw new IllegalArgumentException("mediaLoadTimeoutはprefetch秒より1秒以上大きい値を指定してください。");
        }
        this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
        this.prefetchMs = Math.max(prefetchMs, 500);
    }
    //endregion コールバック設定


    /**
     * 指定した位置が広告群の中にいるかを確認する。
     *
     * @param progressMs 現在位置情報
     * @param index         広告群を終了位置情報と比較するためのindex
     * @return trueでこの広告群の中にいる。
     */
    private boolean isWithinAd(final long progressMs, final int index) {
        // Playback is inside the group when it is within [start, end), within 200 ms of the start
        // on either side, or up to 4000 ms after the start of a zero-length group; a post-roll is
        // never inside. Example: a zero-length group at 30000 is inside at 32000 but not at 34500.
        final long offset = offsets[index];
        final long endDuration = endOffsets[index];
        if (offset == INDEX_POST_ROLL) {
            return false;
        } else if (offset <= progressMs && progressMs < endDuration) {
            //オフセット以降かつ終了位置前にいれば広告中にいる。
            return true;
        } else if (Math.abs(offset - progressMs) < 200) {
            //オフセット位置と現在位置の差が200ms未満か
            return true;
        } else if (offset == endDuration && offset < progressMs && progressMs - offset < 4000) {
            //オフセットが終了位置と同位置にいて、広告群位置を4秒超えていない
            return true;
        }
        return false;
    }

    /**
     * 指定した位置が広告の開始位置から終了位置の間に存在するかを評価します。
     *
     * @param startTimeMs 広告スタート位置
     * @param endTimeMs   広告終了位置
     * @param progressMs  現在のコンテンツの動画時間
     * @return true:範囲内に存在する, false:存在しない
     */
    private boolean shouldTriggerAd(long startTimeMs, long endTimeMs, long progressMs) {
        // A zero-length group matches only its exact position; otherwise the range is [start, end
        // - 100), so 30000 to 60000 matches 59899 but not 59900.
        boolean result = false;
        if (startTimeMs == endTimeMs) {
            result = startTimeMs == progressMs;
        } else if (startTimeMs <= progressMs) {
            final long threshold = 100; //終了位置の手前とみなす幅
            result = progressMs + threshold < endTimeMs;
        }
        return result;
    }

    /**
     * 指定したオフセットの広告のステータスを設定します。
     *
     * @param offset 広告の再生位置
     * @param status 設定するステータス
     */
    void setAdStatus(final long offset, final int status) {
        // Takes the last matching index; an unknown offset or a null array leaves everything
        // unchanged.
        if (offsets == null) {
            return;
        }
        int index = INDEX_AD_NOT_EXISTS;
        final int length = offsets.length;
        for (int i = 0; i < length; i++) {
            if (offsets[i] == offset) {
                index = i;
            }
        }
        if (index == INDEX_AD_NOT_EXISTS) {
            return;
        }
        statuses[index] = status;
    }

    /**
     * シーク前後の位置から、差し込むべき広告のindexを判定します。
     * シーク後の位置が広告範囲内にある場合か、前方へのシークで広告を飛び越えた場合に対象とします。
     *
     * @param beforeSeekPointMs シーク直前のコンテンツ動画の再生位置(ms)
     * @param afterSeekPointMs  シーク後のコンテンツ動画の再生位置(ms)
     * @return 差し込むべき広告のindex、対象がない場合は-1を返す。
     */
    private int findTriggeredIndex(long beforeSeekPointMs, long afterSeekPointMs) {
        //後方へのシークでないか
        final boolean isForwardSeek = !(afterSeekPointMs <= beforeSeekPointMs && 0 < afterSeekPointMs);
        // Any move except one to an earlier positive position counts as forward, so the first tick
        // and a seek to 0 both count as forward.
        int spliceIndex = -1;
        synchronized (lock) {
            final int length = offsets.length;
            // Scans groups in order up to the seek target, and a later match overrides an earlier
            // one. Example: groups 10000 to 40000 and 70000 to 100000, seek from 5000 to 80000:
            // index 0 is jumped over, then index 1 is landed in and wins; an excluded later group
            // can also reset the result to -1.
            for (int i = 0; i < length; i++) {
                final long currentAdOffset = offsets[i];
                if (currentAdOffset == INDEX_POST_ROLL || afterSeekPointMs < currentAdOffset) {
                    //ポストロールかシークポイントより大きければ以降調べない
                    break;
                } else {
                    //広告開始位置が調べる位置以内のものが候補
                    final long adEndPosition = findEndOffset(currentAdOffset);
                    if (adEndPosition == Integer.MIN_VALUE) {
                        continue;
                    }
                    // Landing inside a group triggers it, unless playback was already inside that
                    // same group and the group has been requested to play or gone further.
                    if (shouldTriggerAd(currentAdOffset, adEndPosition, afterSeekPointMs)) {
                        if (shouldTriggerAd(currentAdOffset, adEndPosition, beforeSeekPointMs) && statuses[i] >= AD_STATUS_WATCHED) {
                            //シーク前も同じ広告範囲内で、すでに再生要求済み以降の状態
                            spliceIndex = -1;
                        } else {
                            spliceIndex = i;
                        }
                    } else if (isForwardSeek && beforeSeekPointMs < adEndPosition && adEndPosition + 10 < afterSeekPointMs) {
                        //前方へのシークで広告を飛び越えた場合
                        if (statuses[i] > AD_STATUS_WATCHED) {
                            //再生中か処理済みであれば対象外
                            spliceIndex = -1;
                        } else {
                            // A forward seek that passes a group's whole range triggers that group
                            // if it is not yet playing or processed.
                            spliceIndex = i;
                        }
                    }
                }
            }
        }

        return spliceIndex;
    }

    /**
     * シーク後に再生すべき広告がなかったことをコールバックに通知する
     */
    private void notifyNoAdAtDiscontinuity() {
        // Posted to the main looper; the callback is read only when the runnable runs.
        mainHandler.post(() -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.noAdAtPositionDiscontinuity();
            }
        });
    }

    /**
     * 指定したオフセットの広告の読み込みをキャンセルし、状態を未取得に戻します。
     *
     * @param offset キャンセルを発行させたい広告の再生位置
     */
    private void cancelAd2(long offset) {
        // State is reset right away, but the index sent with the notification is looked up only
        // when the runnable runs, and it is -2 if the offset is gone by then.
        Log.v(TAG, "cancelAd発火 " + offset);
        setAdStatus(offset, AD_STATUS_EMPTY);
        currentIndex = -1;
        fetchingOffset = INDEX_AD_NOT_EXISTS;
        mainHandler.post(() -> {
            final Callback callback = this.callback;
            if (null != callback) {
                callback.cancelAd(offset, indexOfOffset(offset));
            }
        });
    }

    /**
     * 広告の取得を開始し、メインスレッドでコールバックに通知します。
     *
     * @param offset           取得する広告の再生位置
     * @param currentNextIndex 取得する広告のindex
     * @param wrappers         取得する広告群
     */
    private void fetchAdAt(long offset, int currentNextIndex, List<CSAIAdWrapper> wrappers) {
        // Marks the group LOADING, records it as the current fetch and clears the request time, so
        // the early-cancel check waits for requestAdCalled.
        Log.v(TAG, "fetchAd発火 " + offset);
        statuses[currentNextIndex] = AD_STATUS_LOADING;
        currentIndex = currentNextIndex;// 入れ替えに備えて最初に読み込み開始した時のindexを保持しておく
        fetchingOffset = offset;
        requestStartMs = -1;
        mainHandler.post(() -> {
            final Callback callback = this.callback;
            if (null != callback) {
                callback.fetchAd(offset, indexOfOffset(offset), wrappers);
            }
        });
    }

    /**
     * 指定したindexとは別の広告が再生開始前の状態で処理中であれば、その読み込みをキャンセルする。
     *
     * @param spliceIndex 差し込み対象のindex
     */
    private void cancelReplacedAd(final int spliceIndex) {
        // Cancels only a different group that is being fetched but is not yet playing, and also
        // drops any wait.
        if (spliceIndex >= 0 && statuses != null && statuses.length > currentIndex && currentIndex >= 0
                && spliceIndex != currentIndex && AD_STATUS_PENDING_FINISH > statuses[currentIndex] && offsets != null && offsets.length > currentIndex) {
            long cancelTempOffset = offsets[currentIndex];
            cancelAd2(cancelTempOffset);
            clearWaitingLoad();
        }
    }

    /**
     * リセットモードに応じて、指定したインデックスの処理済み広告の状態を未取得に戻す。
     *
     * @param spliceIndex 差し込み対象のindex
     */
    private void restoreProcessedAd(final int spliceIndex) {
        // Only states above WATCHED (playing, finished, error, skipped) are reset; mode 2 resets
        // all of them and mode 1 resets only SKIPPED.
        if (resetSkippedEnabled || resetWatchedEnabled) {
            if (statuses.length <= spliceIndex) {
                return;
            }
            final int status = statuses[spliceIndex];
            //再生要求済みまでの状態は対象外
            if (status > AD_STATUS_WATCHED) {
                if (resetWatchedEnabled || (resetSkippedEnabled && status == AD_STATUS_SKIPPED)) {
                    Log.d(TAG, "処理済み広告の状態を戻す " + status + "->" + 0);
                    statuses[spliceIndex] = AD_STATUS_EMPTY;
                }
            }
        }
    }

    /**
     * 指定したオフセットの広告群に終了位置があれば、そこまでのスキップを通知する。
     *
     * @param offset 広告の再生位置
     */
    private void skipAdAt(long offset) {
        // Skips only a known group that has wrappers and a known end different from its start, so
        // empty and zero-length groups are never skipped over.
        if (indexOfOffset(offset) == INDEX_AD_NOT_EXISTS) {
            return;
        }
        final List<CSAIAdWrapper> adList = adsByOffset.get(offset);
        if (adList != null && !adList.isEmpty()) {
            final long endOffset = findEndOffset(offset);
            if (endOffset != Integer.MIN_VALUE && endOffset != offset) {
                notifySkipAd(offset, endOffset);
            }
        }
    }

    /**
     * スキップをコールバックに通知し、ロード待機状態を解除する。
     *
     * @param offset    広告の再生位置
     * @param endOffset スキップ先の位置
     */
    private void notifySkipAd(long offset, long endOffset) {
        // Unlike cancel and fetch, the index is captured before posting, and the wait is cleared
        // now rather than when the callback runs.
        final int index = indexOfOffset(offset);
        if (index == INDEX_AD_NOT_EXISTS) {
            return;
        }
        mainHandler.post(() -> {
            final Callback callback = this.callback;
            if (callback != null) {
                callback.skipAd(offset, endOffset, index);
            }
        });
        clearWaitingLoad();
    }

    /**
     * 指定したオフセットの広告の再生をコールバックに通知し、状態を再生要求済みにする。
     *
     * @param tempOffset 広告の再生位置
     */
    private void playAd2(long tempOffset) {
        // Posts the play request and marks the group WATCHED at once, so later ticks do not
        // request the same group again.
        final int currentNextIndex = indexOfOffset(tempOffset);
        if (currentNextIndex == INDEX_AD_NOT_EXISTS) {
            return;
        }
        mainHandler.post(() -> {
            final Callback callback = this.callback;
            if (null != callback) {
                callback.playAd(tempOffset, currentNextIndex);
            }
        });
        statuses[currentNextIndex] = AD_STATUS_WATCHED;
    }

    /**
     * 指定位置より後ろ(終了位置が指定位置を超える)にあるスキップ済み広告を未取得に戻す。
     *
     * @param progressMs 現在の再生位置
     */
    private void resetSkippedAds(final long progressMs) {
        // Walks backward from the last group and stops at the first non-post-roll group that ends
        // at or before the position, turning SKIPPED back to EMPTY on the way. Example: ends
        // [40000, 100000] plus a post-roll at position 50000: the post-roll and the second group
        // are reset if skipped, and the first is kept.
        if (offsets == null) {
            return;
        }
        if (progressMs < 0) {
            return;
        }
        for (int i = offsets.length - 1; i >= 0; i--) {
            final long offset = offsets[i];
            final long endOffset = endOffsets[i];
            if (offset != INDEX_POST_ROLL && endOffset <= progressMs) {
                break;
            }
            if (statuses[i] == AD_STATUS_SKIPPED) {
                statuses[i] = AD_STATUS_EMPTY;
            }
        }
        logState();
    }

    /**
     * 指定位置より後ろ(終了位置が指定位置を超える)にある処理済み広告を未取得に戻す。
     *
     * @param progressMs 現在の再生位置
     */
    private void resetWatchedAds(final long progressMs) {
        // Uses the same backward walk as resetSkippedAds but resets every status from WATCHED
        // upward, a playing group included.
        if (offsets == null) {
            return;
        }
        if (progressMs < 0) {
            return;
        }
        for (int i = offsets.length - 1; i >= 0; i--) {
            final long offset = offsets[i];
            if (offset != INDEX_POST_ROLL) {
                final long endOffset = endOffsets[i];
                Log.v(TAG, "resetWatchedOffset 限界判定 endMs:" + endOffset);
                if (endOffset <= progressMs) {
                    return;
                }
            }
            Log.v(TAG, "resetWatchedOffset status:" + statuses[i] + ", offset:" + offset);
            if (AD_STATUS_WATCHED <= statuses[i]) {
                statuses[i] = AD_STATUS_EMPTY;
            }
        }
    }

    /**
     * シーク時にリセットモードに応じて広告の状態を戻す。
     *
     * @param progressMs 現在の再生位置
     */
    private void resetOnSeek(final long progressMs) {
        // Both resets can run; in mode 2 the skipped reset runs first and the watched reset then
        // covers the remaining processed states.
        if (resetSkippedEnabled) {
            resetSkippedAds(progressMs);
        }
        if (resetWatchedEnabled) {
            resetWatchedAds(progressMs);
        }
    }

    /**
     * 指定位置以降で最初にある広告のindexを返す
     *
     * @param currentContentProgressMs 現在の再生位置
     * @return 広告のindex、見つからない場合は-1
     */
    int findNextIndex(final long currentContentProgressMs) {
        // Example: offsets [10000, 30000] give 1 at position 20000, 1 at 30000 and -1 at 35000.
        final int length = offsets.length;
        float compareTarget;
        for (int i = 0; i < length; i++) {
            if ((compareTarget = offsets[i]) >= currentContentProgressMs) {
                return i;
            }
        }
        return -1;
    }

   
    /**
     * 指定したオフセットの広告群の終了位置を取得します。
     *
     * @param timeMs 再生位置情報
     * @return 広告群の終了位置。位置が見つからない場合は{@link Integer#MIN_VALUE}
     */
    private long findEndOffset(long timeMs) {
        // Integer.MIN_VALUE marks an unknown offset, and callers compare against it before using
        // the end.
        final int index = indexOfOffset(timeMs);
        return index == INDEX_AD_NOT_EXISTS ? Integer.MIN_VALUE : endOffsets[index];
    }

    /**
     * 指定したオフセットの位置情報のインデックスを取得します。
     *
     * @param offset 広告の再生位置
     * @return インデックス、見つからない場合は-2
     */
    int indexOfOffset(final long offset) {
        // -2 means not found; it differs from the -1 that getAdState returns in the same case.
        if (offsets == null) {
            return INDEX_AD_NOT_EXISTS;
        }
        final int length = offsets.length;
        for (int i = 0; i < length; i++) {
            if (offsets[i] == offset) {
                return i;
            }
        }
        return INDEX_AD_NOT_EXISTS;
    }

    /**
     * 現在のステータスの状態を表示する(デバッグ用)
     */
    void logState() {
        if (offsets == null || statuses == null) {
            return;
        }
        Log.v(TAG, "offsets群 " + Arrays.toString(offsets));
        Log.v(TAG, "endoffsets群 " + Arrays.toString(endOffsets));
        Log.v(TAG, "status群 " + Arrays.toString(statuses));
    }

    /**
     * 指定したindexの広告の状態に応じて、取得・再生・スキップを開始する。
     *
     * @param afterIndex 広告のindex
     * @return 処理を開始した場合はtrue
     */
    boolean tryStartAd(int afterIndex) {
        // Each status maps to one action. WATCHED and LOADING only set the wait, so a later task
        // tick finishes them through playAdIfCan, and true is returned only when a fetch, play or
        // skip is issued now.
        if (offsets == null || offsets.length <= afterIndex || statuses == null || statuses.length <= afterIndex) {
            return false;
        }
        final long afterOffset = offsets[afterIndex];
        final int status = statuses[afterIndex];
        if (AD_STATUS_PENDING_FINISH == status) {
            //再生中
            return false;
        } else if (AD_STATUS_WATCHED == status) {
            waitingLoadOffset = afterOffset;
            return false;
        } else if (status == AD_STATUS_LOADING) {
            waitingLoadOffset = afterOffset;
            return false;
        } else if (status == AD_STATUS_LOAD_FINISHED) {
            waitingLoadOffset = afterOffset;
            playAd2(afterOffset);
            return true;
        } else if (AD_STATUS_FINISHED <= status) {
            skipAdAt(afterOffset);
            return true;
        } else {
            // An EMPTY group is fetched and awaited; the next tick's playAdIfCan requests play as
            // soon as the status is LOADING.
            waitingLoadOffset = afterOffset;
            List<CSAIAdWrapper> wrappers = adsByOffset.get(afterOffset);
            fetchAdAt(afterOffset, afterIndex, wrappers);
            return true;
        }
    }

    /**
     * 広告ローディングの現在の状況をクリアする。
     */
    void clearWaitingLoad() {
        waitingLoadOffset = INDEX_AD_NOT_EXISTS;
    }


    /**
     * 広告リクエストの開始時刻(ms)
     */
    private long requestStartMs = -1;
    /**
     * Every Callback method is called through this handler on the main looper, whatever thread
     * calls into this class.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 記録された広告が未取得状態
     */
    private static final int AD_STATUS_EMPTY = 0;
    /**
     * 広告のロード中である状態
     */
    private static final int AD_STATUS_LOADING = 1;
    /**
     * 広告のロードが完了している状態
     */
    private static final int AD_STATUS_LOAD_FINISHED = 2;
    /**
     * 広告の再生が要求されている
     */
    private static final int AD_STATUS_WATCHED = 3;
    /**
     * 広告の再生が開始されている
     */
    private static final int AD_STATUS_PENDING_FINISH = 4;
    /**
     * 広告の再生が完了している
     */
    private static final int AD_STATUS_FINISHED = 5;
    /**
     * 広告がスキップ済み
     */
    private static final int AD_STATUS_SKIPPED = 7;
    /**
     * 広告の読み込みに失敗した
     */
    private static final int AD_STATUS_ERROR = 6;
    /**
     * One sentinel for both "no offset" and "no index"; being -2, it cannot clash with the
     * post-roll offset -1.
     */
    private static final int INDEX_AD_NOT_EXISTS = -2;
    /**
     * ポストロール広告のオフセット
     */
    private static final long INDEX_POST_ROLL = -1L;

    /**
     * Receives every decision, always on the main looper.
     */
    public interface Callback {
        /**
         * スキップ実行を通知。異常系を含みます。
         *
         * @param currentOffset 広告の再生位置(ms)
         * @param nextOffset    スキップ先の位置(広告群の終了位置)(ms)
         * @param index         内部処理参照値
         */
        void skipAd(long currentOffset, long nextOffset, int index);

        /**
         * Play the group at offset; its status is already WATCHED when this runs, and the index
         * was captured before posting.
         */
        void playAd(long offset, int index);

        /**
         * The group has already been returned to EMPTY; the index is looked up at delivery and may
         * be -2.
         */
        void cancelAd(long offset, int index);

        /**
         * Start loading dataBucket for the group, then report back through requestAdCalled,
         * onAdLoadFinish and onAdFail.
         */
        void fetchAd(final long offset, final int index, List<CSAIAdWrapper> dataBucket);

        /**
         * 再生位置の不連続が発生したが、差し込むべき広告がなかったことを通知します。
         */
        void noAdAtPositionDiscontinuity();
    }
}
