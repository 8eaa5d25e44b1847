package com.renteren.trafmarket.android;

import org.robolectric.RuntimeEnvironment;

import java.net.BindException;
import java.net.URI;

import stubserver.StubServer;

/** Starts the backend stand-in in-process, once, on the port the app's setting R.string.server_url names. */
public class TestServer {

    /** The auction socket's port, as SocketDataThread has it. */
    public static final int SOCKET_PORT = 10010;

    public static StubServer start() {
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        try {
            return StubServer.start(url.getPort(), SOCKET_PORT);
        } catch (BindException e) {
            return StubServer.get(); // already listening in this JVM
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
