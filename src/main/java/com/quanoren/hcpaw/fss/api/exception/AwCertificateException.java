/*
 * Base for certificate failures; it keeps the rejected chain and a short error key next to the
 * CertificateException message or cause. The chain array is copied when stored and on each
 * getChain call, so no caller can change the stored array. A null chain stays null.
 */
package com.quanoren.hcpaw.fss.api.exception;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public abstract class AwCertificateException extends CertificateException {
	private static final long serialVersionUID = 1L;

	private final X509Certificate[] chain;
	private final String error;

	public AwCertificateException(Exception cause, X509Certificate[] chain, String error) {
		super(cause);
		this.chain = chain != null ? Arrays.copyOf(chain, chain.length) : null;
		this.error = error;
	}

	public AwCertificateException(String message, X509Certificate[] chain, String error) {
		super(message);
		this.chain = chain != null ? Arrays.copyOf(chain, chain.length) : null;
		this.error = error;
	}

	public X509Certificate[] getChain() {
		return chain != null ? Arrays.copyOf(chain, chain.length) : null;
	}

	public String getError() {
		return error;
	}
}
