/*
 * Defines what a controller around an ads manager offers: releasing the loader, display container
 * and manager, requesting an ad for a pod with one tag, skipping, and a full release.
 * AdsPlayerListener receives load, failure and event reports and supplies the content progress and
 * volume. AdIndexTracker holds the pod being loaded or played: set starts a pod,
 * incrementAdIndexInGroupIndex steps to each ad, getCurrentAdTag returns that ad's tag, and
 * isFinishAllAdsInOffset tells when the pod's tags are used up.
 */
package jp.melrovio.streaksplayer.imaad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRAdPodInfo;

/**
 * AdsManagerとの間を取り持つコントローラーのインターフェース
 */
public interface AdsManagerController {
    interface AdsPlayerListener {
        void onAdLoaded(String adTagUrl);
        void onAdFail(Exception e);
        void onAdEvent(@NonNull STRAd strAd);
        ContentProgress getContentProgress();
        int getVolume();
    }

    /**
     * Immutable pair of current position and duration, both in milliseconds.
     */
    class ContentProgress {
        public final long currentMs;
        public final long durationMs;

        public ContentProgress(long currentMs, long durationMs) {
            this.currentMs = currentMs;
            this.durationMs = durationMs;
        }
    }

    void releaseAdsLoader();
    void releaseAdDisplayContainer();
    void destroyAdsManager();
    void requestAd(@NonNull STRAdPodInfo adPodInfo, @NonNull String adTag);
    void skipAd();

    void release();


    class AdIndexTracker<T> {
        public static final String TAG = "AdIndexes";
        // ロード・再生中の広告パラメータ：podIndex
        public int currentAdGroupIndex;
        // ロード・再生中の広告パラメータ：indexInGroupIndex
        public int currentAdIndexInGroupIndex;
        public List<T> currentAdTags;
        // 広告開始位置
        public long startPositionMs;
        public boolean isLoading;

        public AdIndexTracker() {
            currentAdGroupIndex = -1;
            currentAdIndexInGroupIndex = -1;
            currentAdTags = null;
            isLoading = false;
            startPositionMs = -2;
        }

        // 一番最初の広告OFFSET値が代入される
        public void set(long offset, int adGroupIndex, @Nullable List<T> adTags) {
            startPositionMs = offset;
            currentAdGroupIndex = adGroupIndex;
            currentAdTags = adTags;
            // インクリメント用途のためタグ数取得時（最初の広告再生開始時）既に1始まりのため-1初期化
            currentAdIndexInGroupIndex = -1;
        }



        /**
         * startPositionMs keeps its value here; only the group, tags, index and loading flag are
         * reset.
         */
        public void clear() {
            currentAdGroupIndex = -1;
            currentAdTags = null;
            currentAdIndexInGroupIndex = -1;
            isLoading = false;
        }

        @NonNull
        public STRAdPodInfo getAdPodInfo() {
            STRAdPodInfo adPodInfo = new STRAdPodInfo();
            double timeOffsetSec;
            // A start of -1 passes through as -1 instead of -0.001 s; any other value is
            // converted, so 30000 becomes 30.0.
            if (startPositionMs == -1) {
                timeOffsetSec = -1;
            } else {
                timeOffsetSec = startPositionMs / 1000d;
            }

            adPodInfo.setTimeOffset(timeOffsetSec);
            adPodInfo.setPodIndex(currentAdGroupIndex);

            return adPodInfo;
        }

        @Nullable
        public T getAdTag(int currentAdIndexInGroupIndex) {
            // Null when there are no tags or the index is out of range.
            if (currentAdTags == null
                    || currentAdTags.isEmpty()
                    || currentAdIndexInGroupIndex < 0
                    || currentAdTags.size() <= currentAdIndexInGroupIndex) {
                return null;
            }
            return currentAdTags.get(currentAdIndexInGroupIndex);
        }

        @Nullable
        public List<T> getAllAdTags() {
            return currentAdTags;
        }

        @Nullable
        public T getCurrentAdTag() {
            return getAdTag(currentAdIndexInGroupIndex);
        }

        public void incrementAdIndexInGroupIndex() {
            ++currentAdIndexInGroupIndex;
        }

        public boolean isActive() {
            // MEMO: clearで空になる可能性があるのはこれの値で判断
            return currentAdTags != null;
        }

        /**
         * まだロード・再生中の広告がある場合はfalseを返す
         */
        public boolean isFinishAllAdsInOffset() {
            // Example with two tags: index -1 right after set gives true, 0 and 1 give false, and
            // 2 after the last increment gives true; a pod set with a null or empty list counts as
            // finished at once.
            return currentAdTags == null
                    || currentAdTags.isEmpty()
                    || currentAdIndexInGroupIndex < 0
                    || currentAdTags.size() <= currentAdIndexInGroupIndex;
        }
    }
}
