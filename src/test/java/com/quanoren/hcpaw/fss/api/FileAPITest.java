/*
 * Exercises the client's file API against the stub server that StubTestBase starts once per test
 * class. The tests cover upload checks, etag-guarded updates whose stale writes are kept as
 * conflict versions, paged version listings, each form of read, read history, and restore after
 * the parent folder is deleted. Each test logs in and works under its own top-level folder, so
 * tests that share one stub do not see each other's files. Refused calls are caught by refusal and
 * checked either by exception class or by the FssApiError the exception carries.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.io.ByteStreams;
import com.quanoren.hcpaw.fss.api.exception.AwConflictException;
import com.quanoren.hcpaw.fss.api.exception.AwEntryVersionMismatchException;
import com.quanoren.hcpaw.fss.api.exception.AwInvalidRequestException;
import com.quanoren.hcpaw.fss.api.exception.AwNotFoundException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.FileVersionEntry;
import com.quanoren.hcpaw.fss.api.model.FileVersionListing;
import com.quanoren.hcpaw.fss.api.model.InputStreamResult;
import com.quanoren.hcpaw.fss.api.model.PageAction;
import com.quanoren.hcpaw.fss.api.model.ReadAccessListing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class FileAPITest extends StubTestBase {

    private final AnywhereFileAPI files = api.getFileAPI();

    /**
     * Returns a new stream over the UTF-8 bytes on every call, so each upload or update gets its
     * own unread stream.
     */
    private static InputStream text(String content) {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void uploadChecksSizeHashAndPlace() throws Exception {
        AuthToken token = login("alice");
        Entry entry = upload(token, "/up/new file.txt", "hello");
        assertEquals("new file.txt", entry.getName());
        // "hello" is five bytes in UTF-8, and the helper passes that byte length as the declared
        // size.
        assertEquals(Long.valueOf(5), entry.getSize());
        assertEquals(hash("hello"), entry.getHash());
        // The size is null and the hash is of other content, so only the hash check can fail here.
        // A fresh path is used so the upload cannot be refused as an existing entry instead.
        assertEquals(FssApiError.HASH_MISMATCH,
                ((AwInvalidRequestException) refusal(() -> files.upload(token, "/up/b.txt", null, hash("other"), false, text("hello")))).getError());
        // A declared size of 9 against 5 actual bytes is expected to fail as SIZE_MISMATCH, with
        // no hash given.
        assertEquals(FssApiError.SIZE_MISMATCH,
                ((AwInvalidRequestException) refusal(() -> files.upload(token, "/up/b.txt", 9L, null, false, text("hello")))).getError());
        // The existing path is refused even though the helper asks for missing parents to be made.
        assertEquals(FssApiError.ENTRY_EXISTS, ((AwConflictException) refusal(() -> upload(token, "/up/new file.txt", "again"))).getError());
        // With the parent-making flag false and no /nowhere folder, the upload is expected to fail
        // as not found.
        assertEquals(AwNotFoundException.class, refusal(() -> files.upload(token, "/nowhere/b.txt", null, null, false, text("x"))).getClass());
    }

    @Test
    public void updateWithAStaleEtagIsKeptAsAConflict() throws Exception {
        AuthToken token = login("alice");
        Entry first = upload(token, "/upd/a.txt", "one");
        // The etag of the first version is the precondition, and the declared size of 3 and the
        // hash both match "two".
        Entry second = files.update(token, "/upd/a.txt", 3L, hash("two"), first.getEtag(), text("two"));
        assertEquals("two", read(token, "/upd/a.txt", null));
        // Once second exists, first's etag is stale, so this update must be refused as a version
        // mismatch.
        assertEquals(AwEntryVersionMismatchException.class,
                refusal(() -> files.update(token, "/upd/a.txt", null, null, first.getEtag(), text("stale"))).getClass());
        // The refused write leaves the tip alone: the path still reports second's etag.
        assertEquals(second.getEtag(), api.getPathAPI().getInfo(token, "/upd/a.txt").getEtag());
        // The refused content is still kept as a conflict of a.txt, which listConflicts returns by
        // name.
        assertEquals(Arrays.asList("a.txt"), names(files.listConflicts(token).getEntries()));
        assertEquals(AwNotFoundException.class, refusal(() -> files.update(token, "/upd/none.txt", null, null, null, text("x"))).getClass());

        // With false, conflict versions are hidden, and versions come newest first: the update,
        // then the create.
        FileVersionListing shown = files.listVersions(token, "/upd/a.txt", false, null, 10, null);
        assertEquals(Arrays.asList("UPDATE", "CREATE"), shown.getEntries().stream().map(FileVersionEntry::getEvent).collect(Collectors.toList()));
        assertTrue(shown.getEntries().get(0).isCurrentVersion());
        // With true, the conflict appears too, first in the list because it is the newest, and it
        // is not the current version.
        FileVersionListing all = files.listVersions(token, "/upd/a.txt", true, null, 10, null);
        FileVersionEntry conflict = all.getEntries().get(0);
        assertEquals("CONFLICT", conflict.getEvent());
        assertFalse(conflict.isCurrentVersion());

        // Promoting the conflict's etag makes its "stale" content current, and the etag it returns
        // heads the visible versions. The conflict list is then expected to be empty.
        Entry promoted = files.promoteVersion(token, "/upd/a.txt", conflict.getEtag());
        assertEquals("stale", read(token, "/upd/a.txt", null));
        assertEquals(promoted.getEtag(), files.listVersions(token, "/upd/a.txt", false, null, 10, null).getEntries().get(0).getEtag());
        assertTrue(files.listConflicts(token).getEntries().isEmpty());
        // An etag that matches no version of the file gives not found.
        assertEquals(AwNotFoundException.class, refusal(() -> files.promoteVersion(token, "/upd/a.txt", "no-such-etag")).getClass());
    }

    @Test
    public void versionsArePagedNewestFirst() throws Exception {
        AuthToken token = login("alice");
        // Builds five versions, "0" through "4". Each update passes the previous tip's etag, so
        // every update must succeed, and tip ends as the "4" version.
        Entry tip = upload(token, "/pages/v.txt", "0");
        for (int i = 1; i < 5; i++) {
            tip = files.update(token, "/pages/v.txt", null, null, tip.getEtag(), text(Integer.toString(i)));
        }
        // FIRST with page size 2 gives the two newest versions, versions 4 and 3, with the tip at
        // index 0.
        FileVersionListing first = files.listVersions(token, "/pages/v.txt", false, null, 2, PageAction.FIRST);
        assertEquals(2, first.getEntries().size());
        assertEquals(tip.getEtag(), first.getEntries().get(0).getEtag());
        // NEXT from the first page's token is expected to give versions 2 and 1.
        FileVersionListing next = files.listVersions(token, "/pages/v.txt", false, first.getPageToken(), 2, PageAction.NEXT);
        // LAST needs no token: five versions at two per page split as 2 + 2 + 1, so the last page
        // holds only the CREATE.
        FileVersionListing last = files.listVersions(token, "/pages/v.txt", false, null, 2, PageAction.LAST);
        assertEquals(1, last.getEntries().size());
        assertEquals("CREATE", last.getEntries().get(0).getEvent());
        // PREV from the second page's token should give the first page back, so its second entry
        // matches first's second entry.
        FileVersionListing prev = files.listVersions(token, "/pages/v.txt", false, next.getPageToken(), 2, PageAction.PREV);
        assertEquals(first.getEntries().get(1).getEtag(), prev.getEntries().get(1).getEtag());
        assertEquals(2, next.getEntries().size());
    }

    @Test
    public void readInEachFormAndByVersion() throws Exception {
        AuthToken token = login("alice");
        Entry old = upload(token, "/read/r.txt", "old");
        // A null etag skips the precondition, so this update is accepted without naming the
        // version it replaces.
        Entry tip = files.update(token, "/read/r.txt", null, null, null, text("new"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The read returns metadata equal to the tip entry from the update, while the content goes
        // into out.
        assertEquals(tip, files.read(token, "/read/r.txt", null, out));
        assertEquals("new", out.toString("UTF-8"));
        // Clears the buffer so the next read's bytes are not appended to "new".
        out.reset();
        // The five-argument form with old's etag reads the earlier version's content and returns
        // that version's metadata.
        assertEquals(old.getEtag(), files.read(token, "/read/r.txt", old.getEtag(), true, out).getEtag());
        assertEquals("old", out.toString("UTF-8"));
        // The deprecated overload hands back the open content stream together with its metadata.
        // The suppression is placed on this local only.
        @SuppressWarnings("deprecation")
        InputStreamResult<Entry> result = files.read(token, "/read/r.txt", null);
        // try-with-resources closes the returned stream even if an assertion fails inside the
        // block.
        try (InputStream in = result.getInputStream()) {
            assertEquals(tip.getEtag(), result.getMetadata().getEtag());
            assertEquals("new", new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
        }
        // An unknown etag fails as not found even though the path exists. The next line checks the
        // path that does not exist.
        assertEquals(AwNotFoundException.class, refusal(() -> read(token, "/read/r.txt", "no-such-etag")).getClass());
        assertEquals(AwNotFoundException.class, refusal(() -> read(token, "/read/none.txt", null)).getClass());

        // The three successful reads above (stream, older version, deprecated form) are expected
        // here. Both "new" and "old" are 3 bytes, so the first entry's size is 3 whichever version
        // it records.
        ReadAccessListing history = files.listReadHistory(token, "/read/r.txt", false, null, 10, null);
        assertEquals(3, history.getEntries().size());
        assertEquals("alice", history.getEntries().get(0).getUsername());
        assertEquals(Long.valueOf(3), history.getEntries().get(0).getSize());
        // No link was used on this file, so the link read history is empty.
        assertTrue(files.listLinkReadHistory(token, "/read/r.txt", false, null, 10, null).getEntries().isEmpty());
    }

    @Test
    public void restoreBringsBackTheTip() throws Exception {
        AuthToken token = login("alice");
        Entry tip = upload(token, "/restore/f.txt", "kept");
        // Recursively deletes the parent folder, passing the folder's current etag, so the file is
        // deleted along with it.
        api.getPathAPI().delete(token, "/restore", api.getPathAPI().getInfo(token, "/restore").getEtag(), true);
        // Restoring the file brings back the same tip version, by etag, and its content can be
        // read again at the old path.
        Entry restored = files.restore(token, "/restore/f.txt");
        assertEquals(tip.getEtag(), restored.getEtag());
        assertEquals("kept", read(token, "/restore/f.txt", null));
        // A second restore of a live file is refused as a conflict.
        assertEquals(AwConflictException.class, refusal(() -> files.restore(token, "/restore/f.txt")).getClass());
    }
}
