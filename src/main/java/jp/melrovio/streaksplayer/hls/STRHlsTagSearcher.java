/*
 * Filters the tag lines of a parsed HLS playlist by prefix and hands any matches to a listener.
 * searchPlaylist takes the playlist's list of lines and passes it to the inner Searcher, which
 * collects every line starting with a configured prefix; when built with a cache it drops lines
 * matched recently, so repeated playlist reloads report only lines not seen lately.
 */
package jp.melrovio.streaksplayer.hls;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class STRHlsTagSearcher {
    private final Searcher searcher;
    private final TagListener listener;

    public interface TagListener {
        void onTagsFound(@NonNull List<String> tags);
    }

    private static final class Searcher {
        private final String[] prefixes;
        // 何かしらタグを検出するごとに、最近見たキャッシュ的用途としてLinkedHashMapを使う
        private Map<String, String> recentKeys;

        public Searcher(@Nullable String[] prefixes, boolean hasCache) {
            this.prefixes = prefixes;
            if (hasCache) {
                // Insertion-ordered (access order false), so a lookup does not refresh an entry;
                // once a put brings the size to 101, removeEldestEntry evicts the line inserted
                // earliest, and that line is reported again if a later playlist still contains it.
                recentKeys = new LinkedHashMap<String, String>(16, 0.75f, false) {
                    @Override
                    protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                        return size() > CACHE_LIMIT_SIZE;
                    }
                };
            }
        }

        @Nullable
        List<String> search(@Nullable List<String> lines) {
            if (lines == null) {
                return null;
            }

            // The outer loop is per prefix, so results are grouped in prefix order and empty
            // prefixes are skipped; without a cache a line matching two prefixes is added twice,
            // with a cache the second match is dropped.
            final int numOfPrefixes = prefixes.length;
            List<String> matchedLines = new ArrayList<>();
            for (int i = 0; i < numOfPrefixes; i++) {
                String prefix = (String)prefixes[i];
                if (TextUtils.isEmpty(prefix)) {
                    continue;
                }
                final int numOfLines = lines.size();
                for (int j = 0; j < numOfLines; j++) {
                    String line = lines.get(j);
                    if (line == null) {
                        continue;
                    }
                    if (line.startsWith(prefix)) {
                        if (recentKeys != null) {
                            // キャッシュが使用可能な場合、既にキャッシュ済みならば弾く。
                            // 弾かれたものがキャッシュ外になればまた弾かれなくなる
                            if (recentKeys.containsKey(line)) {
                                continue;
                            }
                            // The line is cached when first matched, so a line repeated within one
                            // playlist is also reported only once.
                            recentKeys.put(line, line);
                        }

                        matchedLines.add(line);
                    }
                }
            }

            // An unmodifiable list comes back, empty when nothing matched; null is returned only
            // for null input.
            return Collections.unmodifiableList(matchedLines);
        }

    }

    private static final int CACHE_LIMIT_SIZE = 100;

    public STRHlsTagSearcher(@Nullable String[] prefixes, boolean hasCache, @Nullable TagListener listener) {
        this.listener = listener;
        searcher = new Searcher(prefixes, hasCache);
    }

    public void searchPlaylist(@Nullable e playlist) {
        if (playlist == null) {
            return;
        }
        List<String> tags = playlist.b_3;
        if (tags == null) {
            return;
        }
        List<String> matchedTags = searcher.search(tags);
        // No callback fires for an empty result, so a reload that only repeats cached lines stays
        // silent.
        if (listener != null && !matchedTags.isEmpty()) {
            listener.onTagsFound(matchedTags);
        }
    }
}
