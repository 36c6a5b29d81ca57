package jp.co.syvovio.movieplayer.data.source.enquete.service

/**
 * A response field the mappers cannot accept; the message names the field and its value.
 */
class EnqueteApiResponseInvalidException(val name: String, val value: String)
    : EnqueteApiResponseException("invalid $name: $value")
