package jp.co.syvovio.movieplayer.data.repository

import android.app.Activity

import jp.co.syvovio.movieplayer.data.source.vr.config.VrApiConfig
import jp.co.syvovio.movieplayer.data.source.vr.mapper.VrApiAdLogMapper
import jp.co.syvovio.movieplayer.data.source.vr.mapper.VrApiLvLogMapper
import jp.co.syvovio.movieplayer.data.source.vr.mapper.VrApiPbLogMapper
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiPbService
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInEvent
import jp.co.syvovio.movieplayer.model.VrAdLog
import jp.co.syvovio.movieplayer.model.VrAdSetting
import jp.co.syvovio.movieplayer.model.VrLvLog
import jp.co.syvovio.movieplayer.model.VrPbLog

import timber.log.Timber

/**
 * Audience measurement: playback (PB) and live (LV) beacons through the measurement SDK, ad
 * beacons through the ad beacon API. Logs are mapped with the opt-in state of the moment they are
 * sent; opt-in events reach the SDK's tracker.
 */
class VrRepository(
    apiConfig: VrApiConfig,
    private val apiAdService: VrApiAdService,
    optInRepository: OptInRepository,
    schedulerProvider: SchedulerProvider,
    preferences: PreferencesHelper
) : OptInSensitiveRepository("[VR R]", optInRepository, schedulerProvider) {

    private val pbService = VrApiPbService(apiConfig, schedulerProvider, preferences)
    private val pbLogMapper = VrApiPbLogMapper(apiConfig)
    private val lvLogMapper = VrApiLvLogMapper(apiConfig)
    private val adLogMapper = VrApiAdLogMapper()

    fun attach(activity: Activity) {
        Timber.d("[attach]")
        pbService.attach(activity)
    }

    fun detach() {
        Timber.d("[detach]")
        pbService.detach()
    }

    fun sendPbLog(log: VrPbLog) {
        Timber.d("[sendPbLog]")
        pbService.enqueueLog(pbLogMapper.from(log, optInState))
    }

    fun sendLvLog(log: VrLvLog, speed: Float, isDvr: Boolean, position: Long, contentId: String, isPlayingAd: Boolean) {
        Timber.d("[sendLvLog]")
        pbService.enqueueLog(lvLogMapper.from(log, optInState, speed, isDvr, position, contentId, isPlayingAd))
    }

    fun sendAdLog(log: VrAdLog) {
        Timber.d("[sendAdLog]")
        apiAdService.enqueue(adLogMapper.from(log, apiAdService.setting, pbService.uuid.orEmpty(), optInState))
    }

    /**
     * The ad beacon settings and the measurement UUID (empty until the tracker is ready).
     */
    fun getAdAttr(): Pair<VrAdSetting, String> {
        Timber.d("[getAdAttr]")
        return Pair(apiAdService.setting, pbService.uuid.orEmpty())
    }

    override fun handleOptInEvent(event: OptInEvent) {
        pbService.enqueueOptInEvent(event)
    }
}
