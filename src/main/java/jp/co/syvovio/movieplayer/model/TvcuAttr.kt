/*
 * Carries viewer attributes such as gender and age, with enums mapping gender to a letter id and
 * an age in years to an age group.
 */
package jp.co.syvovio.movieplayer.model

data class TvcuAttr(
    val pcode: String?,

    val ccode: String?,

    val zcode: String?,

    /** 視聴者の性別 */
    val gender: Gender?,

    /** 性別コード */
    val genderCode: Int?,

    /** 視聴者の年齢（year old） */
    val age: Int?,

    /** 視聴者の年齢区分 */
    val ageGrp: AgeGrp?
) {
    /** 性別コード */
    enum class Gender(val id: String) {
        /** 男性 */
        MALE("m"),
        /** 女性 */
        FEMALE("f")
    }

    /** 年齢カテゴリ */
    enum class AgeGrp(val id: Int, private val yoRange: IntRange?) {
        CHILD(1, 4..12),
        TEEN(2, 13..19),
        FM1(3, 20..34),
        FM2(4, 35..49),
        FM3(5, 50..79),
        /**
         * OTHER has no range, so the scan in of() never matches it; it is reached only as the
         * fallback.
         */
        OTHER(6, null);

        companion object {
            /**
             * A null age gives null; ages outside every range, e.g. 3 or 85, fall to OTHER, while
             * 40 matches FM2.
             */
            fun of(yo: Int?): AgeGrp? {
                yo ?: return null
                return values().firstOrNull { it.yoRange?.contains(yo) ?: false } ?: OTHER
            }
        }
    }
}
