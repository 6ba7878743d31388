/*
 * Callback with argument-free success and failure hooks; neither passes data back.
 */
package keyreport;

public interface OneKeyReportCallback {
    void onSuccess();

    void onFailure();
}
