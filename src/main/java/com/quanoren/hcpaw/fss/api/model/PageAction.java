package com.quanoren.hcpaw.fss.api.model;

/*** possible actions for navigating a paged listing */
public enum PageAction {
  /**
   * Each constant holds the lowercase word used for it in a paged listing action, for example NEXT
   * gives "next".
   */
  FIRST( "first" ), LAST( "last" ), NEXT( "next" ), PREV( "prev" );

  private final String action;

  PageAction(String pageAction) {
    action = pageAction;
  }

  /*** @return the value of the pagedListing action */
  public String getAction() { return action; }
}
