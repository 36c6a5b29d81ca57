/*
 * A clause fixed to the "should" occur, serializing its terms as an array.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

class ShouldClause(terms: Collection<Term>) : Clause(Occur.SHOULD, terms)
