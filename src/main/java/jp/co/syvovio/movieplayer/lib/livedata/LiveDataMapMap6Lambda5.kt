/*
 * One-parameter function object that throws away its argument and calls LiveDataMap.map6Eval with
 * the six stored sources, the target MediatorLiveData and the six-argument mapper.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda

/**
 * Star projections let any element types be stored here. The unchecked casts in invoke reinstate
 * Any? forms, and because of erasure they make no element check at run time.
 */
@Suppress("UNCHECKED_CAST")
internal class LiveDataMapMap6Lambda5(val x0: LiveData<*>,
                                         val x1: LiveData<*>,
                                         val x2: LiveData<*>,
                                         val x3: LiveData<*>,
                                         val x4: LiveData<*>,
                                         val x5: LiveData<*>,
                                         val y: MediatorLiveData<*>,
                                         val mapper: Function6<*, *, *, *, *, *, *>) : Lambda<Unit>(1), Function1<Any?, Unit>
{
    /**
     * it is never read, so the evaluation uses only the six stored sources and ignores which value
     * triggered the call.
     */
    override fun invoke(it: Any?) {
        // The order here is the six sources, then y and mapper, which is the parameter order
        // map6Eval declares.
        LiveDataMap.map6Eval(x0 as LiveData<Any?>,
                x1 as LiveData<Any?>,
                x2 as LiveData<Any?>,
                x3 as LiveData<Any?>,
                x4 as LiveData<Any?>,
                x5 as LiveData<Any?>,
                y as MediatorLiveData<Any?>,
                mapper as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
    }
}
