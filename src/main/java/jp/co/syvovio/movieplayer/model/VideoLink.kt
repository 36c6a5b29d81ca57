/*
 * Holds a target URI and the Android package name meant to handle it.
 */
package jp.co.syvovio.movieplayer.model

import android.net.Uri

data class VideoLink(
    val uri: Uri,
    val packageName: String
)
