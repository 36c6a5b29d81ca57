/*
 * Callback contract for ad state: onAdEvent and onAdChanged must be implemented, while the loading
 * and error callbacks default to doing nothing. AdStateSnapshot is a value holder whose equals and
 * hashCode cover the playing flag, group index and index in group, so two snapshots built from the
 * same three values compare equal and hash alike.
 */
package jp.melrovio.streaksplayer.imaad;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import jp.melrovio.streaksplayer.model.STRAd;

public interface AdStatusListener {
    /**
     * AdsManagerからのAdsEventの変化をリスニングする
     */
    public void onAdEvent(@NonNull final STRAd adEvent);

    /**
     * 広告のロード状態の変化
     */
    default void onAdLoadingChanged(boolean isLoading, int source) {
    }

    /**
     * Empty default, so an implementer that ignores load errors need not override it.
     */
    default void onAdError(@NonNull final StreaksAdsMediaSource.AdLoadException error) {
    }


    public static class AdStateSnapshot {
        boolean isPlaying;
        int adGroupIndex;
        int adIndexInGroup;

        public AdStateSnapshot(boolean isPlaying, int adGroupIndex, int adIndexInGroup) {
            this.isPlaying = isPlaying;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInGroup = adIndexInGroup;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AdStateSnapshot other = (AdStateSnapshot)o;
            if (isPlaying != other.isPlaying) {
                return false;
            }
            if (adGroupIndex != other.adGroupIndex) {
                return false;
            }
            if (adIndexInGroup != other.adIndexInGroup) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For (true, 2, 1) this gives 1, then 31 + 2 = 33, then 31 * 33 + 1 = 1024.
            result = 31 * result + (isPlaying ? 1 : 0);
            result = 31 * result + adGroupIndex;
            result = 31 * result + adIndexInGroup;
            return result;
        }
    }

    /**
     * @param adPodIndex        広告podのindex
     * @param adIndexInPodIndex 現在再生中広告のpod内のindex
     */
    public void onAdChanged(boolean isPlaying, int adPodIndex, int adIndexInPodIndex);

}
