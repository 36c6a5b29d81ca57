/*
 * Converts the maintenance endpoint's response entity into the MaintenanceData model. The update
 * part is built strictly, field by field. The maintenance part falls back to zero times and empty
 * localized texts when its fields are absent or malformed. Each part is built only when its block
 * is present in the response.
 */
package jp.co.syvovio.movieplayer.data.source.maintenance.mapper

import jp.co.syvovio.movieplayer.data.source.common.mapper.AbsApiResponseMapper
import jp.co.syvovio.movieplayer.data.source.common.mapper.ApiResponseMapper
import jp.co.syvovio.movieplayer.data.source.common.mapper.LocalDateTimeParser
import jp.co.syvovio.movieplayer.data.source.maintenance.entity.MaintenanceApiData
import jp.co.syvovio.movieplayer.model.MaintenanceData
import timber.log.Timber

class MaintenanceApiDataMapper : AbsApiResponseMapper("Maintenance"),
    ApiResponseMapper<MaintenanceApiData, MaintenanceData> {

    /**
     * Shared by every date field. It expects year/month/day separated by slashes, then a 24-hour
     * time with seconds, and yields a Long.
     */
    private val dateTimeParser = LocalDateTimeParser("yyyy/MM/dd HH:mm:ss")

    override fun map(response: MaintenanceApiData): MaintenanceData {
        Timber.d("[map]")
        return MaintenanceData(
            update = response.update?.let { mapUpdate(response, it) },
            maintenance = response.maintenance?.let { mapMaintenance(it) }
        )
    }

    private fun parseDateTime(text: String): Long {
        Timber.d("[parseDateTime]")
        return dateTimeParser.parse(text)
    }

    private fun mapUpdate(apiData: MaintenanceApiData,
                          apiUpdate: MaintenanceApiData.Update)
            : MaintenanceData.Update {
        Timber.d("[mapUpdate]")
        // The market URL comes from the top-level response rather than the update block, which is
        // why the parent entity is passed in alongside it.
        return MaintenanceData.Update(
            marketUrl = required("update.market_url", apiData.market_url),
            requiredDeviceVersion =
            required("update.required_device_version", apiUpdate.required_device_version).toInt(),
            viewStartTime =
            parseDateTime(
                required("update.view_start_date", apiUpdate.view_start_date)
            ),
            viewEndTime =
            parseDateTime(
                required("update.view_end_date", apiUpdate.view_end_date)
            ),
            title = requiredNotEmpty("update.title", apiUpdate.title),
            message = requiredNotEmpty("update.message", apiUpdate.message)
        )
    }

    private fun mapMaintenance(api: MaintenanceApiData.Maintenance): MaintenanceData.Maintenance {
        Timber.d("[mapMaintenance]")
        // Any exception while reading or parsing the start date is swallowed and yields 0L.
        val startDate = try {
            parseDateTime(required("maintenance.view_start_date", api.view_start_date))
        } catch (e: Exception) {
            0L
        }
        // The end date is only read when a start date is present
        val endDate = try {
            // A start of 0L forces the end to 0L as well, so a missing start never pairs with a
            // real end time.
            if (startDate == 0L) {
                0L
            } else {
                parseDateTime(required("maintenance.view_end_date", api.view_end_date))
            }
        } catch (e: Exception) {
            0L
        }
        // The casts to a string map for title and message cannot check their contents at runtime,
        // so takeUnless inspects every key and value. A non-map value, or any non-String entry,
        // gives the fallback with empty "ja" and "en" texts.
        return MaintenanceData.Maintenance(
            viewStartTime = startDate,
            viewEndTime = endDate,
            url = optional("maintenance.url", api.url),
            title =
            (api.title as? Map<String, String>)
                ?.takeUnless { data: Map<String, String> ->
                    data.keys.any { it !is String }
                            || data.values.any { it !is String }
                }
                ?: mapOf("ja" to "", "en" to ""),
            message =
            (api.message as? Map<String, String>)
                ?.takeUnless { data: Map<String, String> ->
                    data.keys.any { it !is String }
                            || data.values.any { it !is String }
                }
                ?: mapOf("ja" to "", "en" to "")
        )
    }

}
