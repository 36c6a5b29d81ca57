/*
 * Holds survey answers (birth, gender, postal code) alongside device, location and site
 * attributes, and computes completion and age values from birth when constructed. Because those
 * values are set in the constructor, copy() recomputes them.
 */
package jp.co.syvovio.movieplayer.model

import jp.co.syvovio.movieplayer.util.DateHelper

data class EnqueteData(
    val birth: String?,
    val gender: Gender?,
    val postCode: String?,
    val ish: String?,
    val siteUrl: String?,
    val userAgent: String?,
    val iuid: String?,
    val prefName: String?,
    val prefCode: String?,
    val cityName: String?,
    val cityCode: String?,
    val siteName: String?,
    val integralcoreSdkVersion: String?,
    val uuid: String?,
    val grossAudience: Int?,
    val deviceType: Int?,
    val osType: Int?,
    val isOptout: Boolean,
    var isTver: Boolean = false,
    var isTADA: Boolean = false
) {
    enum class Gender(val code: Int) {
        NOT_KNOWN(0),
        MALE(1),
        FEMALE(2),
        NOT_APPLICABLE(9);

        companion object {
            /**
             * Returns the Gender whose code matches, or null when no constant has that code (for
             * example 3).
             */
            fun valueOf(code: Int): Gender? {
                return values().firstOrNull { it.code == code }
            }
        }
    }

    /**
     * True only when all three survey answers are present, whatever their format.
     */
    val answered: Boolean = birth != null && gender != null && postCode != null
    /**
     * Takes the first four characters, so a birth shorter than four characters throws.
     */
    val birthYear: String? = birth?.substring(0..3)
    /**
     * Appending "01" adds a first day, so "199005" is passed as "19900501".
     */
    val ageGroup: Int? = birth?.run {
        DateHelper.calculateAgeGroup("${this}01")
    }
    val age: Int? = birth?.run {
        DateHelper.calculateAge("${this}01")
    }

    companion object {
        /**
         * Every optional field is null and isOptout is false, so answered is false and birthYear,
         * ageGroup and age are null.
         */
        fun empty() =
            EnqueteData(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false
            )
    }
}
