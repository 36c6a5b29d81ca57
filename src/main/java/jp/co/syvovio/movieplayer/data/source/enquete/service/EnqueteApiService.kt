/*
 * Wraps the Integralcore SDK's callback-style fetch and send of questionnaire data as RxJava
 * Singles. Each reply DTO is logged, then mapped by the matching mapper when its status is 200;
 * any other status becomes an EnqueteApiResponseStatusException built from the DTO's errors.
 * Exceptions thrown while starting the SDK call or inside its callback are emitted as errors.
 * Nothing is emitted once the subscriber has disposed.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.service

import android.content.Context

import io.reactivex.Single

import jp.co.everrise.integralcore.Integralcore
import jp.co.everrise.integralcore.dtos.QuestionnaireDto
import jp.co.syvovio.movieplayer.data.source.enquete.mapper.EnqueteApiFetchMapper
import jp.co.syvovio.movieplayer.data.source.enquete.mapper.EnqueteApiSendMapper
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import jp.co.syvovio.movieplayer.model.OptInState

import timber.log.Timber

class EnqueteApiService(private val appContext: Context,
                        private val fetchMapper: EnqueteApiFetchMapper,
                        private val sendMapper: EnqueteApiSendMapper) {

    /**
     * Uses default mappers, while the primary constructor lets other mapper instances be passed
     * in.
     */
    constructor(appContext: Context)
            : this(appContext, EnqueteApiFetchMapper(), EnqueteApiSendMapper())

    fun fetchEnquete(): Single<EnqueteData> {
        Timber.d("[fetchEnquete]")

        // Single.create runs this block on each subscription, so every subscribe starts a new SDK
        // call.
        return Single.create { emitter ->
            try {
                // The callback can run after this call returns, so it needs its own try, since the
                // outer catch only covers the synchronous start.
                Integralcore.fetchQuestionnaireDto(appContext) { dto ->
                    try {
                        dto.log()
                        // A missing status becomes -999, which never matches 200 and so is always
                        // reported as a status error.
                        val statusCode = dto.statusCode ?: -999
                        when (statusCode) {
                            200 -> {
                                val response = fetchMapper.map(dto)
                                // Checking isDisposed keeps a late callback from emitting to a
                                // subscriber that has already gone.
                                if (!emitter.isDisposed) emitter.onSuccess(response)
                            }
                            else -> {
                                if (!emitter.isDisposed) emitter.onError(handleStatusError(statusCode, dto))
                            }
                        }
                    } catch (ex: Exception) {
                        // Invalid-field exceptions from the mapper arrive here and are emitted as
                        // the error.
                        if (!emitter.isDisposed) emitter.onError(ex)
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
    }

    fun sendEnquete(input: EnqueteInput, optInState: OptInState): Single<EnqueteData> {
        Timber.d("[sendEnquete]")

        return Single.create { emitter ->
            try {
                // Building the request inside the try turns a mapping failure into onError instead
                // of a throw from subscribe.
                val dto = sendMapper.requestFrom(input, optInState)
                // The callback's dto parameter shadows the request dto, so inside it dto is the
                // reply.
                Integralcore.sendQuestionnaireDto(appContext, dto) { dto ->
                    try {
                        dto.log()
                        val statusCode = dto.statusCode ?: -999
                        when (statusCode) {
                            200 -> {
                                val response = sendMapper.map(dto)
                                if (!emitter.isDisposed) emitter.onSuccess(response)
                            }
                            else -> {
                                if (!emitter.isDisposed) emitter.onError(handleStatusError(statusCode, dto))
                            }
                        }
                    } catch (ex: Exception) {
                        if (!emitter.isDisposed) emitter.onError(ex)
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
    }

    private fun handleStatusError(statusCode: Int, dto: QuestionnaireDto): EnqueteApiResponseStatusException {
        Timber.d("[handleStatusError]")

        // A null errors field yields an empty list, so the exception's list is never null.
        val list = mutableListOf<Map<String, Any>>()
        dto.errors?.let {
            // Each error entry is converted through its toMap().
            it.forEach { error -> list.add(error.toMap()) }
        }

        return EnqueteApiResponseStatusException(statusCode, list)
    }

    /**
     * Logs every DTO field at debug level under the tag "QuestionnaireDto"; both callbacks call it
     * before checking the status, so failed replies are logged too.
     */
    private fun QuestionnaireDto.log() {
        Timber.tag("QuestionnaireDto").let {
            it.d("ish: $ish")
            it.d("siteUrl: $siteUrl")
            it.d("userAgent: $userAgent")
            it.d("iuid: $iuid")
            it.d("dmgrCheckSum: $dmgrCheckSum")
            it.d("requestType: $requestType")
            it.d("postDatetime: $postDatetime")
            it.d("userCookieId: $userCookieId")
            it.d("birthYyyymm01: $birthYyyymm01")
            it.d("postCode: $postCode")
            it.d("prefName: $prefName")
            it.d("prefCode: $prefCode")
            it.d("cityName: $cityName")
            it.d("cityCode: $cityCode")
            it.d("genderCode: $genderCode")
            it.d("siteName: $siteName")
            it.d("statusCode: $statusCode")
            it.d("integralcoreSdkVersion: $integralcoreSdkVersion")
            it.d("uuid: $uuid")
            it.d("grossAudience: $grossAudience")
            it.d("deviceType: $deviceType")
            it.d("osType: $osType")
            it.d("isOptout: $isOptout")
            it.d("errors: $errors")
        }
    }
}
