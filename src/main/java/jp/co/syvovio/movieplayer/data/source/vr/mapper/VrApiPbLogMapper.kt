/*
 * Maps a playback log to an API playback log. Video id, position, duration and speed are copied
 * from the source log, the account id comes from the playback config, and each playback event maps
 * to the API event of the same name.
 */
package jp.co.syvovio.movieplayer.data.source.vr.mapper

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiPbLog
import jp.co.syvovio.movieplayer.model.OptInState
import jp.co.syvovio.movieplayer.model.VrPbLog
import timber.log.Timber

class VrApiPbLogMapper(private val config: VrApiConfig) {
    fun from(src: VrPbLog, optInState: OptInState): VrApiPbLog {
        Timber.d("[from] $src $optInState")
        // When opted out, gaid is the literal "optout" and privacyOptInState is "1". Otherwise gaid
        // is the gaid and privacyOptInState is null.
        return VrApiPbLog.Builder(
            videoId = src.videoId,
            position = src.position,
            duration = src.duration,
            accountId = config.pb.accountId,
            event = when (src.event) {
                VrPbLog.Event.START -> VrApiPbLog.Event.START
                VrPbLog.Event.LOOP -> VrApiPbLog.Event.LOOP
                VrPbLog.Event.ENDED -> VrApiPbLog.Event.ENDED
            },
            gaid = if (optInState.optOut) "optout" else optInState.gaid,
            speed = src.speed,
            privacyOptInState = if (optInState.optOut) "1" else null
        ).build()
    }
}
