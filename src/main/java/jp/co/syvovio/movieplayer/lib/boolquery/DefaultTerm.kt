package jp.co.syvovio.movieplayer.lib.boolquery

/**
 * Exact match: DefaultTerm("genre", "news") gives {"term":{"genre":"news"}}.
 */
class DefaultTerm(field: String, value: String) : SimpleTerm("term", field, value)
