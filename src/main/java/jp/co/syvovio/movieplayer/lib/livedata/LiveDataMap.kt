/*
 * Combines one to six LiveData sources into one derived LiveData by running a caller-supplied
 * mapper over their current values. Each public builder creates a MediatorLiveData, registers
 * every source with a listener that ignores the delivered value and calls a private evaluator, and
 * returns the mediator. The evaluator rereads every source and then decides whether to write. The
 * plain mapN variants write only when all values are non-null, the Always variants write on every
 * dispatch, and map2Conditional writes when a caller predicate holds. Sources are observed only
 * while the returned LiveData has an active observer.
 */
package jp.co.syvovio.movieplayer.lib.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Keeps no state. Every call builds a fresh mediator, so two calls with the same sources give
 * independent LiveData objects, and each one runs its own mapper.
 */
object LiveDataMap {

    fun <Y, X0: Any?> map1Always(
            x0: LiveData<out X0?>,
            mapper: (X0?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        // The delivered value is dropped and x0.value is reread. The mediator emits on every
        // source dispatch, even when the mapped result equals the previous one.
        data.addSource(x0) { map1AlwaysEval(data, mapper, x0) }
        return data
    }
    private fun <Y, X0: Any?> map1AlwaysEval(
            data: MediatorLiveData<Y>,
            function: (X0?) -> Y?,
            x0: LiveData<out X0?>
    ) {
        // A null result from the mapper is written as it is. A source that has never been set
        // reads as null, so the mapper must accept null input.
        data.value = function(x0.value)
    }

    /**
     * Emits only once both sources hold non-null values. For example, x0 = 1 with x1 unset gives
     * no emission. Setting x1 = 2 then yields mapper(1, 2), and setting x1 to null later leaves
     * that result in place rather than clearing it.
     */
    fun <Y: Any, X0: Any, X1: Any> map2(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            mapper: (X0, X1) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        // Passing the same LiveData instance as both x0 and x1 makes the second addSource throw
        // IllegalArgumentException. MediatorLiveData rejects a source that was already added with
        // a different observer, and this holds for every builder here.
        data.addSource(x0) { map2Eval(x0, x1, data, mapper) }
        data.addSource(x1) { map2Eval(x0, x1, data, mapper) }
        return data
    }
    private fun <X0: Any, X1: Any, Y: Any> map2Eval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            data: MediatorLiveData<Y>,
            mapper: (X0, X1) -> Y?
    ) {
        // Both sources are read inside one dispatch, so the check sees the latest value of the
        // source that did not change as well as the one that did.
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        // The null checks smart-cast value0 and value1 to the non-null X0 and X1 that the mapper's
        // signature requires. A skipped write leaves the previous result visible to observers.
        if (null != value0 && null != value1) {
            data.value = mapper(value0, value1)
        }
    }

    /**
     * Unlike map2, this runs on every change of either source and passes nulls through. The first
     * dispatch can therefore reach the mapper while one side is still unset.
     */
    fun <Y, X0, X1> map2Always(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            mapper: (X0?, X1?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map2AlwaysEval(data, mapper, x0, x1) }
        data.addSource(x1) { map2AlwaysEval(data, mapper, x0, x1) }
        return data
    }
    private fun <Y, X0, X1> map2AlwaysEval(
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?) -> Y?,
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>
    ) {
        data.value = mapper(x0.value, x1.value)
    }

    /**
     * The caller's condition over the raw, possibly null values decides whether to emit. When it
     * returns false, the mediator keeps its last value. When it returns true, the same two values
     * go to the mapper.
     */
    fun <Y, X0, X1> map2Conditional(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            condition: (X0?, X1?) -> Boolean,
            mapper: (X0?, X1?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map2ConditionalEval(x0, x1, condition, data, mapper) }
        data.addSource(x1) { map2ConditionalEval(x0, x1, condition, data, mapper) }
        return data
    }
    private fun <X0, X1, Y> map2ConditionalEval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            condition: (X0?, X1?) -> Boolean,
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?) -> Y?
    ) {
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        // The condition and the mapper both receive the value0 and value1 read once here, so
        // within one evaluation they never see different snapshots.
        if (condition(value0, value1)) {
            data.value = mapper(value0, value1)
        }
    }

    /**
     * Three-source form of map2. When the mediator becomes active, each source that already holds
     * a value dispatches once. With all three set, the mapper therefore runs three times with the
     * same inputs and the mediator emits three times.
     */
    fun <Y: Any, X0: Any, X1: Any, X2: Any> map3(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            mapper: (X0, X1, X2) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map3Eval(x0, x1, x2, data, mapper) }
        data.addSource(x1) { map3Eval(x0, x1, x2, data, mapper) }
        data.addSource(x2) { map3Eval(x0, x1, x2, data, mapper) }
        return data
    }
    private fun <X0: Any, X1: Any, X2: Any, Y: Any> map3Eval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            data: MediatorLiveData<Y>,
            mapper: (X0, X1, X2) -> Y?
    ) {
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        val value2: X2? = x2.value
        // A null in any one of the three values suppresses the write. The mapper's own result may
        // be null, and it is still written.
        if (null != value0 && null != value1 && null != value2) {
            data.value = mapper(value0, value1, value2)
        }
    }

    /**
     * Every dispatch from any of the three sources reruns the mapper with all current values,
     * nulls included.
     */
    fun <Y, X0, X1, X2> map3Always(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            mapper: (X0?, X1?, X2?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map3AlwaysEval(data, mapper, x0, x1, x2) }
        data.addSource(x1) { map3AlwaysEval(data, mapper, x0, x1, x2) }
        data.addSource(x2) { map3AlwaysEval(data, mapper, x0, x1, x2) }
        return data
    }
    private fun <Y, X0, X1, X2> map3AlwaysEval(
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?, X2?) -> Y?,
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>
    ) {
        data.value = mapper(x0.value, x1.value, x2.value)
    }

    /**
     * Applies the map2 rule to four sources. Nothing is written until all four values are
     * non-null, and afterwards a null in any source freezes the last result.
     */
    fun <Y: Any, X0: Any, X1: Any, X2: Any, X3: Any> map4(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            mapper: (X0, X1, X2, X3) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map4Eval(x0, x1, x2, x3, data, mapper) }
        data.addSource(x1) { map4Eval(x0, x1, x2, x3, data, mapper) }
        data.addSource(x2) { map4Eval(x0, x1, x2, x3, data, mapper) }
        data.addSource(x3) { map4Eval(x0, x1, x2, x3, data, mapper) }
        return data
    }
    private fun <X0: Any, X1: Any, X2: Any, X3: Any, Y: Any> map4Eval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            data: MediatorLiveData<Y>,
            mapper: (X0, X1, X2, X3) -> Y?
    ) {
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        val value2: X2? = x2.value
        val value3: X3? = x3.value
        if (null != value0 && null != value1 && null != value2 && null != value3) {
            data.value = mapper(value0, value1, value2, value3)
        }
    }

    /**
     * Four-source Always form. After any dispatch, the mediator holds the mapper's result for the
     * current four values, with no null filtering.
     */
    fun <Y, X0, X1, X2, X3> map4Always(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            mapper: (X0?, X1?, X2?, X3?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map4AlwaysEval(data, mapper, x0, x1, x2, x3) }
        data.addSource(x1) { map4AlwaysEval(data, mapper, x0, x1, x2, x3) }
        data.addSource(x2) { map4AlwaysEval(data, mapper, x0, x1, x2, x3) }
        data.addSource(x3) { map4AlwaysEval(data, mapper, x0, x1, x2, x3) }
        return data
    }
    private fun <Y, X0, X1, X2, X3> map4AlwaysEval(
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?, X2?, X3?) -> Y?,
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>
    ) {
        data.value = mapper(x0.value, x1.value, x2.value, x3.value)
    }

    /**
     * Five sources with the same all-non-null gate as map2 and map4.
     */
    fun <Y: Any, X0: Any, X1: Any, X2: Any, X3: Any, X4: Any> map5(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            mapper: (X0, X1, X2, X3, X4) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map5Eval(x0, x1, x2, x3, x4, data, mapper) }
        data.addSource(x1) { map5Eval(x0, x1, x2, x3, x4, data, mapper) }
        data.addSource(x2) { map5Eval(x0, x1, x2, x3, x4, data, mapper) }
        data.addSource(x3) { map5Eval(x0, x1, x2, x3, x4, data, mapper) }
        data.addSource(x4) { map5Eval(x0, x1, x2, x3, x4, data, mapper) }
        return data
    }
    private fun <X0: Any, X1: Any, X2: Any, X3: Any, X4: Any, Y: Any> map5Eval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            data: MediatorLiveData<Y>,
            mapper: (X0, X1, X2, X3, X4) -> Y?
    ) {
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        val value2: X2? = x2.value
        val value3: X3? = x3.value
        val value4: X4? = x4.value
        // A write needs all five reads to be non-null at the same moment. For example, a dispatch
        // from x4 while x0 is still unset is dropped.
        if (null != value0 && null != value1 && null != value2 && null != value3 && null != value4) {
            data.value = mapper(value0, value1, value2, value3, value4)
        }
    }

    /**
     * Five-source Always form. The mapper runs on every dispatch of any source.
     */
    fun <Y, X0, X1, X2, X3, X4> map5Always(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            mapper: (X0?, X1?, X2?, X3?, X4?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map5AlwaysEval(data, mapper, x0, x1, x2, x3, x4) }
        data.addSource(x1) { map5AlwaysEval(data, mapper, x0, x1, x2, x3, x4) }
        data.addSource(x2) { map5AlwaysEval(data, mapper, x0, x1, x2, x3, x4) }
        data.addSource(x3) { map5AlwaysEval(data, mapper, x0, x1, x2, x3, x4) }
        data.addSource(x4) { map5AlwaysEval(data, mapper, x0, x1, x2, x3, x4) }
        return data
    }
    private fun <Y, X0, X1, X2, X3, X4> map5AlwaysEval(
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?, X2?, X3?, X4?) -> Y?,
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>
    ) {
        data.value = mapper(x0.value, x1.value, x2.value, x3.value, x4.value)
    }

    /**
     * Six sources with the all-non-null gate. The six addSource calls mean up to six mapper runs
     * when the mediator becomes active.
     */
    fun <Y: Any, X0: Any, X1: Any, X2: Any, X3: Any, X4: Any, X5: Any> map6(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            x5: LiveData<out X5?>,
            mapper: (X0, X1, X2, X3, X4, X5) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        data.addSource(x1) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        data.addSource(x2) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        data.addSource(x3) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        data.addSource(x4) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        data.addSource(x5) { map6Eval(x0, x1, x2, x3, x4, x5, data, mapper) }
        return data
    }
    private fun <X0: Any, X1: Any, X2: Any, X3: Any, X4: Any, X5: Any, Y: Any> map6Eval(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            x5: LiveData<out X5?>,
            data: MediatorLiveData<Y>,
            mapper: (X0, X1, X2, X3, X4, X5) -> Y?
    ) {
        val value0: X0? = x0.value
        val value1: X1? = x1.value
        val value2: X2? = x2.value
        val value3: X3? = x3.value
        val value4: X4? = x4.value
        val value5: X5? = x5.value
        // The same non-null gate applies across all six values, and the smart-cast lets the mapper
        // take non-null parameters.
        if (null != value0 && null != value1 && null != value2 && null != value3 && null != value4 && null != value5) {
            data.value = mapper(value0, value1, value2, value3, value4, value5)
        }
    }

    /**
     * Six-source Always form with no null filtering.
     */
    fun <Y, X0, X1, X2, X3, X4, X5> map6Always(
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            x5: LiveData<out X5?>,
            mapper: (X0?, X1?, X2?, X3?, X4?, X5?) -> Y?
    ): LiveData<Y> {
        val data = MediatorLiveData<Y>()
        data.addSource(x0) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        data.addSource(x1) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        data.addSource(x2) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        data.addSource(x3) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        data.addSource(x4) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        data.addSource(x5) { map6AlwaysEval(data, mapper, x0, x1, x2, x3, x4, x5) }
        return data
    }
    private fun <Y, X0, X1, X2, X3, X4, X5> map6AlwaysEval(
            data: MediatorLiveData<Y>,
            mapper: (X0?, X1?, X2?, X3?, X4?, X5?) -> Y?,
            x0: LiveData<out X0?>,
            x1: LiveData<out X1?>,
            x2: LiveData<out X2?>,
            x3: LiveData<out X3?>,
            x4: LiveData<out X4?>,
            x5: LiveData<out X5?>
    ) {
        // Arguments reach the mapper in parameter order, x0 through x5, no matter which source
        // triggered the call.
        data.value = mapper(x0.value, x1.value, x2.value, x3.value, x4.value, x5.value)
    }

}
