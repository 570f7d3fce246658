/*
 * Exercises the link API on the shared stub. It covers managing file links (create, update, list
 * with filter and paging, delete) and using a folder link as a second user through every job:
 * metadata, browse, read, create, update, zip download and copy into the user's own tree. The
 * public and private variants run the same steps through one helper that picks the matching call
 * for each step. The last test checks refusals for a wrong access code, a write the link does not
 * grant, a wrong item name, an expired link and a session token the server never issued.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.io.ByteStreams;
import com.quanoren.hcpaw.fss.api.exception.AwForbiddenException;
import com.quanoren.hcpaw.fss.api.exception.AwNotFoundException;
import com.quanoren.hcpaw.fss.api.exception.AwUnauthorizedException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.LinkAccessEntry;
import com.quanoren.hcpaw.fss.api.model.Link;
import com.quanoren.hcpaw.fss.api.model.LinkBrowseListing;
import com.quanoren.hcpaw.fss.api.model.LinkListing;
import com.quanoren.hcpaw.fss.api.model.LinkPermission;
import com.quanoren.hcpaw.fss.api.model.LinkType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

public class LinkAPITest extends StubTestBase {

    /**
     * Permission set for links that must allow both reading and uploading.
     */
    private static final Set<LinkPermission> READ_UPLOAD = EnumSet.of(LinkPermission.READ, LinkPermission.UPLOAD);

    private final AnywhereLinkAPI links = api.getLinkAPI();

    private static ByteArrayInputStream text(String content) {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Joins item names with commas so a listing's order can be checked as one string. An empty
     * listing gives "".
     */
    private static String linkNames(LinkListing listing) {
        return listing.getLinks().stream().map(Link::getItemName).collect(Collectors.joining(","));
    }

    @Test
    public void linksAreCreatedUpdatedListedAndDeleted() throws Exception {
        AuthToken token = login("alice");
        upload(token, "/manage/m-alpha.txt", "a");
        upload(token, "/manage/m-beta.txt", "b");
        upload(token, "/manage/m-gamma.txt", "c");
        // The argument 2 is taken as the expiry span, checked just below. The link is public, has
        // no access code and grants read only.
        Link alpha = links.create(token, "/manage/m-alpha.txt", 2, true, false, EnumSet.of(LinkPermission.READ));
        assertTrue(alpha.isPublicLink());
        assertNull(alpha.getAccessCode());
        assertEquals(LinkType.FILE, alpha.getType());
        // The link's URL ends with its token, so the token alone is enough to identify the link.
        assertTrue(alpha.getUrl().endsWith(alpha.getToken()));
        // Dividing the remaining milliseconds by 3,600,000 gives whole hours. With the argument 2,
        // the value should be 48, or 47 once test time has passed, and the check allows anything
        // above 46 up to 48.
        long days = (alpha.getExpiration() - System.currentTimeMillis()) / 3_600_000L;
        assertTrue(days > 46 && days <= 48);
        // beta is private with an access code, and gamma is private without one. Both allow read
        // and upload.
        links.create(token, "/manage/m-beta.txt", null, false, true, READ_UPLOAD);
        links.create(token, "/manage/m-gamma.txt", null, false, false, READ_UPLOAD);

        // Updating with true gives the link an access code, and the expiry is set to the fixed
        // value that the next line reads back.
        Link updated = links.update(token, "/manage/m-alpha.txt", alpha.getUrl(), true, 4_102_444_800_000L);
        assertNotNull(updated.getAccessCode());
        assertEquals(Long.valueOf(4_102_444_800_000L), updated.getExpiration());

        // Filtering on "m-" with page size 2 returns links in item-name order, and the page token
        // leads to the remaining link.
        LinkListing first = links.list(token, "m-", null, 2, null, null);
        assertEquals("m-alpha.txt,m-beta.txt", linkNames(first));
        LinkListing second = links.list(token, "m-", first.getPageToken(), 2, null, null);
        assertEquals("m-gamma.txt", linkNames(second));
        assertNull(second.getPageToken());
        // The filter matches case-insensitively, so "BET" finds m-beta.txt.
        assertEquals("m-beta.txt", linkNames(links.list(token, "BET", null, null, null, null)));

        assertEquals("m-alpha.txt", linkNames(api.getPathAPI().listLinks(token, "/manage/m-alpha.txt")));
        links.delete(token, "/manage/m-alpha.txt", alpha.getUrl());
        // After deleting the only link on the path, the joined names are empty.
        assertEquals("", linkNames(api.getPathAPI().listLinks(token, "/manage/m-alpha.txt")));
        // Deleting the same link again gives not found.
        assertEquals(AwNotFoundException.class, refusal(() -> links.delete(token, "/manage/m-alpha.txt", alpha.getUrl())).getClass());
    }

    /** Uses a link to a folder of alice's as bob, publicly or privately. */
    private void useFolderLink(boolean isPublic) throws Exception {
        AuthToken alice = login("alice");
        AuthToken bob = login("bob");
        // A separate root for each variant keeps the public and private runs from sharing files on
        // the one stub.
        String root = isPublic ? "/pub" : "/priv";
        upload(alice, root + "/shared/one.txt", "one");
        upload(alice, root + "/shared/sub/two.txt", "two");
        // A folder link that needs an access code and grants read and upload. Every call below
        // passes the token, the item name "shared" and the code.
        Link link = links.create(alice, root + "/shared", null, isPublic, true, READ_UPLOAD);
        String t = link.getToken();
        String code = link.getAccessCode();

        // Paths given through the link are relative to the shared folder, so the parent comes back
        // as "/sub", not the owner's full path. "two" is 3 bytes.
        Entry info = isPublic ? links.getPublicLinkPathMetadata(bob, t, "shared", code, "/sub/two.txt")
                : links.getPrivateLinkPathMetadata(bob, t, "shared", code, "/sub/two.txt");
        assertEquals("/sub", info.getParent());
        assertEquals(Long.valueOf(3), info.getSize());

        // Browsing the link root with page size 1 gives one.txt first, because it sorts before
        // "sub". The page token then leads to the folder.
        LinkBrowseListing browsed = isPublic ? links.browsePublicLink(bob, t, "shared", code, "/", null, 1, null, null)
                : links.browsePrivateLink(bob, t, "shared", code, "/", null, 1, null, null);
        assertEquals(LinkType.FOLDER, browsed.getLinkType());
        assertEquals(Arrays.asList("one.txt"), names(browsed.getEntries()));
        LinkBrowseListing rest = isPublic ? links.browsePublicLink(bob, t, "shared", code, "/", browsed.getPageToken(), 1, null, null)
                : links.browsePrivateLink(bob, t, "shared", code, "/", browsed.getPageToken(), 1, null, null);
        assertEquals(Arrays.asList("sub"), names(rest.getEntries()));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Entry read = isPublic ? links.readFilePublicLink(bob, t, "shared", code, "/one.txt", null, out)
                : links.readFilePrivateLink(bob, t, "shared", code, "/one.txt", null, out);
        assertEquals("one", out.toString("UTF-8"));
        assertEquals("one.txt", read.getName());

        // A file created through the link with a declared size and hash lands in the owner's tree,
        // where the owner can read it at the full path.
        Entry made = isPublic ? links.createFilePublicLink(bob, t, "shared", code, "/sub/new.txt", 3L, hash("new"), false, text("new"))
                : links.createFilePrivateLink(bob, t, "shared", code, "/sub/new.txt", 3L, hash("new"), false, text("new"));
        assertEquals("/sub", made.getParent());
        assertEquals("new", read(alice, root + "/shared/sub/new.txt", null));
        // The update through the link uses made's etag as its precondition, and a new version with
        // a new etag results.
        Entry changed = isPublic ? links.updateFilePublicLink(bob, t, "shared", code, "/sub/new.txt", null, null, made.getEtag(), text("newer"))
                : links.updateFilePrivateLink(bob, t, "shared", code, "/sub/new.txt", null, null, made.getEtag(), text("newer"));
        assertNotEquals(made.getEtag(), changed.getEtag());
        assertEquals("newer", read(alice, root + "/shared/sub/new.txt", null));

        out.reset();
        if (isPublic) {
            // Downloads a file and a whole folder in one call, with the zip written into out.
            links.multiFileDownloadPublicLink(bob, Arrays.asList("/one.txt", "/sub"), t, "shared", code, out);
        } else {
            links.multiFileDownloadPrivateLink(bob, Arrays.asList("/one.txt", "/sub"), t, "shared", code, out);
        }
        Map<String, String> zipped = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // Reads each zip entry in turn. ByteStreams reads only up to the end of the current
            // entry, so each value holds one file's content.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                zipped.put(e.getName(), new String(ByteStreams.toByteArray(zip), StandardCharsets.UTF_8));
            }
        }
        // The TreeMap orders entries by name for a stable comparison. The folder shows as "sub/"
        // with empty content, and its files include new.txt with the "newer" content written
        // through the link.
        assertEquals("{one.txt=one, sub/=, sub/new.txt=newer, sub/two.txt=two}", new java.util.TreeMap<>(zipped).toString());

        // The destination folder in the visitor's own tree must exist before the copy.
        api.getFolderAPI().create(bob, root + "-copies", true);
        if (isPublic) {
            // Copying "/sub" places the folder, with its files, under the destination in the
            // visitor's tree.
            links.copyFilesToLocalPublicLink(bob, t, "shared", code, Arrays.asList("/sub"), root + "-copies");
        } else {
            links.copyFilesToLocalPrivateLink(bob, t, "shared", code, Arrays.asList("/sub"), root + "-copies");
        }
        assertEquals("two", read(bob, root + "-copies/sub/two.txt", null));

        // One.txt was read through the link above, by the read and by the zip download. Both hold
        // 3 bytes, so the size check holds for either entry.
        LinkAccessEntry last = api.getFileAPI().listLinkReadHistory(alice, root + "/shared/one.txt", false, null, 10, null).getEntries().get(0);
        // A public access is recorded as anonymous, under the caller's IP instead of a username. A
        // private access is recorded under the visitor's username.
        assertEquals(isPublic ? "127.0.0.1" : "bob", last.getUsernameOrIP());
        assertEquals(isPublic, (boolean) last.isAnonymous());
        assertEquals(Long.valueOf(3), last.getSize());
    }

    @Test
    public void publicLinkIsUsedThroughEachJob() throws Exception {
        useFolderLink(true);
    }

    @Test
    public void privateLinkIsUsedThroughEachJob() throws Exception {
        useFolderLink(false);
    }

    @Test
    public void linksRefuseWhatTheyDoNotGrant() throws Exception {
        AuthToken alice = login("alice");
        Entry file = upload(alice, "/refuse/f.txt", "f");
        // A public link that needs an access code and grants read only. "/" below names the linked
        // file itself.
        Link coded = links.create(alice, "/refuse/f.txt", null, true, true, EnumSet.of(LinkPermission.READ));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A wrong access code is refused as forbidden with INVALID_ACCESS_CODE.
        assertEquals(FssApiError.INVALID_ACCESS_CODE, ((AwForbiddenException) refusal(() ->
                links.readFilePublicLink(alice, coded.getToken(), "f.txt", "WRONG", "/", null, out))).getError());
        // The code is right, but the link lacks UPLOAD, so an update is refused with
        // LINK_WRITE_NOT_ALLOWED.
        assertEquals(FssApiError.LINK_WRITE_NOT_ALLOWED, ((AwForbiddenException) refusal(() ->
                links.updateFilePublicLink(alice, coded.getToken(), "f.txt", coded.getAccessCode(), "/", null, null, file.getEtag(), text("x")))).getError());
        // An item name that does not match the linked file gives not found.
        assertEquals(AwNotFoundException.class, refusal(() ->
                links.readFilePublicLink(alice, coded.getToken(), "other.txt", coded.getAccessCode(), "/", null, out)).getClass());

        Link expired = links.create(alice, "/refuse/f.txt", null, false, false, EnumSet.of(LinkPermission.READ));
        // Sets the expiry one second in the past, then lists the links to confirm the stored
        // expiry is not in the future.
        links.update(alice, "/refuse/f.txt", expired.getUrl(), false, System.currentTimeMillis() - 1000);
        assertFalse(links.list(alice, "f.txt", null, null, null, null).getLinks().stream()
                .filter(l -> l.getToken().equals(expired.getToken())).findFirst().get().getExpiration() > System.currentTimeMillis());
        // A private link past its expiry is refused with LINK_DISABLED.
        assertEquals(FssApiError.LINK_DISABLED, ((AwForbiddenException) refusal(() ->
                links.readFilePrivateLink(alice, expired.getToken(), "f.txt", null, "/", null, out))).getError());

        Link open = links.create(alice, "/refuse/f.txt", null, false, false, EnumSet.of(LinkPermission.READ));
        // A bearer token the stub never issued, so no session stands behind it.
        AuthToken stranger = AuthToken.fromString("Bearer never-issued");
        // A private link needs a valid session, so this caller is refused as unauthorized.
        assertEquals(AwUnauthorizedException.class, refusal(() ->
                links.readFilePrivateLink(stranger, open.getToken(), "f.txt", null, "/", null, out)).getClass());
        out.reset();
        // The public link with the right code still serves this caller, so the unknown token does
        // not block public reads.
        links.readFilePublicLink(stranger, coded.getToken(), "f.txt", coded.getAccessCode(), "/", null, out);
        assertEquals("f", out.toString("UTF-8"));
    }
}
