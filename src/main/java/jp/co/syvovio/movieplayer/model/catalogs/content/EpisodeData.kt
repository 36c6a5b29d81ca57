/*
 * Holds one catalog content entry as a Serializable data class and derives display values from its
 * fields. The derived properties choose program and episode names according to contentType. The
 * live check compares liveStart against a timestamp. The playlist fields, hasSubtitles and
 * recommendedBy are mutable, so they can change after construction.
 */
package jp.co.syvovio.movieplayer.model.catalogs.content

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Artwork
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Credit
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.CustomData
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Description
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.MovieInfo
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Rating
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.RelatedLink
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Title
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.TvEpisodeInfo
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.TvShowInfo
import timber.log.Timber

data class EpisodeData(
        val contentId: String,
        val contentType: EpisodeType,
        val thumbnailUrl: String?,
        val usingThumbnailIndex: Int,
        val outlier: Boolean,
        val firstTitle: String?,
        val firstDescription: String?,
        val onAirStart: Calendar?,
        val onAirEnd: Calendar?,
        val duration: Long?,
        val playableTimeStart: Date?,
        val playableTimeEnd: Date?,
        val liveStart: Date?,
        val huluLink: String?,
        val officialLink: String?,
        val officialSnsTwitter: String?,
        val officialSnsInstagram: String?,
        val officialSnsTikTok: String?,
        val href: String?,
        val creditNameValue: List<String>?,
        val available: Boolean?,
        var hasSubtitles: Boolean? = null,
        val tdgPairPrograms: List<String>?,
        val prDelivery: Int?,
        val genre: List<String>?,
        val credit: List<Credit>?,
        val advisory: List<Any>?,
        val artwork: List<Artwork>?,
        val content_group_id: String?,
        val copyright: String?,
        val custom_data: CustomData?,
        val description: List<Description>?,
        val external_content_id: List<Any>?,
        val is_original: Boolean?,
        val keywords: List<String>?,
        val movie_info: MovieInfo?,
        val pub_date: String?,
        val rating: List<Rating>?,
        val related_links: List<RelatedLink>?,
        val title: List<Title>?,
        val tv_episode_info: TvEpisodeInfo?,
        val tv_show_info: TvShowInfo?,
        val playlistId: String = "",
        var playlistLabel: String = "",
        var playlistPos: Map<Int, Int>?,
        val extra_info: ExtraInfo?
) : Serializable {
    // Declared in the body rather than the constructor, so equals, hashCode, copy and toString
    // ignore it.
    var recommendedBy: String? = null

    // Program title followed by the first title, whichever of them is present
    val titleDescription: String?
        get() {
            val programTitle = custom_data?.program_title
            // For example, program_title "News" and firstTitle "Ep 3" give "News Ep 3". A blank
            // program title yields firstTitle, which may itself be null.
            return if (programTitle.isNullOrBlank())
                firstTitle
            else if (firstTitle.isNullOrBlank())
                programTitle
            else
                "$programTitle $firstTitle"
        }

    val programName: String? get() {
        // Logs on every read, so each access writes a log line.
        Timber.i("getProgramName contentType: $contentType program_title: ${custom_data?.program_title} firstTitle: $firstTitle ")
        // EXTRA and EPISODE never fall back to firstTitle and give null when the program title is
        // blank. LIVE_EVENT uses firstTitle alone. Every other type prefers the non-blank program
        // title, then firstTitle.
        return when (contentType) {
            EpisodeType.EXTRA,
            EpisodeType.EPISODE -> custom_data?.program_title?.takeIf { it.isNotBlank() }
            EpisodeType.LIVE_EVENT -> firstTitle
            else -> custom_data?.program_title?.takeIf { it.isNotBlank() } ?: firstTitle
        }
    }

    val episodeName: String? get() {
        // Only EXTRA and EPISODE have an episode name; all other types give null.
        return when (contentType) {
            EpisodeType.EXTRA,
            EpisodeType.EPISODE -> firstTitle
            else -> null
        }
    }

    val isLive: Boolean
        get() = contentType.isLive

    // Returns null when the entry is not live or has no liveStart. Otherwise it is true once the
    // timestamp reaches the start, e.g. start 1000 ms and timestamp 1000 gives true. @JvmOverloads
    // also generates a no-argument overload that uses the current time.
    @JvmOverloads
    fun hasLiveStarted(timestamp: Long = System.currentTimeMillis()): Boolean? {
        // The local copy lets the compiler smart-cast the nullable property after the null check.
        val liveStart = liveStart
        return if (isLive && liveStart != null) timestamp >= liveStart.time else null
    }

    // Is true only when link equals 0; a null custom_data or link gives false.
    val isLinkDisabled: Boolean get() = custom_data?.link == 0

    // Assigns the same property as its generated setter, but under a name that does not clash with
    // it on the JVM.
    fun setPlaylistLabel1(playlistLabel: String) {
        this.playlistLabel = playlistLabel
    }
}
