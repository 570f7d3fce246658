package com.quanoren.hcpaw.fss.api;

/**
 * AnywhereShareAPI holds the share functionality of the FSS API through its parent
 * {@link AnywhereConnector}. This version of the library makes no share calls.
 */
public class AnywhereShareAPI {

	/**
	 * The parent {@link AnywhereConnector}.
	 */
	private AnywhereConnector conn;

	/**
	 * Protected, so only this package or subclasses create it, each bound to one connector.
	 */
	protected AnywhereShareAPI(AnywhereConnector conn) {
		this.conn = conn;
	}
}
