package jp.co.syvovio.movieplayer.model.error

import jp.co.syvovio.movieplayer.model.MaintenanceData

/**
 * This app version must be updated before use.
 */
class TFForceUpdateError(val data: MaintenanceData.Update) : TFError()
