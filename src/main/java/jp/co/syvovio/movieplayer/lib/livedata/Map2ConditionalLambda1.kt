/*
 * Bundles two nullable sources, a two-input condition, a target and a two-input mapper into a
 * one-argument callback that forwards them to LiveDataMap.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map2ConditionalLambda1(
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val condition: (Any, Any) -> Boolean,
    private val y: MediatorLiveData<out Any?>,
    private val mapper: (Any, Any) -> Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The sources lead, followed by the condition, the target and the mapper.
     */
    override fun invoke(o: Any?) = LiveDataMap.map2ConditionalEval(
        x0, x1, condition, y, mapper
    )
}
