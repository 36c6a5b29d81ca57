package jp.co.syvovio.movieplayer.extension

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds a new formatter per call, using the default locale and time zone.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern).format(this)
