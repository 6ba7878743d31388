/*
 * Receiver for log text at three levels; VdrLogger routes its info calls to log and its error
 * calls to error.
 */
package vdr.locsdk;

public interface VdrLogListener {

    void log(String log);

    void error(String log);

    void warn(String log);

}
