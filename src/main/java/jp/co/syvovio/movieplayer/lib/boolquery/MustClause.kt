/*
 * A clause fixed to the "must" occur; its terms serialize as a JSON array.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

class MustClause(terms: Collection<Term>) : Clause(Occur.MUST, terms)
