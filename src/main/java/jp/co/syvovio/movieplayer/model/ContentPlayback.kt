/*
 * Serializable playback data for one content item, whose DVR start time is transient and is taken
 * from the live start when unset.
 */
package jp.co.syvovio.movieplayer.model

import java.io.Serializable
import java.util.Date
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.CustomData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

/**
 * コンテンツ情報のデータモデル。
 */
class ContentPlayback(
        val contentId: String,
        val contentType: EpisodeType,
        val title: String,
        val tags: List<String>?,
        val customData: CustomData?,
        val liveStart: Date?,
        val episodeNumber: String? = null,
        val thumbnailUrl: String? = null
) : Serializable {

    /**
     * Transient, so after deserialization this starts as null and is refilled from liveStart on
     * the next read.
     */
    @Transient
    private var dvrStartTimeMillis: Long? = null

    /** DVRが利用可能かどうか */
    fun dvrAvailable() = customData?.dvr != null

    fun setDvrStartTimeMillis(dvrStartTimeMillis: Long?) {
        this.dvrStartTimeMillis = dvrStartTimeMillis
    }

    fun getDvrStartTimeMillis(): Long? {
        // Setting null resets the value, so the next read takes liveStart again, or stays null if
        // liveStart is null.
        if (this.dvrStartTimeMillis == null) {
            this.dvrStartTimeMillis = liveStart?.time
        }
        return this.dvrStartTimeMillis
    }
}
