package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.AnywhereConnector.RequestMethod;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.DeletePathRequest;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryIdentifier;
import com.quanoren.hcpaw.fss.api.model.LinkListing;
import com.quanoren.hcpaw.fss.api.model.ListPathLinksRequest;
import com.quanoren.hcpaw.fss.api.model.MovePathRequest;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathRequest;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathResult;
import com.quanoren.hcpaw.fss.api.model.PathMetadataGetRequest;
import com.quanoren.hcpaw.fss.api.model.PathSearchResult;
import com.quanoren.hcpaw.fss.api.model.SearchPathRequest;

import java.io.IOException;
import java.util.List;

/**
 * The Anywhere Path API allows you to delete, move, inspect and search
 * files and folders identified by path.
 * <p>
 */
public class AnywherePathAPI
{
    /**
     * This is public so that callers can see the value the short delete overload uses.
     */
    public static final boolean DEFAULT_RECURSIVE_DELETE = false;
    /**
     * This is the value the short move overload uses, so moving without that argument does not
     * create missing parent folders.
     */
    public static final boolean DEFAULT_CREATE_PARENTS = false;
    
    /**
     * Every path endpoint in this class is built from this base.
     */
    private static final String PATH_URI = "/fss/public/path";
    private AnywhereConnector conn;
    
    /**
     * Wrapper class to access the HCP Anywhere FSS API.
     * @param connector
     */
    protected AnywherePathAPI(AnywhereConnector connector)
    {
        conn = connector;
    }
    
    /**
     * Delete a single file or folder identified by path
     * 
     * @param authToken
     * @param path
     *      Path of the file or folder to be deleted.
     * @param etag
     *      Etag of data to be deleted.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void delete(final AuthToken authToken,
               final String path,
               final String etag)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This delegates with recursive set to false, so deleting a non-empty folder through this
        // overload depends on the server's non-recursive behaviour.
        delete(authToken, path, etag, DEFAULT_RECURSIVE_DELETE);
    }
    
    /**
     * Delete a single file or folder identified by path
     * 
     * @param authToken
     * @param path
     *      Path of the file or folder to be deleted.
     * @param etag
     *      Etag of data to be deleted.
     * @param recursive
     *      Recursive delete if this path is a folder. Default is false.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void delete(final AuthToken authToken,
                     final String path,
                     final String etag,
                     final boolean recursive)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        ApiVersionedAction.run(conn, (apiVersion)-> {

            // DeletePathRequest.create takes recursive before etag, which differs from this
            // method's parameter order.
            DeletePathRequest body = DeletePathRequest.create(apiVersion, path, recursive, etag);
            conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/delete", null, body);
            return null;
        });
    }
    
    /**
     * Delete multiple files and/or folders.
     * 
     * @param authToken
     * @param entryList
     *      List of entries to be deleted
     * @param recursive
     *      Whether to delete folders recursively.
     * @return MultiDeletePathResult with the results of the deletion.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public MultiDeletePathResult multiDelete(final AuthToken authToken, 
                              final List<EntryIdentifier> entryList,
                              final Boolean recursive)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // recursive is a boxed Boolean here, unlike in the single delete, so it may be null
            // and left to the server to default.
            MultiDeletePathRequest body = MultiDeletePathRequest.create(apiVersion, entryList, recursive);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/multiDelete", null, body, MultiDeletePathResult.class);
        });
    }

    /**
     * Move a folder or file without creating parent folders
     * 
     * @param authToken
     * @param sourcePath
     *      Source path of the folder or file to move
     * @param toPath
     *      Destination path of the folder or file.
     * @param etag
     *      Optional etag identifying the version of the item to be moved.
     * @return Entry describing the moved item.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry move(final AuthToken authToken,
                      final String sourcePath,
                      final String toPath,
                      final String etag)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This delegates with createParents set to false.
        return move(authToken, sourcePath, toPath, etag, DEFAULT_CREATE_PARENTS);
    }

    /**
     * Move a folder or file
     * 
     * @param authToken
     * @param sourcePath
     *      Source path of the folder or file to move
     * @param toPath
     *      Destination path of the folder or file.
     * @param etag
     *      Optional etag identifying the version of the item to be moved.
     * @param createParents
     *      Create parent folders (in path) if they do not currently exist.
     * @return Entry describing the moved item.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry move(final AuthToken authToken,
                    final String sourcePath,
                    final String toPath,
                    final String etag,
                    final boolean createParents)
    throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // The etag may be null, which lets the move proceed regardless of the item's version.
            MovePathRequest body = MovePathRequest.create(apiVersion, sourcePath, toPath, etag, createParents);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/move", null, body, Entry.class);
        });
    }
    
    /**
     * Get the metadata for a single file or folder identified by path
     * 
     * @param authToken
     * @param path
     *      Path of the folder or file from which to get metadata
     * @return Entry describing the requested item.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry getInfo(final AuthToken authToken,
                       final String path)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // includeDeleted is fixed at false, so deleted items are not returned by this
            // overload.
            PathMetadataGetRequest body = PathMetadataGetRequest.create(apiVersion, path, false);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/info/get", null, body, Entry.class);
        });
    }
    
    /**
     * Get the metadata for a single file or folder identified by path
     * 
     * @param authToken
     * @param path
     *      Path of the folder or file from which to get metadata
     * @param includeDeleted
     *      If true, include the metadata for this item if it has been deleted.
     * @return Entry describing the requested item.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry getInfo(final AuthToken authToken,
                       final String path,
                       final boolean includeDeleted)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            PathMetadataGetRequest body = PathMetadataGetRequest.create(apiVersion, path, includeDeleted);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/info/get", null, body, Entry.class);
        });
    }
    
    /**
     * Search for files or folders within a folder whose name contain a substring
     * 
     * @param authToken
     * @param path
     *      Path of the folder to search in
     * @param name
     *      Name or substring of the name to search for
     * @param maxResults
     *      Maximum number of results to return. 
     * @return PathSearchResult the result of the search
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public PathSearchResult search(final AuthToken authToken,
                    final String path,
                    final String name,
                    final Integer maxResults)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // null for includeDeletedItems and pointInTime leaves both to the server's defaults.
        return search(authToken, path, name, maxResults, null, null);
    }
    
    /**
     * Search for files or folders within a folder whose name contain a substring
     * 
     * @param authToken
     * @param path
     *      Path of the folder to search in
     * @param name
     *      Name or substring of the name to search for
     * @param maxResults
     *      Maximum number of results to return. 
     * @param includeDeletedItems
     *      Should the search result include deleted items
     * @param pointInTime
     *      Point in time at which to do the search
     * @return PathSearchResult the result of the search
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public PathSearchResult search(final AuthToken authToken,
                    final String path,
                    final String name,
                    final Integer maxResults,
                    final Boolean includeDeletedItems,
                    final Long pointInTime)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // pointInTime is a Long whose units are set by the server, not checked here.
            SearchPathRequest body = SearchPathRequest.create(apiVersion, path, name, maxResults, includeDeletedItems, pointInTime);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/search", null, body, PathSearchResult.class);
        });
    }

    /**
     * Get the list of links to a file or folder.
     * 
     * @param authToken
     * @param path
     *      Path of the file or folder
     * @return LinkListing containing the links to the path.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public LinkListing listLinks(final AuthToken authToken,
                           final String path)
            throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {
            // This lists links through the path endpoint rather than through AnywhereLinkAPI.
            ListPathLinksRequest body = ListPathLinksRequest.create(apiVersion, path);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, PATH_URI + "/listLinks", null, body, LinkListing.class);
        });
    }
}
