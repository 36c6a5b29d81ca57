/*
 * A clause fixed to the "filter" occur, serializing its terms as an array.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

class FilterClause(terms: List<Term>) : Clause(Occur.FILTER, terms)
