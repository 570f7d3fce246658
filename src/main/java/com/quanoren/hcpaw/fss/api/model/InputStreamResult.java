package com.quanoren.hcpaw.fss.api.model;

import java.io.InputStream;

/**
 * A simple struct to pack file metadata and the body of the response to
 * a download link.
 *
 * @param <T>
 *    Class of metadata object
 */
public class InputStreamResult<T> {
	/**
	 * Constructor.
	 * @param metadata
	 *    file metadata
	 * @param inputStream
	 *    file body data
	 */
	public InputStreamResult(T metadata, InputStream inputStream) {
		// Neither argument is checked, so null metadata or a null stream is stored as given.
		this.metadata = metadata;
		this.inputStream = inputStream;
	}

	private T metadata;
	private InputStream inputStream;

	/**
	 * Get file metadata.
	 * @return meta data
	 */
	public T getMetadata() {
		return metadata;
	}

	/**
	 * Get the body of the response for a download request.
	 * @return
	 *    download body
	 */
	public InputStream getInputStream() {
		return inputStream;
	}
}
