/*
 * Holds a single base URL string for the SSAI API.
 */
package jp.co.syvovio.movieplayer.data.source.ssai.config

class SsaiApiConfig(val baseUrl: String)
