/*
 * Declares the exception for an untrusted certificate chain. It passes a fixed message, the chain
 * and a fixed error code to AwCertificateException.
 */
package com.quanoren.hcpaw.fss.api.exception;

import java.security.cert.X509Certificate;

public class AwUntrustedCertificateException extends AwCertificateException
{
	private static final long serialVersionUID = -61214848638364949L;
	/**
	 * Error code handed to the parent alongside the chain, the same value for every instance.
	 */
	private static final String ERROR = "untrusted_certificate_exception";
	
	public AwUntrustedCertificateException(X509Certificate[] chain) {
		super("Certificate Not Trusted",chain,ERROR);
	}
	
}
