package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Objects;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * Represents an entry in a link access listing.
 */
public class LinkAccessEntry extends BaseFssApiResource
{
    /**
     * Returns the {@link Class} object for {@link LinkAccessEntry} models associated with the
     * specified FSS API version.
     *
     * @param apiVersion The FSS API version.
     */
    public static Class<? extends LinkAccessEntry> getFssApiClass(FssApiVersion apiVersion)
    {
        // Throws an unchecked exception for versions below 3.0.0, unlike create.
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return V300.class;
        }
        else
        {
            throw new UnsupportedOperationException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Creates a {@link LinkAccessEntry} with parameters that are tailored for the specified FSS API
     * version.
     *
     * @param apiVersion The targeted FSS API version.
     * @param filename full path of the item that was accessed by this link.
     * @param usernameOrIP IP if this link is an anonymous link or the name of the link creator if this is a public link.
     * @param anonymous is this an anonymous link? true if anonymous and otherwise false if it is a public link.
     * @param size size of the item accessed by this entry.
     * @param timestamp date this access occurred.
     * @param nanos nanoseconds extracted from the fractional part of a date.
     * @param tsExtra The timestamp's upper bits.
     */
    public static LinkAccessEntry create(FssApiVersion apiVersion, String filename,
            String usernameOrIP, Boolean anonymous, Long size, Long timestamp, int nanos, Short tsExtra)
            throws AwUnsupportedApiVersionException
    {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300))
        {
            return new V300(filename, usernameOrIP, anonymous, size, timestamp, nanos, tsExtra);
        }
        else
        {
            throw new AwUnsupportedApiVersionException("Unsupported API version"); //$NON-NLS-1$
        }
    }

    /**
     * Returns the full path of the item that was accessed by this link.
     *
     * @return the full path.
     */
    public String getFilename()
    {
        return this.filename;
    }

    /**
     * Returns the IP (anonymous links) or the name of the link creator (public link).
     *
     * @return the name or IP.
     */
    public String getUsernameOrIP()
    {
        return this.usernameOrIP;
    }

    /**
     * Returns whether or not this link is an anonymous link.
     *
     * @return true if anonymous. Otherwise false if it is a public link.
     */
    public Boolean isAnonymous()
    {
        return this.anonymous;
    }

    /**
     * Returns the byte size of the item that was accessed by this link.
     *
     * @return the byte size.
     */
    public Long getSize()
    {
        return this.size;
    }

    /**
     * Returns the timestamp for this access, in milliseconds.
     * The fractional second portion is returned in the nanoseconds field.
     *
     * @return the timestamp.
     */
    public Long getTimestamp()
    {
        return this.timestamp;
    }

    /**
     * Returns the nanoseconds extracted from the fractional seconds of the timestamp.
     *
     * @return the nanos.
     */
    public int getNanos()
    {
        return this.nanos;
    }

    /**
     * Returns the timestamp's upper bits.
     *
     * @return the timestamp's upper bits.
     */
    public Short getTsExtra()
    {
        return this.tsExtra;
    }

    @Override
    public void validate(String fieldName, BaseFssApiResource parentObject) throws AwJsonException
    {
        return;
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is already false for null, so the null test changes nothing. Any subclass
        // instance can be equal to any other.
        if (obj == null || !(obj instanceof LinkAccessEntry))
        {
            return false;
        }

        if (obj == this)
        {
            return true;
        }

        LinkAccessEntry rhs = (LinkAccessEntry) obj;
        // nanos and tsExtra take part in equality even though they are transient. Two entries read
        // from the same JSON compare on the values the deserializer left in those fields.
        return Objects.equal(this.getFilename(), rhs.getFilename()) &&
               Objects.equal(this.getUsernameOrIP(), rhs.getUsernameOrIP()) &&
               Objects.equal(this.isAnonymous(), rhs.isAnonymous()) &&
               Objects.equal(this.getSize(), rhs.getSize()) &&
               Objects.equal(this.getTimestamp(), rhs.getTimestamp()) &&
               Objects.equal(this.getNanos(), rhs.getNanos()) &&
               Objects.equal(this.getTsExtra(), rhs.getTsExtra());
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, which keeps the equals and hashCode contract.
        return Objects.hashCode(this.getFilename(), this.getUsernameOrIP(), this.isAnonymous(),
                this.getSize(), this.getTimestamp(), this.getNanos(), this.getTsExtra());
    }

    private String filename;
    private String usernameOrIP;
    private Boolean anonymous;
    private Long size;
    private Long timestamp;
    /**
     * Transient, so JSON serialization leaves it out and it is never sent or read. Objects built
     * by deserialization keep the default of 0.
     */
    private transient int nanos;
    /**
     * Transient like nanos, so it is null after deserialization and is only set through create.
     */
    private transient Short tsExtra;

    /**
     * For FSS API 3.0.0
     */
    private static class V300 extends LinkAccessEntry
    {
            private V300() {}
            private V300(String filename, String usernameOrIP, Boolean anonymous, Long size, Long timestamp,
                    int nanos, Short tsExtra)
            {
                super(filename, usernameOrIP, anonymous, size, timestamp, nanos, tsExtra);
            }
    }

    @SuppressWarnings("unused")
    private LinkAccessEntry(String filename, String usernameOrIP, Boolean anonymous,
            Long size, Long timestamp, int nanos, Short tsExtra)
    {
        super();
        this.filename = filename;
        this.usernameOrIP = usernameOrIP;
        this.anonymous = anonymous;
        this.size = size;
        this.timestamp = timestamp;
        this.nanos = nanos;
        this.tsExtra = tsExtra;
    }

    @SuppressWarnings("unused")
    private LinkAccessEntry()
    {
        super();
    }
}
