package jp.co.syvovio.movieplayer.data.source.vr.mapper

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiPbLog
import jp.co.syvovio.movieplayer.model.OptInState
import jp.co.syvovio.movieplayer.model.VrPbLog
import timber.log.Timber

class VrApiPbLogMapper(private val config: VrApiConfig) {
    fun from(src: VrPbLog, optInState: OptInState): VrApiPbLog {
        Timber.d("[from] $src $optInState")
        // When opted out, idfv is the literal "optout" and ad_id is "1". Otherwise idfv is the
        // gaid and ad_id is null.
        return VrApiPbLog.Builder(
            playbackId = src.videoId,
            position = src.position,
            duration = src.duration,
            accountId = config.pb.accountId,
            type = when (src.event) {
                // Every event is mapped one to one, so a new event must be added here.
                VrPbLog.Event.START -> VrApiPbLog.Event.START
                VrPbLog.Event.LOOP -> VrApiPbLog.Event.LOOP
                VrPbLog.Event.ENDED -> VrApiPbLog.Event.ENDED
            },
            idfv = if (optInState.optOut) "optout" else optInState.gaid,
            speed = src.speed,
            ad_id = if (optInState.optOut) "1" else null
        ).build()
    }
}
