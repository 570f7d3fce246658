package com.quanoren.hcpaw.fss.api.model;

import com.google.gson.stream.JsonWriter;
import com.quanoren.commons.exception.InvalidInputException;
import com.quanoren.commons.json.JsonWritable;
import com.quanoren.commons.util.GsonHelper;
import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.version.FssApiGsonHelper;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

/**
 * Base for versioned JSON resources. Subclasses implement validate(fieldName, parent), and the
 * helpers below throw AwJsonException with messages naming the field and its parent.
 */
@JsonWritable
public abstract class BaseFssApiResource
{
    public static final Charset UTF_8 = Charset.forName( "UTF-8" );

    public static void writeToOutputStream( final Object o,
                                            final OutputStream outputStream )
            throws IOException
    {
        // Closing the JsonWriter closes this writer and the caller's outputStream, and flushes the
        // buffered bytes.
        final Writer w = new OutputStreamWriter( outputStream, UTF_8 );
        final JsonWriter jsw = new JsonWriter( w );
        // Serializes with the runtime class, so subclass fields are written; a null o fails at
        // getClass.
        FssApiGsonHelper.toJson( o, o.getClass(), jsw );
        jsw.close();
    }

    public static String toJson( final Object o )
    {
        // A null o throws NullPointerException at getClass.
        return GsonHelper.toJson( o, o.getClass() );
    }

    public String toJson()
    {
        return GsonHelper.toJson( this, getClass() );
    }

    public static <T extends BaseFssApiResource> T fromJson( final FssApiVersion version,
                                                             final Reader reader,
                                                             final Class<T> type )
        throws AwJsonException
    {
        try
        {
            // A null result is reported as a missing body instead of being returned.
            final T ret = FssApiGsonHelper.fromJson( version, reader, type );
            if ( null == ret )
            {
                throw new AwJsonException( "Missing request body" );
            }
            else
            {
                // Every parsed object is validated before it is returned, so callers only ever see
                // resources that passed validate.
                ret.validate();
            }

            return ret;
        }
        catch ( final InvalidInputException e )
        {
            // Only InvalidInputException is wrapped; an AwJsonException from validate propagates
            // unchanged.
            throw new AwJsonException( e );
        }
    }

    /**
     * Recursively validates this object.  Throws {@link AwJsonException} if validation fails.
     */
    public void validate()
            throws AwJsonException
    {
        // Top-level call: there is no field name or parent, so error messages for this object name
        // no enclosing field.
        validate( null, null );
    }

    /**
     * Recursively validates this object.  Throws {@link AwJsonException} if validation fails.
     *
     * @param fieldName  The name of this field, to be used in throwing exceptions
     * @param parent  The parent resource
     */
    protected abstract void validate( final String fieldName,
                                      final BaseFssApiResource parent )
            throws AwJsonException;

    /**
     * Validates that fieldValue is not null and validates it recursively.
     *
     * @param fieldName  The name of the field we are validating
     * @param fieldValue  The value of the field we are validating
     * @param parentFieldName  The name of the parent field we are validating in (null == no parent
     *                         field exists)
     *
     * @throws AwJsonException if fieldValue is null
     */
    protected void validateRequiredField( final String fieldName,
                                          final BaseFssApiResource fieldValue,
                                          final String parentFieldName )
            throws AwJsonException
    {
        // The null check must come first. validateOptionalField silently skips null, so a missing
        // required field would otherwise pass.
        validateFieldNotNull( fieldName, fieldValue, parentFieldName );
        validateOptionalField( fieldName, fieldValue );
    }

    /**
     * Validates fieldValue recursively if it is not null.
     *
     * @param fieldName  The name of the field we are validating
     * @param fieldValue  The value of the field we are validating
     */
    protected void validateOptionalField( final String fieldName,
                                          final BaseFssApiResource fieldValue )
            throws AwJsonException
    {
        if ( null != fieldValue )
        {
            // Passes this object as the parent of the nested resource.
            fieldValue.validate( fieldName, this );
        }
    }

    /**
     * Validates that fieldValues is not null and that none of its elements is null.  Elements that
     * are resources are validated recursively.
     *
     * @param fieldName  The name of the field we are validating
     * @param fieldValues  The list of values of the field we are validating
     * @param parentFieldName  The name of the parent field we are validating in (null == no parent
     *                         field exists)
     *
     * @throws AwJsonException if fieldValues is null
     */
    protected <T> void validateRequiredFieldList( final String fieldName,
                                                  final List<T> fieldValues,
                                                  final String parentFieldName )
            throws AwJsonException
    {
        validateFieldNotNull( fieldName, fieldValues, parentFieldName );
        validateOptionalFieldList( fieldName, fieldValues, parentFieldName );
    }

    /**
     * If fieldValues is not null, validates that none of its elements is null.  Elements that are
     * resources are validated recursively.
     *
     * @param fieldName  The name of the field we are validating
     * @param fieldValues  The list of value of the field we are validating
     * @param parentFieldName The name of the parent field we are validating in (null == no parent
     *                        field exists)
     */
    protected <T> void validateOptionalFieldList( final String fieldName,
                                                  final List<T> fieldValues,
                                                  final String parentFieldName )
        throws AwJsonException
    {
        if ( null != fieldValues )
        {
            // i counts every element, nulls included, so the name in a message matches the list
            // position. For example, a null third entry of "items" is reported as "items[2]".
            int i = 0;
            for ( final T fieldValue : fieldValues )
            {
                final String valueName = fieldName + "[" + i++ + "]";
                // Null elements are rejected even in an optional list; an empty list passes.
                validateFieldNotNull( valueName, fieldValue, parentFieldName );
                // Elements that are not resources, such as Strings, are only null-checked.
                if ( fieldValue instanceof BaseFssApiResource ) {
                    validateOptionalField( valueName, (BaseFssApiResource) fieldValue );
                }
            }
        }
    }

    protected void validateFieldNotNull( final String fieldName,
                                         final Object fieldValue,
                                         final String parentFieldName )
            throws AwJsonException
    {
        if ( null == fieldValue )
        {
            throw new AwJsonException( "Missing or invalid field '"
                                        + fieldName + "'"
                                        + ( null == parentFieldName
                                                ? ""
                                                : " in field '" + parentFieldName + "'" ) );
        }
    }

    protected void validateFieldInRange( final String fieldName,
                                         final Long fieldValue,
                                         final long min,
                                         final long max,
                                         final String parentFieldName )
            throws AwJsonException
    {
        // Bounds are inclusive, and a null value also fails. With min 1 and max 10, 1 and 10 pass
        // while 0 and 11 fail. Guard against null first when the field is optional.
        if ( null == fieldValue || fieldValue < min || fieldValue > max )
        {
            throw new AwJsonException( "Field '"
                                            + fieldName + "' is not in range "
                                            + min + " to " + max
                                            + ( null == parentFieldName
                                                ? ""
                                                : " in field '" + parentFieldName + "'" ) );
        }
    }

    protected void validateFieldInRange( final String fieldName,
                                         final Integer fieldValue,
                                         final int min,
                                         final int max,
                                         final String parentFieldName )
            throws AwJsonException
    {
        // Same rule as the Long variant: inclusive bounds, and null fails.
        if ( null == fieldValue || fieldValue < min || fieldValue > max )
        {
            throw new AwJsonException( "Field '"
                                            + fieldName + "' is not in range "
                                            + min + " to " + max
                                            + ( null == parentFieldName
                                                ? ""
                                                : " in field '" + parentFieldName + "'" ) );
        }
    }

    protected void validateFieldIsNull( final String fieldName,
                                        final Object fieldValue,
                                        final String parentFieldName )
        throws AwJsonException
    {
        // Rejects any present value, for fields that must be absent in this context.
        if ( null != fieldValue )
        {
            throw new AwJsonException( "Field '"
                                        + fieldName + "'"
                                        + ( null == parentFieldName ? "" : " in field '" + parentFieldName + "'" )
                                        + " is not allowed here." );
        }
    }

    protected void validateLocale( String fieldName,
                                   String fieldValue,
                                   String parentFieldName )
        throws AwJsonException
    {
        // The literal "browser" is accepted as is and is case-sensitive. A null fieldValue throws
        // NullPointerException here.
        if ( fieldValue.equals( "browser" ) ) {
            return;
        }
        // Expects a hyphenated tag such as "en-US". An underscore form like "en_US" is not a valid
        // tag and parses to a different locale, so it fails the lookup.
        if ( FssApiConstants.SUPPORTED_LOCALE_LIST.contains( Locale.forLanguageTag( fieldValue ) ) ) {
            return;
        }
        throw new AwJsonException( "Locale represented by field '"
                + fieldName + "'"
                + ( null == parentFieldName ? "" : " in field '" + parentFieldName + "'" )
                + " is not supported." );
    }

    protected void badValue( final String fieldName,
                             final String parentFieldName )
            throws AwJsonException
    {
        badValue( fieldName, parentFieldName, null );
    }

    protected void badValue( final String fieldName,
                             final String parentFieldName,
                             final String reason )
            throws AwJsonException
    {
        // Always throws. With field "size", parent "file" and no reason, the message is "The value
        // for field 'size' in field 'file' is invalid.  " and ends in two spaces.
        throw new AwJsonException( "The value for field '" + fieldName + "'"
                                   + ( null == parentFieldName
                                           ? ""
                                           : " in field '" + parentFieldName + "'" )
                                   + " is invalid.  "
                                   + ( null == reason ? "" : reason ) );
    }

    @Override
    public String toString()
    {
        // Pretty JSON of every serialized field; this can be large for resources holding lists.
        return GsonHelper.toPrettyJson( this );
    }

}
