/*
 * Turns ad sources into sorted maps from a start key to lists of CSAIAdWrapper. VMAP cue offsets
 * and configured STRCSAIAd entries go through mergeAds. HLS date ranges go through
 * convertDateRangeToCSAIAd, which pairs ad-start ranges with later end ranges. selectAds,
 * selectPriRolls and selectScteAd pick subsets by offset type, and updateRateAd recomputes the
 * offsets of type-3 ads once a length in milliseconds is known. Every map comes from
 * createSortedAdMap, so keys ascend with -1 kept last, and all methods are static with no state
 * shared between calls.
 */
package jp.melrovio.streaksplayer.player;

import android.text.TextUtils;

import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.util.j0;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.imaad.AdsLoaderWrapper;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.model.CSAIAdWrapper;
import jp.melrovio.streaksplayer.model.DateRangeParams;
import jp.melrovio.streaksplayer.model.STRCSAIAd;

/**
 * Builds, merges and filters CSAI ad positions from VMAP ad breaks, ad settings and HLS date ranges.
 */
public class AdPositionHelper {
    public static final String TAG = "AdPositionHelper";


    /**
     * Reads the planned duration of the first ad-insertion params in the range, which is taken to
     * hold for the whole break. Returns -1 when there are no params or no readable duration; for
     * example "15.5" gives 15500.
     */
    private static long getPlannedDurationMs(e.d dateRange) {
        long durationMs = -1;

        if (dateRange == null || dateRange.m == null) {
            return durationMs;
        }

        // ひとまず1つの広告区間に同じdurationを指定していることを前提とする
        DateRangeParams dateRangeParams = findFirstAdInsertionParams(dateRange);
        if (dateRangeParams == null || TextUtils.isEmpty(dateRangeParams.plannedDuration)) return durationMs;

        try {
            // The cast truncates toward zero, so "1.2345" gives 1234; a negative value passes
            // through unchanged.
            durationMs = (long) (Double.parseDouble(dateRangeParams.plannedDuration) * 1000);
        } catch (NumberFormatException ex) {
            return -1;
        }

        return durationMs;
    }

    private static SortedMap<Long, List<CSAIAdWrapper>> createSortedAdMap() {
        // -1 (終了位置) は常に末尾に並べる
        Comparator<Long> idComparator = (aLong, bLong) -> {
            if (aLong.equals(bLong)) return 0;
            if (aLong.equals(-1L)) return 1;
            if (bLong.equals(-1L)) return -1;

            return Long.compare(aLong, bLong);
        };
        return new TreeMap<>(idComparator);
    }

    /**
     * Emits one wrapper for a start range with no matching end range, so its end comes from the
     * planned duration. Offsets are relative to videoPosMs and stored in seconds: f = 30,000,000
     * and videoPosMs = 10,000 give startMs 30000 and startOffset 20.0, and a 15.5 s duration gives
     * endOffset 35.5.
     */
    private static void addAdFromDateRange(List<long[]> converted, SortedMap<Long, List<CSAIAdWrapper>> convertedPositions, e.d dateRange, STRCSAIAd adTemplate, long videoPosMs) {
        DateRangeParams dateRangeParams = findAdInsertionParams(dateRange);
        if (dateRangeParams == null) return;

        long startMs = dateRange.f / 1000;
        long startTimeOffsetMs = startMs - videoPosMs;
        long durationMs = getPlannedDurationMs(dateRange);
        // With no readable duration durationMs is -1, so endMs falls 1 ms before startMs.
        long endMs = startMs + durationMs;
        long endTimeOffsetMs = endMs - videoPosMs;

        // SCTE-35のpayloadのみ変更
        dateRangeParams = findFirstAdInsertionParams(dateRange);
        List<CSAIAdWrapper> ads = new ArrayList<>();
        CSAIAdWrapper wrapper = new CSAIAdWrapper(
                adTemplate.buildupon().scte35(dateRangeParams != null ? dateRangeParams.scte35Out : null).build()
        );
        wrapper.startOffset = (float) startTimeOffsetMs / 1000;
        wrapper.endOffset = (float) endTimeOffsetMs / 1000;
        ads.add(wrapper);
        // put replaces any list already at this start offset rather than appending to it.
        convertedPositions.put(startTimeOffsetMs, ads);

        // converted receives absolute times rather than offsets: start, end and planned duration,
        // all in ms.
        if (converted != null) converted.add(new long[]{startMs, endMs, durationMs});
    }

    /**
     * Picks the first params that are not ad insertion and carry an id; convertDateRangeToCSAIAd
     * treats a range with such params as closing a pending ad break.
     */
    private static DateRangeParams findNonAdDateRangeParams(e.d dateRange) {
        if (dateRange == null) return null;

        int paramsSize = dateRange.m.size();
        for (int i = 0; i < paramsSize; i++) {
            DateRangeParams dateRangeParams = dateRange.m.get(i);
            if (dateRangeParams.isAdInsertion() || TextUtils.isEmpty(dateRangeParams.id)) continue;

            return dateRangeParams;
        }

        return null;
    }

    /**
     * Same scan with the ad-insertion test inverted; a non-null result marks the range as an ad
     * start.
     */
    private static DateRangeParams findAdInsertionParams(e.d dateRange) {
        if (dateRange == null) return null;

        int paramsSize = dateRange.m.size();
        for (int i = 0; i < paramsSize; i++) {
            DateRangeParams dateRangeParams = dateRange.m.get(i);
            if (!dateRangeParams.isAdInsertion() || TextUtils.isEmpty(dateRangeParams.id)) continue;

            return dateRangeParams;
        }

        return null;
    }

    /**
     * Walks the date ranges in list order, holding at most one pending start range. A range with
     * non-ad params closes the pending start, ending the ad at that range's time. A new start
     * arriving while one is pending emits the older one on its own, using its planned duration.
     * Ranges that are null, have no params or have a negative f are skipped.
     */
    public static SortedMap<Long, List<CSAIAdWrapper>> convertDateRangeToCSAIAd(List<long[]> converted, List<e.d> dateRanges, long videoPosMs, boolean ignoreFirstAd, STRCSAIAd adTemplate) {
        SortedMap<Long, List<CSAIAdWrapper>> convertedPositions = createSortedAdMap();

        int dateRangesSize = dateRanges.size();

        e.d dateRange;
        DateRangeParams dateRangeParams;
        e.d startDateRange = null;
        for (int i = 0; i < dateRangesSize; i++) {
            dateRange = dateRanges.get(i);
            if (dateRange == null || dateRange.m.isEmpty() || dateRange.f < 0) continue;

            dateRangeParams = findNonAdDateRangeParams(dateRange);
            DateRangeParams startParams = findAdInsertionParams(dateRange);
            // The end check runs before the start check, so a range carrying both kinds of params
            // first closes the pending break and then opens a new one.
            if (dateRangeParams != null && startDateRange != null) {

                long startMs = startDateRange.f / 1000;
                long startTimeOffsetMs = startMs - videoPosMs;
                long durationMs = getPlannedDurationMs(startDateRange);
                // The end comes from j0.c applied to the closing range's f, not from the planned
                // duration, yet durationMs is still what converted records.
                long endMs = j0.c(dateRange.f);
                long endTimeOffsetMs = endMs - videoPosMs;

                // SCTE-35のpayloadのみ変更
                dateRangeParams = findFirstAdInsertionParams(startDateRange);
                List<CSAIAdWrapper> ads = new ArrayList<>();
                CSAIAdWrapper wrapper = new CSAIAdWrapper(
                        adTemplate.buildupon().scte35(dateRangeParams != null ? dateRangeParams.scte35Out : null).build()
                );
                wrapper.startOffset = (float) startTimeOffsetMs / 1000;
                wrapper.endOffset = (float) endTimeOffsetMs / 1000;
                ads.add(wrapper);
                convertedPositions.put(startTimeOffsetMs, ads);
                if (converted != null) converted.add(new long[]{startMs, endMs, durationMs});

                startDateRange = null;
            }

            if (startParams != null) {
                if (startDateRange != null) {
                    if (findAdInsertionParams(startDateRange) != null) {
                        addAdFromDateRange(converted, convertedPositions, startDateRange, adTemplate, videoPosMs);
                    }
                }
                startDateRange = dateRange;
            }
        }

        // A start still pending after the loop is emitted with its planned duration.
        if (startDateRange != null) {
            addAdFromDateRange(converted, convertedPositions, startDateRange, adTemplate, videoPosMs);
        }

        return convertedPositions;
    }

    /**
     * Unlike findAdInsertionParams, this accepts params with an empty id; it returns null when the
     * list is empty or holds no ad-insertion params.
     */
    private static DateRangeParams findFirstAdInsertionParams(e.d dateRange) {
        if (dateRange == null || dateRange.m.isEmpty()) return null;

        for (DateRangeParams dateRangeParams : dateRange.m) {
            if (dateRangeParams.isAdInsertion()) return dateRangeParams;
        }

        return null;
    }

    /**
     * Collects VMAP breaks first, then configured ads, into one map. Wrappers with the same start
     * key are appended to one list in that order, unlike the date-range path, which replaces.
     * Offsets are in seconds with -1 meaning the end, and anything below -1 is dropped.
     */
    public static SortedMap<Long, List<CSAIAdWrapper>> mergeAds(AdsLoaderWrapper.AdLoadState currentState, List<STRCSAIAd> ads, long currentPositionMs) {
        SortedMap<Long, List<CSAIAdWrapper>> convertedVmapAds = createSortedAdMap();
        if (currentState != AdsLoaderWrapper.AdLoadState.NONE) {
            List<Float> cueOffsets = currentState.getCueOffsets();
            VMAP currentVmap = currentState.getVmap();
            for (Float offset : cueOffsets) {
                if (offset < -1.0F) {
                    continue;
                }
                List<AdBreak> adBreaks = currentVmap.getAdBreaks(offset);
                if (adBreaks == null) {
                    continue;
                }
                for (AdBreak adBreak : adBreaks) {
                    if (TextUtils.isEmpty(adBreak.adSource.adTagURI)) {
                        continue;
                    }
                    STRCSAIAd ad = new STRCSAIAd.Builder().type("vast").src(adBreak.adSource.adTagURI)
                            .timeOffset(offset == 0 ? "start" : (offset == -1 ? "end" : offset.toString())).build();
                    CSAIAdWrapper wrapper = new CSAIAdWrapper(ad);
                    wrapper.startOffset = offset;
                    wrapper.endOffset = offset;
                    wrapper.adBreak = adBreak;
                    List<CSAIAdWrapper> offsetAds = convertedVmapAds.get(wrapper.getStartOffsetMs());
                    if (offsetAds == null) {
                        offsetAds = new ArrayList<>();
                        convertedVmapAds.put(wrapper.getStartOffsetMs(), offsetAds);
                    }
                    offsetAds.add(wrapper);
                }
            }
        }

        // The position is handed to AdBreak in whole seconds: 12,345 ms gives 12, and a negative
        // position falls back to 0.
        long cueStartPoint = 0;
        if (currentPositionMs > -1) {
            cueStartPoint = currentPositionMs / 1000;
        }

        if (ads != null) {
            for (STRCSAIAd ad : ads) {
                if (ad == null) {
                    continue;
                }
                // Ads with type flag 1 are left out of this map entirely.
                if (ad.getTypeFlg() == 1) {
                    continue;
                }

                CSAIAdWrapper wrapper = new CSAIAdWrapper(ad);
                float offset;

                // SCTE型以外はAdBreakからオフセットを求める
                if (ad.getOffsetType() != 1) {
                    AdBreak adBreak = new AdBreak(ad, cueStartPoint);

                    offset = adBreak.timeOffset.getFloatOffset();
                    if (offset < -1) continue;

                    wrapper.adBreak = adBreak;
                    wrapper.startOffset = offset;
                    wrapper.endOffset = offset;
                }
                // Offset-type-1 ads skip the block above, so they are keyed by whatever offsets
                // the new wrapper starts with.
                List<CSAIAdWrapper> offsetAds = convertedVmapAds.get(wrapper.getStartOffsetMs());
                if (offsetAds == null) {
                    offsetAds = new ArrayList<>();
                    convertedVmapAds.put(wrapper.getStartOffsetMs(), offsetAds);
                }
                offsetAds.add(wrapper);
            }
        }

        return convertedVmapAds;
    }

    /**
     * Keeps whole lists whose first wrapper's offset type is in offsetTypes, so a list with mixed
     * types is kept or dropped by its first entry; offsetTypes {0, 3} keeps type-0 and type-3
     * lists. With no filter given, the same map instance is returned, null included.
     */
    public static SortedMap<Long, List<CSAIAdWrapper>> selectAds(SortedMap<Long, List<CSAIAdWrapper>> adBreakList,
                                                                 int[] offsetTypes) {
        if (offsetTypes == null || offsetTypes.length == 0) {
            return adBreakList;
        }

        SortedMap<Long, List<CSAIAdWrapper>> result = createSortedAdMap();

        if (adBreakList != null) {
            for (Long keyMs : adBreakList.keySet()) {
                List<CSAIAdWrapper> ads = adBreakList.get(keyMs);
                if (ads == null || ads.isEmpty()) continue;

                int type = ads.get(0).ad.getOffsetType();
                for (int offset : offsetTypes) {
                    if (offset == type) {
                        result.put(keyMs, ads);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Gathers ads at offset zero: VMAP breaks at 0.0, then configured ads of offset type 0. Each
     * gets startOffset 0 and an AdBreak attached. The wrappers come back as a plain list in that
     * order, not keyed.
     */
    public static List<CSAIAdWrapper> selectPriRolls(AdsLoaderWrapper.AdLoadState vmapState, List<STRCSAIAd> ads) {
        List<CSAIAdWrapper> list = new ArrayList<>();

        if (vmapState != AdsLoaderWrapper.AdLoadState.NONE) {
            List<AdBreak> adBreaks = vmapState.getVmap().getAdBreaks(0.0F);
            for (AdBreak adBreak : adBreaks) {
                if (TextUtils.isEmpty(adBreak.adSource.adTagURI)) continue;

                STRCSAIAd ad = new STRCSAIAd.Builder().type("vast").src(adBreak.adSource.adTagURI)
                        .timeOffset("start").build();
                CSAIAdWrapper wrapper = new CSAIAdWrapper(ad);
                wrapper.startOffset = 0;
                wrapper.adBreak = adBreak;
                list.add(wrapper);
            }
        }

        if (ads != null) {
            for (STRCSAIAd ad : ads) {
                if (ad == null) continue;
                if (ad.getOffsetType() != 0) continue;

                CSAIAdWrapper wrapper = new CSAIAdWrapper(ad);
                wrapper.adBreak = new AdBreak(ad, 0L);
                wrapper.startOffset = 0;
                list.add(wrapper);
            }
        }

        return list;
    }

    /**
     * Returns the first configured ad of offset type 1, the type mergeAds keys without building an
     * AdBreak, or null when the list is null or has none.
     */
    public static STRCSAIAd selectScteAd(List<STRCSAIAd> ads) {
        if (ads == null) return null;

        for (STRCSAIAd ad : ads) {
            if (ad.getOffsetType() == 1) {
                return ad;
            }
        }

        return null;
    }

    /**
     * Rebuilds the map after recomputing the offsets of type-3 ads against durationMs in whole
     * seconds: 600,000 ms gives 600, and a negative duration gives 0. Other wrappers carry over
     * unchanged. Wrappers are updated in place, so the input map's lists also see the new offsets
     * while still sitting under their old keys.
     */
    public static SortedMap<Long, List<CSAIAdWrapper>> updateRateAd(SortedMap<Long, List<CSAIAdWrapper>> adBreakList, long durationMs) {
        SortedMap<Long, List<CSAIAdWrapper>> result = createSortedAdMap();

        long cueStartPoint = 0;
        if (durationMs > -1) {
            cueStartPoint = durationMs / 1000;
        }

        if (adBreakList != null) {
            for (Long keyMs : adBreakList.keySet()) {
                List<CSAIAdWrapper> ads = adBreakList.get(keyMs.longValue());
                if (ads == null) continue;

                for (CSAIAdWrapper wrapper : ads) {
                    if (wrapper.ad.getOffsetType() == 3) {
                        AdBreak adBreak = new AdBreak(wrapper.ad, cueStartPoint);
                        float offset = adBreak.timeOffset.getFloatOffset();
                        // A recomputed offset below -1 drops the wrapper from the result.
                        if (offset < -1) continue;

                        wrapper.adBreak = adBreak;
                        wrapper.startOffset = offset;
                        wrapper.endOffset = offset;
                    }
                    // Keys are recomputed from each wrapper, so ads whose offsets moved land in
                    // new lists, and wrappers from different old keys can end up sharing one list.
                    List<CSAIAdWrapper> newAds = result.get(wrapper.getStartOffsetMs());
                    if (newAds == null) {
                        newAds = new ArrayList<>();
                        result.put(wrapper.getStartOffsetMs(), newAds);
                    }
                    newAds.add(wrapper);
                }
            }
        }

        return result;
    }
}
