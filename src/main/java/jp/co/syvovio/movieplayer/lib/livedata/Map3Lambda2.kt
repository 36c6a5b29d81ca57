/*
 * Bundles three nullable sources with a target and a three-input mapper into a one-argument
 * callback that defers to LiveDataMap.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Lambda

// Ignores the emitted value and re-evaluates the mapping into y.
internal class Map3Lambda2(
    private val x0: LiveData<out Any>?,
    private val x1: LiveData<out Any>?,
    private val x2: LiveData<out Any>?,
    private val y: MediatorLiveData<out Any?>,
    private val mapper: (Any, Any, Any) -> Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument o goes unread, and only the captured fields feed the call.
     */
    override fun invoke(o: Any?) = LiveDataMap.map3Eval(x0, x1, x2, y, mapper)
}
