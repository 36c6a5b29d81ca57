package jp.co.syvovio.movieplayer.lib.dialog

/**
 * ダイアログの管理を行う
 *
 */
interface AcDialogManager {

    /**
     * すでに画面に表示されているかどうか
     * @return true:画面に表示されている
     */
    fun isLocked(): Boolean

    /**
     * ダイアログを画面に表示するのを制限する
     * @param name タグ
     * @return true:ダイアログの表示をOKとする
     */
    fun lock(name: String, force: Boolean): Boolean

    /**
     * 制限を解除する
     * @param name　タグ
     */
    fun unlock(name: String)

    /**
     * コードを割り当てる
     * @param name　タグ
     * @return コード
     */
    fun alloc(name: String): Int
}
