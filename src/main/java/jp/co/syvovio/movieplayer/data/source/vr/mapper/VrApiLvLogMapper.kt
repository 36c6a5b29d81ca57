/*
 * Maps a live log event to an API live log using the app name from config, the opt-in state and
 * the playback values the caller passes in. When opted out, idfv is the literal "optout";
 * otherwise it is the gaid. The dnt and vt fields take the raw value of their enum rather than the
 * enum itself.
 */
package jp.co.syvovio.movieplayer.data.source.vr.mapper

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiAdLog
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiLog
import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiLvLog
import jp.co.syvovio.movieplayer.model.OptInState
import jp.co.syvovio.movieplayer.model.VrLvLog
import timber.log.Timber

class VrApiLvLogMapper(private val config: VrApiConfig) {
    fun from(src: VrLvLog, optInState: OptInState, speed: Float, isDvr: Boolean, position: Long, contentId: String, isPlayingAd: Boolean): VrApiLog {
        Timber.d("[from] $src $optInState $speed $isDvr $position $contentId")
        // pos is position divided by 1000 with integer division, so 12345 gives "12". Zero or a
        // negative position gives an empty string rather than "0".
        return VrApiLvLog.Builder(
            dvr = isDvr,
            refr = "%%CACHEBUSTER%%",
            appl = config.lv.appName,
            idfv = if (optInState.optOut) "optout" else optInState.gaid,
            dnt = (if (optInState.optOut) VrApiAdLog.DoNotTrack.OPT_OUT else VrApiAdLog.DoNotTrack.OPT_IN).value,
            customUserId = contentId,
            pos = if (position <= 0L) "" else position.div(1000).toString(),
            vt = when (src.event) {
                VrLvLog.Event.START -> VrApiLvLog.Event.START
                VrLvLog.Event.LOOP -> VrApiLvLog.Event.LOOP
            }.value,
            speed = speed,
            da = "1"
        ).build()
    }
}
