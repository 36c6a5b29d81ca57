// Stand-in for the player SDK's STRSourceUtil, not the real SDK; reads the sources the stand-in's STRPlayBackController plays through ExoPlayer 2.19.1.
package jp.melrovio.streaksplayer.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRSource;

public final class STRSourceUtil {
    private STRSourceUtil() {
    }

    /**
     * Reads the "sources" array of a media JSON, each entry {"src": url, "type": mime}. Entries
     * without a src are skipped; no "sources" gives an empty list.
     */
    public static List<STRSource> parse(JSONObject json) {
        List<STRSource> sources = new ArrayList<>();
        JSONArray array = json.optJSONArray("sources");
        if (array == null) {
            return sources;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String src = item.optString("src", "");
            if (src.isEmpty()) {
                continue;
            }
            String type = item.optString("type", "");
            sources.add(new STRSource(src, type.isEmpty() ? null : type));
        }
        return sources;
    }
}
