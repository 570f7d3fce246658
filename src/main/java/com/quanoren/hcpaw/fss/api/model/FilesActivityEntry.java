package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * A single activity record. nanos and tsExtra are transient, so serialization that honours the
 * modifier skips them.
 */
public abstract class FilesActivityEntry extends BaseFssApiResource {

	private Entry entry;
	private String msg;
	private Long timestamp;
	private transient Integer nanos;
	private transient Short tsExtra;
	private Boolean isPruned;

	/**
	 * Static method used to produce the appropriate FssApi implementation class.
	 * @param apiVersion
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static Class<? extends FilesActivityEntry> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
		// Every version from VERSION_300 upward, including VERSION_303, maps to V300.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return V300.class;
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Static factory used to create appropriate implementation class to use during the current
	 * runtime.
	 * @param apiVersion
	 * @param entry
	 * @param msg
	 * @param timestamp
	 * @param nanos
	 * @param tsExtra
	 * @param isPruned
	 * @return
	 * @throws AwUnsupportedApiVersionException
	 */
	public static FilesActivityEntry create(FssApiVersion apiVersion, Entry entry, String msg, Long timestamp,
												Integer nanos, Short tsExtra, Boolean isPruned) throws AwUnsupportedApiVersionException {
		// Checked newest first. VERSION_303 and later keep isPruned; from VERSION_300 up to that,
		// it is left null.
		if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_303)) {
			return new V303(apiVersion, entry, msg, timestamp, nanos, tsExtra, isPruned);
		} else if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
			return new V300(apiVersion, entry, msg, timestamp, nanos, tsExtra);
		} else {
			throw new AwUnsupportedApiVersionException("Unsupported API version");
		}
	}

	/**
	 * Constructor available for classes implementing this resource's fields.
	 */
	private FilesActivityEntry() {}
	
	/**
	 * Constructor available for classes implementing this resource's fields.
	 * @param entry
	 * @param msg
	 * @param timestamp
	 * @param nanos
	 * @param tsExtra
	 * @param isPruned
	 */
	private FilesActivityEntry(Entry entry, String msg, Long timestamp, Integer nanos, Short tsExtra, Boolean isPruned) {
		this.entry = entry;
		this.msg = msg;
		this.timestamp = timestamp;
		this.nanos = nanos;
		this.tsExtra = tsExtra;
		this.isPruned = isPruned;
	}

	public Entry getEntry() {
		return entry;
	}

	public String getMsg() {
		return msg;
	}

	public Long getTimestamp() {
		return timestamp;
	}
	
	public Integer getNanos() {
		return nanos;
	}
	
	public Short getTsExtra() {
		return tsExtra;
	}

	/**
	 * This is null for entries built below VERSION_303, so check for null before unboxing.
	 */
	public Boolean getIsPruned() {
		return isPruned;
	}

	@Override
	protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {
		// no validation necessary
	}

	private static class V303 extends FilesActivityEntry {
		private V303() {}
		
		private V303(FssApiVersion apiVersion, Entry entry, String msg, Long timestamp,
						Integer nanos, Short tsExtra, Boolean isPruned) {
			super(entry, msg, timestamp, nanos, tsExtra, isPruned);
		}
	}
	
	private static class V300 extends FilesActivityEntry {
		private V300() {}
		
		private V300(FssApiVersion apiVersion, Entry entry, String msg, Long timestamp, Integer nanos, Short tsExtra) {
			// isPruned is always null for this version.
			super(entry, msg, timestamp, nanos, tsExtra, null);
		}
	}
	
}
