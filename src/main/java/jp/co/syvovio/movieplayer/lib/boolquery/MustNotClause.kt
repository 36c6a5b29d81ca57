/*
 * A clause fixed to the "must_not" occur, serializing its terms as an array.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

class MustNotClause(terms: Collection<Term>) : Clause(Occur.MUST_NOT, terms)
