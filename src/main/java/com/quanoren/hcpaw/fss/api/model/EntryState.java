/*
 * The two states an entry can be in: created or deleted.
 */
package com.quanoren.hcpaw.fss.api.model;

public enum EntryState
{
  CREATE,
  DELETE;
}
