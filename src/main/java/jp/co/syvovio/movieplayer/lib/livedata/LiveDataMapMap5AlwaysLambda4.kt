/*
 * Function object holding a target MediatorLiveData, a five-argument mapper and five sources.
 * Invoking it with any single value ignores that value and calls LiveDataMap.map5AlwaysEval with
 * everything stored.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

/**
 * The fields use star projections so one class fits any element types. The casts in invoke are
 * unchecked and, given erasure, confirm only raw types at run time.
 */
@Suppress("UNCHECKED_CAST")
internal class LiveDataMapMap5AlwaysLambda4(val y: MediatorLiveData<*>,
                                               val mapper: Function5<*, *, *, *, *, *>,
                                               val x0: LiveData<*>,
                                               val x1: LiveData<*>,
                                               val x2: LiveData<*>,
                                               val x3: LiveData<*>,
                                               val x4: LiveData<*>) : Lambda<Unit>(1), Function1<Any?, Unit>
{
    /**
     * The parameter is ignored, so the outcome depends on the five sources alone and not on which
     * one delivered the call.
     */
    override fun invoke(it: Any?) {
        LiveDataMap.map5AlwaysEval(y as MediatorLiveData<Any?>,
                mapper as Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
                x0 as LiveData<Any?>, x1 as LiveData<Any?>, x2 as LiveData<Any?>, x3 as LiveData<Any?>, x4 as LiveData<Any?>)
    }
}
