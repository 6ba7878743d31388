/*
 * Interface with no members; ServingService.getObserver returns an instance typed as this.
 */
package app.serving;

public interface ServingObserver {
}
