/*
 * Holds one entry of a file's version history (event, its argument, user, size, timestamp parts,
 * current-version flag and etag) and is built through create, which picks a private subclass by
 * API version. Versions at or above VERSION_303 get V303, which keeps eventArg. Versions from
 * VERSION_300 up to VERSION_303 get V300, which passes null for eventArg, and anything lower
 * throws. Both subclasses share every field and accessor defined here, and equals ignores which
 * subclass an entry is.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class FileVersionEntry extends BaseFssApiResource {

	private String event;
	private String eventArg;
	private String username;
	private Long size;
	private Long timestamp;
	/**
	 * Marked transient, so default Java serialization skips nanos and tsExtra; on a restored
	 * object nanos is 0 and tsExtra is null.
	 */
	private transient int nanos;
	private transient Short tsExtra;
	private Boolean currentVersion;
	private String etag;
	
	/**
	 * Static method used to get the type-specific implementation class of FssApi.
	 * @param apiVersion
	 * @return FileVersionEntry subclass
	 */
	public static Class<? extends FileVersionEntry> getFssApiClass(FssApiVersion apiVersion) {
		// Unlike create, every version at or above VERSION_300 maps to V300, including versions
		// create turns into V303; a lower version throws the unchecked
		// UnsupportedOperationException rather than the checked exception create declares.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new UnsupportedOperationException("Unsupported API version");
		}
	}
	
	/**
	 * Static factory used to produce appropriate FssApi implementations.
	 * @param apiVersion
	 * @param event
	 * @param username
	 * @param size
	 * @param timestamp
	 * @param nanos
	 * @param tsExtra
	 * @param currentVersion
	 * @param etag
	 * @param eventArg
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FileVersionEntry create(FssApiVersion apiVersion, String event, String username, Long size,
											Long timestamp, int nanos, Short tsExtra, Boolean currentVersion,
											String etag, String eventArg) throws AwUnsupportedApiVersionException {
		// The VERSION_303 check must come first, since any version passing it also passes the
		// VERSION_300 check; in the other order V303 would never be built.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return new V303(event, username, size, timestamp, nanos, tsExtra, currentVersion, etag, eventArg);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			// eventArg is dropped here, so a version between VERSION_300 and VERSION_303 given
			// eventArg "a" yields an entry whose getEventArg returns null.
			return new V300(event, username, size, timestamp, nanos, tsExtra, currentVersion, etag);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param event
	 * @param username
	 * @param size
	 * @param timestamp
	 * @param nanos
	 * @param tsExtra
	 * @param currentVersion
	 * @param etag
	 * @param eventArg
	 */
	private FileVersionEntry(String event, String username, Long size, Long timestamp, int nanos, Short tsExtra, Boolean currentVersion, String etag, String eventArg) {
		this.event = event;
		this.eventArg = eventArg;
		this.username = username;
		this.size = size;
		this.timestamp = timestamp;
		this.nanos = nanos;
		this.tsExtra = tsExtra;
		this.currentVersion = currentVersion;
		this.etag = etag;
	}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FileVersionEntry() {}
	
	public String getEvent() {
		return event;
	}
	
	public String getUsername() {
		return username;
	}
	
	public Long getSize() {
		return size;
	}
	
	public Boolean isCurrentVersion() {
		return currentVersion;
	}
	
	public Long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * Returns a primitive, so a missing value cannot be told apart from 0.
	 */
	public int getNanos() {
		return nanos;
	}

	public Short getTsExtra() {
		return tsExtra;
	}

	public String getEtag() {
		return etag;
	}

	public String getEventArg() {
		return eventArg;
	}

	@Override
	public void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	@Override
	public boolean equals(Object o) {
		// Uses instanceof, so a V300 and a V303 with the same compared values are equal.
		if (o == null  || !(o instanceof FileVersionEntry) ) {
			return false;
		} else if (o == this) {
			return true;
		}
		FileVersionEntry e = (FileVersionEntry) o;
		// eventArg is not compared, so two entries that differ only in eventArg count as equal.
		return Objects.equal(getEvent(), e.getEvent())
			   && Objects.equal(getUsername(), e.getUsername())
			   && Objects.equal(getSize(), e.getSize())
			   && Objects.equal(getTimestamp(), e.getTimestamp())
			   && Objects.equal(getNanos(), e.getNanos())
			   && Objects.equal(getTsExtra(), e.getTsExtra())
			   && this.isCurrentVersion() == e.isCurrentVersion()
			   && Objects.equal(getEtag(), e.getEtag());
	}
	
	@Override
	public int hashCode() {
		// Hashes the same eight values that equals compares, leaving out eventArg, so equal
		// entries get equal hash codes; nanos is boxed to Integer here.
		return Objects.hashCode(getEvent(),
								getUsername(),
								getSize(),
								getTimestamp(),
								getNanos(),
								getTsExtra(),
								isCurrentVersion(),
								getEtag());
	}

	private static class V300 extends FileVersionEntry {
		private V300() {}
		
		private V300(String event, String username, Long size, Long timestamp, int nanos, Short tsExtra, Boolean currentVersion, String etag) {
			// V300 fixes eventArg to null whatever the caller had.
			super(event, username, size, timestamp, nanos, tsExtra, currentVersion, etag, null);
		}
	}
	
	private static class V303 extends FileVersionEntry {
		private V303() {}
		
		private V303(String event, String username, Long size, Long timestamp, int nanos, Short tsExtra, Boolean currentVersion, String etag, String eventArg) {
			super(event, username, size, timestamp, nanos, tsExtra, currentVersion, etag, eventArg);
		}
	}
}
