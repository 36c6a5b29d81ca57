package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map2Lambda1(
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val y: MediatorLiveData<out Any?>,
    private val mapper: (Any, Any) -> Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Reads both sources' current values itself, so it makes no difference which source fired or
     * what it emitted.
     */
    override fun invoke(o: Any?) = LiveDataMap.map2Eval(x0, x1, y, mapper)
}
