/*
 * Describes one shared folder, the element type held by SharedFolderListing: its path, filesystem
 * type, label, sync flag, role, size, owner and two team-folder records. validate checks nothing,
 * so any field may be null, the Boolean sync and the Long size included. Instances come only from
 * create, which for API version 300 or later builds the V300 subclass and passes the nine values
 * straight through in the same order. getFssApiClass returns that class under the same test.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class SharedFolder extends BaseFssApiResource {




    // field values
    private String path;
    private FilesystemType type;
    private String label;
    private Boolean sync;
    private ShareRole role;
    /**
     * Boxed, so a folder with no size yields null rather than 0 from getSize. Unboxing it without
     * a null check throws.
     */
    private Long size;
    private OwnerInfo owner;
    /**
     * teamFolder and teamFolderRequest share the TeamFolderInfo type but are stored and returned
     * separately. Either may be null, since validate checks neither.
     */
    private TeamFolderInfo teamFolder;
    private TeamFolderInfo teamFolderRequest;

    // default constructors not exposed
    private SharedFolder() {};

    // real constructors
    private SharedFolder(String path, FilesystemType type, String label, Boolean sync, ShareRole role,
                 Long size, OwnerInfo owner, TeamFolderInfo teamFolder, TeamFolderInfo teamFolderRequest) {
        this.path = path;
        this.type = type;
        this.label = label;
        this.sync = sync;
        this.role = role;
        this.size = size;
        this.owner = owner;
        this.teamFolder = teamFolder;
        this.teamFolderRequest = teamFolderRequest;
    }

    /**
     * No field is required, so an instance with every field null still passes.
     */
    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    }

    // Factory methods
    public static Class<? extends SharedFolder> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Arguments must follow the constructor order exactly, because several neighbours share a
     * type. teamFolder and teamFolderRequest are both TeamFolderInfo, and path and label are both
     * String, so swapping either pair still compiles.
     */
    public static SharedFolder create(FssApiVersion apiVersion, String path, FilesystemType type, String label,
                                                Boolean sync, ShareRole role, Long size, OwnerInfo owner,
                                                TeamFolderInfo teamFolder, TeamFolderInfo teamFolderRequest) throws AwUnsupportedApiVersionException {

        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, path, type, label, sync, role, size, owner, teamFolder, teamFolderRequest);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    // real implementations

    private static class V300 extends SharedFolder {
        private V300() {};

        private V300(FssApiVersion apiVersion, String path, FilesystemType type, String label, Boolean sync,
                                ShareRole role, Long size, OwnerInfo owner,
                                TeamFolderInfo teamFolder, TeamFolderInfo teamFolderRequest) {
            super(path, type, label, sync, role, size, owner, teamFolder, teamFolderRequest);
        }

    }

    public String getPath() {
        return path;
    }

    public FilesystemType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSync() {
        return sync;
    }

    public ShareRole getRole() {
        return role;
    }

    public Long getSize() {
        return size;
    }

    public OwnerInfo getOwner() {
        return owner;
    }

    public TeamFolderInfo getTeamFolder() {
        return teamFolder;
    }

    public TeamFolderInfo getTeamFolderRequest() {
        return teamFolderRequest;
    }
}
