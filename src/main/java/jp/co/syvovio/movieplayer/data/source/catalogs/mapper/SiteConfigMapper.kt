/*
 * Maps the site config response into a SiteConfig holding its list of other URLs, each reduced to
 * a type and a URL string.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.SiteApiConfig
import jp.co.syvovio.movieplayer.data.source.common.mapper.AbsApiResponseMapper
import jp.co.syvovio.movieplayer.data.source.common.mapper.ApiResponseMapper
import jp.co.syvovio.movieplayer.model.SiteConfig

import timber.log.Timber

/**
 * サイトコンフィグJSON→サイトコンフィグ マッパー
 */
class SiteConfigMapper :
    AbsApiResponseMapper("SiteConfig"),
    ApiResponseMapper<SiteApiConfig, SiteConfig> {

    override fun map(response: SiteApiConfig): SiteConfig {
        Timber.d("[map]")
        // A missing other_urls list gives a SiteConfig with no URLs instead of failing.
        val urls = response.other_urls?.map { item -> mapUrl(item) } ?: listOf()
        return SiteConfig(urls)
    }

    private fun mapUrl(api: SiteApiConfig.Url): SiteConfig.Url {
        Timber.d("[mapUrl]")
        // Both fields go through required with a label naming the field, which hands back the
        // non-null Strings the model needs.
        val type: String = required("url.type", api.type)
        val url: String = required("url.url", api.url)

        return SiteConfig.Url(type, url)
    }
}
