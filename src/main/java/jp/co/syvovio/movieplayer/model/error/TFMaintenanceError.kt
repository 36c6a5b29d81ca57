package jp.co.syvovio.movieplayer.model.error

import jp.co.syvovio.movieplayer.model.MaintenanceData

/**
 * The service is under maintenance.
 */
class TFMaintenanceError(val data: MaintenanceData.Maintenance) : TFError()
