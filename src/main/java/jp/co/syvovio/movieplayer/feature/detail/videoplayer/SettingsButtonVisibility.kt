/*
 * Shows the settings button only while connecting and not in transition, and a null transition
 * throws.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object SettingsButtonVisibility : (Boolean, Boolean?) -> Boolean {
    override fun invoke(isConnecting: Boolean, transition: Boolean?): Boolean {
        return isConnecting && !transition!!
    }
}
