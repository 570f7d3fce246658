package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStreamReader;

/**
 * Provides the parameters of a folder create request.
 *
 */
public abstract class FolderCreateRequest extends BaseFssApiResource {
	/**
	 * Get the class to use for actual instances of this class.
	 * @param apiVersion
	 *    api version
	 * @return
	 *    implementation of this class to use
	 */
	public static Class<? extends FolderCreateRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Any version at or above 2.1.1 maps to V211, so newer versions reuse this shape until a
		// newer branch is added above this one.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return V211.class;
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	/**
	 * Create an instance of this class from an input stream.
	 * @param inputReader
	 *    input reader
	 * @return
	 *    folder create request
	 * @throws AwJsonException
	 */
	public static FolderCreateRequest create(FssApiVersion apiVersion, InputStreamReader inputReader) throws AwJsonException, AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return fromJson(apiVersion, inputReader, V211.class);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	/**
	 * Create a new instance of this class.
	 * @param apiVersion
	 *    api version
	 * @param path
	 *    path of folder to create
	 * @param createParents
	 *    true to create all parent directories in path
	 * @return
	 *    new instance of this class
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FolderCreateRequest create(FssApiVersion apiVersion, String path, Boolean createParents) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
			return new V211(path, createParents);
		}
		throw new AwUnsupportedApiVersionException(FssApiConstants.UNSUPPORTED_API_VERSION_ERROR);
	}
	
	// Required.
	private String path ;
	private Boolean createParents;

	/**
	 * The no-argument constructor leaves every field null, so a request read from JSON without a
	 * path is rejected later by validate.
	 */
	private FolderCreateRequest() {
	}
	
	private FolderCreateRequest(String path, Boolean createParents) {
		this.path = path;
		this.createParents = createParents;
	}

	@Override
	public void validate(String fieldName, BaseFssApiResource parentResource) throws AwJsonException {
		// Only the path is required; createParents may stay null here, so callers have to supply
		// their own default.
		validateFieldNotNull(FssApiConstants.PARAM_PATH, path, fieldName);
	}
	
	public String getPath() {
		return path;
	}
	
	public Boolean getCreateParents() {
		return createParents;
	}

	/**
	 * V211 adds nothing to the base class. It exists so that version selection has a concrete
	 * class to instantiate and to name in fromJson.
	 */
	private static class V211 extends FolderCreateRequest {
		private V211() {
		}
		
		private V211(String path, Boolean createParents) {
			super(path, createParents);
		}
	}
}
