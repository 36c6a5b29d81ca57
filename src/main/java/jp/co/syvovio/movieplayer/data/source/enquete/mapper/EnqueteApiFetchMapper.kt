/*
 * Turns a questionnaire DTO fetched from the SDK into EnqueteData, checking only the three
 * user-entered fields. Birth, gender and post code may each be null, but any that is present must
 * have the expected length or a known gender code, or EnqueteApiResponseInvalidException is
 * thrown. All other fields are copied across unchanged.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.mapper

import jp.co.everrise.integralcore.dtos.QuestionnaireDto
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiResponseInvalidException
import jp.co.syvovio.movieplayer.model.EnqueteData

class EnqueteApiFetchMapper {

    @Throws(EnqueteApiResponseInvalidException::class)
    fun map(response: QuestionnaireDto): EnqueteData {
        val birth = response.birthYyyymm01
        val genderCode = response.genderCode
        val postCode = response.postCode
        if (birth != null && birth.length != 8)
            throw EnqueteApiResponseInvalidException("birthYyyymm01", birth)
        val gender = genderCode?.let {
            // A null from Gender.valueOf counts as an unknown code and is rejected, while a null
            // genderCode skips the lookup and leaves gender null.
            EnqueteData.Gender.valueOf(it) ?: throw EnqueteApiResponseInvalidException("genderCode", "$it")
        }
        if (postCode != null && postCode.length != 7)
            throw EnqueteApiResponseInvalidException("postCode", postCode)
        // Drops the two day digits, so "19900501" becomes "199005".
        val birthYearMonth = if (birth != null) birth.substring(0, 6) else null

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
