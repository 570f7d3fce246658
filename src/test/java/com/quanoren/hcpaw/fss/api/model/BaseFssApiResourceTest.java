/*
 * Tests BaseFssApiResource.fromJson and the API version checks of request factories. fromJson
 * takes a version, a reader and a model class, and must return the parsed model or throw an
 * AwJsonException whose technical message names the problem. The helper refusal runs it on a
 * FolderCreateRequest body that must fail and returns that message. The last test goes through a
 * list of factory lambdas and requires each one to build its request at 3.0.0 and to throw
 * AwUnsupportedApiVersionException at 2.1.1.
 */
package com.quanoren.hcpaw.fss.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.exception.AwUnsupportedApiVersionException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BaseFssApiResourceTest {

    private static String refusal(String body) {
        try {
            BaseFssApiResource.fromJson(FssApiVersion.VERSION_303, new StringReader(body), FolderCreateRequest.class);
            fail("accepted " + body);
            // fail always throws, so this return only satisfies Java's rule that every path of the
            // method returns a value.
            return null;
        } catch (AwJsonException e) {
            return e.getTechnicalMessage();
        }
    }

    @Test
    public void fromJsonValidatesTheBody() throws Exception {
        FolderCreateRequest ok = BaseFssApiResource.fromJson(FssApiVersion.VERSION_303,
                new StringReader("{\"path\":\"/a\"}"), FolderCreateRequest.class);
        assertEquals("/a", ok.getPath());
        assertEquals("Missing or invalid field 'path'", refusal("{\"createParents\":true}"));
        assertEquals("Missing request body", refusal(""));
    }

    @Test
    public void optionalFieldsMayBeLeftOut() throws Exception {
        // A local user base has no provider id
        InviteRequest.create(FssApiVersion.VERSION_303, "/shared", "carol", null, ShareRole.VIEWER).validate();
        assertFalse(BaseFssApiResource.fromJson(FssApiVersion.VERSION_303, new StringReader("{\"displayName\":\"Carol\"}"),
                ShareUserInfo.class).isIndividual());
    }

    /**
     * A local interface lets the lambdas below throw the checked AwUnsupportedApiVersionException,
     * which the standard java.util.function types cannot declare.
     */
    private interface Create {
        BaseFssApiResource at(FssApiVersion version) throws AwUnsupportedApiVersionException;
    }

    @Test
    public void requestsAreBuiltOnlyAtVersionsThatCanReadThem() throws Exception {
        List<Create> creates = Arrays.asList(
                v -> LinkMetadataRequest.create(v, "a.txt", "link-token"),
                v -> ShareConvertRequest.create(v, "/a", "carol", 1L),
                v -> ShareInvitationAcceptRequest.create(v, "fs-carol", true),
                v -> TeamFolderCreateRequest.create(v, "/team", "Team", "carol", 1L),
                v -> TeamFolderDeleteRequest.create(v, "/team"));
        for (Create create : creates) {
            create.at(FssApiVersion.VERSION_300);
            try {
                create.at(FssApiVersion.VERSION_211);
                fail("built at 2.1.1");
            } catch (AwUnsupportedApiVersionException e) {
                // expected
            }
        }
    }
}
