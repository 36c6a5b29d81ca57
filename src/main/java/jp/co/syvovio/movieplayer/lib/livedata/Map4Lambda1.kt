/*
 * Captures four nullable sources, a nullable-valued target and a four-input mapper as a
 * one-argument callback that calls LiveDataMap.map4Eval.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map4Lambda1(
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val x2: LiveData<out Any>?,
    private val x3: LiveData<out Any>?,
    private val y: MediatorLiveData<out Any?>,
    private val mapper: (Any, Any, Any, Any) -> Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Here the sources lead, and y and the mapper close the argument list.
     */
    override fun invoke(o: Any?) = LiveDataMap.map4Eval(x0, x1, x2, x3, y, mapper)
}
