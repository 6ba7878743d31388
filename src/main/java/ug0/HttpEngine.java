/*
 * Defines a set of abstract hooks into the HTTP client layer: creating calls, parsing URLs,
 * opening connections and sockets for a route, and deciding whether a connection is reused or
 * released. It also covers adding headers, setting up TLS on a socket, and dispatching tasks with
 * a callback. Code reaches a concrete implementation through the static instance field.
 */
package ug0;

import didihttp.HttpClient;
import didihttp.HttpMessage;
import didihttp.HttpUrl;
import didihttp.Call;
import didihttp.ConnectionSpec;
import didihttp.Request;
import didihttp.Response;
import didihttp.Route;
import didihttp.Transmitter;
import connection.Connection;
import connection.EventListener;
import connection.RouteInfo;
import callback.Callback;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

public abstract class HttpEngine {

    /**
     * Mutable and global, and nothing in this class assigns it. It stays null until some other
     * code sets it, so reads before that point see null.
     */
    public static HttpEngine instance;

    public abstract Call newCall(HttpClient httpClient, Request request);

    public abstract EventListener getConnectionInfo(Call call);

    public abstract RouteInfo getRouteInfo(Route route);

    public abstract HttpUrl parseUrl(String str) throws MalformedURLException, UnknownHostException;

    public abstract Connection connect(Route route, Transmitter transmitter, EventListener eventListener);

    public abstract Socket createSocket(Route route, Transmitter transmitter, EventListener eventListener);

    public abstract int getCode(Response.Builder builder);

    public abstract boolean isReusable(Route route, Connection connection);

    public abstract void putHeader(HttpMessage.Builder builder, String str, String str2);

    public abstract void releaseConnection(Route route, Connection connection);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sSLSocket, boolean z);

    public abstract void dispatch(HttpClient.Task task, Callback callback);

    public abstract void logMessage(HttpMessage.Builder builder, String str);

    /**
     * Builds an HttpClient and discards it, so any effect comes from that class's initialization
     * or constructor.
     */
    public static void initialize() {
        new HttpClient();
    }
}
