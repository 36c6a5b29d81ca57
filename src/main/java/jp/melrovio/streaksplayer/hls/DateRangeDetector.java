/*
 * Turns EXT-X-DATERANGE lines found in HLS playlists into STRMeta notifications. The tag searcher
 * reports newly seen matching lines to handleTags, which keeps only those whose parsed
 * DateRangeParams carry an ID and stores them as the pending batch, replacing any earlier one.
 * When the registered player reports a timeline change, processTimeline looks each pending param
 * up in the segment list reached from that timeline, sends one meta per found param to the
 * listener and then discards the whole batch. The pending arrays are only swapped or read under
 * this object's lock. For any meta to appear, the searcher from getTagSearcher must be fed
 * playlists and setPlayer must be given a player; release detaches both.
 */
package jp.melrovio.streaksplayer.hls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRMeta;

public class DateRangeDetector {
    private final STRHlsTagSearcher tagSearcher;

    @Nullable
    private n player;
    @Nullable private DateRangeListener listener;

    /**
     * Parallel to lastParams: entry i is the raw tag line whose parsed form is lastParams[i]. Both
     * are null when nothing is pending, and processTimeline ignores them unless both are non-null,
     * equal in length and non-empty.
     */
    private String[] lastTagNames;
    private DateRangeParams[] lastParams;

    public interface DateRangeListener {
        void onDateRangeDetect(@NonNull STRMeta meta);
    }

    public DateRangeDetector(@Nullable DateRangeListener listener) {
        this.listener = listener;

        // The searcher is built with its cache on, so a date-range line already among the last 100
        // distinct matched lines is not reported again and is not parsed twice.
        tagSearcher = new STRHlsTagSearcher(new String[]{ "#EXT-X-DATERANGE"}, true,
                tagNames -> {
            if (tagNames == null) {
                return;
            }
            handleTags(tagNames);
        });
    }

    /**
     * Returns seconds, falling back to 0 for null or unparsable text: "30.5" gives 30.5, while
     * "abc" gives 0 and the meta's end then equals its start.
     */
    private float parseDuration(@Nullable String duration) {
        if (duration == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(duration);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Registered with the player in setPlayer; each timeline change starts a matching pass over
     * the pending tags.
     */
    private final f0.d timelineListener = new f0.d() {
        @Override
        public void onTimelineChanged(@NonNull r0 timeline, int reason) {
            processTimeline(timeline);
        }
    };
    /**
     * A single instance reused on every pass rather than allocated per change; processTimeline
     * being synchronized keeps two passes from filling it at the same time.
     */
    private final r0.d window = new r0.d();

    private synchronized void processTimeline(@NonNull r0 timeline) {
        // Returning here leaves the pending batch untouched, so tags that arrive before a player
        // or listener is set are still matched on a later timeline change.
        if (listener == null || timeline.c() || player == null
                || lastTagNames == null || lastParams == null
                || lastTagNames.length != lastParams.length || lastTagNames.length == 0) {
            // 発見したタグと通知予約されているものが揃っていない場合は処理しない
            return;
        }

        final int numOfTags = lastTagNames.length;
        timeline.a(player.m(),
                window);
        h mediaItem = (h)window.d;
        // This return and the next one also keep the pending batch for a later timeline change.
        if (mediaItem == null) {
            return;
        }
        e playlist = mediaItem.c;
        if (playlist == null) {
            return;
        }
        List<e.d> segments = playlist.r;

        List<STRMeta> finds = new ArrayList<>();

        // 一致しているものを処理
        final int numOfSegments = segments.size();
        // The outer loop runs once per pending tag and the inner one once per segment, so the work
        // grows with tags times segments times date ranges per segment; a null param produces no
        // meta.
        for (int i = 0; i < numOfTags; i++) {
            final DateRangeParams curParam = lastParams[i];
            if (curParam == null) {
                continue;
            }
            segmentLoop:
            for (int j = 0; j < numOfSegments; j++) {
                // セグメントとDATERANGE参照
                final e.d segment = segments.get(j);
                if (segment == null) {
                    continue;
                }
                final List<DateRangeParams> params = segment.m;
                if (params == null) {
                    continue;
                }
                for (DateRangeParams param : params) {
                    // Matching relies on DateRangeParams.equals between the param parsed from the
                    // tag line and the one held by the segment.
                    if (param.equals(curParam)) {
                        float startTimeSec = -1f;
                        // A negative segment start leaves both start and end at -1. Otherwise the
                        // value is divided by one million, so 12,500,000 gives 12.5 seconds, and
                        // with a planned duration of "30" the end becomes 42.5.
                        if (segment.f >= 0) {
                            startTimeSec = segment.f / 1000f / 1000f;
                        }
                        // A planned duration takes precedence over the plain duration when both
                        // are present.
                        String duration = curParam.plannedDuration != null ? curParam.plannedDuration : curParam.duration;
                        float durationSec = parseDuration(duration);
                        float endTimeSec = -1f;
                        if (startTimeSec >= 0) {
                            endTimeSec = startTimeSec + durationSec;
                        }

                        // 通知リストに追加
                        finds.add(new STRMeta.Builder()
                                .type("date-range")
                                .timeS(startTimeSec)
                                .metaData(new STRMeta.MetaData.Builder()
                                        .tag("EXT-X-DATERANGE")
                                        .content(lastTagNames[i])
                                        .attributes(curParam)
                                        .startS(startTimeSec)
                                        .startDate(curParam.startDate)
                                        .endS(endTimeSec)
                                        .endDate(curParam.endDate)
                                        .duration(durationSec)
                                        .build())
                                .build());
                        // 最初に一致したセグメントのみ採用する
                        break segmentLoop;
                    }
                }
            }
        }

        // Listeners are called while this object's lock is held and only after every tag has been
        // matched; the batch is then cleared even for tags that matched no segment, so those are
        // dropped rather than retried.
        for (STRMeta meta : finds) {
            listener.onDateRangeDetect(meta);
        }

        // 必ずクリア！
        lastTagNames = null;
        lastParams = null;
    }

    /**
     * Runs from the tag searcher callback with only newly seen lines, so each date range is parsed
     * here once while its line stays in the searcher's cache.
     */
    private void handleTags(@NonNull List<String> lines) {
        final int numOfLines = lines.size();
        new StringBuilder().append("DateRange行発見 数:").append(numOfLines).toString();
        if (numOfLines == 0) {
            return;
        }

        // ID持ちだけ渡す
        List<String> matchedKeys = new ArrayList<>();
        List<DateRangeParams> matchedParams = new ArrayList<>();
        for (int i = 0; i < numOfLines; i++) {
            final String tagName = lines.get(i);
            DateRangeParams params = new DateRangeParams(tagName);
            if (params.id != null) {
                matchedKeys.add(tagName);
                matchedParams.add(params);
            }
        }
        // The new batch replaces what is pending instead of extending it: if two playlists deliver
        // tags before a timeline change, only the second batch is matched. When no line has an ID,
        // empty arrays are stored and processTimeline returns early on them.
        setPendingTags(matchedKeys.toArray(new String[0]), matchedParams.toArray(new DateRangeParams[0]));
    }

    private synchronized void setPendingTags(@Nullable String[] lastTagNames, @Nullable DateRangeParams[] lastParams) {
        this.lastTagNames = lastTagNames;
        this.lastParams = lastParams;
    }

    /**
     * HLSタグ検出
     */
    @NonNull
    public STRHlsTagSearcher getTagSearcher() {
        return tagSearcher;
    }

    /**
     * 必ず開放してほしい
     */
    public void setPlayer(@Nullable n player) {
        // Unregistering from the previous player first means switching players never leaves the
        // old one triggering processTimeline; passing null only detaches.
        if (this.player != null) {
            this.player.a(timelineListener);
        }
        this.player = player;
        if (player != null) {
            player.b(timelineListener);
        }
    }

    public void release() {
        // Clearing the pending tags and nulling the listener makes any later timeline callback
        // return at the first check.
        setPendingTags(null, null);

        if (player != null) {
            player.a(timelineListener);
            player = null;
        }
        listener = null;
    }
}
