/*
 * Treats the device as rooted when the su command can be started as a process.
 */
package jp.co.syvovio.movieplayer.feature.parts.checker

import java.io.IOException

import timber.log.Timber

/**
 * 端末状態チェック用
 */
object DeviceChecker {
    /**
     * 端末がroot化されているかチェック
     * @return true : root化されている false: root化されていない
     */
    fun isRooted(): Boolean {
        Timber.d("[isRooted]")
        val process: Process
        try {
            process = Runtime.getRuntime().exec("su")
        } catch (ignore: IOException) {
            return false
        }
        // Only the successful start matters, so the process is ended at once without reading its
        // output.
        process.destroy()
        return true
    }
}
