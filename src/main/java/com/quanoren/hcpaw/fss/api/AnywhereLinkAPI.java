package com.quanoren.hcpaw.fss.api;

import com.google.common.collect.Maps;
import com.quanoren.hcpaw.fss.api.AnywhereConnector.RequestMethod;
import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.FolderListingRequest;
import com.quanoren.hcpaw.fss.api.model.Link;
import com.quanoren.hcpaw.fss.api.model.LinkBrowseListing;
import com.quanoren.hcpaw.fss.api.model.LinkBrowseRequest;
import com.quanoren.hcpaw.fss.api.model.LinkCopyToLocalRequest;
import com.quanoren.hcpaw.fss.api.model.LinkCreateRequest;
import com.quanoren.hcpaw.fss.api.model.LinkDeleteRequest;
import com.quanoren.hcpaw.fss.api.model.LinkFileReadRequest;
import com.quanoren.hcpaw.fss.api.model.LinkListRequest;
import com.quanoren.hcpaw.fss.api.model.LinkListing;
import com.quanoren.hcpaw.fss.api.model.LinkMultiDownloadRequest;
import com.quanoren.hcpaw.fss.api.model.LinkPathMetadataRequest;
import com.quanoren.hcpaw.fss.api.model.LinkPermission;
import com.quanoren.hcpaw.fss.api.model.LinkUpdateRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Anywhere Link API allows you to create, manage and access
 * public and private links.
 * <p>
 */
public class AnywhereLinkAPI
{
    /**
     * Every link endpoint is built by appending a suffix to this base, so changing it moves all of
     * the requests in this class at once.
     */
    private static final String LINK_URI = "/fss/public/link";
    /**
     * This is set once by the constructor and is shared by every call. Each call also passes it to
     * ApiVersionedAction.run, which supplies the API version that the request body and the request
     * are built for.
     */
    private AnywhereConnector conn;
    
    /**
     * Wrapper class to access the HCP Anywhere FSS API.
     * @param connector
     */
    protected AnywhereLinkAPI(AnywhereConnector connector)
    {
        // The connector is stored as given, with no null check. A null connector only fails once
        // the first request is made.
        conn = connector;
    }
    
    /**
     * CreateLinkRequest: Create a link to a folder for the authenticated user.
     * 
     * @param authToken
     * @param path
     *      Path of the folder to be shared.
     * @param expirationDays
     *      Number of days the link is valid (can be null if no expiration)
     * @param publicLink
     *      Whether the link is public.
     * @param accessCode
     *      True if the link requires an access code to access the folder.
     * @param permissions
     *      Permissions for the link.
     * @return Link object describing the new link.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Link create(final AuthToken authToken,
                    final String path,
                    final Integer expirationDays,
                    final Boolean publicLink,
                    final boolean accessCode,
                    final Set<LinkPermission> permissions)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The request body is created inside the lambda because its shape depends on apiVersion.
        // Building it outside the lambda would fix it to a single version.
        return ApiVersionedAction.run(conn, (apiVersion)-> {
            // expirationDays and publicLink are boxed, so they can be passed as null. accessCode
            // is a primitive boolean and always has a value.
            LinkCreateRequest body = LinkCreateRequest.create(apiVersion, path, expirationDays, publicLink, accessCode, permissions);
            // The null argument is the query parameter map. Everything for this request travels in
            // the JSON body.
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/create", null, body, Link.class);
        });
    }
    
    /**
     * DeleteLinkRequest: Delete a link
     * 
     * @param authToken
     * @param path
     *      Path of the existing link
     * @param url
     *      URL of the existing link
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void delete(final AuthToken authToken,
                final String path,
                final String url)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The result of run is discarded here. The lambda returns null only to satisfy the
        // value-returning callback shape.
        ApiVersionedAction.run(conn, (apiVersion)-> {
            LinkDeleteRequest body = LinkDeleteRequest.create(apiVersion, path, url);
            // No response type is given, so no response body is mapped. Any failure surfaces only
            // through the declared exceptions.
            conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/delete", null, body);
            return null;
        });
    }
    
    /**
     * UpdateLinkRequest: Update an existing link.
     * 
     * @param authToken
     * @param path
     *      Path of the link.
     * @param url
     *      URL of the link to be updated.
     * @param updateAccessCode
     *      True to update the access code of the link.
     * @param expirationDate
     *      New expiration date of the link.
     * @return Link object describing this link.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Link update(final AuthToken authToken,
                     final String path,
                     final String url,
                     final boolean updateAccessCode,
                     final Long expirationDate)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The version negotiation matches create, so one version of LinkUpdateRequest is paired
        // with the endpoint it is sent to.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // expirationDate is a boxed Long, so it can be null. The plain boolean
            // updateAccessCode is always sent.
            LinkUpdateRequest body = LinkUpdateRequest.create(apiVersion, path, url, updateAccessCode, expirationDate);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/update", null, body, Link.class);
        });
    }

    /**
     * ListLinksRequest: List all links for the authenticated user.
     * 
     * @param authToken
     * @return LinkListing describing all links for the authenticated user.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public LinkListing list(final AuthToken authToken)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This passes null for every optional filter, page and sort argument, so the server's
        // defaults apply. It returns only the first page if the server paginates.
        return list(authToken, null, null, null, null, null);
    }
    
    /**
     * ListLinksRequest: List all links for the authenticated user.
     * 
     * @param authToken
     * @param nameFilter
     *      Optional name filter.
     * @param pageToken
     *      Optional page token.
     *      The pageToken should match the pageToken returned from a prior ListLinks request.
     * @param pageSize
     *      Optional maximum number of links to return.
     * @param sortCriterion
     *      Optional sort criterion.
     * @param sortDirection
     *      Optional sorting direction.
     * @return LinkListing describing the links for the authenticated user that match the input parameters.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public LinkListing list(final AuthToken authToken,
                            final String nameFilter,
                            final String pageToken,
                            final Integer pageSize,
                            final LinkListRequest.LinkSortingCriterion sortCriterion,
                            final FolderListingRequest.SortingDirection sortDirection)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // The argument order here differs from this method's own parameter order: nameFilter
            // comes last. Keep the order when editing either signature.
            LinkListRequest body = LinkListRequest.create(apiVersion, pageToken, pageSize, sortCriterion, sortDirection, nameFilter);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/list", null, body, LinkListing.class);
        });
    }
    
    /**
     * LinkPathMetadataRequest: Get the metadata for a single public folder or file identified by path
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param path
     *      Relative path of the file or folder from the root of the linked folder.
     * @return Entry describing the requested file or folder
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry getPublicLinkPathMetadata(final AuthToken authToken,
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final String path)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This public variant differs from getPrivateLinkPathMetadata only in the endpoint. Both
        // methods build the same LinkPathMetadataRequest.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkPathMetadataRequest body = LinkPathMetadataRequest.create(apiVersion, linkToken, itemName, accessCode, path);
            // This is a POST even though it only reads data, because the lookup arguments travel
            // in the request body.
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/public/path/info/get", null, body, Entry.class);
        });
    }
    
    /**
     * LinkPathMetadataRequest: Get the metadata for a single private folder or file identified by path
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param path
     *      Relative path of the file or folder from the root of the linked folder.
     * @return Entry describing the requested file or folder
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry getPrivateLinkPathMetadata(final AuthToken authToken,
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final String path)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This is the same body as the public variant. Only the private endpoint suffix tells the
        // two apart.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkPathMetadataRequest body = LinkPathMetadataRequest.create(apiVersion, linkToken, itemName, accessCode, path);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/private/path/info/get", null, body, Entry.class);
        });
    }
    
    /**
     * BrowseRequest: List all the files and folders in a public folder.
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param path
     *      Relative path of the folder from the root of the linked folder.
     * @param pageToken
     *      Optional page token.
     *      The pageToken should match the pageToken returned from a prior BrowseRequest request.
     * @param pageSize
     *      Maximum number of entries to return.
     * @param sortCriterion
     *      Optional sort criterion.
     * @param sortDirection
     *      Optional sorting direction.
     * @return LinkBrowseListing describing the files and folders in the public link. 
     *      The entire list may not be returned depending on the values of the input parameters.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public LinkBrowseListing browsePublicLink(final AuthToken authToken,
                               final String linkToken,
                               final String itemName,
                               final String accessCode,
                               final String path,
                               final String pageToken,
                               final int pageSize,
                               final FolderListingRequest.SortingCriterion sortCriterion,
                               final FolderListingRequest.SortingDirection sortDirection)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // LinkBrowseRequest.create takes pageSize before pageToken, which is the reverse of
            // this method's parameter order. Swapping them would not compile for int and String,
            // but keep the order in mind if the types change.
            LinkBrowseRequest body = LinkBrowseRequest.create(apiVersion, linkToken, itemName, accessCode, path, pageSize, pageToken, sortCriterion, sortDirection);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/public/browse", null, body, LinkBrowseListing.class);
        });
    }

    /**
     * BrowseRequest: List all the files and folders in a private folder.
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param path
     *      Relative path of the folder from the root of the linked folder.
     * @param pageToken
     *      Optional page token.
     *      The pageToken should match the pageToken returned from a prior BrowseRequest request.
     * @param pageSize
     *      Maximum number of entries to return.
     * @param sortCriterion
     *      Optional sort criterion.
     * @param sortDirection
     *      Optional sorting direction.
     * @return LinkBrowseListing describing the files and folders in the private link. 
     *      The entire list may not be returned depending on the values of the input parameters.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public LinkBrowseListing browsePrivateLink(final AuthToken authToken,
                               final String linkToken,
                               final String itemName,
                               final String accessCode,
                               final String path,
                               final String pageToken,
                               final int pageSize,
                               final FolderListingRequest.SortingCriterion sortCriterion,
                               final FolderListingRequest.SortingDirection sortDirection)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // This carries the same argument-order caution as browsePublicLink.
            LinkBrowseRequest body = LinkBrowseRequest.create(apiVersion, linkToken, itemName, accessCode, path, pageSize, pageToken, sortCriterion, sortDirection);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/private/browse", null, body, LinkBrowseListing.class);
        });
    }
    
    /**
     * LinkFileReadRequest: Stream the contents of a public file
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link used to access the file.
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param path
     *      Relative path of the file from the root of the linked folder.
     * @param etag
     *      Optional etag identifying the version of the file to read.
     * @param output
     *      OutputStream to write the file contents.
     * @return Entry of the file.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry readFilePublicLink(final AuthToken authToken, 
                         final String linkToken,
                         final String itemName,
                         final String accessCode,
                         final String path,
                         final String etag,
                         final OutputStream output)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The file bytes go to output, and the Entry is returned as a separate object. The
        // 'X-HCPAW-FSS-API-ENTRY' name passed to the connector is used alongside that stream for
        // the Entry.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkFileReadRequest body = LinkFileReadRequest.create(apiVersion, linkToken, itemName, accessCode, path, etag);
            // The connector writes into the caller's OutputStream. This method does not close that
            // stream.
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/public/stream/read", null, body, output, Entry.class,
                        "X-HCPAW-FSS-API-ENTRY");
        });
    }
    
    /**
     * LinkFileReadRequest: Stream the contents of a private file
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link used to access the file.
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param path
     *      Relative path of the file from the root of the linked folder.
     * @param etag
     *      Optional etag identifying the version of the file to read.
     * @param output
     *      OutputStream to write the file contents.
     * @return Entry of the file.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry readFilePrivateLink(final AuthToken authToken, 
                         final String linkToken,
                         final String itemName,
                         final String accessCode,
                         final String path,
                         final String etag,
                         final OutputStream output)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This mirrors readFilePublicLink, apart from the private endpoint.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkFileReadRequest body = LinkFileReadRequest.create(apiVersion, linkToken, itemName, accessCode, path, etag);
            return conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/private/stream/read", null, body, output, Entry.class,
                        "X-HCPAW-FSS-API-ENTRY");
        });
    }
    
    /**
     * LinkFileCreateRequest: Stream the contents of a new public file.
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link used to access the file.
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param path
     *      Relative path of the file from the root of the shared folder.
     * @param dataSize
     *      Optional size of the data to be written.
     * @param hash
     *      Optional hash of the contents to be written to verify data.
     * @param createParents
     *      Optionally create parent folders (in path) if they do not currently exist.
     * @param input
     *      InputStream of data to be written to the file.
     * @return Entry of the file that was written.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry createFilePublicLink(final AuthToken authToken, 
                  final String linkToken,
                  final String itemName,
                  final String accessCode,
                  final String path,
                  final Long dataSize,
                  final String hash,
                  final Boolean createParents,
                  final InputStream input)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {

        // Uploads send their arguments as request parameters rather than as a JSON body, because
        // the body carries the raw file stream.
        Map<String, String> requestParameters = Maps.newHashMap();
        requestParameters.put("path",  path);
        requestParameters.put("itemName",  itemName);
        requestParameters.put("linkToken",  linkToken);
        // Optional values are added only when they are non-null, so the server never receives the
        // text 'null'. path, itemName and linkToken are always put, even if they are null.
        if (accessCode!=null)
            requestParameters.put("accessCode",  accessCode);
        if (dataSize!=null)
            requestParameters.put("size",  Long.toString(dataSize));
        if (hash!=null)
            requestParameters.put("hash",  hash);

        if (createParents!=null)
            requestParameters.put("createParents",  Boolean.toString(createParents));
            
        // The parameter map is built once, outside the versioned lambda, so every attempt inside
        // run reuses the same parameters. The input stream, however, can only be read once.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            // The etag is null because creating a new file has no prior version to match.
            return conn.invokeWithStream(RequestMethod.POST,
                                                apiVersion,
                                                authToken,
                                                LINK_URI + "/public/stream/create",
                                                requestParameters,
                                                null, // etag
                                                input, 
                                                Entry.class);
        });
    }
    
    /**
     * LinkFileCreateRequest: Stream the contents of a new private file.
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link used to access the file.
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param path
     *      Relative path of the file from the root of the shared folder.
     * @param dataSize
     *      Optional size of the data to be written.
     * @param hash
     *      Optional hash of the contents to be written to verify data.
     * @param createParents
     *      Optionally create parent folders (in path) if they do not currently exist.
     * @param input
     *      InputStream of data to be written to the file.
     * @return Entry of the file that was written.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry createFilePrivateLink(final AuthToken authToken, 
                    final String linkToken,
                    final String itemName,
                    final String accessCode,
                    final String path,
                    final Long dataSize,
                    final String hash,
                    final Boolean createParents,
                    final InputStream input)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {

        // This is built the same way as createFilePublicLink. Keep the two in step when adding
        // parameters.
        Map<String, String> requestParameters = Maps.newHashMap();
        requestParameters.put("path",  path);
        requestParameters.put("itemName",  itemName);
        requestParameters.put("linkToken",  linkToken);
        if (accessCode!=null)
            requestParameters.put("accessCode",  accessCode);
        if (dataSize!=null)
            requestParameters.put("size",  Long.toString(dataSize));
        if (hash!=null)
            requestParameters.put("hash",  hash);

        if (createParents!=null)
            requestParameters.put("createParents",  Boolean.toString(createParents));
            
        // This is the same single-use input stream concern as the public create.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            return conn.invokeWithStream(RequestMethod.POST,
                                                apiVersion,
                                                authToken,
                                                LINK_URI + "/private/stream/create",
                                                requestParameters,
                                                null, // etag
                                                input, 
                                                Entry.class);
        });
    }
    
    /**
     * LinkMultiDownloadRequest: Stream the contents of multiple public files and
     * folders by making a zip archive of them
     * 
     * @param authToken
     * @param pathList
     *      Relative paths of the files or folders from the root of the linked folder.
     * @param linkToken
     *      Token of the public link used to access the files.
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param output
     *      OutputStream to write the contents.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void multiFileDownloadPublicLink(final AuthToken authToken, 
                             final List<String> pathList,
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final OutputStream output)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The lambda returns null because this download has no result beyond the bytes written to
        // output.
        ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkMultiDownloadRequest body = LinkMultiDownloadRequest.create(apiVersion, linkToken, itemName, accessCode, pathList);
            // Void.class with a null header name means no Entry is decoded. Only the zip stream
            // reaches output.
            conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/public/multiDownload", null, body, output, Void.class,
                        null);
            return null;
        });
    }
    
    /**
     * LinkMultiDownloadRequest: Stream the contents of multiple private files and
     * folders by making a zip archive of them
     * 
     * @param authToken
     * @param pathList
     *      Relative paths of the files or folders from the root of the linked folder.
     * @param linkToken
     *      Token of the private link used to access the files.
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param output
     *      OutputStream to write the contents.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void multiFileDownloadPrivateLink(final AuthToken authToken, 
                             final List<String> pathList,
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final OutputStream output)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This mirrors multiFileDownloadPublicLink, apart from the private endpoint.
        ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkMultiDownloadRequest body = LinkMultiDownloadRequest.create(apiVersion, linkToken, itemName, accessCode, pathList);
            conn.invokeWithObject(RequestMethod.POST, apiVersion, authToken, LINK_URI + "/private/multiDownload", null, body, output, Void.class,
                        null);
            return null;
        });
    }

    /**
     * LinkFileUpdateRequest: Stream the contents of a public file (overwrites existing file).
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link used to access the file.
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).     
     * @param path
     *      Relative path of the file from the root of the shared folder.
     * @param dataSize
     *      Optional size of the data to be written.
     * @param hash
     *      Optional hash of the contents to be written to verify data.
     * @param etag
     *      Etag identifying the version of the file to be overwritten.
     * @param input
     *      InputStream of data to be written to the file.
     * @return Entry of the file that was written.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry updateFilePublicLink(final AuthToken authToken, 
                  final String linkToken,
                  final String itemName,
                  final String accessCode,
                  final String path,
                  final Long dataSize,
                  final String hash,
                  final String etag,
                  final InputStream input)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // Unlike create, this puts path and etag unconditionally. Leaving them null adds null map
        // values.
        Map<String, String> requestParameters = Maps.newHashMap();
        requestParameters.put("linkToken",  linkToken);
        requestParameters.put("itemName", itemName);
        if (accessCode!=null)
            requestParameters.put("accessCode", accessCode);
        requestParameters.put("path",  path);
        if (dataSize!=null)
            requestParameters.put("size",  Long.toString(dataSize));
        if (hash!=null)
            requestParameters.put("hash",  hash);
        // The etag is sent both as a parameter and as the connector's etag argument.
        requestParameters.put("etag",  etag);
        
        // The stream is read inside the lambda, so it is consumed by the first attempt.
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            return conn.invokeWithStream(RequestMethod.POST,
                                                apiVersion,
                                                authToken,
                                                LINK_URI + "/public/stream/update",
                                                requestParameters,
                                                etag, // etag
                                                input, 
                                                Entry.class);
        });
    }
    
    /**
     * LinkFileUpdateRequest: Stream the contents of a private file (overwrites existing file).
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link used to access the file.
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).     
     * @param path
     *      Relative path of the file from the root of the shared folder.
     * @param dataSize
     *      Optional size of the data to be written.
     * @param hash
     *      Optional hash of the contents to be written to verify data.
     * @param etag
     *      Etag identifying the version of the file to be overwritten.
     * @param input
     *      InputStream of data to be written to the file.
     * @return Entry of the file that was written.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public Entry updateFilePrivateLink(final AuthToken authToken, 
                  final String linkToken,
                  final String itemName,
                  final String accessCode,
                  final String path,
                  final Long dataSize,
                  final String hash,
                  final String etag,
                  final InputStream input)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This is built the same way as updateFilePublicLink. Keep the two in step.
        Map<String, String> requestParameters = Maps.newHashMap();
        requestParameters.put("linkToken",  linkToken);
        requestParameters.put("itemName", itemName);
        if (accessCode!=null)
            requestParameters.put("accessCode", accessCode);
        requestParameters.put("path",  path);
        if (dataSize!=null)
            requestParameters.put("size",  Long.toString(dataSize));
        if (hash!=null)
            requestParameters.put("hash",  hash);
        requestParameters.put("etag",  etag);
        
        return ApiVersionedAction.run(conn, (apiVersion)-> {

            return conn.invokeWithStream(RequestMethod.POST,
                                                apiVersion,
                                                authToken,
                                                LINK_URI + "/private/stream/update",
                                                requestParameters,
                                                etag, // etag
                                                input, 
                                                Entry.class);
        });
    }
    
    /**
     * LinkCopyToLocalRequest: Copy multiple public files and folders to local
     * 
     * @param authToken
     * @param linkToken
     *      Token of the public link used to access the files.
     * @param itemName
     *      Item name of the public link
     * @param accessCode
     *      Optional access code of the public link (if required).
     * @param pathList
     *      Relative paths of the files or folders from the root of the linked folder.
     * @param destinationPath
     *      Destination path to copy files to.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void copyFilesToLocalPublicLink(final AuthToken authToken, 
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final List<String> pathList,
                             final String destinationPath)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // The copy happens on the server. No data comes back to the caller, and only exceptions
        // report failure.
        ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkCopyToLocalRequest body =
                LinkCopyToLocalRequest.create(apiVersion, linkToken, itemName, accessCode, pathList, destinationPath);

            conn.invokeWithObject(RequestMethod.POST,
                                    apiVersion,
                                    authToken,
                                    LINK_URI + "/public/copyToLocal",
                                    null,
                                    body );
            return null;
        });
    }
    
    /**
     * LinkCopyToLocalRequest: Copy multiple private files and folders to local
     * 
     * @param authToken
     * @param linkToken
     *      Token of the private link used to access the files.
     * @param itemName
     *      Item name of the private link
     * @param accessCode
     *      Optional access code of the private link (if required).
     * @param pathList
     *      Relative paths of the files or folders from the root of the linked folder.
     * @param destinationPath
     *      Destination path to copy files to.
     * @throws AwUnsupportedApiVersionException
     * @throws AnywhereException
     * @throws IOException
     * 
     */
    public void copyFilesToLocalPrivateLink(final AuthToken authToken, 
                             final String linkToken,
                             final String itemName,
                             final String accessCode,
                             final List<String> pathList,
                             final String destinationPath)
        throws AwUnsupportedApiVersionException, IOException, AnywhereException
    {
        // This mirrors copyFilesToLocalPublicLink, apart from the private endpoint.
        ApiVersionedAction.run(conn, (apiVersion)-> {

            LinkCopyToLocalRequest body =
                LinkCopyToLocalRequest.create(apiVersion, linkToken, itemName, accessCode, pathList, destinationPath);

            conn.invokeWithObject(RequestMethod.POST,
                                    apiVersion,
                                    authToken,
                                    LINK_URI + "/private/copyToLocal",
                                    null,
                                    body );
            return null;
        });
    }
}
