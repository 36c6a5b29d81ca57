/*
 * Function object that takes one value, ignores it, and reruns LiveDataMap.map4AlwaysEval with the
 * stored MediatorLiveData target, the four-argument mapper and the four sources.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * The fields are star-projected so one class can serve any element types. The unchecked casts in
 * invoke only restore Any? typing, and because of erasure they check nothing at run time.
 */
@Suppress("UNCHECKED_CAST")
internal class LiveDataMapMap4AlwaysLambda4(val y: MediatorLiveData<*>,
                                               val mapper: Function4<*, *, *, *, *>,
                                               val x0: LiveData<*>,
                                               val x1: LiveData<*>,
                                               val x2: LiveData<*>,
                                               val x3: LiveData<*>) : Lambda<Unit>(1), Function1<Any?, Unit>
{
    /**
     * The argument is never read, so every call runs the same evaluation whatever value triggered
     * it.
     */
    override fun invoke(it: Any?) {
        LiveDataMap.map4AlwaysEval(y as MediatorLiveData<Any?>,
                mapper as Function4<Any?, Any?, Any?, Any?, Any?>,
                x0 as LiveData<Any?>, x1 as LiveData<Any?>, x2 as LiveData<Any?>, x3 as LiveData<Any?>)
    }
}
