/*
 * Declares the contract of a push messaging service. Callers register a callback, message
 * handlers, and data, connection and status listeners. They drive the connection's lifecycle
 * through initialize, startPush, stopPush, restart, disconnect and release, and send protobuf,
 * binary or raw-byte payloads that each return a BigInteger. The @ServiceInterface marker pairs
 * with the lookup in PushServiceProxy, which gets an implementation through
 * ServiceProvider.load(PushService.class) and forwards every call to it.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import uz.ServiceInterface;

@ServiceInterface
public interface PushService {
    /**
     * Integer constants whose values equal the numbers in their names; as interface members they
     * are implicitly public static final and are read as PushService.Codes.codeN. Declaration
     * order is not numeric (303 comes before 301, 2074 before 2073), so look entries up by name
     * rather than by position.
     */
    interface Codes{
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code13 = 13;
        int code22 = 22;
        int code35 = 35;
        int code54 = 54;
        int code111 = 111;
        int code114 = 114;
        int code202 = 202;
        int code303 = 303;
        int code301 = 301;
        int code2000 = 2000;
        int code2001 = 2001;
        int code2002 = 2002;
        int code2050 = 2050;
        int code2051 = 2051;
        int code2060 = 2060;
        int code2070 = 2070;
        int code2071 = 2071;
        int code2072 = 2072;
        int code2074 = 2074;
        int code2073 = 2073;

        int code2075 = 2075;

        int code2076 = 2076;

        int code2089 = 2089;

        int code3300 = 3300;
    }

    void setCallback(@NonNull PushCallback callback);

    /**
     * May return null; through PushServiceProxy it does so whenever no implementation was loaded,
     * so callers must check before use.
     */
    @Nullable
    PushCallback getCallback();

    void handleIntent(Intent intent);

    void setTimeoutEnabled(boolean timeout);

    void addDataListener(@Nullable AbsPushRcvDataListener rcvDataListener);

    void setMessageHandler(@Nullable MessageHandler handler);

    String getOrderInfo(Context context, String orderId);

    void reset();

    void disconnect();

    void setAutoReconnect(boolean autoReconnect);

    void removeDataListener(@Nullable AbsPushRcvDataListener rcvDataListener);

    void refresh();

    void addConnectionListener(@Nullable IConnectionRspListener listener);

    void removeConnectionListener(@Nullable IConnectionRspListener listener);

    void sync();

    void sendRequest(@Nullable DmcMessageListener<?> request);

    void registerReceiver(BroadcastReceiver receiver);

    void restart();

    /**
     * Through PushServiceProxy, this and the other BigInteger-returning send methods give null
     * when no implementation is present, so a caller cannot count on a value coming back.
     */
    BigInteger sendBinaryMsg(int type, BinaryMsg msgBody);

    void addStatusListener(@Nullable StatusListener listener);

    void update(String msg);

    void unregisterReceiver(BroadcastReceiver receiver);

    BigInteger sendRawBytes(int sendTypeValue, byte[] body);

    void sendMessage(@Nullable DmcMessageListener<?> data);

    void initialize();

    void removeMessageHandler(@Nullable MessageHandler handler);

    boolean isConnected();

    boolean isRunning();

    void flush();

    boolean isReady();

    BigInteger sendProtoMessage(MsgType type, Message data);

    void removeStatusListener(@Nullable StatusListener listener);

    BigInteger sendMessageWithId(int msgID, Message data);

    void release();

    void startPush();

    void stopPush();
}
