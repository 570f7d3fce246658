package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStream;

/**
 * Request to replace the content of the file at path with data read from input. Both constructors
 * are private, so only the nested V211 can extend it.
 */
public abstract class FileUpdateRequest extends BaseFssApiResource {

	private String path;
	private Long size;
	private String hash;
	private String etag;
	/**
	 * The stream is held by reference; this class neither reads nor closes it.
	 */
	private InputStream input;

	/**
	 * Static factory to get FssApi implementation class.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FileUpdateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Every version from VERSION_211 upward maps to V211.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return V211.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static method used to create type-specific implementations of FssApi.
	 * @param apiVersion
	 * @param path
	 * @param size
	 * @param hash
	 * @param etag
	 * @param input
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FileUpdateRequest create(FssApiVersion apiVersion, String path, Long size, String hash, String etag, InputStream input) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return new V211(path, size, hash, etag, input);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FileUpdateRequest() {}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param path
	 * @param size
	 * @param hash
	 * @param etag
	 * @param input
	 */
	private FileUpdateRequest(String path, Long size, String hash, String etag, InputStream input) {
		this.path = path;
		this.size = size;
		this.hash = hash;
		this.etag = etag;
		this.input = input;
	}
	
	/**
	 * path, etag and input must be non-null. size and hash are optional and may stay null.
	 */
	@Override
	public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("path", path, fieldName);
		validateFieldNotNull("etag", etag, fieldName);
		validateFieldNotNull("input", input, fieldName);
	}

	public String getPath() {
		return path;
	}

	public String getEtag() {
		return etag;
	}

	public Long getSize() {
		return size;
	}

	public String getHash() {
		return hash;
	}

	public InputStream getInput() {
		return input;
	}
	
	private static class V211 extends FileUpdateRequest {
		private V211() {}
		
		private V211(String path, Long size, String hash, String etag, InputStream input) {
			super(path, size, hash, etag, input);
		}
	}

}
