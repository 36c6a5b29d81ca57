/*
 * Wraps the inputs of a four-source recompute as a one-argument callback. The target is typed
 * MediatorLiveData<out Any>, while each source may be null.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map4AlwaysLambda2(
    private val y: MediatorLiveData<out Any>,
    private val mapper: (Any, Any, Any, Any) -> Any,
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val x2: LiveData<out Any>?,
    private val x3: LiveData<out Any>?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The passed value o is never read by this call.
     */
    override fun invoke(o: Any?) = LiveDataMap.map4AlwaysEval(y, mapper, x0, x1, x2, x3)
}
