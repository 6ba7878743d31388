/*
 * Empty class with no members, state or behaviour of its own.
 */
package app.markers

class EmptyMarkerB
