/*
 * Empty class declaring no members, so it holds no state.
 */
package app.markers

class EmptyMarkerC
