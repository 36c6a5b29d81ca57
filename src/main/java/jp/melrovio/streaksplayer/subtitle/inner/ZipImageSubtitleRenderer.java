/*
 * Supplies subtitle bitmaps to ImageSubtitleRenderer by reading them from a zip archive. The
 * constructor opens the archive once; createLoader returns a loader whose downloadImage submits a
 * ZipBitmapTask on the given executor, and each task looks up the entry named by the last path
 * segment of the image URL and decodes it. release closes and drops the archive, after which new
 * tasks return null.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.exoplayer2.util.j0;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;

/**
 * 字幕画像をzipから読み込むレンダラです。
 */
public class ZipImageSubtitleRenderer extends ImageSubtitleRenderer {

    public static final int ZERO = 0;

    /**
     * Null when opening failed or after release; tasks then return a null bitmap because the
     * failing lookup sits inside their caught block.
     */
    private ZipFile archive;

    public ZipImageSubtitleRenderer(ViewGroup playerView, String archivePath, int zoomPercent, ImageSubtitleListener listener) {
        super(playerView, zoomPercent, listener);
        try {
            archive = new ZipFile(archivePath);
        } catch (Exception e) {
            // 開けなかった場合は archive が null のままになる
            Log.w("ZipImageSubtitleRenderer", "Failed to open subtitle archive: " + archivePath, e);
        }
    }

    @Override
    public void release() {
        // The parent release runs first, then the archive is closed; close errors are ignored and
        // the field is cleared, so a second release does nothing here.
        super.release();
        if (archive != null) {
            try {
                archive.close();
            } catch (Exception ignored) {
            }
            archive = null;
        }
    }

    @Override
    protected CueLoader createLoader() {
        return new ZipBitmapLoader();
    }

    class ZipBitmapLoader extends CueLoader {

        @Override
        Future<Bitmap> downloadImage(String url, ExecutorService executorService) {
            // Reads the archive field at submission time, so tasks submitted after release get
            // null.
            return executorService.submit(new ZipBitmapTask(archive, url));
        }
    }

    static class ZipBitmapTask implements Callable<Bitmap> {

        /**
         * Held by reference, so closing the shared archive affects tasks still running.
         */
        private final ZipFile archive;
        private final String imageUrl;

        public ZipBitmapTask(ZipFile archive, String imageUrl) {
            this.archive = archive;
            this.imageUrl = imageUrl;
        }

        @Override
        public Bitmap call() throws InterruptedException {

            Bitmap image = null;
            InputStream is = null;
            try {
                //URLの最後のセグメントをzipの中のエントリ名として使う
                final Uri imageUri = Uri.parse(imageUrl);
                // e.g. subs/page/img01.png looks up entry img01.png, so an entry stored under a
                // folder inside the zip does not match.
                final String imageEntryName = imageUri.getLastPathSegment();
                ZipEntry entry = archive.getEntry(imageEntryName);
                is = archive.getInputStream(entry);
                if (Thread.interrupted()) { //画像処理中で停止
                    throw new InterruptedException();
                }
                // Any exception from parsing, lookup or decoding leaves image null, and null is
                // returned.
                image = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                //読み込みに失敗した場合は null を返す
            } finally {
                j0.a(is);
            }
            // An interrupt noticed after decoding discards the bitmap and throws, so the Future
            // completes with an exception instead of an image.
            if (Thread.interrupted()) { //画像処理中で停止
                throw new InterruptedException();
            }
            return image;
        }
    }

}
