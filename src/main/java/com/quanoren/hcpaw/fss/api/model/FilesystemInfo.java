package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Describes one filesystem: its path, id, type, owner and team folder. Both constructors are
 * private, so only the nested V300 can extend it.
 */
public abstract class FilesystemInfo extends BaseFssApiResource {

	private String path;
	private String fsId;
	private FilesystemType type;
	private OwnerInfo ownerInfo;
	private TeamFolderInfo teamFolder;
	
	/**
	 * Static factory method used to produce implementation class to use between version
	 * changes.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FilesystemInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Every version from VERSION_300 upward maps to V300.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static factory used to produce appropriate implementations based on given arguments.
	 * @param apiVersion
	 * @param path
	 * @param fsId
	 * @param type
	 * @param ownerInfo
	 * @param teamFolder
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FilesystemInfo create(FssApiVersion apiVersion, String path, String fsId, FilesystemType type,
											OwnerInfo ownerInfo, TeamFolderInfo teamFolder) throws AwUnsupportedApiVersionException {
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// apiVersion is passed to V300 but not stored.
			return new V300(apiVersion, path, fsId, type, ownerInfo, teamFolder);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FilesystemInfo() {}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param path
	 * @param fsId
	 * @param type
	 * @param ownerInfo
	 * @param teamFolder
	 */
	private FilesystemInfo(String path, String fsId, FilesystemType type, OwnerInfo ownerInfo, TeamFolderInfo teamFolder) {
		// The owner and team folder objects are stored as given; no copy is made.
		this.path = path;
		this.fsId = fsId;
		this.type = type;
		this.ownerInfo = ownerInfo;
		this.teamFolder = teamFolder;
	}

	public String getPath() {
		return path;
	}

	public String getFsId() {
		return fsId;
	}

	public FilesystemType getType() {
		return type;
	}
	
	public OwnerInfo getOwnerInfo() {
		return ownerInfo;
	}
	
	public TeamFolderInfo getTeamFolder() {
		return teamFolder;
	}

	/**
	 * No field is required, so any of them may be null.
	 */
	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}
	
	private static class V300 extends FilesystemInfo {
		private V300() {}
		
		private V300(FssApiVersion apiVersion, String path, String fsId, FilesystemType type, OwnerInfo ownerInfo, TeamFolderInfo teamFolder) {
			super(path, fsId, type, ownerInfo, teamFolder);
		}
	}
}
