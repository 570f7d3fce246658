package com.quanoren.hcpaw.fss.api.model;

/**
 * Enum representing filesystem types.
 *
 */
public enum FilesystemType {
	/**
	 * Private filesystem.
	 */
	PRIVATE,
	
	/**
	 * Shared filesystem.
	 */
	SHARED,
	
	/**
	 * Team filesystem.
	 */
	TEAM,
	
	/**
	 * Mobilized filesystem.
	 */
	MOBILIZED,
	
	/**
	 * Backup filesystem.
	 */
	BACKUP
}
