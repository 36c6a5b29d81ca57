/*
 * Packs a Serializable payload into an Intent under one fixed extra key and reads it back. create
 * and getData round-trip only because both use KEY_DATA.
 */
package jp.co.syvovio.movieplayer.lib.dialog

import android.content.Intent
import java.io.Serializable

/**
 * Dialogのイベント情報
 */
object AcAlertDialogFragmentResult {
    private const val KEY_DATA = "_data"

    /**
     * インテントデータを作成する
     * @param data シリアライズした情報
     * @return インテントデータ
     */
    fun create(data: Serializable?): Intent? {

        var result: Intent? = null

        // A null payload returns null rather than an empty Intent.
        if (null != data) {
            result = Intent()
            result!!.putExtra(KEY_DATA, data)
        }
        return result
    }

    /**
     * Dialogのイベント情報を取得する
     */
    fun getData(intent: Intent?): Serializable? {

        var result: Serializable? = null

        if (null != intent) {
            result = intent!!.getSerializableExtra(KEY_DATA)
        }

        return result
    }
}
