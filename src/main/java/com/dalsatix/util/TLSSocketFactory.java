/*
 * SSLSocketFactory wrapper that hands every socket creation to another factory and then narrows
 * the new socket's protocols to TLSv1.1 and TLSv1.2 where those are supported. Cipher suite
 * queries pass straight to the wrapped factory. Every createSocket variant goes through
 * enableTlsProtocols, so all sockets from this factory get the same protocol treatment.
 */
package com.dalsatix.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Supplies every socket and both cipher suite lists.
     */
    public SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Also covers sockets layered over an existing connection, since the wrapped factory's
        // result is adjusted the same way.
        return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * A null or non-SSL socket is returned untouched. If TLSv1.1 or TLSv1.2 is supported, the
     * enabled protocols are replaced by whichever of those two are supported. Otherwise the socket
     * keeps its defaults.
     */
    public static Socket enableTlsProtocols(Socket socket) {
        if (socket != null && socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket)socket;
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            boolean tls12Available = false;
            List<String> tlsProtocols = new ArrayList<String>();

            // The kept protocols follow the order of the supported array. For example, supported
            // {SSLv3, TLSv1, TLSv1.1, TLSv1.2} gives {TLSv1.1, TLSv1.2}.
            for (String protocol : supportedProtocols) {
                if (protocol.equals("TLSv1.1") || protocol.equals("TLSv1.2")) {
                    tls12Available = true;
                    tlsProtocols.add(protocol);
                }
            }
            // When neither version matches, setEnabledProtocols is never called, so the socket is
            // never given an empty protocol list.
            if (tls12Available) {
                sslSocket.setEnabledProtocols(tlsProtocols.toArray(new String[tlsProtocols.size()]));
            }
        }
        return socket;
    }

}
