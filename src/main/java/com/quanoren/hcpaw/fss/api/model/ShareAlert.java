/*
 * Holds an alert about a share: a filesystem id, a label, the alert text and a TeamFolderInfo.
 * getFssApiClass and create accept VERSION_300 or later, throw AwUnsupportedApiVersionException
 * otherwise, and both lead to the nested V300 class. The outer constructors are private, so only
 * classes nested here can extend it. validate checks nothing, so every field may be null.
 */
package com.quanoren.hcpaw.fss.api.model;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

/**
 * ShareAlert JSON Resource
 */
public abstract class ShareAlert extends BaseFssApiResource {
    private String fsId;
    private String label;
    private String alert;
    /**
     * The nested resource, held by the same reference that was passed to create.
     */
    private TeamFolderInfo teamFolderInfo;

    public static Class<? extends ShareAlert> getFssApiClass(final FssApiVersion apiVersion)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return V300.class;
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    public static ShareAlert create(final FssApiVersion apiVersion,
                                    final String fsId,
                                    final String label,
                                    final String alert,
                                    final TeamFolderInfo teamFolderInfo)
        throws AwUnsupportedApiVersionException {
        if (apiVersion.isGreaterThanOrEqualTo(FssApiVersion.VERSION_300)) {
            return new V300(apiVersion, fsId, label, alert, teamFolderInfo);
        }
        throw new AwUnsupportedApiVersionException("Unsupported API version");
    }

    /**
     * Leaves all four fields null.
     */
    private ShareAlert() {
    }

    private ShareAlert(final String fsId, final String label,
                       final String alert, final TeamFolderInfo teamFolderInfo) {
        this.fsId = fsId;
        this.label = label;
        this.alert = alert;
        this.teamFolderInfo = teamFolderInfo;
    }

    public String getFsId() {
        return fsId;
    }

    public String getLabel() {
        return label;
    }

    public String getAlert() {
        return alert;
    }

    public TeamFolderInfo getTeamFolderInfo() {
        return teamFolderInfo;
    }

    /**
     * Empty, so neither the alert's own fields nor teamFolderInfo are checked here.
     */
    @Override
    protected void validate(final String fieldName,
                            final BaseFssApiResource parent) throws AwJsonException {
    }

    private static class V300 extends ShareAlert {
        private V300() {
        }

        @SuppressWarnings("unused")
        private V300(final FssApiVersion apiVersion, final String fsId, final String label,
                     final String alert, final TeamFolderInfo teamFolderInfo) {
            // apiVersion is not stored; the four values pass straight to the parent.
            super(fsId, label, alert, teamFolderInfo);
        }
    }
}
