/*
 * Carries new content for an existing file reached through a link. It holds the inherited link
 * token, item name and access code, the path, an optional size and hash, a required etag and the
 * InputStream with the content. create builds the nested V300 class for versions that pass
 * isGreaterThanOrEqualTo(VERSION_300), getFssApiClass returns that class, and both throw
 * AwUnsupportedApiVersionException otherwise. validate requires path, etag and input after the
 * inherited checks.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStream;

public abstract class LinkFileUpdateRequest extends LinkRequestBase {
    private String path;
    
    /**
     * Optional; neither is checked against the stream or by validate.
     */
    private Long size;
    private String hash;
    
    /**
     * Required here, unlike in LinkFileReadRequest where the etag may be null.
     */
    private String etag;
    
    /**
     * The caller's stream, held as given; this class never reads or closes it.
     */
    private InputStream input;
    
    public static Class<? extends LinkFileUpdateRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkFileUpdateRequest create(final FssApiVersion apiVersion, 
            final String linkToken, final String itemName, final String accessCode, 
            final String path, final Long size, final String hash,
            final String etag, final InputStream input)
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            // The version is passed to V300 but is not stored; only the eight request values reach
            // the fields.
            return new V300(apiVersion, linkToken, itemName, accessCode, 
                    path, size, hash, etag, input);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
        
    /**
     * Leaves every field unset, so an instance made this way fails validate until path, etag and
     * input are filled in.
     */
    private LinkFileUpdateRequest() {}
    
    private LinkFileUpdateRequest(final String linkToken, final String itemName, 
            final String accessCode, final String path, final Long size, 
            final String hash, final String etag, final InputStream input) {
        super(linkToken, itemName, accessCode);
        
        this.path = path;
        this.size = size;
        this.hash = hash;
        this.etag = etag;
        
        // Storing the reference means the stream is consumed by whoever reads the request, at most
        // once unless that stream supports reset.
        this.input = input;
    }
    
    public String getPath() {
        return path;
    }

    public Long getSize() {
        return size;
    }

    public String getHash() {
        return hash;
    }

    public String getEtag() {
        return etag;
    }

    public InputStream getInput() {
        return input;
    }

    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // Inherited link checks run first; the checks below run in order path, etag, input, so the
        // first null found is the one reported.
        super.validate(fieldName, parent);
        
        validateFieldNotNull("path", path, fieldName);
        validateFieldNotNull("etag", etag, fieldName);
        
        validateFieldNotNull("input", input, fieldName);
    }

    /**
     * Concrete form built by create; its constructor drops apiVersion and forwards the rest in the
     * same order.
     */
    private static class V300 extends LinkFileUpdateRequest {
        private V300() {}
        
        private V300(final FssApiVersion apiVersion, final String linkToken, 
                final String itemName, final String accessCode, 
                final String path, final Long size, final String hash, 
                final String etag, final InputStream input) {
            super(linkToken, itemName, accessCode, path, size, hash, etag, input);
        }
    }
}
