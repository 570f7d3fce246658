/*
 * Holds an authorization token type and value, parsed from or rendered as a "type value" header
 * string; in JSON the fields are named access_token and token_type.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.google.common.base.Splitter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthToken
{
    @SerializedName( "access_token" )
    private final String token;

    @SerializedName( "token_type" )
    private final String type;

    /**
     * Arguments are type then token, the reverse of the field order.
     */
    private AuthToken( String type, String token )
    {
        this.token = token;
        this.type = type;
    }

    public static AuthToken fromString( String tokenString )
    {
        // Splits at the first space only: "Bearer a b" gives type "Bearer" and token "a b", while
        // "Bearer" alone gives one part and throws.
        List<String> parts = Splitter.on( " " ).limit( 2 ).splitToList( tokenString );
        if ( parts.size() != 2 ) {
            throw new IllegalArgumentException();
        }

        return new AuthToken( parts.get( 0 ), parts.get( 1 ) );
    }

    @Override
    public String toString()
    {
        return toAuthHeaderValue( type, token );
    }

    /**
     * toString relies on this, so fromString(s).toString() rebuilds s, for example "Bearer abc".
     */
    public static String toAuthHeaderValue( String type, String value )
    {
        return String.format( "%s %s", type, value );
    }
}
