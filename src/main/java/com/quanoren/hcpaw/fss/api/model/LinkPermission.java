package com.quanoren.hcpaw.fss.api.model;

/**
 *
 * Access permission level for a link.
 * <p>
 */
public enum LinkPermission
{
    /**
     * The read permission.
     */
    READ,

    /**
     * Permission to allow uploads when using a link.
     */
    UPLOAD;
}
