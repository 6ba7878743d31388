/*
 * A single method that returns the current status as a plain int with no defined range.
 */
package app.driver.api;

@annotations.ApiSurface
public interface StatusProvider {
    int currentStatus();
}
