package com.quanoren.hcpaw.fss.api;

import com.google.common.collect.Maps;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.ConflictListing;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.FileHistoryListingRequest;
import com.quanoren.hcpaw.fss.api.model.FileReadRequest;
import com.quanoren.hcpaw.fss.api.model.FileRestoreRequest;
import com.quanoren.hcpaw.fss.api.model.FileVersionListing;
import com.quanoren.hcpaw.fss.api.model.FileVersionPromoteRequest;
import com.quanoren.hcpaw.fss.api.model.InputStreamResult;
import com.quanoren.hcpaw.fss.api.model.LinkAccessListing;
import com.quanoren.hcpaw.fss.api.model.PageAction;
import com.quanoren.hcpaw.fss.api.model.ReadAccessListing;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * AnywhereFileAPI exposes the functionality provided by the FSS File API through its parent
 * {@link AnywhereConnector}.
 */
public class AnywhereFileAPI {

	/**
	 * Partial URI pointing to the file API.
	 */
	private static final String FILE_URI = "/fss/public/file";

	/**
	 * The parent {@link AnywhereConnector}.
	 */
	private AnywhereConnector conn;

	/**
	 * Instantiates a new anywhere file api.
	 *
	 * @param conn the conn
	 */
	protected AnywhereFileAPI(AnywhereConnector conn) {
		this.conn = conn;
	}

	
	/**
	 * Reads a file's contents. This method writes the contents of the file to the specified OutputStream. 
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the file to be read. The path must start with /
	 * @param etag The etag of the file. This value indicates which version of the file is read. If set to null, the tip version of the file is read.
 	 * @param out The output stream to write the content to. This method will not close the outputStream.
	 * @return the entry for the just read file
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry read(AuthToken authToken, final String path, final String etag, OutputStream out) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// Every call goes through ApiVersionedAction.run, which supplies the API version v; the
		// request body and the call are built inside the lambda so both use that same v.
		return ApiVersionedAction.run(conn, v -> {
			// Passing false for forceDownload keeps this overload's behaviour the same as calling
			// the five-argument read with forceDownload false.
			FileReadRequest fileReadRequest = FileReadRequest.create(v, path, etag, false);
			// The file bytes are written to out, and the Entry comes back separately through the
			// X-HCPAW-FSS-API-ENTRY header, so the body can stay raw content. The header name has
			// to match the five-argument read.
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/stream/read", null, fileReadRequest, out, Entry.class, "X-HCPAW-FSS-API-ENTRY");
		});			
	}
	
	/**
	 * Reads a file's contents. This method writes the contents of the file to the specified OutputStream. 
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path the absolute path to a file. The path must start with /
	 * @param etag the etag of the file. This value indicates which version of the file is read. If set to null, the tip version of the file is read.
	 * @param forceDownload if true, the file will always be requested from the content store irrespective of the disk cache usage setting for the user.
 	 * @param out the output stream to write the content to. This method will not close the output stream.
	 * @return the entry for the just read file
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry read(AuthToken authToken, final String path, final String etag, Boolean forceDownload, OutputStream out) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// This is the same request as the four-argument read with an OutputStream, except that
		// forceDownload is passed through. A null Boolean goes to FileReadRequest.create
		// unchanged, so this method does not map it to false.
		return ApiVersionedAction.run(conn, v -> {
			// forceDownload is stored in the request body, not in the query parameters, so it
			// travels with path and etag in one object.
			FileReadRequest fileReadRequest = FileReadRequest.create(v, path, etag, forceDownload);
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/stream/read", null, fileReadRequest, out, Entry.class, "X-HCPAW-FSS-API-ENTRY");
		});			
	}	
	
	/**
	 * Reads a file's contents. This method returns an InputStream from which the contents are available to be read. The client 
	 * should read the response until no more content is available and close the InputStream once done. 
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path the absolute path to a file. The path must start with /
	 * @param etag the etag of the file. This value indicates which version of the file is read. If set to null, the tip version of the file is read.
	 * @return an InputStreamResult such that, on success, the payload field contains an InputStream to read the contents of the file and the entry field
	 * contains the Entry of the just read file, on failure, the exception field will contain a AnywhereException with the status code indicating the cause of failure.
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	@Deprecated
	public InputStreamResult<Entry> read(AuthToken authToken, final String path, final String etag) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// This overload does not take an OutputStream, so the connector returns an
		// InputStreamResult. The caller owns the stream it holds and has to close it after reading
		// it to the end.
		return ApiVersionedAction.run(conn, v -> {
			FileReadRequest fileReadRequest = FileReadRequest.create(v, path, etag, false); 
			// This invokeWithObject variant has no OutputStream argument, so the content is not
			// written anywhere here. It stays in the returned result, and the Entry still comes
			// from the same header as the other read overloads.
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/stream/read", null, fileReadRequest, Entry.class, "X-HCPAW-FSS-API-ENTRY");
		});
	}
	
	/**
	 * Creates a file from content stored in the InputStream.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the file that is to be created. The path must start with /
	 * @param size The size of the file that would be uploaded
	 * @param hash The SHA256 checksum of the file to be uploaded. A Base64 encoded string representation of the SHA256, 
	 * for example, hKy55clKHnJh6fJTF81oRjvzKE1TFfDRok76CgqO6lM=
	 * @param createParents if true, all ancestor folders will be created implicitly, if they don't already exist. If specified when creating file in a deep path, 
	 * overrides the default behaviour enforced by the server where an implicit creation of all ancestor folders is not allowed.
	 * @param contentIn InputStream from which to obtain the file data.
	 * @return the Entry local representation of the Entry
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry upload(AuthToken authToken, String path, Long size, String hash, boolean createParents, InputStream contentIn) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// Upload sends its metadata as query-style parameters, while the file bytes travel as the
		// request stream. That is why the values are collected in a map rather than a request
		// object.
		Map<String, String> params = Maps.newHashMap();
		params.put("path", path);
		// size and hash are optional and are only sent when they are non-null, so the server never
		// sees an empty value for them. For example, a 1024-byte file with size given sends "size"
		// = "1024".
		if (size != null) params.put("size", Long.toString(size));
		if (hash != null) params.put("hash", hash);
		// createParents is a primitive, so it is always sent, as "true" or "false", even when the
		// caller wants the default.
		params.put("createParents", Boolean.toString(createParents));

		// The parameter map is built once, outside the lambda, so the same values are used
		// whatever version v the action runs with.
		return ApiVersionedAction.run(conn, v -> {			
			// The null argument is the etag slot: a create has no version to match. contentIn is
			// not closed here, so the caller still owns it.
			return conn.invokeWithStream(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/stream/create", params, null, contentIn, Entry.class);
		});	
	}

	/**
	 * Updates an existing file with data from the new InputStream.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the file that is to be updated. The path must start with /
	 * @param size The size of the file that would be uploaded
	 * @param hash The SHA256 checksum of the file to be uploaded. A Base64 encoded string representation of the SHA256, 
	 * for example, hKy55clKHnJh6fJTF81oRjvzKE1TFfDRok76CgqO6lM=
	 * @param etag the etag of the file. Providing this ensures that the update is only performed if the etag of the file matches this value, otherwise a conflict exception is thrown.
	 * @param contentIn InputStream from which to obtain the file data.
	 * @return the Entry local representation of the Entry
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry update(AuthToken authToken, String path, Long size, String hash, String etag, InputStream contentIn) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// Unlike upload, update sends no createParents parameter, so it does not create folders
		// implicitly.
		Map<String, String> params = Maps.newHashMap();
		params.put("path", path);
		if (size != null) params.put("size", Long.toString(size));
		// A null hash is left out of the map rather than sent empty, so the server sees no hash at
		// all.
		if (hash != null) params.put("hash", hash);		

		return ApiVersionedAction.run(conn, v -> {			
			// etag is passed on its own argument, not in params. When it is non-null the server
			// only updates the file if its current etag matches, and otherwise it reports a
			// conflict. A null etag sends the update without that check.
			return conn.invokeWithStream(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/stream/update", params, etag, contentIn, Entry.class);
		});	
	}	
		
	/**
	 * Lists the versions of a given file.
	 *
	 * @param authToken the auth token
	 * @param path An absolute path to the file. The path must start with /
	 * @param showPrivate  show versions which have not been promoted yet. 
	 * @param pageToken page token to retrieve the next page of results. If null is specified, results will start from the top 
	 * @param pageSize size of requested listing. A negative value is treated as if 0 is specified
	 * @param pageAction  FORWARDS - retrieve the next page of results. BACKWARDS - retrieve the previous page of results
	 * @return FileVersionListing
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FileVersionListing listVersions(AuthToken authToken, String path, Boolean showPrivate, String pageToken, Integer pageSize, PageAction pageAction)
			throws AwUnsupportedApiVersionException, IOException, AnywhereException {		
		// The three history listings share FileHistoryListingRequest and differ only in the
		// endpoint and the result type, so changes to paging arguments apply to all three.
		return ApiVersionedAction.run(conn, v -> {			
			// pageToken, pageSize and pageAction are passed through unchanged; any normalising of
			// negative sizes or null tokens is left to the request model or the server.
			FileHistoryListingRequest fileHistoryListingRequest = 
					FileHistoryListingRequest.create(v, path, showPrivate, pageToken, pageSize, pageAction);			
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI + "/version/list", null, fileHistoryListingRequest, FileVersionListing.class);
		});		
	}

	/**
	 * Lists the read access history of a given file
	 *
	 * @param authToken the auth token
	 * @param path An absolute path to the file. The path must start with /
	 * @param showPrivate  show versions which have not been promoted yet. 
	 * @param pageToken page token to retrieve the next page of results. If null is specified, results will start from the top 
	 * @param pageSize size of requested listing. A negative value is treated as if 0 is specified
	 * @param pageAction FORWARDS - retrieve the next page of results. BACKWARDS - retrieve the previous page of results
	 * @return ReadAccessListing
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public ReadAccessListing listReadHistory(AuthToken authToken, final String path, Boolean showPrivate, final String pageToken, final Integer pageSize, final PageAction pageAction)
			throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// This builds the same request shape as listVersions but posts it to the readAccess
		// endpoint and expects a ReadAccessListing back.
		return ApiVersionedAction.run(conn, v -> {
			FileHistoryListingRequest fileHistoryListingRequest = 
					FileHistoryListingRequest.create(v, path, showPrivate, pageToken, pageSize, pageAction);
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI +  "/readAccess/list", null, fileHistoryListingRequest, ReadAccessListing.class);
		});		
	}
	
	/**
	 * Lists the link access history of a given link
	 *
	 * @param authToken the auth token
	 * @param path An absolute path to the file. The path must start with /
	 * @param showPrivate  show versions which have not been promoted yet. 
	 * @param pageToken page token to retrieve the next page of results. If null is specified, results will start from the top 
	 * @param pageSize size of requested listing. A negative value is treated as if 0 is specified
	 * @param pageAction FORWARDS - retrieve the next page of results. BACKWARDS - retrieve the previous page of results
	 * @return LinkAccessListing
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public LinkAccessListing listLinkReadHistory(AuthToken authToken, final String path, Boolean showPrivate, final String pageToken, final Integer pageSize, final PageAction pageAction)
			throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// This is the link variant of the read history call; only the URI and the result class
		// differ from listReadHistory.
		return ApiVersionedAction.run(conn, v -> {
			FileHistoryListingRequest fileHistoryListingRequest = 
					FileHistoryListingRequest.create(v, path, showPrivate, pageToken, pageSize, pageAction);
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI +  "/linkAccess/list", null, fileHistoryListingRequest, LinkAccessListing.class);
		});		
	}
	
	/**
	 * Promotes a file version by specifying its etag. The result includes the etag of the new tip version of the resulting file.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the file version that is to be promoted. The path must start with /
	 * @param etag The etag of the version to promote. This parameter is optional.
	 * @return the promoted file
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry promoteVersion(AuthToken authToken, final String path, final String etag) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// A null etag is passed through, since the etag is optional when promoting a version.
		return ApiVersionedAction.run(conn, v -> {
			FileVersionPromoteRequest request = FileVersionPromoteRequest.create(v, path, etag);
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI +   "/version/promote", null, request, Entry.class);
		});	
	}

	/**
	 * Restore a deleted file as of the tip version and with the same pathname. For all of its filename ancestors 
	 * that were deleted, restores them to the same pathnames. A restore operation will be performed only if 
	 * a folder by the same name doesn't already exist and a folder by the same name does not exist in its place. 
	 * During the restore operation, if appropriate, any ancestors that have been moved from their original locations 
	 * will be renamed to comply with the naming constraints mentioned above.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the deleted file that is to be restored. The path must start with /
	 * @return the restored file's entry
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry restore(AuthToken authToken, final String path) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// The restore request carries only the path, so the server decides how to rename restored
		// ancestors.
		return ApiVersionedAction.run(conn, v -> {
			FileRestoreRequest request = FileRestoreRequest.create(v, path); 
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI +   "/restore", null, request, Entry.class);
		});
	}

	/**
	 * List all files that have a conflict, that is, there are one or more conflicting versions. This method returns the paths of conflicting files.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @return A ConflictListing with a list of all files with version resolution conflicts
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API version user of this library is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public ConflictListing listConflicts(AuthToken authToken) throws AwUnsupportedApiVersionException, IOException, AnywhereException
	{
		// This call has no request body, so invokeNoBody is used.
		return ApiVersionedAction.run(conn, v -> {			
			return conn.invokeNoBody(
					AnywhereConnector.RequestMethod.POST, v, authToken,
							FILE_URI +   "/conflict/list", null, ConflictListing.class);
		});
	}
}
