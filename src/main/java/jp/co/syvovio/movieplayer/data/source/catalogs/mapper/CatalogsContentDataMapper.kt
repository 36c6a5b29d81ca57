/*
 * Converts one catalog Content entity into an EpisodeData, or returns null when the content has no
 * content_id or its content_type does not resolve through EpisodeType.byValue. Date strings go to
 * the injected CatalogsDateTimeMapper: air dates through mapDate as a Calendar, and offer windows
 * and the live start through mapTime as a Date. For EXTRA items the air date and duration come
 * from custom_data, and for other types they come from tv_episode_info, with movie_info.duration
 * as the fallback for duration. Only the first entry of title, description, artwork and offers is
 * used. The raw entity fields are copied into the result alongside the derived values.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Content
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

/**
 * コンテンツデータMapper
 *
 * @property dateTimeMapper 日時データMapper
 */
internal class CatalogsContentDataMapper constructor(
    private val dateTimeMapper: CatalogsDateTimeMapper,
) : (Content) -> EpisodeData? {

    /**
     * Only a missing id or an unresolved type rejects the content, and each logs the whole entity;
     * any other missing field just leaves the matching result value null or empty.
     */
    override fun invoke(
        content: Content,
    ): EpisodeData? {
        Timber.d("[invoke]")

        val id = content.content_id
        if (id == null) {
            Timber.e("content_id: null: $content")
            return null
        }

        val type = content.content_type
            ?.let { EpisodeType.byValue(value = it) }
        if (type == null) {
            Timber.e("content_type: unknown: $content")
            return null
        }

        // A null or empty artwork list gives an empty-string thumbnail; otherwise the first
        // artwork's url is used, which may itself be null.
        val thumbnail = content.artwork
            .let {
                if (it.isNullOrEmpty()) {
                    // アートワークなし
                    ""
                } else {
                    it.getOrNull(0)?.url ?: it[0].url
                }
            }

        // 先頭のアートワークにURLがない場合はtrue
        val isFreeCard = content.artwork?.getOrNull(0)?.url == null

        // An empty title list is treated like a missing one and gives null; otherwise only the
        // value of the first entry is kept.
        val title = content.title?.let {
            if (it.isEmpty()) {
                // タイトルなし
                null
            } else {
                // 最初のコンテキストのみ使用
                it[0].value
            }
        }

        val description = content.description?.let {
            if (it.isEmpty()) {
                // 詳細なし
                null
            } else {
                // 最初のコンテキストのみ使用
                it[0].value
            }
        }

        // Null or blank date text never reaches mapDate, so mapDate only sees non-blank strings;
        // for example, an EXTRA whose custom_data original_air_date is "" gives a null startTime.
        val startTime = run {
            val available = if (type == EpisodeType.EXTRA) {
                content.custom_data?.original_air_date
            } else {
                content.tv_episode_info?.original_air_date
            }

            if (available.isNullOrBlank()) {
                // 存在しない場合は無視
                null
            } else {
                dateTimeMapper.mapDate(
                    text = available,
                )
            }
        }

        val endTime = null

        val movieDuration = content.movie_info
            ?.duration

        // The type-specific duration wins, and movie_info.duration only fills in when it is null;
        // for example, an EPISODE with no tv_episode_info duration and a movie duration of 3600
        // gets 3600.
        val duration = (
            if (type == EpisodeType.EXTRA) {
                content.custom_data?.duration
            } else {
                content.tv_episode_info?.duration
            }
            ) ?: movieDuration

        val availability = content.availability
        // Only the first offer defines the playable window, and a missing or empty offers list
        // leaves both ends null.
        val offer = availability?.offers?.firstOrNull()

        val offerTimeFrom = offer?.window_start
            ?.let { dateTimeMapper.mapTime(text = it) }

        val offerTimeTo = offer?.window_end
            ?.let { dateTimeMapper.mapTime(text = it) }

        val liveEventStartTime = content.live_event_info
            ?.start_date
            ?.let { dateTimeMapper.mapTime(text = it) }

        val hasSubtitle = content.custom_data
            ?.has_subtitle ?: false

        // Each link lookup takes the first related link whose type string matches exactly, so
        // later links of the same type are ignored.
        val huluUrl = content.related_links
            ?.firstOrNull { it.type == "hulu" }?.url

        val officialSiteUrl = content.related_links
            ?.firstOrNull { it.type == "official_site" }
            ?.url

        val twitterUrl = content.related_links
            ?.firstOrNull { it.type == "x" }
            ?.url

        val instagramUrl = content.related_links
            ?.firstOrNull { it.type == "instagram" }
            ?.url

        val tiktokUrl = content.related_links
            ?.firstOrNull { it.type == "tiktok" }
            ?.url

        // EPISODE's share value gives a path with only the id, and PROGRAM's share value adds that
        // value as a path segment before the id; any other share value, or a null one, gives no
        // link.
        val sharelink = type.share
            ?.let {
                if (it == EpisodeType.EPISODE.share) {
                    "https://share.example/$id/"
                } else if (it == EpisodeType.PROGRAM.share) {
                    // 番組の場合は共有種別をパスに含める
                    "https://share.example/$it/${id}/"
                } else {
                    null
                }
            }

        // Each non-blank name value of each credit entry is collected, in order and with
        // duplicates kept, into one flat list.
        val casts = mutableListOf<String>()
        content.credit?.forEach { data ->
            data.name?.forEach { name ->
                name?.value?.let {
                    if (it.isNotBlank()) {
                        casts.add(it)
                    }
                }
            }
        }

        // Null entries in the pair program list are dropped, but a missing list stays null rather
        // than becoming empty.
        val pairPrograms = content.custom_data
            ?.tdg_pair_programs
            ?.filterNotNull()

        // pr_delivery is untyped, so it is normalised to an Int or null here.
        val prDelivery = parseAnyToInt(value = content.custom_data?.pr_delivery)

        // usingThumbnailIndex is always 0 and available is always true. endTime is always null
        // here.
        return EpisodeData(
            contentId = id,
            contentType = type,
            thumbnailUrl = thumbnail,
            usingThumbnailIndex = 0,
            outlier = isFreeCard,
            firstTitle = title,
            firstDescription = description,
            onAirStart = startTime,
            onAirEnd = endTime,
            duration = duration,
            playableTimeStart = offerTimeFrom,
            playableTimeEnd = offerTimeTo,
            liveStart = liveEventStartTime,
            huluLink = huluUrl,
            officialLink = officialSiteUrl,
            officialSnsTwitter = twitterUrl,
            officialSnsInstagram = instagramUrl,
            officialSnsTikTok = tiktokUrl,
            href = sharelink,
            creditNameValue = casts,
            available = true,
            hasSubtitles = hasSubtitle,
            tdgPairPrograms = pairPrograms,
            prDelivery = prDelivery,
            genre = content.genre,
            credit = content.credit,
            advisory = content.advisory,
            artwork = content.artwork,
            content_group_id = content.content_group_id,
            copyright = content.copyright,
            custom_data = content.custom_data,
            description = content.description,
            external_content_id = content.external_content_id,
            is_original = content.is_original,
            keywords = content.keywords,
            movie_info = content.movie_info,
            pub_date = content.pub_date,
            rating = content.rating,
            related_links = content.related_links,
            title = content.title,
            tv_episode_info = content.tv_episode_info,
            tv_show_info = content.tv_show_info,
            playlistPos = null,
            extra_info = content.extra_info,
        )
    }

    /**
     * Int変換
     *
     * @param value 値
     * @return Int
     */
    private fun parseAnyToInt(value: Any?): Int? {
        Timber.d("[parseAnyToInt]")
        // Cases are chosen by runtime type, and Long or any other type gives null; Float and
        // Double truncate toward zero, so 2.9 gives 2, while NaN and infinities give null.
        return when (value) {
            is String -> {
                if (value.isBlank()) {
                    null
                } else {
                    try {
                        // toInt does not trim or accept decimals, so "12" gives 12, while " 12"
                        // and "1.0" throw and become null.
                        value.toInt()
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            is Int -> {
                value
            }
            is Float -> {
                // NaNは無視
                if (value.isNaN() || value.isInfinite()) {
                    null
                } else {
                    value.toInt()
                }
            }
            is Double -> {
                // NaNは無視
                if (value.isNaN() || value.isInfinite()) {
                    null
                } else {
                    value.toInt()
                }
            }
            else -> null
        }
    }
}
