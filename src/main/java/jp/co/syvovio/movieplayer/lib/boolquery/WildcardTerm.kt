package jp.co.syvovio.movieplayer.lib.boolquery

/**
 * Pattern match (* and ?): WildcardTerm("title", "*news*") gives {"wildcard":{"title":"*news*"}}.
 */
class WildcardTerm(field: String, value: String) : SimpleTerm("wildcard", field, value)
