/*
 * Carries extra metadata for a content item, such as titles, text tracks, network and air dates.
 * Nearly every field is nullable, and pr_delivery and hashtag are typed Any.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable
import jp.co.syvovio.movieplayer.lib.moshi.IntToBoolean

data class CustomData(
    val program_title: String?,
    val subtitle: String?,
    @IntToBoolean val has_subtitle: Boolean = false,
    val subtitleKana: String?,
    val text_track: List<TextTrack?>?,
    val track_update_date: String?,
    val episodeBadge: EpisodeBadge?,
    val tdg_pair_programs: List<String?>?,
    val pr_delivery: Any?,
    val masthead_type: String?,
    val masthead_value: String?,
    val link: Int?,
    val dvr: String?,
    val hashtag: Any?,
    val network_id: String?,
    val network_name: String?,
    val latest_episode_start_date: String?,
    val priority: Int?,
    val show_content_id: String?,
    val duration: Long?,
    val original_air_date: String?,
    val contact_id: String?,
    val directory: String?,
    val contact_id_ex: String?,
    val display: Int?
): Serializable
