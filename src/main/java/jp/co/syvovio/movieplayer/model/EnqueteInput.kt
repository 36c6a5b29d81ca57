/*
 * Holds raw survey input and checks its format.
 */
package jp.co.syvovio.movieplayer.model

data class EnqueteInput(
    val birth: String?,
    val gender: EnqueteData.Gender?,
    val postCode: String?
) {
    companion object {
        private val birthPattern = "^\\d{6}$".toRegex()
        private val postCodePattern = "^\\d{7}$".toRegex()
    }

    /**
     * Both birth and postCode must be all digits, with six and seven digits; a null gives false
     * and gender is ignored.
     */
    val valid: Boolean
        get() = birth?.matches(birthPattern) == true &&
                postCode?.matches(postCodePattern) == true
}
