/*
 * Declares, only as abstract methods, operations on OkHttp header builders, TLS sockets, response
 * builders, addresses and connection pools, all reached through the static instance field; calls
 * work only once a concrete subclass is assigned to instance.
 */
package net;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.Route;

import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;

public abstract class ConnectionBridge {
    /**
     * Public, static and non-final, so any code can replace it; while it is null, a call through
     * it throws NullPointerException.
     */
    public static ConnectionBridge instance;

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addHeaderLine(Headers.Builder builder, String name, String value);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean ttlFlag);

    public abstract int code(Response.Builder responseBuilder);

    public abstract boolean isReusable(ConnectionPool realConnection, RealConnection stream);

    public abstract Socket openSocket(ConnectionPool realConnection, Address address, StreamAllocation streamAllocation);

    public abstract boolean equalAddresses(Address address, Address addressA);

    public abstract RealConnection acquire(ConnectionPool realConnection, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void release(ConnectionPool connectionPool, RealConnection stream);

    public abstract RouteDatabase getSocket(ConnectionPool connection);
    
}
