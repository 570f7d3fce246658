/*
 * Stand-in for the FSS server's activity log: what the stub server's users did, recorded as it
 * happens, and the activity endpoints.
 */
package fssstub;

import com.google.common.base.Splitter;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.AccountActivity;
import com.quanoren.hcpaw.fss.api.model.AccountActivityEntry;
import com.quanoren.hcpaw.fss.api.model.AccountActivityRequest;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivity;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityEntry;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest.CollaborationActivityType;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.FilesActivity;
import com.quanoren.hcpaw.fss.api.model.FilesActivityEntry;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;

import java.util.ArrayList;
import java.util.List;

import fssstub.FileTree.Node;
import fssstub.FileTree.Version;
import fssstub.StubServer.Page;
import fssstub.StubServer.StubError;

/**
 * The activity log: files, collaboration and account events, each with its user, time and an
 * English message, and the activity endpoints that list them.
 */
public class Activity {

    private static final String ACTIVITY = "/fss/public/activity";

    /** One event. Files events name their entry and its version at the time. */
    public static class Event {
        final String user;
        final Enum<?> type;
        final Node node;
        final Version version;
        final String message;
        final long time;

        Event(String user, Enum<?> type, Node node, String message, long time) {
            this.user = user;
            this.type = type;
            this.node = node;
            this.version = node == null || node.versions.isEmpty() ? null : node.tip();
            this.message = message;
            this.time = time;
        }
    }

    private final StubServer server;
    final List<Event> events = new ArrayList<>();

    Activity(StubServer server) {
        this.server = server;
    }

    public void files(String user, FilesActivityType type, Node node, String message) {
        events.add(new Event(user, type, node, message, server.now()));
    }

    public void collaboration(String user, CollaborationActivityType type, String message) {
        events.add(new Event(user, type, null, message, server.now()));
    }

    public void account(String user, String message) {
        events.add(new Event(user, null, null, message, server.now()));
    }

    /** The user's events of that type (null for account events), newest first. */
    private List<Event> of(String user, Enum<?> type) {
        List<Event> found = new ArrayList<>();
        for (Event event : events) {
            if (event.user.equals(user) && event.type == type) {
                found.add(0, event);
            }
        }
        return found;
    }

    void register() {
        server.register(ACTIVITY + "/files", c -> {
            FilesActivityRequest r = c.read(FilesActivityRequest.class);
            String key = StubServer.listedPath(r.getActivityType() == null ? null : r.getActivityType() + " " + r.getFsId(), r.getPageToken());
            List<String> typeAndFs = Splitter.on(' ').limit(2).splitToList(key);
            if (!c.user.fsId.equals(typeAndFs.get(1))) {
                throw new StubError(404, FssApiError.NOT_FOUND, "No file system " + typeAndFs.get(1));
            }
            Page<Event> page = StubServer.page(of(c.user.name, FilesActivityType.valueOf(typeAndFs.get(0))), key, r.getPageToken(), r.getPageSize(), r.getPageAction());
            List<FilesActivityEntry> entries = new ArrayList<>();
            for (Event e : page.items) {
                Entry entry = e.node.entry(c.version, e.node.path, e.time, e.version);
                entries.add(FilesActivityEntry.create(c.version, entry, e.message, e.time, 0, null, false));
            }
            return FilesActivity.create(c.version, entries, page.token);
        });
        server.register(ACTIVITY + "/collaboration", c -> {
            CollaborationActivityRequest r = c.read(CollaborationActivityRequest.class);
            String key = StubServer.listedPath(r.getActivityType() == null ? null : r.getActivityType().name(), r.getPageToken());
            Page<Event> page = StubServer.page(of(c.user.name, CollaborationActivityType.valueOf(key)), key, r.getPageToken(), r.getPageSize(), r.getPageAction());
            List<CollaborationActivityEntry> entries = new ArrayList<>();
            for (Event e : page.items) {
                entries.add(CollaborationActivityEntry.create(c.version, e.message, e.time, 0, null));
            }
            return CollaborationActivity.create(c.version, entries, page.token);
        });
        server.register(ACTIVITY + "/account", c -> {
            AccountActivityRequest r = c.read(AccountActivityRequest.class);
            Page<Event> page = StubServer.page(of(c.user.name, null), "account", r.getPageToken(), r.getPageSize(), r.getPageAction());
            List<AccountActivityEntry> entries = new ArrayList<>();
            for (Event e : page.items) {
                entries.add(AccountActivityEntry.create(c.version, e.message, e.time, 0, null));
            }
            return AccountActivity.create(c.version, entries, page.token);
        });
    }
}
