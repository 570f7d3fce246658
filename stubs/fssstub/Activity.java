/*
 * Stand-in for the FSS server's activity log: what the stub server's users did, recorded as it
 * happens.
 */
package fssstub;

import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest.CollaborationActivityType;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;

import java.util.ArrayList;
import java.util.List;

import fssstub.FileTree.Node;
import fssstub.FileTree.Version;

/**
 * The activity log: files, collaboration and account events, each with its user, time and an
 * English message.
 */
public class Activity {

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
}
