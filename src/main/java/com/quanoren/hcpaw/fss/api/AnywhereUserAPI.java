package com.quanoren.hcpaw.fss.api;

/**
 * AnywhereUserAPI holds the user functionality of the FSS API through its parent
 * {@link AnywhereConnector}. This version of the library makes no user calls.
 */
public class AnywhereUserAPI {

	/**
	 * The parent {@link AnywhereConnector}.
	 */
	private AnywhereConnector conn;

	/**
	 * Protected, so only this package or subclasses create it, each bound to one connector.
	 */
	protected AnywhereUserAPI(AnywhereConnector conn) {
		this.conn = conn;
	}
}
