/*
 * The three states a user can be in toward a share.
 */
package com.quanoren.hcpaw.fss.api.model;

public enum ShareState {
    INVITED,
    MEMBER,
    FORMER_MEMBER
}
