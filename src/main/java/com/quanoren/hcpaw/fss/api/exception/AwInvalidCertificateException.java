/*
 * Certificate failure with a fixed message and error key that records why a chain was rejected as
 * a Reason. DelegatingTrustManager raises NOT_ISSUED, EXPIRED, CHAIN_TOO_LONG and
 * UNTRUSTED_NOT_SELF_SIGNED.
 */
package com.quanoren.hcpaw.fss.api.exception;

import java.security.cert.X509Certificate;

public class AwInvalidCertificateException extends AwCertificateException {
	private static final long serialVersionUID = -3647169005568535125L;
	private static final String ERROR = "invalid_certificate_exception";

	public enum Reason {
		HOSTNAME,
		NO_PEER_CERT,
		NOT_ISSUED,
		EXPIRED,
		CHAIN_TOO_LONG,
		UNTRUSTED_NOT_SELF_SIGNED
	}

	private final Reason reason;

	public AwInvalidCertificateException(X509Certificate[] chain, Reason reason) {
		super("Certificate is invalid", chain, ERROR);

		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}
}
