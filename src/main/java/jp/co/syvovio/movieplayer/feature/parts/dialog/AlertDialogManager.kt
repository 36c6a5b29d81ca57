/*
 * Hands out a fixed request code for each dialog name and performs no locking: lock always
 * succeeds and unlock does nothing.
 */
package jp.co.syvovio.movieplayer.feature.parts.dialog

import jp.co.syvovio.movieplayer.lib.dialog.AcDialogManager

import timber.log.Timber

object AlertDialogManager: AcDialogManager {
    override fun isLocked(): Boolean = locked
    private val locked  = false

    // ロック制御は行わない
    override fun lock(name: String          , force: Boolean            ): Boolean {
        return true
    }

    override fun unlock(name: String) {
    }
    private var currentRequestCode=16383
    private fun _alloc():Int=currentRequestCode--
    private val map=HashMap<String,Int>(256)
    override fun alloc(name:String):Int{
        Timber.d("[alloc]")
        synchronized(this){
            // Codes count down from 16383, so the first new name gets 16383 and the next gets
            // 16382, while a repeated name gets its stored code.
            return map[name]?:_alloc().also{
                map[name]=it
            }}
    }


}
