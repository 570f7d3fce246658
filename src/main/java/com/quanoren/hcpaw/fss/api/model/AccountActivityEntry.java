/*
 * Carries one account activity record: a message, a timestamp, and nanos and tsExtra values.
 * getFssApiClass and create both map any version at or above VERSION_300 to the private V300
 * subclass and throw AwUnsupportedApiVersionException for lower versions. nanos and tsExtra are
 * transient, which default Gson settings leave out of JSON, so under those settings they hold
 * values only when set through create.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public abstract class AccountActivityEntry extends BaseFssApiResource
{
    private String msg;
    private Long timestamp;
    /**
     * Being transient, these two are not part of the JSON form under default Gson settings, and an
     * entry read from JSON under those settings has them null.
     */
    private transient Integer nanos;
    private transient Short tsExtra;

    /**
     * Returns the subclass of this class for the given Fss API version.
     *
     * @return the class for the supplied API version
     */
    public static Class<? extends AccountActivityEntry> getFssApiClass( final FssApiVersion apiVersion )
            throws AwUnsupportedApiVersionException
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }

    /**
     * Returns a new AccountActivityEntry for the given Fss API Version.
     */
    public static AccountActivityEntry create( final FssApiVersion apiVersion,
                                               final String msg,
                                               final Long timestamp,
                                               final Integer nanos,
                                               final Short tsExtra )
            throws AwUnsupportedApiVersionException
    {
        if ( apiVersion.isGreaterThanOrEqualTo( FssApiVersion.VERSION_300) ) {
            return new V300( apiVersion, msg, timestamp, nanos, tsExtra );
        }
        throw new AwUnsupportedApiVersionException( "Unsupported API version" );
    }


    /**
     * Private constructors restrict subclasses to the nested V300.
     */
    private AccountActivityEntry()
    {
    }

    private AccountActivityEntry( String msg, Long timestamp, Integer nanos, Short tsExtra )
    {
        this.msg = msg;
        this.timestamp = timestamp;
        this.nanos = nanos;
        this.tsExtra = tsExtra;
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
     * Nothing is checked, so a null msg or timestamp is accepted.
     */
    @Override
    protected void validate( final String fieldName,
                             final BaseFssApiResource parent )
            throws AwJsonException
    {
        // Nothing to validate
    }


    private static class V300 extends AccountActivityEntry
    {
        private V300()
        {
        }

        /**
         * apiVersion is ignored; the four values go straight to the base constructor.
         */
        private V300( FssApiVersion apiVersion,
                      String msg,
                      Long timestamp,
                      Integer nanos,
                      Short tsExtra )
        {
            super( msg, timestamp, nanos, tsExtra );
        }
    }
}
