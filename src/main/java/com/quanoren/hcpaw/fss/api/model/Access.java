/*
 * Lists three access levels: no access, viewer and collaborator.
 */
package com.quanoren.hcpaw.fss.api.model;

public enum Access
{
    NO_ACCESS,
    VIEWER,
    COLLABORATOR
}
