/*
 * Wraps one looked-up PushService implementation behind a lazily built shared instance.
 * getInstance touches the Holder class, whose initializer runs the no-argument constructor; that
 * constructor asks ServiceProvider for an implementation and stores it in delegate. Every
 * interface method checks delegate for null and forwards its arguments unchanged. With no
 * implementation, void methods do nothing, object-returning methods return null and boolean
 * queries return false. No state besides delegate is kept, so listener bookkeeping, connection
 * state and the order of lifecycle calls are all left to the implementation.
 */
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
     * Set once in the constructor and never reassigned; every method reads it, and a null here
     * turns the whole proxy into a no-op.
     */
    public final PushService delegate;

    /**
     * Holder is not initialized until this first call, and the JVM initializes a class only once.
     * Every caller on every thread therefore receives the same instance, and the service lookup
     * runs once through this path.
     */
    public static final PushServiceProxy getInstance()
    {
        return Holder.INSTANCE;
    }

    /**
     * The argument is ignored; Holder calls this overload with null, and it chains to the
     * no-argument constructor that performs the lookup.
     */
    public PushServiceProxy(Placeholder placeholder)
    {
        this();
    }

    @Override
    public void setCallback(PushCallback callback)
    {
        if (delegate != null)
        {
            delegate.setCallback(callback);
        }

    }

    /**
     * Returns null both when no implementation exists and when the implementation itself has no
     * callback, so a null result does not tell the two cases apart.
     */
    @Override
    public PushCallback getCallback()
    {
        if (delegate != null)
        {
            return delegate.getCallback();
        } else
        {
            return null;
        }
    }

    @Override
    public void handleIntent(Intent intent)
    {
        if (delegate != null)
        {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public void setTimeoutEnabled(boolean flag)
    {
        if (delegate != null)
        {
            delegate.setTimeoutEnabled(flag);
        }
    }

    @Override
    public void addDataListener(AbsPushRcvDataListener listener)
    {
        if (delegate != null)
        {
            delegate.addDataListener(listener);
        }
    }

    @Override
    public void setMessageHandler(MessageHandler handler)
    {
        if (delegate != null)
        {
            delegate.setMessageHandler(handler);
        }
    }

    @Override
    public String getOrderInfo(Context context, String orderId)
    {
        if (delegate != null)
        {
            return delegate.getOrderInfo(context, orderId);
        } else
        {
            return null;
        }
    }

    @Override
    public void reset()
    {
        if (delegate != null)
        {
            delegate.reset();
        }
    }

    @Override
    public void disconnect()
    {
        if (delegate != null)
        {
            delegate.disconnect();
        }
    }

    @Override
    public void setAutoReconnect(boolean flag)
    {
        if (delegate != null)
        {
            delegate.setAutoReconnect(flag);
        }
    }

    @Override
    public void removeDataListener(AbsPushRcvDataListener listener)
    {
        if (delegate != null)
        {
            delegate.removeDataListener(listener);
        }
    }

    @Override
    public void refresh()
    {
        if (delegate != null)
        {
            delegate.refresh();
        }
    }

    @Override
    public void addConnectionListener(IConnectionRspListener listener)
    {
        if (delegate != null)
        {
            delegate.addConnectionListener(listener);
        }
    }

    @Override
    public void removeConnectionListener(IConnectionRspListener listener)
    {
        if (delegate != null)
        {
            delegate.removeConnectionListener(listener);
        }
    }

    @Override
    public void sync()
    {
        if (delegate != null)
        {
            delegate.sync();
        }
    }

    @Override
    public void sendRequest(DmcMessageListener<?> listener)
    {
        if (delegate != null)
        {
            delegate.sendRequest(listener);
        }
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver)
    {
        if (delegate != null)
        {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public void restart()
    {
        if (delegate != null)
        {
            delegate.restart();
        }
    }

    /**
     * The type and message pass through untouched; a null return means either that no
     * implementation was loaded or that the implementation returned null.
     */
    @Override
    public BigInteger sendBinaryMsg(int i, BinaryMsg msg)
    {
        if (delegate != null)
        {
            return delegate.sendBinaryMsg(i, msg);
        } else
        {
            return null;
        }
    }

    @Override
    public void addStatusListener(StatusListener listener)
    {
        if (delegate != null)
        {
            delegate.addStatusListener(listener);
        }
    }

    @Override
    public void update(String msg)
    {
        if (delegate != null)
        {
            delegate.update(msg);
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver)
    {
        if (delegate != null)
        {
            delegate.unregisterReceiver(receiver);
        }
    }

    /**
     * The array reference is handed on as is, without a copy here, so later changes by the caller
     * are visible to an implementation that keeps the array.
     */
    @Override
    public BigInteger sendRawBytes(int i, byte bytes[])
    {
        if (delegate != null)
        {
            return delegate.sendRawBytes(i, bytes);
        } else
        {
            return null;
        }
    }

    @Override
    public void sendMessage(DmcMessageListener<?> listener)
    {
        if (delegate != null)
        {
            delegate.sendMessage(listener);
        }
    }

    @Override
    public void initialize()
    {
        if (delegate != null)
        {
            delegate.initialize();
        }
    }

    @Override
    public void removeMessageHandler(MessageHandler handler)
    {
        if (delegate != null)
        {
            delegate.removeMessageHandler(handler);
        }
    }

    @Override
    public boolean isConnected()
    {
        // The && short-circuits, so with no implementation the delegate is never dereferenced and
        // the answer is false; isRunning and isReady follow the same pattern.
        return delegate != null && delegate.isConnected();
    }

    @Override
    public boolean isRunning()
    {
        return delegate != null && delegate.isRunning();
    }

    @Override
    public void flush()
    {
        if (delegate != null)
        {
            delegate.flush();
        }
    }

    @Override
    public boolean isReady()
    {
        return delegate != null && delegate.isReady();
    }

    @Override
    public BigInteger sendProtoMessage(MsgType msgType, Message message)
    {
        if (delegate != null)
        {
            return delegate.sendProtoMessage(msgType, message);
        } else
        {
            return null;
        }
    }

    @Override
    public void removeStatusListener(StatusListener listener)
    {
        if (delegate != null)
        {
            delegate.removeStatusListener(listener);
        }
    }

    /**
     * The integer is forwarded as given, with no range check at this layer; any validation belongs
     * to the implementation.
     */
    @Override
    public BigInteger sendMessageWithId(int i, Message message)
    {
        if (delegate != null)
        {
            return delegate.sendMessageWithId(i, message);
        } else
        {
            return null;
        }
    }

    @Override
    public void release()
    {
        if (delegate != null)
        {
            delegate.release();
        }
    }

    @Override
    public void startPush()
    {
        if (delegate != null)
        {
            delegate.startPush();
        }
    }

    @Override
    public void stopPush()
    {
        if (delegate != null)
        {
            delegate.stopPush();
        }
    }

    /**
     * Each construction does its own ServiceProvider lookup, so an instance made directly with new
     * does not reuse the lookup behind getInstance. The cast assumes the loader hands back a
     * PushService.
     */
    public PushServiceProxy()
    {
        delegate = (PushService) ServiceProvider.load(PushService.class).get();
    }

    /**
     * INSTANCE is created when Holder is first initialized, which happens on the first getInstance
     * call rather than when PushServiceProxy itself is loaded.
     */
    public static final class Holder
    {

        public static final PushServiceProxy INSTANCE = new PushServiceProxy(null);
    }

}
