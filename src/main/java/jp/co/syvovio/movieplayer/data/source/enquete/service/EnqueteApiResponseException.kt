/*
 * Base for enquete API reply errors, prefixing every message with a fixed label.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.service

open class EnqueteApiResponseException(msg: String)
    : Exception("Enquete Api Response: $msg")
