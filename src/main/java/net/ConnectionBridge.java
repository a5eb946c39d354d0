package net;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import http.Address;
import http.Connection;
import http.ConnectionSpec;
import http.Headers;
import http.Response;
import http.Route;

import connection.SocketHandle;
import connection.Stream;
import connection.StreamAllocation;

/**
 * Abstract hooks over the http and connection types. Callers go through the static instance.
 */
public abstract class ConnectionBridge {
    /**
     * A plain public static field with no synchronization. It must hold an implementation before
     * any hook is called, or the call throws NullPointerException.
     */
    public static ConnectionBridge instance;

    public abstract void addLenient(Headers.HeadersBuilder builder, String line);

    public abstract void addHeaderLine(Headers.HeadersBuilder builder, String name, String value);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean ttlFlag);

    public abstract int code(Response.ResponseBuilder responseBuilder);

    public abstract boolean isReusable(Connection realConnection, Stream stream);

    public abstract Socket openSocket(Connection realConnection, Address address, StreamAllocation streamAllocation);

    public abstract boolean equalAddresses(Address address, Address addressA);

    public abstract Stream acquire(Connection realConnection, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void release(Connection connectionPool, Stream stream);

    public abstract SocketHandle getSocket(Connection connection);
    
}
