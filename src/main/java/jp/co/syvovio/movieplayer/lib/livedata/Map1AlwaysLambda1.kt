package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map1AlwaysLambda1(
    private val y: MediatorLiveData<out Any>,
    private val mapper: (Any) -> Any,
    private val x0: LiveData<out Any>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The emitted value o is discarded, so a null emission still triggers re-evaluation from x0's
     * current value.
     */
    override fun invoke(o: Any?) = LiveDataMap.map1AlwaysEval(y, mapper, x0)
}
