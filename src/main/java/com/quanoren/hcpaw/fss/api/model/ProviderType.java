package com.quanoren.hcpaw.fss.api.model;

/*** identity provider type */
public enum ProviderType {

  /*** Active Directory provider */
  ACTIVE_DIRECTORY,

  /*** SAML provider */
  SAML;
}
