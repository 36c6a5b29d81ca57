package jp.co.syvovio.movieplayer.data.source.common.mapper

/**
 * Maps an API response entity to a model.
 */
interface ApiResponseMapper<S, T> {
    fun map(response: S): T
}
