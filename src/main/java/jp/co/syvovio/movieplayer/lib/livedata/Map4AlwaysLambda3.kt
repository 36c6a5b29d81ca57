/*
 * A one-argument callback holding a target, a four-input mapper and four nullable sources, which
 * does nothing itself but call into LiveDataMap.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map4AlwaysLambda3(
    private val y: MediatorLiveData<out Any>,
    private val mapper: (Any, Any, Any, Any) -> Any,
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val x2: LiveData<out Any>?,
    private val x3: LiveData<out Any>?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The target and mapper are passed ahead of the four sources.
     */
    override fun invoke(o: Any?) = LiveDataMap.map4AlwaysEval(y, mapper, x0, x1, x2, x3)
}
