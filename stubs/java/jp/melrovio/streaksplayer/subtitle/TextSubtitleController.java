// Stand-in for the player SDK's TextSubtitleController, not the real SDK; parses WebVTT with ExoPlayer 2.19.1's WebvttDecoder and draws with CueOverlayView.
package jp.melrovio.streaksplayer.subtitle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;

/**
 * Shows WebVTT subtitles over the video: loads and parses the files, then draws the cues that
 * are active at each position passed to {@link #onProgress(long)}.
 */
public class TextSubtitleController {
    private static final float BOTTOM_PADDING_FRACTION = 0.08f;
    /**
     * The SDK's own cue view (src/main/java). It is looked up by name because stubs/java is compiled
     * on its own, without the SDK files of src/main/java.
     */
    private static final String CUE_VIEW = "jp.melrovio.streaksplayer.subtitle.inner.CueOverlayView";

    private final ViewGroup parent;
    private final OnSubtitleParseListener listener;
    private final View cueView;
    private final Method setCues;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private STRCaptionStyleCompat style = STRCaptionStyleCompat.DEFAULT;
    private float textSize = 0.0533f;
    private List<Subtitle> subtitles = Collections.emptyList();
    private List<Cue> shownCues = Collections.emptyList();
    private boolean enabled;
    private volatile boolean shutdown;

    /** Adds the subtitle view to parent, filling it; it stays hidden until setEnable(true). */
    public TextSubtitleController(ViewGroup parent, OnSubtitleParseListener listener) {
        this.parent = parent;
        this.listener = listener;
        try {
            cueView = (View) Class.forName(CUE_VIEW).getConstructor(Context.class).newInstance(parent.getContext());
            setCues = cueView.getClass().getMethod("setCues", List.class, STRCaptionStyleCompat.class,
                    float.class, int.class, float.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(CUE_VIEW + " is not in the build", e);
        }
        cueView.setVisibility(View.GONE);
        parent.addView(cueView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setStyle(STRCaptionStyleCompat style) {
        this.style = style;
        redraw();
    }

    /** The text size as a fraction of the view height. */
    public void setFractionalTextSize(float fraction) {
        this.textSize = fraction;
        redraw();
    }

    /** Lifts the subtitles by offset pixels from the bottom of the view. */
    public void setBottomOffset(int offset) {
        cueView.setPadding(0, 0, 0, offset);
    }

    /**
     * Loads and parses the WebVTT files at urls on a worker thread. The listener hears
     * onParseFailed for each file that fails and onParseFinished when all succeeded.
     */
    public void makeTextSubtitle(String[] urls) {
        Thread loader = new Thread(() -> {
            List<Subtitle> parsed = new ArrayList<>();
            boolean failed = false;
            for (String url : urls) {
                try {
                    parsed.add(parse(load(url)));
                } catch (IOException | SubtitleDecoderException e) {
                    failed = true;
                    mainHandler.post(() -> {
                        if (!shutdown) {
                            listener.onParseFailed(e, url);
                        }
                    });
                }
            }
            boolean finished = !failed;
            mainHandler.post(() -> {
                if (shutdown) {
                    return;
                }
                subtitles = parsed;
                resetPosition();
                if (finished) {
                    listener.onParseFinished();
                }
            });
        }, "TextSubtitleController");
        loader.start();
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        cueView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** Shows the cues active at positionMs. */
    public void onProgress(long positionMs) {
        if (!enabled || shutdown) {
            return;
        }
        List<Cue> cues = new ArrayList<>();
        for (Subtitle subtitle : subtitles) {
            cues.addAll(subtitle.getCues(positionMs * 1000L));
        }
        if (!cues.equals(shownCues)) {
            shownCues = cues;
            redraw();
        }
    }

    /** Clears the shown cues; the next onProgress draws those of its position. */
    public void resetPosition() {
        shownCues = Collections.emptyList();
        redraw();
    }

    /** Removes the subtitle view; the controller shows nothing more. */
    public void shutdown() {
        shutdown = true;
        subtitles = Collections.emptyList();
        shownCues = Collections.emptyList();
        parent.removeView(cueView);
    }

    private void redraw() {
        List<STRCue> cues = new ArrayList<>(shownCues.size());
        for (Cue cue : shownCues) {
            cues.add(new STRCue.Builder().setText(cue.text).setTextAlignment(cue.textAlignment)
                    .setLine(cue.line, cue.lineType).setLineAnchor(cue.lineAnchor).setPosition(cue.position)
                    .setPositionAnchor(cue.positionAnchor).setSize(cue.size)
                    .setTextSize(cue.textSize, cue.textSizeType).setVerticalType(cue.verticalType).build());
        }
        try {
            setCues.invoke(cueView, cues, style, textSize, Cue.TEXT_SIZE_TYPE_FRACTIONAL, BOTTOM_PADDING_FRACTION);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] load(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Decodes a whole WebVTT file with ExoPlayer's decoder, waiting on this worker thread. */
    private static Subtitle parse(byte[] data) throws SubtitleDecoderException {
        WebvttDecoder decoder = new WebvttDecoder();
        try {
            SubtitleInputBuffer input = decoder.dequeueInputBuffer();
            input.ensureSpaceForWrite(data.length);
            input.data.put(data);
            input.data.flip();
            input.timeUs = 0L;
            input.subsampleOffsetUs = 0L;
            decoder.queueInputBuffer(input);
            SubtitleOutputBuffer output;
            while ((output = decoder.dequeueOutputBuffer()) == null) {
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new SubtitleDecoderException("Interrupted", e);
                }
            }
            return output;
        } finally {
            decoder.release();
        }
    }
}
