package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.FolderCreateRequest;
import com.quanoren.hcpaw.fss.api.model.FolderListing;
import com.quanoren.hcpaw.fss.api.model.FolderListingRequest;
import com.quanoren.hcpaw.fss.api.model.FolderRestoreRequest;
import com.quanoren.hcpaw.fss.api.model.FolderSize;
import com.quanoren.hcpaw.fss.api.model.FolderSizeRequest;

import java.io.IOException;

/**
 * AnywhereFolderAPI exposes the functionality provided by the FSS Folder API through its parent
 * {@link AnywhereConnector}.
 */
public class AnywhereFolderAPI {
	
	/**
	 * The default value for whether to create all ancestor folders.
	 */
	public static final boolean DEFAULT_CREATE_PARENTS = false;

	/**
	 * Partial URI pointing to the folder API.
	 */
	private static final String FOLDER_URI = "/fss/public/folder";

	/**
	 * The parent {@link AnywhereConnector}.
	 */
	private AnywhereConnector conn;

	/**
	 * Instantiates a new anywhere folder api.
	 *
	 * @param conn the conn
	 */
	protected AnywhereFolderAPI(AnywhereConnector conn) {
		// All requests go through conn; the connector passed in here is the only one this instance
		// uses.
		this.conn = conn;
	}
	
	/**
	 * Creates a folder with the given path. This is a convenience method that uses a createParents value of false.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the folder that is to be created. The path must start with /
	 * @return the Entry local representation of the Entry of the created folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry create(AuthToken authToken, String path) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		return create(authToken, path, DEFAULT_CREATE_PARENTS);
	}
	
	/**
	 * Creates a folder with the given path.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path An absolute path to the folder that is to be created. The path must start with /
	 * @param createParents if true, all ancestor folders will be created implicitly, if they don't already exist. If specified when creating folder in a deep path, 
	 * overrides the default behaviour enforced by the server where an implicit creation of all ancestor folders is not allowed.
	 * @return the Entry local representation of the Entry of the created folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry create(AuthToken authToken, String path, boolean createParents) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// createParents is sent in the request body for folders, whereas file upload sends it as a
		// parameter.
		return ApiVersionedAction.run(conn, v -> {
			FolderCreateRequest createRequest = FolderCreateRequest.create(v, path, createParents);
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken,
					FOLDER_URI + "/create", null, createRequest, Entry.class);
		});	
	}
	
	/**
	 * Lists all of the immediate children of a folder.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top 
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntries(AuthToken authToken, final String path, final String pageToken, final int pageSize) 
			throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// This posts to the same entries/list endpoint as the other listings but with viewAtTime,
		// includeDeleted and both sorting fields null, which gives the tip view without deleted
		// entries and the server's default order.
		return  ApiVersionedAction.run(conn, v -> {
			FolderListingRequest folderListingRequest = 
					FolderListingRequest.create(v, path, pageToken, pageSize, null, null, null, null);

			// The null argument is the parameter map; everything else travels in the request body.
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken, FOLDER_URI + "/entries/list", null, folderListingRequest, FolderListing.class);
		});
	}

	/**
	 * Lists all of the immediate children of a folder.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @param sortingCriterion the sortingCriterion field to sort by. If null specified, sorting will be decided by requested api version.
	 * @param sortingDirection the sortingDirection direction to use when sorting. If null specified, sorting will be decided by requested api version.
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntries(AuthToken authToken, final String path, final String pageToken, final int pageSize, 
			FolderListingRequest.SortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection) throws AwUnsupportedApiVersionException, IOException, AnywhereException {

		// A null viewAtTime gives the current view, as listEntries does, in the order asked for
		return listEntriesAtTime(authToken, path, null, pageToken, pageSize, sortingCriterion, sortingDirection);
	}
	
	/**
	 * Lists all of the immediate children of a folder at a point in time as specified.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param viewAtTime view entries as they were at the specified time (before this time, and after the most recent action). If null specified, returns current view (tip).
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top 
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntriesAtTime(AuthToken authToken, final String path, final Long viewAtTime, final String pageToken, final int pageSize)
			throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// Passing null for both sorting arguments leaves the ordering to the requested API
		// version.
		return  listEntriesAtTime(authToken, path, viewAtTime, pageToken, pageSize, null, null);
	}
	
	/**
	 * Lists all of the immediate children of a folder at a point in time as specified.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param viewAtTime view entries as they were at the specified time (before this time, and after the most recent action).
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @param sortingCriterion the sortingCriterion field to sort by. If null specified, sorting will be decided by requested api version.
	 * @param sortingDirection the sortingDirection direction to use when sorting. If null specified, sorting will be decided by requested api version.
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntriesAtTime(AuthToken authToken, final String path, final Long viewAtTime, final String pageToken, final int pageSize, 
			FolderListingRequest.SortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		
		// viewAtTime goes in the fifth slot and includeDeleted stays null, so this is a
		// point-in-time view. A null viewAtTime gives the current view.
		return  ApiVersionedAction.run(conn, v -> {
			FolderListingRequest folderListingRequest = 
					FolderListingRequest.create(v, path, pageToken, pageSize, viewAtTime, null, sortingCriterion, sortingDirection);

			// This uses the same endpoint and response type as listEntries; only the contents of
			// the request body differ.
			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken, FOLDER_URI + "/entries/list", null, folderListingRequest, FolderListing.class);
		});
	}
	
	/**
	 * Lists all of the versions and immediate children of a folder (and its versions).
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top 
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntriesIncludeDeleted(AuthToken authToken, final String path, final String pageToken, final int pageSize)
			throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// Null sorting arguments leave the ordering to the requested API version.
		return  listEntriesIncludeDeleted(authToken, path, pageToken, pageSize, null, null);
	}
	
	/**
	 * Lists all of the versions and immediate children of a folder (and its versions).
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path The path to the folder whose entries are to be listed. This must be an absolute path and start with a /
	 * @param pageToken the entries that follow the page indicated by pageToken will be retrieved. If null is specified, results will start from the top
	 * @param pageSize the number of entries retrieved must be no greater than pageSize. A negative value is treated as if 0 is specified
	 * @param sortingCriterion the sortingCriterion field to sort by. If null specified, sorting will be decided by requested api version.
	 * @param sortingDirection the sortingDirection direction to use when sorting. If null specified, sorting will be decided by requested api version.
	 * @return a listing of entries inside the folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderListing listEntriesIncludeDeleted(AuthToken authToken, final String path, final String pageToken, final int pageSize, 
			FolderListingRequest.SortingCriterion sortingCriterion, FolderListingRequest.SortingDirection sortingDirection) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		
		// The sixth argument, true, is what includes deleted entries; viewAtTime stays null, so
		// the listing is taken at the tip.
		return  ApiVersionedAction.run(conn, v -> {
			FolderListingRequest folderListingRequest = 
					FolderListingRequest.create(v, path, pageToken, pageSize, null, true, sortingCriterion, sortingDirection);

			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken, FOLDER_URI + "/entries/list", null, folderListingRequest, FolderListing.class);
		});
	}

	/**
	 * Restores a deleted folder as of the tip version and with the same pathname. For all of its filename ancestors that were deleted, restores them to the 
	 * same pathnames. A restore operation will be performed only if a folder by the same name doesn't already exist and a folder by the same name does 
	 * not exist in its place. During the restore operation, if appropriate, any ancestors that have been moved from their original locations will be 
	 * renamed to comply with the naming constraints mentioned above. If the secondsCorrection input parameter is non-zero, the folder will be restored using the specified 
	 * deletion date timestamp difference exception that the folder itself will have the default deletion timestamp for the folder. Causes all previously deleted ancestors
	 * to use the user-specified secondsCorrection while they are restored in the hierarchy. This input parameter is useful where previously deleted hierarchies are being restored
	 * with a common seconds correction parameter and new folders with same name and depth (as ancestors of the folder about to be restored) are created by the user in the FSS 
	 * between two previous consecutive restores, each of which used the same seconds correction parameter. Failure to specify the seconds correction in such a scenario may result 
	 * in a conflict.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path path to folder to be restored
	 * @param secondsCorrection optional parameter specified in seconds. A value of 0 means the deletion time of each ancestor which is being restored is taken into consideration for choice of filenames. A non-zero value means for each of the ancestors, the actual timestamp used to rename (if there is a conflict) is systemCurrentTime + secondsCorrection
	 * @return the entry of the restored folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public Entry restore(AuthToken authToken, final String path, final int secondsCorrection) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// secondsCorrection is a primitive int, so it is always sent. Zero means each ancestor's
		// own deletion time is used when choosing names on conflict; for a nonzero value such as
		// 60, the current time plus 60 seconds is used.
		return  ApiVersionedAction.run(conn, v -> {
			FolderRestoreRequest folderRestoreRequest = FolderRestoreRequest.create(v, path, secondsCorrection);

			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken, FOLDER_URI + "/restore", null, folderRestoreRequest, Entry.class);
		});
	}
	
	/**
	 * Gets the size of the specified folder.
	 *
	 * @param authToken the auth token. (This token can be obtained by calling AnywhereAPI.authenticate)
	 * @param path the path to folder to be sized. If specified path is front-slash or null, returns size of entire file system
	 * @param pointInTime get the size at a point in time (before this time, and after the most recent action)
	 * @return the size of folder
	 * @throws AwUnsupportedApiVersionException the hCP Anywhere API user in the client is not compatible with the version present in the FSS API.
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws AnywhereException the foundationAPI exception with the status code indicating the cause of failure.
	 */
	public FolderSize getSize(AuthToken authToken, final String path, final long pointInTime) throws AwUnsupportedApiVersionException, IOException, AnywhereException {
		// pointInTime is a primitive long, so some value is always sent and there is no null
		// meaning "now". A null path is passed through unchanged, and the server may treat it like
		// "/" and size the whole file system.
		return  ApiVersionedAction.run(conn, v -> {
			FolderSizeRequest folderSizeRequest = FolderSizeRequest.create(v, path, pointInTime);

			return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, v, authToken, FOLDER_URI + "/getSize", null, folderSizeRequest, FolderSize.class);
		});
	}
	
}
