/*
 * Looks up external links by their type string in a list of URL entries, with a shortcut for the
 * privacy policy link.
 */
package jp.co.syvovio.movieplayer.model

class SiteConfig(
    val otherUrls: List<Url>
) {

    /**
     * Returns the first entry whose type matches exactly, or null when none does; later duplicates
     * are ignored.
     */
    fun getUrl(type: String): Url? = otherUrls.find { it.type == type }

    fun getUrlLink(type: String): String? = getUrl(type)?.url

    fun getPrivacyPolicyLink() = getUrlLink(OTHER_URL_TYPE_PRIVACY_POLICY)

    /**
     * 外部URL
     * @property type 種類（例: プライバシーポリシー(privacy)）
     * @property url URL
     */
    data class Url(
        val type: String,
        val url: String
    )

    companion object {
        const val OTHER_URL_TYPE_PRIVACY_POLICY = "privacy"
    }
}
