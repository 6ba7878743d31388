/*
 * Callback with no arguments and no result, run for its effect.
 */
package app.callback2;

public interface Action {
    void run();
}
