/*
 * Decides whether certificate chains are trusted by asking two groups of X.509 trust managers. One
 * is a fixed system group from the platform's default trust store. The other is a replaceable
 * application group built from a key store or a certificate array. Either group accepting a chain
 * is enough, and the application group is asked first. Server chains are first screened for
 * validity dates and basic-constraints path lengths. A refused server chain is reported
 * differently depending on whether its last certificate names itself as issuer.
 */
package com.quanoren.hcpaw.fss.api.conn;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.quanoren.hcpaw.fss.api.exception.AwInvalidCertificateException;
import com.quanoren.hcpaw.fss.api.exception.AwUntrustedCertificateException;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DelegatingTrustManager implements X509TrustManager {
	private static final String KEYSTORE_TYPE_PKCS12 = "PKCS12";

	/**
	 * Minimum X.509 certificate version for which the chain length is checked.
	 */
	private static final int CHAIN_LENGTH_CHECK_VERSION_THRESHOLD = 3;

	/**
	 * Filled while the constructor runs and never reassigned, so it stays the same for the life of
	 * the instance.
	 */
	private final Collection<X509TrustManager> systemTrustManagers = getSystemTrustManagers();
	/**
	 * Starts empty, so until a chain or key store is set only the system group can accept a chain.
	 * It is replaced as a whole, never modified, because getTrustManagers returns a read-only
	 * collection.
	 */
	private Collection<X509TrustManager> appTrustManagers = Collections.<X509TrustManager>emptyList();

	/**
	 * Declares the checked exceptions of the systemTrustManagers initializer, which runs as part
	 * of this constructor.
	 */
	private DelegatingTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
	}

	/**
	 * A null key store leaves the application group empty, so only the system trust store decides.
	 */
	public static DelegatingTrustManager getInstance(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
		DelegatingTrustManager trustManager = new DelegatingTrustManager();

		if(keyStore != null)
			trustManager.setApplicationCertificateChain(keyStore);

		return trustManager;
	}

	public static DelegatingTrustManager getInstance(X509Certificate[] chain)
		throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException
	{
		DelegatingTrustManager trustManager = new DelegatingTrustManager();

		if(chain != null)
			trustManager.setApplicationCertificateChain(chain);

		return trustManager;
	}

	/**
	 * Each non-null certificate becomes a trusted entry whose alias is its lowercased subject
	 * name. Two certificates with the same subject therefore keep only the later one. A chain of
	 * only nulls yields an empty store.
	 */
	public void setApplicationCertificateChain(X509Certificate[] chain)
		throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException
	{
		Preconditions.checkNotNull(chain);

		KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE_PKCS12);
		// Loading with a null stream initializes an empty store, which setCertificateEntry needs;
		// an unloaded store would make it throw KeyStoreException.
		keyStore.load(null);
		for(X509Certificate cert : chain) {
			if(cert != null) {
				keyStore.setCertificateEntry(cert.getSubjectX500Principal().getName().toLowerCase(Locale.ENGLISH), cert);
			}
		}

		setApplicationCertificateChain(keyStore);
	}

	/**
	 * The key store's trusted certificate entries become the anchors of the new application trust
	 * managers.
	 */
	public void setApplicationCertificateChain(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
		Preconditions.checkNotNull(keyStore);

		synchronized(appTrustManagers) {
			appTrustManagers = getTrustManagers(keyStore);
		}
	}

	public void clearApplicationCertificateChain() {
		synchronized(appTrustManagers) {
			appTrustManagers = Collections.emptyList();
		}
	}

	private Collection<X509TrustManager> getAppTrustManagers() {
		synchronized(appTrustManagers) {
			return appTrustManagers;
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if(!isClientChainTrusted(getAppTrustManagers(), chain, authType)
			&& !isClientChainTrusted(systemTrustManagers, chain, authType)
		) {
			throw new AwUntrustedCertificateException(chain);
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Dates are checked for every certificate before any trust manager is asked, so a date
		// failure wins even for a chain a trust manager would accept. NOT_ISSUED is reported ahead
		// of EXPIRED.
		if(!isIssued(chain))
			throw new AwInvalidCertificateException(chain, AwInvalidCertificateException.Reason.NOT_ISSUED);
		if(isExpired(chain))
			throw new AwInvalidCertificateException(chain, AwInvalidCertificateException.Reason.EXPIRED);

		//for version >= 3, also check the number of certificates in the chain
		//loop starts from i = 1 as the end-entity certificate at index 0 is skipped
		for (int i = 1; i < chain.length; i++) {
			// Certificates below version 3 carry no extensions, so they are skipped. For [leaf,
			// intermediate, root], the intermediate at i = 1 needs a value of at least 0 and the
			// root at i = 2 at least 1. A non-CA certificate returns -1 and fails, while an
			// unlimited path length returns Integer.MAX_VALUE and passes.
			if (chain[i].getVersion() >= CHAIN_LENGTH_CHECK_VERSION_THRESHOLD) {
				int basicConstraints = chain[i].getBasicConstraints();
				// -1 indicates the certificate is not a CA certificate
				if (basicConstraints < i - 1)
					throw new AwInvalidCertificateException(chain, AwInvalidCertificateException.Reason.CHAIN_TOO_LONG);
			}
		}

		if(!isServerChainTrusted(getAppTrustManagers(), chain, authType)
			&& !isServerChainTrusted(systemTrustManagers, chain, authType)
		) {
			// An empty chain, or one whose last certificate has equal issuer and subject names,
			// gives AwUntrustedCertificateException. Any other refused chain gives
			// UNTRUSTED_NOT_SELF_SIGNED.
			if(chain.length > 0 && !isSelfSignedCertificate(chain[chain.length - 1]))
				throw new AwInvalidCertificateException(chain, AwInvalidCertificateException.Reason.UNTRUSTED_NOT_SELF_SIGNED);
			else
				throw new AwUntrustedCertificateException(chain);
		}
	}

	/**
	 * Application issuers come first, then system issuers; duplicates are kept.
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		List<X509Certificate> certs = Lists.newArrayList();
		certs.addAll(getAcceptedIssuers(getAppTrustManagers()));
		certs.addAll(getAcceptedIssuers(systemTrustManagers));
		return certs.toArray(new X509Certificate[certs.size()]);
	}

	private static Collection<X509TrustManager> getSystemTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
		// passing a null keystore results in the default trust manager to be returned,
		// which is the trust manager for the system keystore.
		return getTrustManagers(null);
	}

	/**
	 * A null key store makes the default-algorithm factory use the system trust store. Managers
	 * that are not X.509 are dropped.
	 */
	private static Collection<X509TrustManager> getTrustManagers(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
		List<X509TrustManager> trustManagers = Lists.newArrayList();

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keyStore);

		for(TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
			if(trustManager instanceof X509TrustManager) {
				trustManagers.add((X509TrustManager)trustManager);
			}
		}

		return Collections.unmodifiableCollection(trustManagers);
	}

	/**
	 * Returns true as soon as one manager accepts, discarding earlier rejections; an empty
	 * collection gives false.
	 */
	private static boolean isClientChainTrusted(Collection<X509TrustManager> trustManagers, X509Certificate[] chain, String authType) {
		for(X509TrustManager trustManager : trustManagers) {
			try {
				trustManager.checkClientTrusted(chain, authType);
				return true;
			} catch(CertificateException e) {}
		}

		return false;
	}

	private static boolean isServerChainTrusted(Collection<X509TrustManager> trustManagers, X509Certificate[] chain, String authType) {
		for(X509TrustManager trustManager : trustManagers) {
			try {
				trustManager.checkServerTrusted(chain, authType);
				return true;
			} catch(CertificateException e) {}
		}

		return false;
	}

	private static Collection<X509Certificate> getAcceptedIssuers(Collection<X509TrustManager> trustManagers) {
		List<X509Certificate> certs = Lists.newArrayList();

		for(X509TrustManager trustManager : trustManagers)
			certs.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));

		return certs;
	}

	/**
	 * False if any certificate's notBefore is after now; an empty chain counts as issued.
	 */
	private static boolean isIssued(X509Certificate[] chain) {
		Date now = new Date();
		for(X509Certificate cert : chain) {
			if(now.before(cert.getNotBefore()))
				return false;
		}

		return true;
	}

	/**
	 * One timestamp is taken, so every certificate is compared against the same instant; an empty
	 * chain is never expired.
	 */
	private static boolean isExpired(X509Certificate[] chain) {
		Date now = new Date();
		for(X509Certificate cert : chain) {
			if(now.after(cert.getNotAfter()))
				return true;
		}

		return false;
	}

	/**
	 * Judged by comparing issuer and subject names only; the signature is not examined here.
	 */
	private static boolean isSelfSignedCertificate(X509Certificate cert) {
		Principal issuer = cert.getIssuerDN();
		Principal subject = cert.getSubjectDN();
		return issuer.equals(subject);
	}
}
