/*
 * Builds the request DTO sent to the SDK from the user's input and opt-in state, then maps the
 * SDK's reply back into EnqueteData. Unlike the fetch mapper, map here requires birth, gender and
 * post code all to be present, so an incomplete reply throws EnqueteApiResponseInvalidException
 * rather than yielding nulls.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.mapper

import jp.co.everrise.integralcore.dtos.QuestionnaireDto
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiResponseInvalidException
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import jp.co.syvovio.movieplayer.model.OptInState

import timber.log.Timber

class EnqueteApiSendMapper {

    fun requestFrom(input: EnqueteInput, optInState: OptInState): QuestionnaireDto {
        Timber.d("[requestFrom]")

        return QuestionnaireDto().also { dto ->
            dto.birthYyyymm01 = "${input.birth}01"
            // With no gender chosen, the code is sent as null.
            dto.genderCode = input.gender?.code
            dto.postCode = input.postCode
            dto.isOptout = optInState.optOut
        }
    }

    @Throws(EnqueteApiResponseInvalidException::class)
    fun map(response: QuestionnaireDto): EnqueteData {
        Timber.d("[map]")

        // A missing field is reported with the text "null" as its value, so the message always
        // names the field.
        val birth = response.birthYyyymm01 ?: throw EnqueteApiResponseInvalidException("birthYyyymm01", "null")
        if (birth.length != 8) throw EnqueteApiResponseInvalidException("birthYyyymm01", birth)
        val genderCode = response.genderCode ?: throw EnqueteApiResponseInvalidException("genderCode", "null")
        // A code that Gender.valueOf cannot resolve, returning null, is rejected with the raw code
        // in the message.
        val gender = EnqueteData.Gender.valueOf(genderCode) ?: throw EnqueteApiResponseInvalidException("genderCode", "$genderCode")
        val postCode = response.postCode ?: throw EnqueteApiResponseInvalidException("postCode", "null")
        if (postCode.length != 7) throw EnqueteApiResponseInvalidException("postCode", postCode)
        // Keeps yyyyMM only, for example "19900501" gives "199005".
        val birthYearMonth = birth.substring(0, 6)
        return EnqueteData(
            birthYearMonth, gender, postCode,
            response.ish,
            response.siteUrl,
            response.userAgent,
            response.iuid,
            response.prefName,
            response.prefCode,
            response.cityName,
            response.cityCode,
            response.siteName,
            response.integralcoreSdkVersion,
            response.uuid,
            response.grossAudience,
            response.deviceType,
            response.osType,
            response.isOptout)
    }
}
