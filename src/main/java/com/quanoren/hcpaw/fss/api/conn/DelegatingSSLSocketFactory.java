/*
 * Wraps the JDK's TLS socket factory so that every socket it makes checks the server's
 * certificates through the given DelegatingTrustManager. The constructor builds a TLS SSLContext
 * that has that trust manager as its only one and keeps the context's factory. Each override then
 * forwards to that factory unchanged, so the cipher suites and socket options stay those of the
 * JDK.
 */
package com.quanoren.hcpaw.fss.api.conn;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * SSL socket factory whose sockets check server certificates with the given
 * {@link DelegatingTrustManager}.
 */
public class DelegatingSSLSocketFactory extends SSLSocketFactory {
	private final SSLSocketFactory delegate;

	public DelegatingSSLSocketFactory(DelegatingTrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
		// getInstance can throw NoSuchAlgorithmException and init can throw
		// KeyManagementException; the constructor passes both on to its caller.
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// The null key managers and null random source leave those parts to the provider's
		// defaults, so only the trust checking is replaced.
		sslContext.init(null, new TrustManager[] { trustManager }, null);
		delegate = sslContext.getSocketFactory();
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
	public Socket createSocket() throws IOException {
		// The unconnected form is forwarded too, because a caller may create the socket first and
		// connect it later.
		return delegate.createSocket();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over a socket that is already connected; autoClose decides whether closing
		// the TLS socket also closes s.
		return delegate.createSocket(s, host, port, autoClose);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return delegate.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return delegate.createSocket(address, port, localAddress, localPort);
	}
}
