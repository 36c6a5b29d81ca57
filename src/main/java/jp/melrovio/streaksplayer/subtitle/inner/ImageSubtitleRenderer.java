/*
 * Shows WebVTT cues whose text is an image path. A loader thread indexes the cues by second and
 * downloads bitmaps for a sliding window around the playback position. The renderer then lays each
 * loaded bitmap out as a cue placed by fractions and hands it to cueRenderer. setSubtitle has to
 * run first: its index build sets loaded, and only after that does onPositionChanged call
 * requestFetch, which posts fetchAround to the loader thread. Buffering start, completion and
 * image failures reach ImageSubtitleListener through the inherited handler, while a reused
 * CueRenderTask draws the cues and re-centres the caption view when sizes change.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;
import jp.melrovio.streaksplayer.subtitle.STRWebvttSubtitle;
import jp.melrovio.streaksplayer.util.DownloadImageTask;

/**
 * イメージ字幕レンダラ
 */
public class ImageSubtitleRenderer extends SubtitleRenderer {

    /**
     * Passed to setSubtitle; setupFinish is called on the loader thread once buildIndex has filled
     * the index and set loaded.
     */
    public interface SetupListener {
        void setupFinish();
    }

    /**
     * 画像字幕ロード処理
     */
    class CueLoader {
        /**
         * Downloads run on this pool, but loadCueImage waits on each Future, so the downloads
         * started by one fetchAround run one at a time.
         */
        private final ExecutorService executor = Executors.newFixedThreadPool(3);
        /**
         * Runs buildIndex, fetchAround, clearPending and shutdown one at a time in the order they
         * are posted, so cueIndex and pendingCues are only touched from this thread.
         */
        private HandlerThread loaderThread;
        private Handler handler;

        /**
         * Maps each whole second to the entries active during it; an entry spanning several
         * seconds is listed under each of them and shares one bitmap field.
         */
        private TreeMap<Integer, ArrayList<ImageCueEntry>> cueIndex;

        /**
         * Entries of the current window still waiting for a bitmap; loadCueImage and onLoadFailed
         * check membership so they skip entries that were dropped.
         */
        private ArrayList<ImageCueEntry> pendingCues;
        /**
         * Futures of downloads in progress, kept so clearPending can cancel them.
         */
        private ArrayList<Future<Bitmap>> pendingFutures;

        /**
         * Position of the last accepted fetch request, or -1 once a fetch has loaded everything;
         * requestFetch compares against it to drop requests that arrive too close together.
         */
        private AtomicLong lastRequestMs = new AtomicLong(-1);

        /**
         * Starts the loader thread at construction, so the handler exists before buildIndex or
         * requestFetch is called.
         */
        CueLoader() {
            // runnableのキューが処理されるハンドラ

            loaderThread = new HandlerThread("SubtitleImageLoadThread");
            loaderThread.start();
            handler = new Handler(loaderThread.getLooper());

            pendingCues = new ArrayList<>();
            pendingFutures = new ArrayList<>();
        }

        /**
         * Window length in seconds: 60 while buffering is false, 120 once a completed fetch has
         * set it to true.
         */
        private int fetchWindowSize() {
            return buffering.get() ? 120 : 60;
        }

        /**
         * Runs on the loader thread. Example at 125000 ms with a 60 s window: startSec is 125,
         * bitmaps in seconds [0,115) and [195, previous fetchEndSec) are released, fetchEndSec
         * becomes 185, and entries in [125,185) without a bitmap are downloaded.
         */
        private void fetchAround(long positionMs) {
            if (cueIndex == null || pendingCues == null) {
                return;
            }
            // バッファリングのコールバック
            notifyBuffering(buffering.get());

            // fetch開始位置秒単位
            int startSec = (int) Math.floor(((double) positionMs / 1000d));
            // 現在の時間から10秒前のリスト
            SortedMap<Integer, ArrayList<ImageCueEntry>> prevMap = cueIndex.subMap(0, Math.max(0, startSec - 10));

            // Releases bitmaps of seconds before startSec - 10. subMap excludes its upper key and
            // rejects a reversed range, so the max(0, ...) bound keeps the call valid in the first
            // ten seconds.
            for (ArrayList<ImageCueEntry> list : prevMap.values()) {
                for (ImageCueEntry entry : list) {
                    if (entry.bitmap != null) {
                        entry.bitmap = null;
                    }
                }
            }

            // 現在+取得範囲+10秒
            int deleteIndex = startSec + fetchWindowSize() + 10;
            // Releases bitmaps from ten seconds past the new window up to the previous fetch end;
            // when the old end is smaller, max turns the range into an empty one instead of a
            // reversed one.
            SortedMap<Integer, ArrayList<ImageCueEntry>> postMap = cueIndex.subMap(deleteIndex, Math.max(deleteIndex, fetchEndSec.get()));

            // 取得範囲から10秒以降
            for (ArrayList<ImageCueEntry> list : postMap.values()) {
                for (ImageCueEntry entry : list) {
                    if (entry.bitmap != null) {
                        entry.bitmap = null;
                    }
                }
            }

            // Asks the VM to reclaim the bitmaps whose references were just cleared.
            System.gc();

            // Stored in atomics because onPositionChanged reads preloadCount and fetchEndSec to
            // decide when to fetch again.
            preloadCount.set(fetchWindowSize());

            // 終了位置秒単位
            int endSec = startSec + preloadCount.get();
            fetchEndSec.set(endSec);

            // Half-open range [startSec, endSec) of seconds whose entries should hold bitmaps.
            SortedMap<Integer, ArrayList<ImageCueEntry>> targetMap = cueIndex.subMap(startSec, endSec);
            pendingCues.clear();

            new StringBuilder().append("[CAPTION] 画像fetch開始 ").append(startSec).append(" - ")
                    .append(endSec).append(" (秒)");

            // リストにロードしていないキューを登録
            for (List<ImageCueEntry> list : targetMap.values()) {

                if (list == null) {
                    continue;
                }

                for (ImageCueEntry entry : list) {
                    // The contains check queues an entry listed under several seconds only once.
                    if (entry.bitmap == null && !pendingCues.contains(entry)) {
                        pendingCues.add(entry);
                    }
                }
            }

            // 取得対象0の時は処理完了で終了
            if (pendingCues.size() == 0) {

                // Nothing to download: clearing the throttle lets the next requestFetch through at
                // once, completion is reported, and later windows grow to 120 seconds.
                lastRequestMs.set(-1);

                // バッファリング完了のコールバック
                notifyBufferingComplete();

                buffering.set(true);
                return;
            }

            new StringBuilder().append("[CAPTION] fetch対象キュー数:").append(pendingCues.size());

            // Iterates a copy because onCueLoaded removes entries from pendingCues while this loop
            // runs; each call returns only after its download and retries are over.
            ImageCueEntry[] tmpList = pendingCues.toArray(new ImageCueEntry[0]);
            for (ImageCueEntry entry : tmpList) {
                // Three retries after the first try: onLoadFailed calls back with tryCount 2, 1
                // and 0, so an image gets four attempts before imageLoadFail is sent.
                loadCueImage(entry, 3);
            }
        }

        // ロード完了/失敗の共通処理
        private void onCueLoaded(ImageCueEntry entry) {

            // Runs after a success or a final failure. When the last pending entry leaves, the
            // fetch is complete: the throttle is cleared, completion is reported and buffering is
            // set to true.
            if (pendingCues == null) {
                return;
            }

            pendingCues.remove(entry);

            if (pendingCues.size() == 0) {

                lastRequestMs.set(-1);

                // バッファリング完了のコールバック
                notifyBufferingComplete();

                buffering.set(true);
            }
        }

        // 1項目ロード
        private void loadCueImage(ImageCueEntry entry, int tryCount) {

            // Runs on the loader thread and waits for the download, so the loop in fetchAround
            // loads its entries strictly one after another.
            if (pendingCues == null || !pendingCues.contains(entry)) {
                return;
            }

            Future<Bitmap> pendingFuture = null;
            if (pendingFutures == null) {
                return;
            }

            Bitmap bitmap;
            try {
                // 非同期に画像取得
                String path = entry.cue.text.toString();
                pendingFuture = downloadImage(path, executor);
                pendingFutures.add(pendingFuture);
                // Blocks until the download ends; a cancel from clearPending shows up here as
                // CancellationException.
                bitmap = pendingFuture.get();
                pendingFutures.remove(pendingFuture);

                new StringBuilder().append("[CAPTION] 画像ロード完了 ").append(path);
            } catch (CancellationException ce) {

                // A cancelled download is neither retried nor counted as done.
                if (pendingFuture != null) {
                    pendingFutures.remove(pendingFuture);
                }
                return;

            } catch (Exception e) {

                // Any other download error counts as a failed attempt and takes the retry path.
                if (pendingFuture != null) {
                    pendingFutures.remove(pendingFuture);
                }

                onLoadFailed(entry, tryCount);
                return;
            }

            if (!pendingCues.contains(entry)) {
                // 処理中に停止された場合
                return;
            }

            // A null bitmap is treated like an exception and retried.
            if (bitmap == null) {
                onLoadFailed(entry, tryCount);
                return;
            }

            // Set on the shared entry, so every second under which it is listed in cueIndex sees
            // the bitmap.
            entry.bitmap = bitmap;

            onCueLoaded(entry);
        }

        /**
         * tryCount is the number of retries left. Above zero, this calls loadCueImage again with
         * one less. At zero, it reports imageLoadFail with the cue path and start time and then
         * counts the entry as done, so the fetch can still complete.
         */
        private void onLoadFailed(ImageCueEntry entry, int tryCount) {

            if (pendingCues == null || !pendingCues.contains(entry)) {
                return;
            }

            // ロード失敗時の処理
            if (entry == null) {
                return;
            }

            // The path stays empty when the cue has no text, so the failure callback still gets a
            // string.
            String path = "";
            if (entry.cue != null && entry.cue.text != null) {
                path = entry.cue.text.toString();
            }

            if (tryCount == 0) {
                new StringBuilder().append("[CAPTION] 画像ロード失敗 starttime:")
                        .append(entry.startTimeUs).append(", path:").append(path);

                // 画像ロード失敗時のコールバック
                notifyImageLoadFailed(path, entry.startTimeUs);

                onCueLoaded(entry);
            } else {
                // リトライ
                new StringBuilder().append("[CAPTION] 画像ロード失敗 starttime:")
                        .append(entry.startTimeUs).append(" リトライ");
                loadCueImage(entry, tryCount - 1);
            }
        }

        /**
         * Empties pendingCues before cancelling the futures, so loadCueImage and onLoadFailed skip
         * the dropped entries from then on.
         */
        private void clearPending() {

            if (pendingCues != null) {
                pendingCues.clear();
            }

            if (pendingFutures != null && !pendingFutures.isEmpty()) {
                for (Future<Bitmap> future : pendingFutures) {
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        }

        /**
         * Wraps the shared pool in a new DownloadImageTask for each image and returns its pending
         * result.
         */
        Future<Bitmap> downloadImage(String url, ExecutorService executor) {
            DownloadImageTask downloadImageTask = new DownloadImageTask(executor);
            return downloadImageTask.submit(url);
        }

        /**
         * キューインデクスを構築する
         *
         * @param subtitle 構築対象subtitle
         */
        void buildIndex(final STRWebvttSubtitle subtitle,
                        final SetupListener listener) {

            // The index is built on the loader thread, so it is ordered before any fetch posted
            // later; after shutdown has cleared the handler this does nothing.
            if (handler == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    cueIndex = new TreeMap<>();

                    // 事前処理
                    for (STRWebvttCueInfo info : subtitle.getAllCues()) {
                        // Every cue of the subtitle must be an ImageCueEntry; any other type
                        // throws ClassCastException here.
                        ImageCueEntry cue = (ImageCueEntry) info;
                        // キューの時間帯の秒ごとに登録
                        for (Integer sec : cue.getTimeRange()) {
                            // キーが無ければ追加
                            if (!cueIndex.containsKey(sec)) {
                                cueIndex.put(sec, new ArrayList<ImageCueEntry>());
                            }

                            // キューを追加
                            ArrayList<ImageCueEntry> tmp = cueIndex.get(sec);
                            if (tmp != null) {
                                tmp.add(cue);
                            }
                        }
                    }

                    // ロード完了設定
                    loaded.set(true);

                    // loaded is set only after the whole index exists, and that is what lets
                    // onPositionChanged start fetching.
                    if (listener != null) {
                        listener.setupFinish();
                    }
                }
            });
        }

        /**
         * キュー処理の停止
         */
        void cancelPending() {
            // Queued behind any fetch already posted, so clearPending runs only after that fetch
            // returns.
            if (handler == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    clearPending();
                }
            });
        }

        /**
         * キュー処理の実行(逐次実行)
         */
        void requestFetch(final long positionMs) {
            // While a fetch is unfinished, a request less than 1000 ms after the accepted one is
            // dropped. Example: after 5000 is accepted, 5800 and 3000 are dropped (3000 - 5000 is
            // negative) and 6200 is accepted.
            if (handler == null) {
                return;
            }

            long last = lastRequestMs.get();
            if (last != -1 && positionMs - last < 1000) {
                return;
            }

            // Recorded on the calling thread before posting, so bursts of calls are filtered
            // before they reach the queue.
            lastRequestMs.set(positionMs);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    fetchAround(positionMs);
                }
            });
        }

        /**
         * The thread quits only after clearPending has run in turn, through quitSafely on API 18
         * and later and through quit otherwise. The pool is shut down at once on the calling
         * thread, so it accepts no new downloads.
         */
        public void shutdown() {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        ImageSubtitleRenderer.CueLoader.this.clearPending();

                        if (loaderThread != null) {
                            if (Build.VERSION.SDK_INT >= 18) {
                                loaderThread.quitSafely();
                            } else {
                                loaderThread.quit();
                            }
                            loaderThread = null;
                        }

                        // With handler null, later buildIndex, cancelPending and requestFetch
                        // calls return at once.
                        handler = null;
                    }
                });
            }

            executor.shutdown();
        }
    }

    /**
     * キューレンダータスク
     */
    private class CueRenderTask implements Runnable {

        /**
         * Latest list set by postCues. One instance is reused and reposted, so a run after several
         * postCues calls draws the last list.
         */
        private List<STRCue> cues;
        private long positionMs;
        private Rect drawRect;

        /**
         * Sizes seen on the previous run, so the caption view is re-centred only when its own size
         * or the root view's size changes.
         */
        private int lastHeight;
        private int lastWidth;
        private int lastParentWidth;
        private int lastParentHeight;

        public void setPositionMs(long positionMs) {
            this.positionMs = positionMs;
        }

        public void setCues(List<STRCue> cues) {
            this.cues = cues;
        }

        @Override
        public void run() {
            // Does nothing until the cue renderer and both views exist.
            if (cueRenderer == null || rootView == null || captionView == null) {
                return;
            }

            if (drawRect == null) {
                drawRect = new Rect();
            }
            rootView.getDrawingRect(drawRect);
            // The parent size comes from the root view's drawing rectangle; the caption size comes
            // from the layout params set by onLayout or setSize2.
            int captionViewHeight = captionView.getLayoutParams().height;
            int captionViewWidth = captionView.getLayoutParams().width;
            int parentWidth = drawRect.right - drawRect.left;
            int parentHeight = drawRect.bottom - drawRect.top;

            if (lastHeight != captionViewHeight
                    || lastWidth != captionViewWidth
                    || lastParentWidth != parentWidth
                    || lastParentHeight != parentHeight) {
                new StringBuilder().append("[CAPTION] 字幕領域サイズ変更 [")
                        .append(lastWidth).append(":").append(lastHeight).append("] -> [").append(captionViewWidth)
                        .append(":").append(captionViewHeight).append("] parent:[").append(lastParentWidth)
                        .append(":").append(lastParentHeight).append("] -> [").append(parentWidth)
                        .append(":").append(parentHeight).append("]");

                lastHeight = captionViewHeight;
                lastWidth = captionViewWidth;
                lastParentWidth = parentWidth;
                lastParentHeight = parentHeight;

                // サイズ変更時はViewの領域を補正
                // NOTE 縦、横ともにセンタリングを行うが、親Viewの縦横サイズと行の縦横サイズが違う場合、領域外に描画される可能性があり
                int left = (parentWidth - captionViewWidth) / 2;
                // Centres the caption view in the root view. Example: root 1920x1080 and caption
                // 1600x900 give left 160 and top 90; a caption larger than the root gets negative
                // margins.
                int top = (parentHeight - captionViewHeight) / 2;

                new StringBuilder().append("[CAPTION] 字幕領域座標移動 left:")
                        .append(left).append(", top:").append(top);

                // The cast needs the caption view to sit in a RelativeLayout; the new margins take
                // effect in the layout pass requested below.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionView.getLayoutParams();
                params.leftMargin = left;
                params.topMargin = top;

                captionView.requestLayout();
            }

            // cues may be null, as posted by updateCuesAt when nothing can be shown.
            cueRenderer.setCues(cues);
        }
    }

    // 0: フィット表示, 1: ビデオサイズに合わせたスケール表示
    private int renderMode = 0;
    /**
     * Created in the constructor and stopped by releaseLoader.
     */
    private CueLoader loader;
    /**
     * Created on the first postCues and reused afterwards.
     */
    private CueRenderTask cueRenderTask;
    private ImageSubtitleListener listener;
    /**
     * Set by setVideoSize; while either is zero, layoutCue uses fit layout even in scaled mode.
     */
    private int videoWidth, videoHeight;

    /**
     * Seconds covered by the last fetch; with fetchEndSec it gives the window [fetchEndSec -
     * preloadCount, fetchEndSec) that onPositionChanged checks.
     */
    private AtomicInteger preloadCount = new AtomicInteger(0);
    /**
     * Exclusive end second of the last fetch window; reset to 0 so the next position update
     * fetches again.
     */
    private AtomicInteger fetchEndSec = new AtomicInteger(0);

    /**
     * The render mode and listener are also kept in these fields because layoutCue and the notify
     * methods read them.
     */
    public ImageSubtitleRenderer(ViewGroup rootView, int renderMode, ImageSubtitleListener listener) {
        super(rootView, renderMode, listener);

        this.renderMode = renderMode;

        this.listener = listener;

        // createLoader can be overridden; the default starts the loader thread immediately.
        loader = createLoader();
    }

    /**
     * 対象を渡す
     * @param subtitle キュー配列
     */
    public void setSubtitle(STRWebvttSubtitle subtitle,
                            final SetupListener listener) {
        // The index is built on the loader thread, and the listener is told when it is done.
        this.subtitle = subtitle;

        if (loader != null) {
            loader.buildIndex(subtitle, listener);
        }
    }

    @Override
    public void release() {
        super.release();

        // After the base release, clears every cue's bitmap reference so the images can be
        // collected; the cast holds because buildIndex already requires ImageCueEntry cues.
        if (subtitle == null || subtitle.getAllCues() == null) {
            return;
        }

        for (ImageCueEntry entry : (List<ImageCueEntry>) (List) subtitle.getAllCues()) {
            if (entry.bitmap != null) {
                entry.bitmap = null;
            }
        }
    }

    @Override
    public void releaseLoader() {
        // Stops the loader thread and pool before the base class releases its own resources.
        if (loader != null) {
            loader.shutdown();
        }

        super.releaseLoader();
    }

    @Override
    public void onPositionChanged(long positionMs) {
        super.onPositionChanged(positionMs);

        // No fetch until buildIndex has set loaded.
        if (!loaded.get()) {
            return;
        }

        // 取得範囲の終端30秒以内、または取得範囲より前の場合は再取得する
        int sec = (int) Math.floor(((double) positionMs / 1000d));

        // Fetches again when the position is within 30 seconds of the window end or before its
        // start. Example: with fetchEndSec 185 and preloadCount 60, seconds 156 and 124 trigger,
        // while 125 to 155 do not. After reset fetchEndSec is 0, so any non-negative second
        // triggers.
        if (sec > fetchEndSec.get() - 30 || sec < fetchEndSec.get() - preloadCount.get()) {

            loader.requestFetch(positionMs);
        }
    }

    /**
     * 指定位置のキューを表示
     *
     * @param positionMs 表示位置
     */
    @Override
    void updateCuesAt(final long positionMs) {

        if (subtitle == null) {
            return;
        }

        new StringBuilder().append("[CAPTION] 字幕アップデート position:").append(positionMs);

        // 現在時間の画像フォント取得
        List<STRWebvttCueInfo> cueInfos = subtitle.getCueInfos(positionMs * 1000);
        // getCueInfos takes microseconds, hence the multiplication by 1000; a null result clears
        // the display.
        if (cueInfos == null) {
            postCues(null, positionMs);
        } else {
            List<STRCue> cues = new ArrayList<>();

            for (STRWebvttCueInfo aCue : cueInfos) {

                ImageCueEntry entry = (ImageCueEntry) aCue;

                Bitmap bitmap = entry.bitmap;
                // If any active cue still lacks its bitmap, nothing is shown instead of a partial
                // set, and the method returns before updating layoutChanged and lastPositionMs.
                if (bitmap == null) {
                    // 未取得の場合は字幕をクリア
                    postCues(null, positionMs);
                    return;
                } else {
                    // 座標変換
                    ImageCueEntry layoutEntry = layoutCue(entry, bitmap);
                    // Only the relaid cue is kept; the source entry is not modified.
                    cues.add(layoutEntry.cue);
                }
            }

            postCues(cues, positionMs);
        }

        layoutChanged = false;
        lastPositionMs = positionMs;
    }

    /**
     * 字幕レイアウトレイアウト<br>
     * 計算用に字幕レイアウトを変更する<br>
     * 実際にViewには指定サイズに画像の縮尺が維持されたまま設定される
     * また、アスペクト比維持のマージン計算の影響を受けないようにサイズ変更
     *
     * @param entry  変更対象
     * @param bitmap ビットマップ
     * @return 変更後レイアウト<br>
     */
    private ImageCueEntry layoutCue(ImageCueEntry entry, Bitmap bitmap) {
        // テキストは考慮しない
        if (renderMode == 1 && this.videoWidth > 0 && this.videoHeight > 0) {
            // Scaled layout needs the video size for its letterbox calculation, so fit layout is
            // used without it.
            return layoutCueScaled(entry, bitmap);
        } else {
            return layoutCueFit(entry, bitmap);
        }
    }

    /**
     * 字幕レイアウトレイアウト<br>
     * 計算用に字幕レイアウトを変更する<br>
     * 実際にViewには指定サイズに画像の縮尺が維持されたまま設定される
     * また、アスペクト比維持のマージン計算の影響を受けないようにサイズ変更
     *
     * @param entry  変更対象
     * @param bitmap ビットマップ
     * @return 変更後レイアウト<br>
     */
    private ImageCueEntry layoutCueFit(ImageCueEntry entry, Bitmap bitmap) {

        // Without a caption view the cue comes back unchanged. Positions below are in caption-view
        // pixels and are turned into fractions of its size at the end.
        if (captionView == null) {
            return entry;
        }

        STRCue oldCue = entry.cue;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int vh = captionView.getLayoutParams().height;
        int vw = captionView.getLayoutParams().width;
        int mt = Math.max(0, marginTop);
        int mb = Math.max(0, marginBottom);
        int x, y;

        // Shrinks the bitmap only when it exceeds the view, keeping its aspect by matching the
        // tighter side. Example: a 2000x200 bitmap in a 1000x500 view has ratio 10, which is not
        // below 2, so it becomes 1000x100.
        if (vw < bw || vh < bh) {
            // 字幕ViewのサイズよりBitmapの方が大きい場合
            if ((float) bw / bh < (float) vw / vh) {
                bw = bw * vh / bh;
                bh = vh;
            } else {
                bh = bh * vw / bw;
                bw = vw;
            }
        }

        // -Float.MAX_VALUEは未設定
        if (oldCue.position != -Float.MAX_VALUE) {
            // position is a fraction of the view width; anchor 2 puts the bitmap's right edge
            // there, anchor 1 its centre, and any other value its left edge.
            int pos = vw;
            x = Math.round(pos * oldCue.position);

            if (oldCue.positionAnchor == 2) {
                // 右揃え
                x -= bw;
            } else if (oldCue.positionAnchor == 1) {
                // 中央揃え
                x = (x * 2 - bw) / 2;
            }
            x = Math.max(x, 0);
        } else {
            // デフォルトはセンタリング
            x = (vw - bw) / 2;
        }

        // Keeps the right edge inside the view after anchoring.
        if (x + bw > vw) {
            x = vw - bw;
        }

        // With lineType 0, line is a fraction of the view height. Otherwise it counts bitmap
        // heights, from the top when non-negative and from the bottom when negative, so line -1
        // gives y = vh.
        if (oldCue.line != -Float.MAX_VALUE) {
            // これ以降書き換え対象
            if (oldCue.lineType == 0) {
                y = Math.round(vh * oldCue.line);
            } else {
                if (oldCue.line >= 0) {
                    y = Math.round(oldCue.line * bh);
                } else {
                    y = vh + Math.round((oldCue.line + 1) * bh);
                }
            }

            // lineAnchor 2 makes y the bottom edge and 1 the centre.
            if (oldCue.lineAnchor == 2) {
                // 下揃え
                y -= bh;
            } else if (oldCue.lineAnchor == 1) {
                // 中央揃え
                y = (y * 2 - bh) / 2;
            }

            // Clamps the bitmap into the view: a top above 0 moves to 0, and a bottom past the
            // view moves to vh - bh.
            if (y + bh <= vh) {
                if (y < 0) {
                    // 上部マージンなので0
                    y = 0;
                }
            } else {
                y = vh - bh;
            }
        } else {
            // デフォルトは下部センタリング
            y = vh - bh;
        }

        // はみ出る場合は移動しない
        if (y + mt + bh < vh) {
            y += mt;
        }
        // The top margin is added only if the bitmap still ends above the view bottom, and the
        // bottom margin then lifts it; the lifted y is used only while it stays below marginTop.
        // Example: vh 500, bh 100, y 400, marginTop 0, marginBottom 20: 500 is not below 500, so y
        // stays 400, raisedY is 380 and fy is 0.76.
        int raisedY = y - mb;

        // The new cue gets fractions of the caption view size with anchors 0, since x and y
        // already give the top-left corner.
        float fx = (float) (x) / vw;
        float fy = (float) (mt < raisedY ? raisedY : y) / vh;
        float fw = (float) (bw) / vw;
        float fh = (float) (bh) / vh;

        STRCue newCue = new STRCue.Builder()
                .setBitmap(bitmap)
                .setPosition(fx)
                .setPositionAnchor(0)
                .setLine(fy, 0)
                .setLineAnchor(0)
                .setSize(fw)
                .setBitmapHeight(fh)
                .setVerticalType(Integer.MIN_VALUE).build();
        // A new entry is returned, so the original cue keeps its WebVTT settings for the next
        // layout.
        return new ImageCueEntry(newCue, entry.startTimeUs, entry.endTimeUs);
    }

    /**
     * 字幕レイアウトレイアウト<br>
     * 計算用に字幕レイアウトを変更する<br>
     * 実際にViewには指定サイズに画像の縮尺が維持されたまま設定される<br>
     * 画像をビデオ上に表示するためにスケール計算を行う
     *
     * @param entry  変更対象
     * @param bitmap ビットマップ
     * @return 変更後レイアウト<br>
     */
    private ImageCueEntry layoutCueScaled(ImageCueEntry entry, Bitmap bitmap) {
        // Same null guard and pixel space as layoutCueFit.
        if (captionView == null) {
            return entry;
        }

        STRCue oldCue = entry.cue;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int vh = captionView.getLayoutParams().height;
        int vw = captionView.getLayoutParams().width;
        int mt = Math.max(0, marginTop);
        int mb = Math.max(0, marginBottom);
        int x, y;

        int cw;
        int ch;

        // Finds the video area inside the view, keeping the video aspect. Example: view 1920x1200
        // and video 1920x1080: 1.78 is not below 1.6, so the area is 1920x1080.
        if ((float) videoWidth / videoHeight < (float) vw / vh) {
            ch = vh;
            cw = (int) (ch * ((float) videoWidth / videoHeight));
        } else {
            cw = vw;
            ch = (int) (cw * ((float) videoHeight / videoWidth));
        }

        // ビデオ領域に合わせて画像サイズを決定
        if (bw < bh) {
            // Each bitmap is scaled up or down to fill the video area, portrait ones by height and
            // the others by width. Example: 960x120 in that area becomes 1920x240.
            bw = bw * ch / bh;
            bh = ch;
        } else {
            bh = bh * cw / bw;
            bw = cw;
        }

        // Portrait bitmaps follow the cue position, or sit at the left edge when it is unset;
        // landscape and square bitmaps are centred horizontally.
        if (bw < bh) {
            if (oldCue.position != -Float.MAX_VALUE) {
                int pos = vw;

                // バナー画像の場合は位置指定
                x = Math.round(pos * oldCue.position);

                if (oldCue.positionAnchor == 2) {
                    // 右揃え
                    x -= bw;
                } else if (oldCue.positionAnchor == 1) {
                    // 中央揃え
                    x = (x * 2 - bw) / 2;
                }
                x = Math.max(x, 0);
            } else {
                x = 0;
            }
        } else {
            // デフォルトはセンタリング
            x = (vw - bw) / 2;
        }

        if (x + bw > vw) {
            x = vw - bw;
        }

        // Landscape bitmaps follow the same line rules as fit layout, or sit at the bottom when
        // the line is unset; portrait and square bitmaps start at the top.
        if (bh < bw) {
            if (oldCue.line != -Float.MAX_VALUE) {
                // これ以降書き換え対象
                if (oldCue.lineType == 0) {
                    y = Math.round(vh * oldCue.line);
                } else {
                    if (oldCue.line >= 0) {
                        y = Math.round(oldCue.line * bh);
                    } else {
                        y = vh + Math.round((oldCue.line + 1) * bh);
                    }
                }

                if (oldCue.lineAnchor == 2) {
                    // 下揃え
                    y -= bh;
                } else if (oldCue.lineAnchor == 1) {
                    // 中央揃え
                    y = (y * 2 - bh) / 2;
                }

                if (y + bh <= vh) {
                    if (y < 0) {
                        // 上部マージンなので0
                        y = 0;
                    }
                } else {
                    y = vh - bh;
                }
            } else {
                y = vh - bh;
            }
        } else {
            // 通常画像とみなす
            y = 0;
        }

        // はみ出る場合は移動しない
        if (y + mt + bh < vh) {
            y += mt;
        }
        // The margins are applied as in layoutCueFit.
        int raisedY = y - mb;

        float fx = (float) (x) / vw;
        float fy = (float) (mt < raisedY ? raisedY : y) / vh;
        float fw = (float) (bw) / vw;
        float fh = (float) (bh) / vh;

        STRCue newCue = new STRCue.Builder()
                .setBitmap(bitmap)
                .setPosition(fx)
                .setPositionAnchor(0)
                .setLine(fy, 0)
                .setLineAnchor(0)
                .setSize(fw)
                .setBitmapHeight(fh)
                .setVerticalType(Integer.MIN_VALUE).build();
        return new ImageCueEntry(newCue, entry.startTimeUs, entry.endTimeUs);
    }

    @Override
    public void setSize2(int width, int height) {
        // Sets the caption size directly; CueRenderTask notices the change on its next run and
        // re-centres the view.
        ViewGroup.LayoutParams lp = captionView.getLayoutParams();
        lp.height = height;
        lp.width = width;
        captionView.setLayoutParams(lp);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (enabled == false) {
            return;
        }

        // On a layout change the caption view takes the parent's measured size and layoutChanged
        // is set; updateCuesAt clears it after it lays the cues out again.
        if (changed && captionView != null && parentView != null) {

            ViewGroup.LayoutParams lp = captionView.getLayoutParams();
            if (lp == null) {
                return;
            }

            new StringBuilder().append("[CAPTION] 字幕レイアウト更新 [")
                    .append(lp.width).append(", ").append(lp.height).append("] -> [")
                    .append(parentView.getMeasuredWidth()).append(":").append(parentView.getMeasuredHeight()).append("]");

            lp.width = parentView.getMeasuredWidth();
            lp.height = parentView.getMeasuredHeight();
            captionView.setLayoutParams(lp);
            layoutChanged = true;
        }
    }

    @Override
    void postCues(List<STRCue> cues, long positionMs) {

        // Nothing is drawn without the inherited handler. The single task is updated in place
        // before posting, so several posts before it runs all draw the latest cues.
        if (handler == null) {
            return;
        }

        if (cueRenderTask == null) {
            cueRenderTask = new CueRenderTask();
        }

        cueRenderTask.setCues(cues);
        cueRenderTask.setPositionMs(positionMs);
        handler.post(cueRenderTask);
    }

    protected CueLoader createLoader() {
        return new CueLoader();
    }

    @Override
    public void reset() {
        // 非同期処理停止
        if (loader != null) {
            // The cancel is queued behind any running fetch. fetchEndSec 0 makes the next position
            // update fetch again, and buffering false brings the window back to 60 seconds.
            loader.cancelPending();
        }

        fetchEndSec.set(0);
        buffering.set(false);

        super.reset();
    }

    /**
     * バッファリング開始時コール
     */
    private void notifyBuffering(final boolean isStart) {
        // Posted to the inherited handler rather than called on the loader thread; fetchAround
        // passes false on the first fetch after reset and true on later ones.
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.startBuffering(isStart);
                }
            }
        });
    }

    /**
     * バッファリング完了時コール
     */
    private void notifyBufferingComplete() {
        // Posted to the inherited handler when a fetch has no more pending entries.
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.bufferingComplete();
                }
            }
        });
    }

    /**
     * 画像ロード失敗時コール
     */
    private void notifyImageLoadFailed(final String path, final long startTimeUs) {
        // Posted to the inherited handler after the last retry of an image fails.
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.imageLoadFail(path, startTimeUs);
                }
            }
        });
    }

    public void setVideoSize(int width, int height) {
        // A zero size is ignored so the last known one is kept, and layoutCue then keeps using it.
        if (width == 0 || height == 0) {
            return;
        }

        videoWidth = width;
        videoHeight = height;
    }
}
