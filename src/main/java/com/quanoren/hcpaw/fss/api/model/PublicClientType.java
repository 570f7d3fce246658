package com.quanoren.hcpaw.fss.api.model;

/*** AW public client application types */
public enum PublicClientType {
  /*** Windows client */
  WINDOWS,

  /*** Mac client */
  MAC,

  /*** Outlook add-in client */
  OUTLOOK_ADD_IN;
}
