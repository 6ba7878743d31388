/*
 * Empty class with no members, carrying no state or behaviour.
 */
package app.markers

class EmptyMarkerA
