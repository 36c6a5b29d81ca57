/*
 * Packs a target, a two-input mapper and two nullable sources into a one-argument callback that
 * defers to LiveDataMap.map2AlwaysEval.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map2AlwaysLambda2(
    private val y: MediatorLiveData<out Any>,
    private val mapper: (Any, Any) -> Any,
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument o is unused, so only the captured fields reach the call.
     */
    override fun invoke(o: Any?) = LiveDataMap.map2AlwaysEval(y, mapper, x0, x1)
}
