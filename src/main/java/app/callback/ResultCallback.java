/*
 * Callback with one hook for an integer result status and one for completion.
 */
package app.callback;

public interface ResultCallback {

    void onStatus(int resultStatus);

    void onComplete();
}
