/*
 * Lists three survey states: DONE and two NOT_ variants.
 */
package jp.co.syvovio.movieplayer.model

enum class EnqueteStatus { DONE, NOT_AND_LATER, NOT_AND_REQUEST }
