/*
 * Receiver of log text, handed to the service through TransferManager.addLogSink.
 */
package app.transfer;

public interface LogSink {
    void write(String level);
    void log(String module);
}
