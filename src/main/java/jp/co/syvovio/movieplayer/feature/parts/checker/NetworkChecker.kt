/*
 * Reports whether an active network exists and is connected, using the connectivity service
 * obtained from the given context.
 */
package jp.co.syvovio.movieplayer.feature.parts.checker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import timber.log.Timber

/**
 * 回線チェック用
 */
object NetworkChecker {
    /**
     * ネットワーク回線が接続されているかチェック
     * @param appContext Context
     * @return true : 接続できる false: 接続できない
     */
    @SuppressWarnings("MissingPermission")
    fun isConnected(appContext: Context): Boolean {
        Timber.d("[isConnected]")
        // If the service is missing or is not a ConnectivityManager, the as? cast gives null and
        // the check reports no connection.
        val cm: ConnectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // 回線接続なし
        if (activeNetwork == null) return false
        // 回線接続あり
        return activeNetwork.isConnected
    }
}
