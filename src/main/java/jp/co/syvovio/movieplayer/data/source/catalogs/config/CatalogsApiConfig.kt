package jp.co.syvovio.movieplayer.data.source.catalogs.config

/**
 * Settings of the three catalog APIs: the app config file, the catalogs (playlists, showcases)
 * and the content (contents, search).
 */
class CatalogsApiConfig(
    val config: Config,
    val catalogs: Catalogs,
    val content: Content
) {
    /**
     * @property configUrl the config file, read as the catalog config and as the site config
     */
    class Config(
        val baseUrl: String,
        val configUrl: String
    )

    class Catalogs(
        val baseUrl: String,
        val apiKey: String,
        val teamId: String,
        val catalogId: String,
        val projectId: String
    )

    class Content(
        val baseUrl: String,
        val apiKey: String,
        val galleryKey: String,
        val teamId: String,
        val catalogId: String
    )
}
