/*
 * Carries the filesystem id and sync flag for accepting a share invitation. Callers build one only
 * through create, which returns the V300 subclass for any API version at or above VERSION_300 and
 * throws AwUnsupportedApiVersionException for older ones; getFssApiClass applies the same test to
 * return the class. validate rejects the request when fsId or sync is null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class ShareInvitationAcceptRequest extends BaseFssApiResource {
	private String fsId;
	private Boolean sync;

	public static Class<? extends ShareInvitationAcceptRequest> getFssApiClass(FssApiVersion apiVersion)
			throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	public static ShareInvitationAcceptRequest create(FssApiVersion apiVersion,
			String fsId,
			Boolean sync) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, fsId, sync);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Private, so only the nested V300 can extend this abstract class and create stays the sole
	 * way to build one.
	 */
	private ShareInvitationAcceptRequest(
		final String fsId,
		final Boolean sync) {
        this.fsId = fsId;
        this.sync = sync;
	}

	@Override
	public void validate(String name, BaseFssApiResource parent) throws AwJsonException {
        validateFieldNotNull("fsId", fsId, name);
        validateFieldNotNull("sync", sync, name);
	}

	public String getFilesystemId() {
		return this.fsId;
	}

	/**
	 * sync is a Boolean wrapper, so this can return null; unboxing that result throws
	 * NullPointerException.
	 */
	public Boolean isSync() {
		return this.sync;
	}

	private static class V300 extends ShareInvitationAcceptRequest {
		private V300(FssApiVersion apiVersion,
			String fsId,
			Boolean sync) {
			super(fsId, sync);
		}
	}
}
