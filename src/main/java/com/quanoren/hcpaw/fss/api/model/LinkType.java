package com.quanoren.hcpaw.fss.api.model;

/**
 * BROKEN lets a link be reported when its target is neither a usable file nor folder.
 */
public enum LinkType
{
    /**
     * Link is targeting a file
     */
    FILE,

    /**
     * Link is targeting a folder
     */
    FOLDER,

    /**
     * Link is broken
     */
    BROKEN;
}
