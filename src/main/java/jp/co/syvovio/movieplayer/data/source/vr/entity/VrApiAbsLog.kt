package jp.co.syvovio.movieplayer.data.source.vr.entity

import jp.co.syvovio.movieplayer.data.source.common.mapper.putIf as putIfNotNull

/**
 * Base of the measurement logs: export gives the parameters sent. The builders check the required
 * values; a missing one fails the build with an IllegalArgumentException naming it.
 */
abstract class VrApiAbsLog {

    abstract fun export(): Map<String, String>

    protected fun MutableMap<String, String>.putIf(key: String, value: String?) = putIfNotNull(key, value)

    abstract class Builder<T>(private val tag: String) {

        abstract fun build(): T

        protected fun required(name: String, value: String?): String =
            requireNotNull(value) { "$tag: $name is required" }

        protected fun requiredInt(name: String, value: Int?): String =
            requiredAny(name, value) { it.toString() }

        protected fun requiredLong(name: String, value: Long?): String =
            requiredAny(name, value) { it.toString() }

        protected fun <V> requiredAny(name: String, value: V?, toString: (V) -> String): String =
            toString(requireNotNull(value) { "$tag: $name is required" })

        protected fun optional(@Suppress("UNUSED_PARAMETER") name: String, value: String?): String? = value
    }
}
