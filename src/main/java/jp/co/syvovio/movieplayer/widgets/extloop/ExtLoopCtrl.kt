package jp.co.syvovio.movieplayer.widgets.extloop

/**
 * Maps the virtual positions an adapter shows to the real positions of the list behind it.
 */
interface ExtLoopCtrl {
    fun getRealCount(): Int
    fun getCount(): Int
    fun getCenter(): Int
    fun toRealPosition(virtPosition: Int): Int
    fun toVirtPosition(realPosition: Int): Int
}
