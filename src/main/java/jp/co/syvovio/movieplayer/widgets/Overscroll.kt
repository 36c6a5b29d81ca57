package jp.co.syvovio.movieplayer.widgets

/**
 * A layout manager that reports scrolling past the ends of its list. Scroll distance the list
 * cannot take is added up while it keeps coming in one direction; once the sum reaches
 * overscrollThreshold, onOverscroll gets the direction and the sum, and counting starts again.
 */
interface Overscroll {
    enum class Direction { TOP, BOTTOM, START, END }

    var overscrollThreshold: Int
    var onOverscroll: ((Direction, Int) -> Unit)?

    /**
     * Adds up the part of one scroll request that was not consumed.
     */
    class Counter(private val owner: Overscroll) {
        private var direction: Direction? = null
        private var sum = 0

        fun scrolled(requested: Int, consumed: Int, vertical: Boolean) {
            val rest = requested - consumed
            if (rest == 0) {
                direction = null
                sum = 0
                return
            }
            val newDirection = when {
                vertical && rest > 0 -> Direction.BOTTOM
                vertical -> Direction.TOP
                rest > 0 -> Direction.END
                else -> Direction.START
            }
            if (newDirection != direction) {
                direction = newDirection
                sum = 0
            }
            sum += Math.abs(rest)
            if (sum >= owner.overscrollThreshold) {
                val value = sum
                sum = 0
                owner.onOverscroll?.invoke(newDirection, value)
            }
        }
    }
}
