/*
 * A one-argument callback over a target, a three-input mapper and three nullable sources, with all
 * of the work left to LiveDataMap.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map3AlwaysLambda3(
    private val y: MediatorLiveData<out Any>,
    private val mapper: (Any, Any, Any) -> Any,
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val x2: LiveData<out Any>?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The mapper and target come before the sources in this call.
     */
    override fun invoke(o: Any?) = LiveDataMap.map3AlwaysEval(y, mapper, x0, x1, x2)
}
