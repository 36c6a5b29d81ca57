/*
 * Maps a looping list onto Int.MAX_VALUE virtual positions. A virtual position is reduced to a
 * real index by modulo, and real indices are placed from the middle of the range so scrolling can
 * run far both ways. realCount must be positive.
 */
package jp.co.syvovio.movieplayer.widgets.extloop

class InfiniteExtLoopCtrl(realCount: Int) : ExtLoopCtrl {
    //-----------------------------
    // Variable
    //-----------------------------

    /////////////////////////////
    // Private
    private val realCount: Int
    private val virtCount: Int
    private val realCenter: Int

    //-----------------------------
    // Public functions
    //-----------------------------
    override fun getRealCount(): Int = realCount
    override fun getCount(): Int = virtCount

    override fun getCenter(): Int = realCenter
    override fun toRealPosition(virtPosition: Int): Int = virtPosition % realCount
    /**
     * Because realCenter is a multiple of realCount, toRealPosition(toVirtPosition(i)) returns i.
     */
    override fun toVirtPosition(realPosition: Int): Int = realCenter + realPosition

    //-----------------------------
    // Initializer
    //-----------------------------
    init {
        this.realCount = realCount
        // With realCount 10, half the range is 1073741823, and subtracting the remainder 3 gives a
        // center of 1073741820.
        this.virtCount = Int.MAX_VALUE
        // Middle of the virtual range, aligned to a multiple of realCount
        this.realCenter = (this.virtCount / 2) - (this.virtCount / 2) % this.realCount
    }
}
