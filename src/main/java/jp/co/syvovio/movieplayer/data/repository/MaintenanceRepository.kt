/*
 * Fetches maintenance and update notices from MaintenanceApiService, plus a program index, and
 * filters the notices by the current time before returning them. getMaintenanceData keeps at most
 * one notice: an active forced update wins, and an active maintenance window is returned only when
 * there is none. The index is cached in _tdgPairProgramIndex after the first successful call.
 */
package jp.co.syvovio.movieplayer.data.repository

import io.reactivex.Single

import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.MaintenanceData

import timber.log.Timber

class MaintenanceRepository(
    private val apiService: MaintenanceApiService,
    private val schedulerProvider: SchedulerProvider
) {
    fun getTdgPairProgramIndex(): Single<Int> {
        Timber.d("[getTdgPairProgramIndex]")
        // defer checks the cache at subscription time, so a later subscriber reuses the value
        // stored by doOnSuccess instead of calling the API again. A failed call leaves the cache
        // null.
        return Single.defer {
            if (_tdgPairProgramIndex != null) {
                Single.just(_tdgPairProgramIndex!!)
            } else {
                apiService.getTdgPairProgramIndex()
                    .doOnSuccess {
                        _tdgPairProgramIndex = it
                    }
            }
        }.subscribeOn(schedulerProvider.io)
    }

    fun getMaintenanceData(): Single<MaintenanceData> {
        Timber.d("[getMaintenanceData]")
        return apiService.getMaintenanceData()
            .map(this::verifyMaintenanceData)
            .subscribeOn(schedulerProvider.io)
    }

    private fun verifyMaintenanceData(src: MaintenanceData): MaintenanceData {
        Timber.d("[verifyMaintenanceData]")
        // Reading the clock once means the update check and the maintenance check both use the
        // same instant.
        val now = System.currentTimeMillis()
        verifyUpdate(src.update, now)?.let {
            return MaintenanceData(it, null)
        }
        verifyMaintenance(src.maintenance, now)?.let {
            return MaintenanceData(null, it)
        }
        return MaintenanceData(null, null)
    }

    private var _tdgPairProgramIndex: Int? = null
    /**
     * アップデート順位
     */
    private fun verifyUpdate(
        update: MaintenanceData.Update?,
        now: Long
    ): MaintenanceData.Update? {
        Timber.d("[verifyUpdate]")
        // The display window is half-open: with viewStartTime 1000 and viewEndTime 2000, now 1000
        // passes and now 2000 does not.
        return if (update != null && now < update.viewEndTime && update.viewStartTime <= now && verifyVersion(
                update
            )
        ) {
            Timber.i("[verifyUpdate] Force Update: Yes")
            update
        } else {
            Timber.i("[verifyUpdate] Force Update: No")
            null
        }
    }

    private fun verifyVersion(update: MaintenanceData.Update): Boolean {
        Timber.d("[verifyVersion]")
        // A forced update needs requiredDeviceVersion to be strictly above 177, so 178 passes and
        // 177 does not.
        val flag = 177 < update.requiredDeviceVersion
        Timber.i("[verifyVersion] Force Update: Version: 177 ${update.requiredDeviceVersion} $flag")
        return flag
    }

    /**
     * メンテナンス順位
     */
    private fun verifyMaintenance(
        maintenance: MaintenanceData.Maintenance?,
        now: Long
    ): MaintenanceData.Maintenance? {
        Timber.d("[verifyMaintenance]")
        return if (maintenance != null && now < maintenance.viewEndTime && maintenance.viewStartTime <= now) {
            Timber.i("[verifyMaintenance] Maintenance: Yes")
            maintenance
        } else {
            Timber.i("[verifyMaintenance] Maintenance: No")
            null
        }
    }
}
