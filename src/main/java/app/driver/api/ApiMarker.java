/*
 * An empty interface carrying the ApiSurface annotation and declaring no methods.
 */
package app.driver.api;

@annotations.ApiSurface
public interface ApiMarker {
}
