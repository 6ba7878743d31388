package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import tz.ServiceProvider;

/**
 * Singleton that forwards every call to the loaded PushService implementation, if there is one.
 */
public final class PushServiceProxy implements PushService {

    /**
     * Resolved once at construction and never reassigned. It is null when no implementation is
     * available, and every method below checks for that before forwarding.
     */
    public final PushService delegate;

    /**
     * Returns the one shared proxy. The implementation lookup runs on the first call here, not
     * when PushServiceProxy itself is loaded.
     */
    public static final PushServiceProxy getInstance()
    {
        return Holder.INSTANCE;
    }

    /**
     * The argument is ignored; it only lets Holder use a separate constructor signature, and
     * Holder passes null.
     */
    public PushServiceProxy(Placeholder placeholder)
    {
        this();
    }

    /**
     * With no implementation the callback is silently dropped, so a later getCallback still
     * returns null.
     */
    @Override
    public void setCallback(PushCallback callback)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.setCallback(callback);
        }

    }

    /**
     * Null either when no callback was set or when no implementation exists; callers cannot tell
     * the two apart here.
     */
    @Override
    public PushCallback getCallback()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.getCallback();
        } else
        {
            return null;
        }
    }

    @Override
    public void handleIntent(Intent intent)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.handleIntent(intent);
        }
    }

    @Override
    public void setTimeoutEnabled(boolean flag)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.setTimeoutEnabled(flag);
        }
    }

    @Override
    public void addDataListener(AbsPushRcvDataListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.addDataListener(listener);
        }
    }

    @Override
    public void setMessageHandler(MessageHandler handler)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.setMessageHandler(handler);
        }
    }

    @Override
    public String getOrderInfo(Context context, String s)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.getOrderInfo(context, s);
        } else
        {
            return null;
        }
    }

    @Override
    public void reset()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.reset();
        }
    }

    @Override
    public void disconnect()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.disconnect();
        }
    }

    @Override
    public void setAutoReconnect(boolean flag)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.setAutoReconnect(flag);
        }
    }

    @Override
    public void removeDataListener(AbsPushRcvDataListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.removeDataListener(listener);
        }
    }

    @Override
    public void refresh()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.refresh();
        }
    }

    @Override
    public void addConnectionListener(IConnectionRspListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.addConnectionListener(listener);
        }
    }

    @Override
    public void removeConnectionListener(IConnectionRspListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.removeConnectionListener(listener);
        }
    }

    @Override
    public void sync()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.sync();
        }
    }

    @Override
    public void sendRequest(DmcMessageListener<?> listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.sendRequest(listener);
        }
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.registerReceiver(receiver);
        }
    }

    @Override
    public void restart()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.restart();
        }
    }

    /**
     * Null when no implementation was loaded, so callers must handle a missing id. sendRawBytes,
     * sendProtoMessage and sendMessageWithId follow the same rule.
     */
    @Override
    public BigInteger sendBinaryMsg(int i, BinaryMsg msg)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.sendBinaryMsg(i, msg);
        } else
        {
            return null;
        }
    }

    @Override
    public void addStatusListener(StatusListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.addStatusListener(listener);
        }
    }

    @Override
    public void update(String s)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.update(s);
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.unregisterReceiver(receiver);
        }
    }

    @Override
    public BigInteger sendRawBytes(int i, byte bytes[])
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.sendRawBytes(i, bytes);
        } else
        {
            return null;
        }
    }

    @Override
    public void sendMessage(DmcMessageListener<?> listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.sendMessage(listener);
        }
    }

    @Override
    public void initialize()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.initialize();
        }
    }

    @Override
    public void removeMessageHandler(MessageHandler handler)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.removeMessageHandler(handler);
        }
    }

    /**
     * False with no implementation. isRunning and isReady do the same, so "not connected" can also
     * mean there is nothing to connect.
     */
    @Override
    public boolean isConnected()
    {
        PushService pushSerivce = delegate;
        return pushSerivce != null && pushSerivce.isConnected();
    }

    @Override
    public boolean isRunning()
    {
        PushService pushSerivce = delegate;
        return pushSerivce != null && pushSerivce.isRunning();
    }

    @Override
    public void flush()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.flush();
        }
    }

    @Override
    public boolean isReady()
    {
        PushService pushSerivce = delegate;
        return pushSerivce != null && pushSerivce.isReady();
    }

    @Override
    public BigInteger sendProtoMessage(MsgType msgType, Message message)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.sendProtoMessage(msgType, message);
        } else
        {
            return null;
        }
    }

    @Override
    public void removeStatusListener(StatusListener listener)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.removeStatusListener(listener);
        }
    }

    @Override
    public BigInteger sendMessageWithId(int i, Message message)
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            return pushSerivce.sendMessageWithId(i, message);
        } else
        {
            return null;
        }
    }

    @Override
    public void release()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.release();
        }
    }

    @Override
    public void startPush()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.startPush();
        }
    }

    @Override
    public void stopPush()
    {
        PushService pushSerivce = delegate;
        if (pushSerivce != null)
        {
            pushSerivce.stopPush();
        }
    }

    /**
     * Each call does its own lookup and builds an independent proxy; use getInstance to share one.
     */
    public PushServiceProxy()
    {
        // The cast expects the loader to yield a PushService or null. A null result turns every
        // method into a no-op that returns null or false.
        delegate = (PushService) ServiceProvider.load(PushService.class).get();
    }

    /**
     * Lazy holder: the JVM initializes this class, and so INSTANCE, once and thread-safely on
     * first access from getInstance.
     */
    public static final class Holder
    {

        public static final PushServiceProxy INSTANCE = new PushServiceProxy(null);
    }

}
