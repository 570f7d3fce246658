package com.quanoren.hcpaw.fss.api;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.model.AccountActivity;
import com.quanoren.hcpaw.fss.api.model.AccountActivityRequest;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivity;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest;
import com.quanoren.hcpaw.fss.api.model.FilesActivity;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest;
import com.quanoren.hcpaw.fss.api.model.PageAction;

import java.io.IOException;

/**
 * Activity reports. Every call POSTs a version-specific request body to a subpath of ACTIVITY_URI.
 */
public class AnywhereActivityAPI {

    private static final String ACTIVITY_URI = "/fss/public/activity";
    private AnywhereConnector conn;

    /**
     * Constructor.
     * @param connector Anywhere connector.
     */
    protected AnywhereActivityAPI(AnywhereConnector connector) {
        this.conn = connector;
    }


    /**
     * Get files activity.
     * @param authToken auth token.
     * @param activityType Files activity type.
     * @param fsId Filesystem ID.
     * @param pageToken Optional. The current bookmark which identifies what record is to be next in a paged output.
     * @param pageSize Optional. The maximum number of records to return when generating the activity report.
     * @param pageAction Optional. The page action to take.
     * @param language Optional. The language to be used when listing activity.
     * @return Files activity.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public FilesActivity getFilesActivity(AuthToken authToken, FilesActivityRequest.FilesActivityType activityType, String fsId,
            String pageToken, Integer pageSize, PageAction pageAction, String language) throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // The body is built inside the lambda because its form depends on the apiVersion handed
        // in. A body built once outside would be fixed to a single version.
        return ApiVersionedAction.run(conn, apiVersion -> {
            // The optional paging and language arguments are passed through as given, including
            // null.
            FilesActivityRequest body = FilesActivityRequest.create(apiVersion, activityType, fsId, pageToken, pageSize, pageAction, language);
            // Null is passed in the position after the path, and the response is read as
            // FilesActivity for the same apiVersion.
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, ACTIVITY_URI + "/files", null, body, FilesActivity.class);
        });
    }

    /**
     * Get collaboration activity.
     * @param authToken auth token.
     * @param activityType Collaboration activity type.
     * @param pageToken Optional. The current bookmark which identifies what record is to be next in a paged output.
     * @param pageSize Optional. The maximum number of records to return when generating the activity report.
     * @param pageAction Optional. The page action to take.
     * @param language Optional. The language to be used when listing activity.
     * @return collaboration activity.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public CollaborationActivity getCollaborationActivity(AuthToken authToken, CollaborationActivityRequest.CollaborationActivityType activityType,
            String pageToken, Integer pageSize, PageAction pageAction, String language) throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // Same pattern as files activity, but with no filesystem ID.
        return ApiVersionedAction.run(conn, apiVersion -> {
            CollaborationActivityRequest body = CollaborationActivityRequest.create(apiVersion, activityType, pageToken, pageSize, pageAction, language);
            // Posts to the collaboration subpath, and the response type is CollaborationActivity.
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, ACTIVITY_URI + "/collaboration", null, body, CollaborationActivity.class);
        });
    }

    /**
     * Get account activity.
     * @param authToken auth token.
     * @param pageToken Optional. The current bookmark which identifies what record is to be next in a paged output.
     * @param pageSize Optional. The maximum number of records to return when generating the activity report.
     * @param pageAction Optional. The page action to take.
     * @param language Optional. The language to be used when listing activity.
     * @return account activity.
     * @throws AwUnsupportedApiVersionException Exception indicating that the requested API version is not supported
     * @throws IOException For any unrecoverable IO problem reading from the response.
     * @throws AnywhereException Other errors.
     */
    public AccountActivity getAccountActivity(AuthToken authToken, String pageToken, Integer pageSize, PageAction pageAction, String language)
                            throws AwUnsupportedApiVersionException, IOException, AnywhereException {

        // Account activity takes no activity type; only paging and language vary.
        return ApiVersionedAction.run(conn, apiVersion -> {
            AccountActivityRequest body = AccountActivityRequest.create(apiVersion, pageToken, pageSize, pageAction, language);
            // Posts to the account subpath, and the response type is AccountActivity.
            return conn.invokeWithObject(AnywhereConnector.RequestMethod.POST, apiVersion, authToken, ACTIVITY_URI + "/account", null, body, AccountActivity.class);
        });
    }

}
