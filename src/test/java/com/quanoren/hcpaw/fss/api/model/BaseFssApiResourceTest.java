package com.quanoren.hcpaw.fss.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quanoren.hcpaw.fss.api.exception.AwJsonException;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.StringReader;

import org.junit.Test;

public class BaseFssApiResourceTest {

    private static String refusal(String body) {
        try {
            BaseFssApiResource.fromJson(FssApiVersion.VERSION_303, new StringReader(body), FolderCreateRequest.class);
            fail("accepted " + body);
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
}
