package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class Entry extends BaseFssApiResource {

  /**
   * Returns an implementation of this class corresponding to the specified SDK
   * API version.
   * 
   * @param apiVersion
   *          SDK API version
   * @return implementation
   * @throws UnsupportedOperationException
   *           unsupported API version
   */
  public static Class<? extends Entry> getFssApiClass(FssApiVersion apiVersion) {
    // Newest first: 3.0.0 and later map to V300, 2.1.1 through 2.x map to V211.
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      return V211.class;
    }
    throw new UnsupportedOperationException("Unsupported API version");
  }

  /**
   * Creates a new instance of this class based on the specified SDK API
   * version.
   * 
   * @param apiVersion
   *          SDK API version
   * @param type
   *          type of the entry
   * @param parent
   *          parent entry's path
   * @param name
   *          name of the entry
   * @param etag
   *          entity tag
   * @param changeTime
   *          last change time of the entry
   * @param size
   *          size of the entry when it is a file
   * @param hash
   *          hash of the entry
   * @param access
   *          access information
   * @param state
   *          entry state
   * @param sharing
   *          sharing information
   * @param backup
   *          backup information
   * @return new instance
   * @throws AwUnsupportedApiVersionException
   *           unsupported API version
   */
  public static Entry create(FssApiVersion apiVersion, EntryType type, String parent, String name, String etag,
      Long changeTime, Long size, String hash, Access access, EntryState state, EntrySharingInfo sharing,
      EntryBackupInfo backup) throws AwUnsupportedApiVersionException {
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(type, parent, name, etag, changeTime, size, hash, access, state, sharing, backup);
    }
    if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_211)) {
      // For 2.1.1 through 2.x the state, sharing and backup arguments are dropped and stored as
      // null.
      return new V211(type, parent, name, etag, changeTime, size, hash, access);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  private EntryType type;
  private String parent;
  private String name;
  private Long changeTime;
  private Long size;
  private String hash;
  private Access access;
  private String etag;
  private EntryState state;
  private EntrySharingInfo sharing;
  private EntryBackupInfo backup;

  // Prevent instantiation
  private Entry(EntryType type, String parent, String name, String etag, Long changeTime, Long size, String hash,
      Access access, EntryState state, EntrySharingInfo sharing, EntryBackupInfo backup) {
    this.type = type;
    this.parent = parent;
    this.name = name;
    this.etag = etag;
    this.changeTime = changeTime;
    this.size = size;
    this.hash = hash;
    this.access = access;
    this.state = state;
    this.sharing = sharing;
    this.backup = backup;
  }

  // Prevent instantiation
  private Entry() {
  }

  @Override
  public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
  }

  /**
   * Returns the entry type.
   * 
   * @return entry type
   */
  public EntryType getType() {
    return type;
  }

  /**
   * Returns the parent folder&apos;s path.
   * 
   * @return parent folder path
   */
  public String getParent() {
    return parent;
  }

  /**
   * Returns the name of the entry.
   * 
   * @return entry name
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the change time.
   * 
   * @return change time
   */
  public Long getChangeTime() {
    return changeTime;
  }

  /**
   * Returns the size of the entry.
   * 
   * @return entry size
   */
  public Long getSize() {
    return size;
  }

  /**
   * Returns the entry&apos;s hash.
   * 
   * @return entry hash
   */
  public String getHash() {
    return hash;
  }

  /**
   * Returns the access information.
   * 
   * @return access information
   */
  public Access getAccess() {
    return access;
  }

  /**
   * Returns the entity tag.
   * 
   * @return entity tag
   */
  public String getEtag() {
    return etag;
  }

  /**
   * Returns whether this entry is a folder.
   * 
   * @return <code>true</code> if this entry is a folder; <code>false</code>
   *         otherwise
   */
  public boolean isFolder() {
    return EntryType.FOLDER == type;
  }

  /**
   * Returns the entry state.
   * 
   * @return entry state; An entry is considered to be created if not
   *         specified.
   */
  public EntryState getState() {
    // A null state reads as CREATE, so an entry with no state equals one explicitly set to CREATE.
    return state == null ? EntryState.CREATE : state;
  }

  /**
   * Returns the sharing information.
   * 
   * @return sharing information
   */
  public EntrySharingInfo getSharing() {
    return sharing;
  }

  /**
   * Returns the backup information.
   * 
   * @return backup information
   */
  public EntryBackupInfo getBackup() {
    return backup;
  }

  @Override
  public boolean equals(Object o) {
    // Any Entry subclass can compare equal, so a V211 and a V300 with matching values are equal.
    if (o == null || !(o instanceof Entry)) {
      return false;
    }
    if (o == this) {
      return true;
    }
    Entry e = (Entry) o;
    // The comparison goes through the getters, so state uses its CREATE default rather than the
    // raw field.
    return Objects.equal(getAccess(), e.getAccess()) //
        && Objects.equal(getChangeTime(), e.getChangeTime()) //
        && Objects.equal(getEtag(), e.getEtag()) //
        && Objects.equal(getHash(), e.getHash()) //
        && Objects.equal(getName(), e.getName()) //
        && Objects.equal(getParent(), e.getParent()) //
        && Objects.equal(getSize(), e.getSize()) //
        && Objects.equal(getState(), e.getState()) //
        && Objects.equal(getType(), e.getType()) //
        && Objects.equal(getBackup(), e.getBackup()) //
        && Objects.equal(getSharing(), e.getSharing());
  }

  @Override
  public int hashCode() {
    // Uses the same getters as equals, including the defaulted state, so equal entries always hash
    // alike.
    return Objects.hashCode(getAccess(), getChangeTime(), getEtag(), getHash(), getName(), getParent(), //
        getSize(), getState(), getType(), getBackup(), getSharing());
  }

  // Non-abstract implementations per API version

  private static class V211 extends Entry {

    private V211() {
    }

    private V211(EntryType type, String parent, String name, String etag, Long changeTime, Long size, String hash,
        Access access) {
      // Version 2.1.1 entries carry no state, sharing or backup; getState reports CREATE for them.
      super(type, parent, name, etag, changeTime, size, hash, access, null, null, null);
    }
  }

  private static class V300 extends Entry {

    private V300() {
    }

    private V300(EntryType type, String parent, String name, String etag, Long changeTime, Long size, String hash,
        Access access, EntryState state, EntrySharingInfo sharing, EntryBackupInfo backup) {
      super(type, parent, name, etag, changeTime, size, hash, access, state, sharing, backup);
    }
  }
}
