/*
 * Carries the path, uniqueId and providerId of a share group removal request. create returns the
 * V300 subclass for API versions at or above VERSION_300 and throws
 * AwUnsupportedApiVersionException below it; getFssApiClass returns that class under the same
 * version test. validate requires all three fields to be non-null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class ShareRemoveGroupRequest extends BaseFssApiResource {
	private String path;
	private String uniqueId;
	private String providerId;

	public static Class<? extends ShareRemoveGroupRequest> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

    /**
     * @param apiVersion
     * @param path
     * @param uniqueId
     * @param providerId
     * @return the concrete object
     * @throws AwUnsupportedApiVersionException
     */
    public static ShareRemoveGroupRequest create(FssApiVersion apiVersion, String path, String uniqueId, String providerId) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, uniqueId, providerId);
        } else {
            throw new AwUnsupportedApiVersionException("Unsupported API version");
        }
    }

    /**
     * Both constructors are private, so although this class is not abstract, code outside it
     * cannot instantiate or subclass it; the nested V300 is the subclass that create returns.
     */
    private ShareRemoveGroupRequest() {
		super();
	}

    private ShareRemoveGroupRequest(String path, String uniqueId, String providerId) {
		super();
		this.path = path;
		this.uniqueId = uniqueId;
		this.providerId = providerId;
	}

	public String getPath() {
		return path;
	}

	public String getUniqueId() {
        return uniqueId;
    }

	public String getProviderId() {
        return providerId;
    }

	/**
	 * Only null is rejected: an empty path or id passes these checks, and path is checked before
	 * uniqueId and providerId.
	 */
	@Override
	public void validate(String name, BaseFssApiResource parent) throws AwJsonException {
		validateFieldNotNull("path", path, name);
		validateFieldNotNull("uniqueId", uniqueId, name);
		validateFieldNotNull("providerId", providerId, name);
	}

	private static class V300 extends ShareRemoveGroupRequest {
		private V300() {
			super();
		}

		private V300(FssApiVersion apiVersion, String path, String uniqueId, String providerId) {
			super(path, uniqueId, providerId);
		}
	}
}
