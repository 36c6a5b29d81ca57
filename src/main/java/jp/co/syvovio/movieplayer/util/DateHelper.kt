/*
 * Computes age in whole years from a birthday and from today, both written as yyyyMMdd numbers,
 * and also a decade bucket for that age. A null birthday, or a null from parsing or formatting,
 * gives null.
 */
package jp.co.syvovio.movieplayer.util

import java.util.Date

import jp.co.syvovio.movieplayer.extension.format
import jp.co.syvovio.movieplayer.extension.parseDate

object DateHelper {

    @Suppress("SpellCheckingInspection")
    private const val BIRTHDAY_PATTERN = "yyyyMMdd"

    fun calculateAge(birthday: Date?): Int? {
        if (birthday != null) {
            var birthDayInt = birthday.format(BIRTHDAY_PATTERN)
            if (birthDayInt != null) {
                val nowDayInt = Date().format(BIRTHDAY_PATTERN)
                // Subtracting the two numbers and dropping the last four digits counts completed
                // years. A difference of 339999 is one day short of 34 years and gives 33, and a
                // birthday in the future gives 0.
                val age: Int = nowDayInt!!.toInt() - birthDayInt.toInt()
                return when {
                    age <= 0 -> 0
                    else -> age / 10000
                }
            }
        }
        return null
    }

    fun calculateAge(birthday: String?, birthdayFormat: String = BIRTHDAY_PATTERN): Int? {
        return calculateAge(birthday?.parseDate(birthdayFormat))
    }

    fun calculateAgeGroup(birthday: String?, birthdayFormat: String = BIRTHDAY_PATTERN): Int? {
        val age = calculateAge(birthday, birthdayFormat)
        return if (age != null) {
            // Integer division rounds down to the decade, so 37 becomes 30 and 9 becomes 0.
            age / 10 * 10
        } else null
    }

}
