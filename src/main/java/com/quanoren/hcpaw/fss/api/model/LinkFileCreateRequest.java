/*
 * Carries an upload of a new file through a link. It holds the inherited link token, item name and
 * access code, the target path, an optional size, hash and create-parents flag, and an InputStream
 * with the content. create builds the nested V300 class for versions that pass
 * isGreaterThanOrEqualTo(VERSION_300), getFssApiClass returns that class for the same range, and
 * both throw AwUnsupportedApiVersionException otherwise. validate runs the inherited link checks
 * and then requires the path and the stream.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.InputStream;

public abstract class LinkFileCreateRequest extends LinkRequestBase {
    private String path;
    
    /**
     * Optional; neither size nor hash is compared with the stream here, and validate does not
     * check them.
     */
    private Long size;
    private String hash;

    /**
     * Boxed, so a flag that was never given is null rather than false.
     */
    private Boolean createParents;
    
    /**
     * Holds the caller's stream as given; nothing in this class reads, buffers or closes it, so
     * whoever consumes the request owns that work.
     */
    private InputStream input;
    
    public static Class<? extends LinkFileCreateRequest> getFssApiClass(final FssApiVersion apiVersion) 
            throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
    
    public static LinkFileCreateRequest create(final FssApiVersion apiVersion, 
            final String linkToken, final String itemName, final String accessCode, 
            final String path, final Long size, final String hash, final Boolean createParents,
            final InputStream input)
            throws AwUnsupportedApiVersionException {
        if(apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(linkToken, itemName, accessCode, path, size, hash, createParents, input);
        }
        
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }
        
    /**
     * Leaves every field unset, including the stream.
     */
    private LinkFileCreateRequest() {}
    
    private LinkFileCreateRequest(final String linkToken, final String itemName, final String accessCode, 
            final String path, final Long size, final String hash, final Boolean createParents,
            final InputStream input) {
        super(linkToken, itemName, accessCode);
        
        this.path = path;
        this.size = size;
        this.hash = hash;
        this.createParents = createParents;
        
        // Only the reference is kept, so reading the stream elsewhere before the upload consumes
        // content this request would send.
        this.input = input;
    }

    @Override
    protected void validate(final String fieldName, final BaseFssApiResource parent) throws AwJsonException {
        // Inherited link checks run first, and if one throws, path and input are not checked.
        super.validate(fieldName, parent);
        
        validateFieldNotNull("path", path, fieldName);
        // A null stream fails here even when size is given, so the request cannot describe a file
        // without content.
        validateFieldNotNull("input", input, fieldName);
    }

    /**
     * Concrete form built by create; it forwards all eight values unchanged.
     */
    private static class V300 extends LinkFileCreateRequest {
        private V300() {}
        
        private V300(final String linkToken, final String itemName, final String accessCode, 
                final String path, final Long size, final String hash, final Boolean createParents, 
                final InputStream input) {
            super(linkToken, itemName, accessCode, path, size, hash, createParents, input);
        }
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

    public Boolean getCreateParents() {
        return createParents;
    }

    public InputStream getInput() {
        return input;
    }
}
