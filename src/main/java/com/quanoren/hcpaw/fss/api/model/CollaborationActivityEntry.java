/*
 * Holds one activity entry: a message and a timestamp, plus nanos and an extra timestamp value
 * kept in transient fields. create builds the private V300 subclass for VERSION_300 and later;
 * both create and getFssApiClass throw AwUnsupportedApiVersionException for earlier versions.
 * Every field is optional.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class CollaborationActivityEntry extends BaseFssApiResource {
  /** The activity message. */
  private String msg;
  /** The activity timestamp. */
  private Long timestamp;
  /** Timestamp nanos; not serialized. */
  private transient Integer nanos;
  /** Extra timestamp data; not serialized. */
  private transient Short tsExtra;
  
  public static Class<? extends CollaborationActivityEntry> getFssApiClass(final FssApiVersion theApiVersion) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return V300.class;
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }

  /**
   * All four values go into the instance, the transient ones included, so getNanos and getTsExtra
   * return them on the object create returns.
   */
  public static CollaborationActivityEntry create(final FssApiVersion theApiVersion,
                  final String theMsg,
                  final Long theTimestamp,
                  final Integer theNanos,
                  final Short theTsExtra) throws AwUnsupportedApiVersionException {
    if (theApiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
      return new V300(theApiVersion, theMsg, theTimestamp, theNanos, theTsExtra);
    } else {
      throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
  }
  
  private CollaborationActivityEntry() {
    super();
  }
  
  /**
   * Stores the values unchecked. Java serialization skips the two transient fields, so a copy
   * restored that way has nanos and tsExtra null.
   */
  private CollaborationActivityEntry(final String theMsg,
                  final Long theTimestamp,
                  final Integer theNanos,
                  final Short theTsExtra) {
    super();
    msg = theMsg;
    timestamp = theTimestamp;
    nanos = theNanos;
    tsExtra = theTsExtra;
  }
  
  public String getMsg() {
    return msg;
  }
  
  public Long getTimestamp() {
    return timestamp;
  }
  
  /**
   * May be null even when a timestamp is set, since each value is passed independently.
   */
  public Integer getNanos() {
    return nanos;
  }

  public Short getTsExtra() {
    return tsExtra;
  }

  /**
   * No field is required, so an entry with a null message and timestamp passes.
   */
  @Override protected void validate(final String theFieldName, final BaseFssApiResource theParent) throws AwJsonException {
    // All fields in this class are optional.
  }

  private static class V300 extends CollaborationActivityEntry {
    private V300() {
      super();
    }
    
    private V300(final FssApiVersion theApiVersion, final String theMsg,
            final Long theTimestamp,
            final Integer theNanos,
            final Short theTsExtra) {
      super(theMsg, theTimestamp, theNanos, theTsExtra);
    }
  }
}
