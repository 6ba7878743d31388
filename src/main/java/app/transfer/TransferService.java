package app.transfer;

import java.util.Map;

/**
 * Implementations are found by the service loader; TransferManager forwards each call here only
 * when one exists.
 */
@spi.ServiceInterface
public interface TransferService {
    void addLogSink(LogSink sink);
    void setCallback(EventCallback cb);
    void removeStateListener(StateListener listener);
    void addStateListener(StateListener listener);
    void onStateChanged(int state);
    void notifyCallback(int event, Map<String,String> extra);
    void removeCallback(EventCallback cb);
    void dispatchEvent(int event, Map<String,String> extra);
    void start();
    void stop();
}
