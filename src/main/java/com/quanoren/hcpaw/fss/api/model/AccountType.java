package com.quanoren.hcpaw.fss.api.model;

/**
 * Two kinds of account: a single user or a group.
 */
public enum AccountType
{
    USER,
    GROUP;
}
