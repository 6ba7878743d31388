/*
 * Contract that TransferManager forwards every call to, marked @spi.ServiceInterface for lookup;
 * it declares registration of log sinks, BtCallback listeners and EventCallbacks, plus state,
 * event data and start/stop calls.
 */
package app.transfer;

import java.util.Map;

@spi.ServiceInterface
public interface TransferService {
    void addLogSink(LogSink sink);
    void setCallback(EventCallback cb);
    void removeBtCallback(BtCallback listener);
    void addBtCallback(BtCallback listener);
    void onStateChanged(int state);
    void setBtData(int event, Map<String,String> extra);
    void removeCallback(EventCallback cb);
    void dispatchEvent(int event, Map<String,String> extra);
    void start();
    void stop();
}
