/*
 * Builds the API ad log from three sources: the caller's ad log supplies device type, OS version,
 * video URL, video id, ad id, roll and metrics; the shared VrAdSetting supplies account id, tag
 * type, app id, device OS and site; the opt-in state supplies gaid and the do-not-track flag. The
 * timestamp is the wall clock when the log is mapped, not when the ad event happened.
 */
package jp.co.syvovio.movieplayer.data.source.vr.mapper

import jp.co.syvovio.movieplayer.data.source.vr.entity.VrApiAdLog
import jp.co.syvovio.movieplayer.model.OptInState
import jp.co.syvovio.movieplayer.model.VrAdLog
import jp.co.syvovio.movieplayer.model.VrAdSetting
import timber.log.Timber

class VrApiAdLogMapper {
    fun from(src: VrAdLog, setting: VrAdSetting, uuid: String, optInState: OptInState): VrApiAdLog {
        Timber.d("[from] $src $setting $uuid $optInState")
        // The unnamed null is passed by position, into the Builder parameter that follows
        // deviceOSVersion.
        return VrApiAdLog.Builder(
            accountId = setting.a,
            timestamp = System.currentTimeMillis(),
            tagType = setting.t,
            appId = setting.appid,
            gaid = optInState.gaid,
            dnt = if (optInState.optOut) VrApiAdLog.DoNotTrack.OPT_OUT else VrApiAdLog.DoNotTrack.OPT_IN,
            deviceType = when (src.deviceType) {
                VrAdLog.DeviceType.PHONE -> VrApiAdLog.DeviceType.PHONE
                // The domain value TABLE maps to the API's TABLET.
                VrAdLog.DeviceType.TABLE -> VrApiAdLog.DeviceType.TABLET
                VrAdLog.DeviceType.TV -> VrApiAdLog.DeviceType.TV
            },
            deviceOS = setting.dcos,
            deviceOSVersion = src.deviceOSVersion,
            null,
            url = src.videoUrl,
            site = setting.site,
            programId = src.videoId,
            adId = src.adId,
            roll = when (src.roll) {
                VrAdLog.Roll.PRE -> VrApiAdLog.Roll.PRE
                VrAdLog.Roll.MID -> VrApiAdLog.Roll.MID
                VrAdLog.Roll.POST -> VrApiAdLog.Roll.POST
            },
            metrics = when (src.metrics) {
                VrAdLog.Metrics.M_0 -> VrApiAdLog.Metrics.M_0
                VrAdLog.Metrics.M_25 -> VrApiAdLog.Metrics.M_25
                VrAdLog.Metrics.M_50 -> VrApiAdLog.Metrics.M_50
                VrAdLog.Metrics.M_75 -> VrApiAdLog.Metrics.M_75
                VrAdLog.Metrics.M_100 -> VrApiAdLog.Metrics.M_100
            },
            uuid = uuid
        ).build()
    }
}
