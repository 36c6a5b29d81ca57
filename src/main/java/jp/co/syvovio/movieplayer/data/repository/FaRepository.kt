/*
 * Holds the advertising ID from the most recent opt-in event in gaid, which stays empty until
 * handleOptInEvent first runs.
 */
package jp.co.syvovio.movieplayer.data.repository

import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInEvent

class FaRepository(
    optInRepository: OptInRepository,
    schedulerProvider: SchedulerProvider
) : OptInSensitiveRepository("[FaRepository]", optInRepository, schedulerProvider) {

    var gaid = ""

    override fun handleOptInEvent(event: OptInEvent) {
        this.gaid = event.optInState.gaid
    }
}
