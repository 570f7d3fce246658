package com.quanoren.hcpaw.fss.api.model;

/**
 * Types of authentication provider factor when users logs into the application.
 */
public enum AuthConfigFactorType {
    /**
     * These are the only factor kinds that the model recognises.
     */
    CERTIFICATE_BASED, USER_PASSWORD
}
