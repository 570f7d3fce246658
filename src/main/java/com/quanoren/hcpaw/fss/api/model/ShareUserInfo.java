/*
 * Holds how a share user is shown: a display name and whether the entry is an individual. validate
 * checks nothing, so both fields may be null. isIndividual turns a missing flag into false, while
 * getDisplayName returns null as is. create and getFssApiClass both select the V300 subclass for
 * API version 300 or later and throw AwUnsupportedApiVersionException below it.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

public class ShareUserInfo extends BaseFssApiResource {



    //elements

    private Boolean individual;
    private String displayName;


    // constructors

    private ShareUserInfo(Boolean individual, String displayName) {
        this.individual = individual;
        this.displayName = displayName;
    }

    /**
     * Leaves both fields null; isIndividual still answers false for such an instance.
     */
    private ShareUserInfo() {

    }


    // getters

    public boolean isIndividual() {
        // validate lets the flag be left out; a missing flag reads as false
        return individual != null && individual;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Accepts any combination of values, including all null.
     */
    @Override
    protected void validate(String fieldName, BaseFssApiResource parent) throws AwJsonException {

    }

    public static Class<? extends ShareUserInfo> getFssApiClass(FssApiVersion apiVersion) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * The version only decides whether V300 is built; it is not passed on to the instance.
     */
    public static ShareUserInfo create(FssApiVersion apiVersion, Boolean individual, String displayName) throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(individual, displayName);
        }

        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }


    private static class V300 extends ShareUserInfo {
        private V300() {
        }

        private V300(Boolean individual, String displayName) {
            super(individual, displayName);
        }
    }



}
