/*
 * Captures two nullable sources, a two-input predicate, a nullable-valued target and a mapper, so
 * that a one-argument callback can pass them to LiveDataMap.map2ConditionalEval.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map2ConditionalLambda2(
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val condition: (Any, Any) -> Boolean,
    private val y: MediatorLiveData<out Any?>,
    private val mapper: (Any, Any) -> Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Whatever value o carries is never read here.
     */
    override fun invoke(o: Any?) = LiveDataMap.map2ConditionalEval(
        x0, x1, condition, y, mapper
    )
}
