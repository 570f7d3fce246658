/*
 * Exercises the path API on the shared stub: etag-guarded and recursive deletes, multi-delete
 * reporting, moving a folder with its contents, and lookups and searches that include deleted
 * entries or past states only when asked. Each test works under its own top-level folder.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;

import com.quanoren.hcpaw.fss.api.exception.AwConflictException;
import com.quanoren.hcpaw.fss.api.exception.AwDirectoryNotEmptyException;
import com.quanoren.hcpaw.fss.api.exception.AwEntryVersionMismatchException;
import com.quanoren.hcpaw.fss.api.exception.AwNotFoundException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryIdentifier;
import com.quanoren.hcpaw.fss.api.model.EntryState;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathResult;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathResultEntry;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class PathAPITest extends StubTestBase {

    private final AnywherePathAPI paths = api.getPathAPI();

    @Test
    public void deleteKeepsToEtagsAndNonEmptyFolders() throws Exception {
        AuthToken token = login("alice");
        Entry file = upload(token, "/del/sub/f.txt", "x");
        Entry folder = paths.getInfo(token, "/del/sub");
        // The folder's etag does not match the file, so the delete is refused as a version
        // mismatch.
        assertEquals(AwEntryVersionMismatchException.class, refusal(() -> paths.delete(token, "/del/sub/f.txt", folder.getEtag())).getClass());
        // The etag is right, but the folder still holds f.txt and no recursive flag is given.
        assertEquals(AwDirectoryNotEmptyException.class, refusal(() -> paths.delete(token, "/del/sub", folder.getEtag())).getClass());
        paths.delete(token, "/del/sub/f.txt", file.getEtag());
        // The folder's etag is still accepted after its child is removed.
        paths.delete(token, "/del/sub", folder.getEtag());
        upload(token, "/del/full/g.txt", "y");
        // The recursive flag deletes the folder together with g.txt.
        paths.delete(token, "/del/full", paths.getInfo(token, "/del/full").getEtag(), true);
        assertEquals(AwNotFoundException.class, refusal(() -> paths.getInfo(token, "/del/full/g.txt")).getClass());
        // A path that is already deleted gives not found, not a mismatch, even though the etag
        // passed belongs to another folder.
        assertEquals(AwNotFoundException.class, refusal(() -> paths.delete(token, "/del/full", folder.getEtag())).getClass());
    }

    @Test
    public void multiDeleteReportsEachPath() throws Exception {
        AuthToken token = login("alice");
        Entry file = upload(token, "/multi/a.txt", "a");
        // Two identifiers for API version 303: one with the live file's etag, and one for a path
        // that does not exist, with no etag.
        MultiDeletePathResult result = paths.multiDelete(token, Arrays.asList(
                EntryIdentifier.create(FssApiVersion.VERSION_303, "/multi/a.txt", file.getEtag()),
                EntryIdentifier.create(FssApiVersion.VERSION_303, "/multi/missing.txt", null)), false);
        // Each path is reported on its own: the existing file as deleted, the missing one as
        // failed, and the call itself does not throw.
        assertEquals(Arrays.asList("/multi/a.txt"), result.getSuccessfulDeletes().stream().map(MultiDeletePathResultEntry::getPath).collect(Collectors.toList()));
        assertEquals(Arrays.asList("/multi/missing.txt"), result.getFailedDeletes().stream().map(MultiDeletePathResultEntry::getPath).collect(Collectors.toList()));
    }

    @Test
    public void moveTakesTheFolderContents() throws Exception {
        AuthToken token = login("alice");
        upload(token, "/mv/src/in.txt", "inside");
        upload(token, "/mv/taken.txt", "t");
        // With true, the missing /mv/new is made. The moved folder's parent is then /mv/new, and
        // its file moves with it.
        Entry moved = paths.move(token, "/mv/src", "/mv/new/dst", paths.getInfo(token, "/mv/src").getEtag(), true);
        assertEquals("/mv/new", moved.getParent());
        assertEquals("inside", read(token, "/mv/new/dst/in.txt", null));
        assertEquals(AwNotFoundException.class, refusal(() -> paths.getInfo(token, "/mv/src")).getClass());
        // Moving onto a path held by a file is refused as a conflict.
        assertEquals(AwConflictException.class,
                refusal(() -> paths.move(token, "/mv/new/dst", "/mv/taken.txt", moved.getEtag())).getClass());
    }

    @Test
    public void infoAndSearchFindDeletedEntriesOnlyWhenAsked() throws Exception {
        AuthToken token = login("alice");
        Entry gone = upload(token, "/find/Report-old.txt", "old");
        upload(token, "/find/deep/report-new.txt", "new");
        upload(token, "/find/other.txt", "other");
        paths.delete(token, "/find/Report-old.txt", gone.getEtag());

        // Once deleted, the file is hidden from the plain lookup. The true flag on the next line
        // finds it in state DELETE.
        assertEquals(AwNotFoundException.class, refusal(() -> paths.getInfo(token, "/find/Report-old.txt")).getClass());
        assertEquals(EntryState.DELETE, paths.getInfo(token, "/find/Report-old.txt", true).getState());
        // The search reaches into subfolders, finding deep/report-new.txt, and leaves out the
        // deleted file by default.
        assertEquals(Arrays.asList("report-new.txt"), names(paths.search(token, "/find", "report", 10).getEntries()));
        // With true the deleted file is included. The upper-case term still matches both names, so
        // the match ignores case.
        assertEquals(Arrays.asList("Report-old.txt", "report-new.txt"),
                names(paths.search(token, "/find", "REPORT", 10, true, null).getEntries()));
        // At the deleted file's upload time only that file existed under that name, so it is the
        // sole match.
        assertEquals(Arrays.asList("Report-old.txt"), names(paths.search(token, "/find", "report", 10, null, gone.getChangeTime()).getEntries()));
        // All three files match ".txt", but the limit of 1 caps the result at one entry.
        assertEquals(1, paths.search(token, "/find", ".txt", 1).getEntries().size());
    }
}
