/*
 * The three roles a share member can hold, declared from viewer to manager.
 */
package com.quanoren.hcpaw.fss.api.model;

public enum ShareRole {
    VIEWER,
    COLLABORATOR,
    MANAGER
}
