/*
 * Declares an enum with three constants: CLASSIC, HOME and GROUP.
 */
package com.quanoren.hcpaw.fss.api.model;

public enum TeamFolderType
{
    CLASSIC,
    HOME,
    GROUP
}
