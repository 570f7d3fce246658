/*
 * Runs account-level calls against the stub server. The tests list sign-in providers without a
 * token, rename, deregister and clear a user's clients, and read the files, collaboration and
 * account activity feeds, paging through them with page tokens. Each test logs in as a stub user,
 * acts, then compares the activity messages the server recorded. Those messages come newest first,
 * as each listing below shows.
 */
package com.quanoren.hcpaw.fss.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quanoren.hcpaw.fss.api.exception.AwInvalidRequestException;
import com.quanoren.hcpaw.fss.api.exception.AwNotFoundException;
import com.quanoren.hcpaw.fss.api.model.AccountActivity;
import com.quanoren.hcpaw.fss.api.model.AccountActivityEntry;
import com.quanoren.hcpaw.fss.api.model.AuthToken;
import com.quanoren.hcpaw.fss.api.model.Client;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityEntry;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest.CollaborationActivityType;
import com.quanoren.hcpaw.fss.api.model.FilesActivity;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;
import com.quanoren.hcpaw.fss.api.model.LinkPermission;
import com.quanoren.hcpaw.fss.api.model.PageAction;
import com.quanoren.hcpaw.fss.api.model.Provider;
import com.quanoren.hcpaw.fss.api.model.ProviderType;
import com.quanoren.hcpaw.fss.api.model.SamlRedirectRequest.FssClientType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class AccountAPITest extends StubTestBase {

    /**
     * JUnit makes a new instance for each test, so this always comes from that test's api.
     */
    private final AnywhereActivityAPI activity = api.getActivityAPI();

    /**
     * Reduces a listing to its messages in order, so a whole page can be compared in one
     * assertEquals.
     */
    private static List<String> accountMessages(AccountActivity listing) {
        return listing.getActivities().stream().map(AccountActivityEntry::getMsg).collect(Collectors.toList());
    }

    @Test
    public void providersAreListedWithoutLogin() throws Exception {
        // No token is passed, because providers are listed before anyone logs in.
        List<Provider> providers = api.getProviderAPI().listProviders().getProviders();
        assertEquals(Arrays.asList("corp-ad", "corp-sso"), providers.stream().map(Provider::getId).collect(Collectors.toList()));
        assertEquals(ProviderType.SAML, providers.get(1).getType());
    }

    @Test
    public void clientsAreRenamedDeregisteredAndCleared() throws Exception {
        AuthToken token = login("alice");
        AnywhereClientAPI clients = api.getClientAPI();
        // alice starts with three clients in the stub data.
        assertEquals(3, clients.list(token).getClients().size());
        assertEquals("Work laptop", clients.rename(token, "alice-laptop", "Work laptop").getNickname());
        // refusal runs the call and returns what it throws, so the test can check the exception
        // type; an unknown client id is reported as not found.
        assertEquals(AwNotFoundException.class, refusal(() -> clients.rename(token, "nobody", "x")).getClass());
        // Both deregister and clearCredentials return the client they acted on.
        assertEquals("alice-old", clients.deregister(token, "alice-old", true).getId());
        assertEquals("alice-phone", clients.clearCredentials(token, "alice-phone").getId());
        // The deregistered Old desktop is gone from the list, while the phone whose credentials
        // were cleared stays, and the laptop shows its new nickname.
        assertEquals(Arrays.asList("Work laptop", "Phone"), clients.list(token).getClients().stream().map(Client::getNickname).collect(Collectors.toList()));
        // The three actions come back in reverse order: clear, deregister, then rename.
        assertEquals(Arrays.asList("Cleared the credentials of client Phone", "Deregistered client Old desktop and asked it to wipe its data",
                "Renamed client Laptop to Work laptop"), accountMessages(activity.getAccountActivity(token, null, 3, null, null)));
    }

    @Test
    public void filesActivityShowsWritesAndReadsOfOnesOwnFileSystem() throws Exception {
        AuthToken token = login("bob");
        // An upload into a new folder also records the folder's creation, which the second page
        // below shows.
        upload(token, "/act/a.txt", "a");
        read(token, "/act/a.txt", null);
        // One entry per page, filtered to MODIFY on bob's file system fs-bob, so the first page
        // holds the upload.
        FilesActivity modify = activity.getFilesActivity(token, FilesActivityType.MODIFY, "fs-bob", null, 1, PageAction.FIRST, null);
        assertEquals("Uploaded /act/a.txt", modify.getActivities().get(0).getMsg());
        assertEquals("a.txt", modify.getActivities().get(0).getEntry().getName());
        // The type and file-system arguments are null, yet the next page still skips the later
        // read and gives the folder creation, so the page token keeps the first call's filter.
        assertEquals("Created folder /act", activity.getFilesActivity(token, null, null, modify.getPageToken(), 1, PageAction.NEXT, null)
                .getActivities().get(0).getMsg());
        // The READ filter on the same file system shows the read; the last argument is a language
        // tag.
        assertEquals("Read /act/a.txt", activity.getFilesActivity(token, FilesActivityType.READ, "fs-bob", null, 10, null, "en-US")
                .getActivities().get(0).getMsg());
        // Asking for another user's file system, fs-alice, is answered as not found.
        assertEquals(AwNotFoundException.class,
                refusal(() -> activity.getFilesActivity(token, FilesActivityType.MODIFY, "fs-alice", null, 10, null, null)).getClass());
    }

    @Test
    public void collaborationActivityShowsLinks() throws Exception {
        AuthToken token = login("bob");
        upload(token, "/collab/l.txt", "l");
        // Creating a link with READ permission is recorded in the collaboration feed under type
        // LINK.
        api.getLinkAPI().create(token, "/collab/l.txt", null, false, false, EnumSet.of(LinkPermission.READ));
        List<CollaborationActivityEntry> links = activity.getCollaborationActivity(token, CollaborationActivityType.LINK, null, 10, null, null).getActivities();
        assertEquals("Created a link to /collab/l.txt", links.get(0).getMsg());
        // No share was made, so the SHARE feed is empty.
        assertTrue(activity.getCollaborationActivity(token, CollaborationActivityType.SHARE, null, 10, null, null).getActivities().isEmpty());
    }

    @Test
    public void accountActivityShowsLoginsAndSamlRedirectsPaged() throws Exception {
        AuthToken token = login("bob");
        api.getSamlAPI().redirect(token, "req-1", "https://portal.example/home", FssClientType.PORTAL);
        // A redirect without a request id is refused as invalid and does not appear in the feed
        // checked next.
        assertEquals(AwInvalidRequestException.class, refusal(() -> api.getSamlAPI().redirect(token, null, "/x", FssClientType.CLIENT)).getClass());
        // With a page size of one, the first page holds only the newest entry, the redirect, and
        // the next page holds the earlier login.
        AccountActivity first = activity.getAccountActivity(token, null, 1, PageAction.FIRST, null);
        assertEquals(Arrays.asList("Redirected SAML request req-1 to https://portal.example/home"), accountMessages(first));
        assertEquals(Arrays.asList("Logged in"), accountMessages(activity.getAccountActivity(token, first.getPageToken(), 1, PageAction.NEXT, null)));
    }
}
