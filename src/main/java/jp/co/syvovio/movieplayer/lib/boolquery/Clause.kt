/*
 * A clause serializes as its occur name mapped to an array holding each term's JSON. Terms come
 * from the constructor or are added later, and they keep their insertion order.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonArray
import com.google.gson.JsonElement

open class Clause(
        val occur: Occur,
        terms: Collection<Term>? = null
) : BoolElement {

    enum class Occur(val value: String) {
        FILTER("filter"),
        MUST("must"),
        MUST_NOT("must_not"),
        SHOULD("should")
    }

    protected val terms = arrayListOf<Term>()

    init {
        // A null constructor collection leaves the clause empty, which serializes as [].
        terms?.let { this.terms.addAll(it) }
    }

    fun add(term: Term) {
        terms.add(term)
    }

    fun addAll(terms: Collection<Term>) {
        this.terms.addAll(terms)
    }

    override fun key(): String = occur.value

    override fun value(): JsonElement {
        val arr = JsonArray()
        terms.forEach { arr.add(it.toJson()) }
        return arr
    }
}
