/*
 * Sends one monitoring GET request per call to a fixed host. buildUrl turns a parameter map into
 * query parameters, encoding arrays and maps as JSON through toStringValue. request loads that URL
 * through a StreaksLoader and asks a StreaksApiClient for retry timing on each load error. Every
 * outcome goes through notifyResult, which calls cancelLoad and then posts to the RequestCallback
 * on the constructor's handler. In debug mode the URL is built but never loaded, and success is
 * reported at once.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.upstream.StreaksLoader;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.upstream.q;
import com.google.android.exoplayer2.upstream.s;
import com.google.android.exoplayer2.util.j0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;

import jp.melrovio.streaksplayer.streaks_api.StreaksApiClient;

/**
 * モニタ受信Server向けリクエスター。
 */
public class MonitorRequester {
    public static final int DEFAULT_INT = 0;
    private StreaksLoader loader;
    /**
     * Handler() binds to the Looper of the constructing thread, so the requester must be created
     * on a Looper thread, and callbacks run there.
     */
    private final Handler handler;
    private final String host;
    private final String userAgent;
    private StreaksApiClient apiClient;
    /**
     * Each request call replaces this field; notifyResult uses whichever callback is current when
     * a load finishes.
     */
    private RequestCallback callback;
    private boolean debugMode = false;

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * 送信結果通知用のコールバック。
     */
    public interface RequestCallback {
        /**
         * 正常終了時の処理。
         */
        default void onSuccess() {
        }

        /**
         * 異常終了時の処理。
         */
        default void onFailure() {
        }
    }

    public MonitorRequester(String host, String userAgent, Context context) {
        this.host = host;
        this.userAgent = userAgent;
        handler = new Handler();
    }

    /**
     * Quotes the non-empty string forms of the elements, e.g. {"a", "", 3} gives ["a","3"]; when
     * no item is non-empty the result is an empty string, not [].
     */
    private String toJsonArray(Object[] values) {
        StringBuilder builder = new StringBuilder();
        Object[] items = values;
        int length = values.length;

        for (int i = 0; i < length; ++i) {
            Object item = items[i];
            String text = this.toStringValue(item);
            if (!TextUtils.isEmpty(text)) {
                builder.append((builder.length() == 0) ? "[" : ",");
                builder.append('"').append(text).append('"');
            }
        }

        if (builder.length() != 0) {
            builder.append("]");
        }

        return builder.toString();
    }

    private String toJsonObject(Map<Object, Object> map) {
        StringBuilder builder = new StringBuilder();
        Iterator<Object> keys = map.keySet().iterator();

        // Skips non-String keys and null string values. Values starting with { or [ are nested raw
        // and others are quoted, e.g. {id=x, n=5} gives {"id":"x","n":"5"} in the map's iteration
        // order. Returns null, not {}, when no entry remains.
        while (true) {
            while (true) {
                Object key;
                do {
                    if (!keys.hasNext()) {
                        if (builder.length() != 0) {
                            return "{" + builder.toString() + "}";
                        }

                        return null;
                    }

                    key = keys.next();
                } while (!(key instanceof String));

                String name = (String) key;
                String value = this.toStringValue(map.get(name));
                if (value != null) {
                    if (builder.length() != 0) {
                        builder.append(",");
                    }

                    // JSONのオブジェクト・配列以外はダブルクォートで囲む
                    boolean quoted = !value.startsWith("{") && !value.startsWith("[");
                    builder.append('"').append(name).append('"').append(":");
                    if (quoted) {
                        builder.append('"');
                    }

                    builder.append(value);
                    if (quoted) {
                        builder.append('"');
                    }
                }
            }
        }
    }

    /**
     * Types that buildUrl converts through toStringValue; a plain String takes the other branch
     * there, so an empty String is still appended.
     */
    private boolean isPrimitiveValue(Object value) {
        return value instanceof Integer || value instanceof Long || value instanceof Boolean || value instanceof Float
                || value instanceof Double || value instanceof String[] || value instanceof Map;
    }

    private String toStringValue(Object value) {
        try {
            // Numbers and booleans go through String.valueOf, arrays become JSON arrays, maps JSON
            // objects, and anything else is cast to String. A failed cast, or a null value failing
            // at getClass, is caught and yields null.
            if (!(value instanceof Integer) && !(value instanceof Long) && !(value instanceof Boolean)
                    && !(value instanceof Float) && !(value instanceof Double)) {
                if (value.getClass().isArray()) {
                    return this.toJsonArray((Object[]) value);
                } else {
                    return (value instanceof Map) ? this.toJsonObject((Map<Object, Object>) value) : (String) value;
                }
            } else {
                return String.valueOf(value);
            }
        } catch (Exception e) {
            new StringBuilder().append("String型へ変換失敗 value:").append(value);
            return null;
        }
    }

    private void cancelLoad() {
        if (loader != null) {
            loader.e();
        }

    }

    /**
     * The posted lambda captures isSuccess and runs on the handler's thread rather than the
     * loader's.
     */
    private void notifyResult(boolean isSuccess) {
        this.cancelLoad();
        if (this.callback == null) {
            return;
        }
        this.handler.post(() -> {
            if (isSuccess) {
                this.callback.onSuccess();
            } else {
                this.callback.onFailure();
            }
        });
    }

    /**
     * For path log and {a=1, tags=String[]{"x"}} this gives the host URL with /log?a=1&tags=["x"],
     * percent-encoded by Uri.Builder. Null values, unsupported types and converted values that
     * come out empty are skipped.
     */
    public String buildUrl(String path, Map<String, Object> params) {
        Uri.Builder builder = Uri.parse("https://" + this.host).buildUpon();
        builder.appendPath(path);
        if (params != null) {
            Iterator<String> keys = params.keySet().iterator();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = params.get(key);
                String text;
                if (this.isPrimitiveValue(value)) {
                    text = this.toStringValue(value);
                    if (TextUtils.isEmpty(text)) {
                        continue;
                    }
                } else {
                    if (!(value instanceof String)) {
                        new StringBuilder().append("対象外の値 ").append(key).append(":").append(value);
                        continue;
                    }

                    text = (String) value;
                }

                builder.appendQueryParameter(key, text);
            }
        }

        return builder.build().toString();
    }

    /**
     * A new loader and API client are stored per call, and the error callback and notifyResult
     * read these fields later.
     */
    public void request(String path, Map<String, Object> params, RequestCallback callback) {
        this.callback = callback;
        this.loader = new StreaksLoader("MonitorRequest-" + path);
        this.apiClient = new StreaksApiClient(3);
        Uri uri = Uri.parse(this.buildUrl(path, params));
        if (this.debugMode) {
            new StringBuilder().append("debugモード ").append(uri);
            this.notifyResult(true);
            return;
        }

        n dataSource = (new n.b()).a(userAgent).a();
        ResponseParser parser = new ResponseParser();
        s parsingLoadable = new s<>(dataSource, uri, 10001, parser);
        try {
            this.loader.a(parsingLoadable, new StreaksLoader.b<s<String>>() {
                @Override
                public StreaksLoader.c onLoadError(s<String> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
                    // The API client picks a retry delay from the error and its count; a delay
                    // equal to the sentinel constant returns StreaksLoader.h instead of a retry.
                    // 100 ms later maybeThrowError is checked, and failure is reported if it
                    // throws.
                    com.google.android.exoplayer2.source.l loadEventInfo = new com.google.android.exoplayer2.source.l(
                            loadable.b, loadable.c, loadable.d(), loadable.b(), elapsedRealtimeMs, loadDurationMs, loadable.a());
                    o mediaLoadData = new o(loadable.d);
                    long retryDelayMs = MonitorRequester.this.apiClient.a(new q.c(loadEventInfo, mediaLoadData, error, errorCount));
                    boolean giveUp = retryDelayMs == -9223372036854775807L;
                    MonitorRequester.this.handler.postDelayed(() -> {
                        try {
                            MonitorRequester.this.loader.maybeThrowError();
                        } catch (Exception e) {
                            new StringBuilder().append("エラー発見。コールバックを発行して終了する。").append(e);
                            MonitorRequester.this.notifyResult(false);
                        }

                    }, 100L);
                    new StringBuilder().append("送信失敗 uri:").append(uri).append(", errorCount:").append(errorCount).append(", retryDelayMs:").append(retryDelayMs);
                    return giveUp ? StreaksLoader.h : StreaksLoader.a(false, retryDelayMs);
                }

                @Override
                public void onLoadCompleted(s<String> loadable, long elapsedRealtimeMs, long loadDurationMs) {
                    // Success ignores the parsed response text.
                    MonitorRequester.this.notifyResult(true);
                }

                // Cancellation reports nothing to the callback.
                @Override
                public void onLoadCanceled(s<String> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
                }
            }, apiClient.a(10001));
        } catch (Exception e) {
            // A load that cannot start is reported as a failure at once.
            this.notifyResult(false);
        }

    }

    static class ResponseParser implements s.a_2<String> {
        ResponseParser() {
        }

        @Override
        public String parse(Uri uri, InputStream stream) {
            // Trims each line and joins the lines with \n, so blank lines stay as empty lines.
            // Other exceptions are wrapped in IOException, and every IOException leaves through
            // sneakyThrow because parse declares no checked exception.
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();

                try {
                    while (true) {
                        String line;
                        if ((line = reader.readLine()) == null) {
                            return builder.toString();
                        }

                        line = line.trim();
                        if (builder.length() != 0) {
                            builder.append("\n");
                        }

                        builder.append(line);
                    }
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException("結果のパースに失敗しました。", e);
                } finally {
                    j0.a(reader);
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }

        // 宣言されていない検査例外をそのまま送出する
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the exception is thrown unchanged; the RuntimeException
            // return type only lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }
}
