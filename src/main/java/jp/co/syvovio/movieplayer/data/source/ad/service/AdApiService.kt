package jp.co.syvovio.movieplayer.data.source.ad.service

import jp.co.syvovio.movieplayer.data.source.ad.config.AdApiConfig

import okhttp3.OkHttpClient

/**
 * Ad API client. The app builds its ad URLs from the playback API's ad templates and calls no
 * ad API endpoint.
 */
class AdApiService(
    private val config: AdApiConfig,
    private val httpClient: OkHttpClient
)
