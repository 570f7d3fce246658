/*
 * Exercises the folder API on the shared stub: creating with and without parents, sorted and paged
 * listings, listings at a past time or including deleted entries, restoring a deleted folder with
 * its ancestors, and size totals at a given time. Each test works under its own top-level folder
 * and checks entries by name through the names helper.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quanoren.hcpaw.fss.api.exception.AwConflictException;
import com.quanoren.hcpaw.fss.api.exception.AwNotFoundException;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryState;
import com.quanoren.hcpaw.fss.api.model.EntryType;
import com.quanoren.hcpaw.fss.api.model.FolderListing;
import com.quanoren.hcpaw.fss.api.model.FolderListingRequest.SortingCriterion;
import com.quanoren.hcpaw.fss.api.model.FolderListingRequest.SortingDirection;

import java.util.Arrays;

import org.junit.Test;

public class FolderAPITest extends StubTestBase {

    private final AnywhereFolderAPI folders = api.getFolderAPI();

    @Test
    public void createNeedsTheParentUnlessAskedToMakeIt() throws Exception {
        AuthToken token = login("alice");
        // With true, the missing /create/a is made too. The returned entry describes only the
        // deepest folder, b.
        Entry made = folders.create(token, "/create/a/b", true);
        assertEquals(EntryType.FOLDER, made.getType());
        assertEquals("/create/a", made.getParent());
        assertEquals("b", made.getName());
        // The two-argument create does not make parents, so a missing /create/missing gives not
        // found.
        assertEquals(AwNotFoundException.class, refusal(() -> folders.create(token, "/create/missing/c")).getClass());
        // Creating a folder that already exists is refused as a conflict.
        assertEquals(AwConflictException.class, refusal(() -> folders.create(token, "/create/a")).getClass());
        // Another user's tree is their own
        assertEquals("a", folders.create(login("bob"), "/create/a", true).getName());
    }

    @Test
    public void listingIsSortedAndPaged() throws Exception {
        AuthToken token = login("alice");
        // The folders are created out of order, so the listings below prove that sorting is done
        // by the server and does not follow insertion order.
        for (String name : new String[] { "c", "a", "d", "b", "e" }) {
            folders.create(token, "/paged/" + name, true);
        }
        // The plain listing is expected in ascending name order, two entries per page, with each
        // page's token leading to the next.
        FolderListing first = folders.listEntries(token, "/paged", null, 2);
        assertEquals(Arrays.asList("a", "b"), names(first.getEntries()));
        FolderListing second = folders.listEntries(token, "/paged", first.getPageToken(), 2);
        assertEquals(Arrays.asList("c", "d"), names(second.getEntries()));
        FolderListing last = folders.listEntries(token, "/paged", second.getPageToken(), 2);
        assertEquals(Arrays.asList("e"), names(last.getEntries()));
        // A null page token marks the last page: five entries at two per page end with a single
        // entry.
        assertNull(last.getPageToken());
        // A null time and a null token with NAME DESC gives all five entries in reverse order in
        // one page of ten.
        assertEquals(Arrays.asList("e", "d", "c", "b", "a"), names(folders.listEntriesAtTime(token, "/paged", null, null, 10,
                SortingCriterion.NAME, SortingDirection.DESC).getEntries()));
        // With page size 2, the sorted overload returns only the first two of the descending
        // order.
        assertEquals(Arrays.asList("e", "d"), names(folders.listEntries(token, "/paged", null, 2,
                SortingCriterion.NAME, SortingDirection.DESC).getEntries()));
    }

    @Test
    public void listingShowsThePastAndTheDeleted() throws Exception {
        AuthToken token = login("alice");
        Entry early = upload(token, "/past/early.txt", "1");
        upload(token, "/past/late.txt", "2");
        api.getPathAPI().delete(token, "/past/early.txt", early.getEtag());

        // Deleted entries are left out of the plain listing.
        assertEquals(Arrays.asList("late.txt"), names(folders.listEntries(token, "/past", null, 10).getEntries()));
        // At early's change time, late.txt had not been uploaded and early.txt was not yet
        // deleted, so only early.txt is listed.
        assertEquals(Arrays.asList("early.txt"), names(folders.listEntriesAtTime(token, "/past", early.getChangeTime(), null, 10).getEntries()));
        // Deleted entries are included and sorted with the live ones by name, so early.txt comes
        // first, in state DELETE.
        FolderListing withDeleted = folders.listEntriesIncludeDeleted(token, "/past", null, 10);
        assertEquals(Arrays.asList("early.txt", "late.txt"), names(withDeleted.getEntries()));
        assertEquals(EntryState.DELETE, withDeleted.getEntries().get(0).getState());
    }

    @Test
    public void restoreBringsBackTheFolderAndItsAncestors() throws Exception {
        AuthToken token = login("alice");
        // Makes both /gone and /gone/inner. The returned entry is inner, whose etag the restore
        // must give back.
        Entry top = folders.create(token, "/gone/inner", true);
        Entry gone = api.getPathAPI().getInfo(token, "/gone");
        api.getPathAPI().delete(token, "/gone", gone.getEtag(), true);
        // After the recursive delete the child is gone too, so looking it up gives not found.
        assertEquals(AwNotFoundException.class, refusal(() -> api.getPathAPI().getInfo(token, "/gone/inner")).getClass());

        // Restoring the child, with 0 as the third argument, brings back its own version and also
        // revives /gone, which then reports state CREATE.
        Entry restored = folders.restore(token, "/gone/inner", 0);
        assertEquals(top.getEtag(), restored.getEtag());
        assertEquals(EntryState.CREATE, api.getPathAPI().getInfo(token, "/gone").getState());
        // A path that never existed cannot be restored and gives not found.
        assertEquals(AwNotFoundException.class, refusal(() -> folders.restore(token, "/never", 0)).getClass());
    }

    @Test
    public void sizeAddsUpTheFilesLiveAtThatTime() throws Exception {
        AuthToken token = login("alice");
        Entry first = upload(token, "/sized/a.txt", "12345");
        upload(token, "/sized/sub/b.txt", "123");
        // With 0, both files are counted, including the one in a subfolder: 5 + 3 = 8 bytes.
        assertEquals(Long.valueOf(8), folders.getSize(token, "/sized", 0).getSize());
        // At the first file's change time only a.txt existed, so the total is its 5 bytes.
        assertEquals(Long.valueOf(5), folders.getSize(token, "/sized", first.getChangeTime()).getSize());
    }
}
