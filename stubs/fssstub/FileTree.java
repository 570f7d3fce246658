/*
 * Stand-in for the FSS server's file store: each user's file tree, kept in memory, with file
 * versions and deleted entries, and the folder, file and path endpoints that work on it.
 */
package fssstub;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.Access;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryState;
import com.quanoren.hcpaw.fss.api.model.EntryType;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import fssstub.StubServer.StubError;

/**
 * One user's file tree. Every incarnation of a path is kept: a deleted entry stays, marked with
 * its deletion time, so the tree can be viewed as it was at any time.
 */
public class FileTree {

    /** One version of a file. A private version is an upload that conflicted with the tip. */
    public static class Version {
        public final String etag;
        public final long time;
        public final byte[] content;
        public final String user;
        public final String event;
        public final boolean isPrivate;
        public boolean promoted;

        Version(String etag, long time, byte[] content, String user, String event, boolean isPrivate) {
            this.etag = etag;
            this.time = time;
            this.content = content;
            this.user = user;
            this.event = event;
            this.isPrivate = isPrivate;
        }
    }

    /** A read of a file: who (a user name, or an address when anonymous), how much, when. */
    public static class Read {
        public final String who;
        public final boolean anonymous;
        public final long size;
        public final long time;

        Read(String who, boolean anonymous, long size, long time) {
            this.who = who;
            this.anonymous = anonymous;
            this.size = size;
            this.time = time;
        }
    }

    /** One incarnation of a path. */
    public static class Node {
        public String path;
        public final EntryType type;
        final String folderEtag;
        long changeTime;
        final long createdAt;
        Long deletedAt;
        public final List<Version> versions = new ArrayList<>();
        public final List<Read> reads = new ArrayList<>();
        public final List<Read> linkReads = new ArrayList<>();

        Node(String path, EntryType type, String etag, long time) {
            this.path = path;
            this.type = type;
            this.folderEtag = etag;
            this.changeTime = time;
            this.createdAt = time;
        }

        public boolean isLive() {
            return deletedAt == null;
        }

        boolean isAliveAt(long time) {
            return createdAt <= time && (deletedAt == null || deletedAt > time);
        }

        /** The newest public version at that time, or null. */
        Version tipAt(long time) {
            Version tip = null;
            for (Version v : versions) {
                if (!v.isPrivate && v.time <= time) {
                    tip = v;
                }
            }
            return tip;
        }

        public Version tip() {
            return tipAt(Long.MAX_VALUE);
        }

        public String etag() {
            return type == EntryType.FILE ? tip().etag : folderEtag;
        }

        public String name() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        /**
         * The Entry of this node as it was at that time, shown at the given path ("/" for the root
         * of a link to it); a file shows the given version.
         */
        public Entry entry(FssApiVersion apiVersion, String shownPath, long time, Version version) throws AnywhereException {
            String parent = shownPath.equals("/") ? null : parentOf(shownPath);
            String name = shownPath.equals("/") ? name() : shownPath.substring(shownPath.lastIndexOf('/') + 1);
            EntryState state = isAliveAt(time) ? EntryState.CREATE : EntryState.DELETE;
            if (type == EntryType.FOLDER) {
                return Entry.create(apiVersion, type, parent, name, folderEtag, changeTime, null, null, Access.COLLABORATOR, state, null, null);
            }
            return Entry.create(apiVersion, type, parent, name, version.etag, version.time, (long) version.content.length,
                    hash(version.content), Access.COLLABORATOR, state, null, null);
        }

        public Entry entryAt(FssApiVersion apiVersion, long time) throws AnywhereException {
            return entry(apiVersion, path, time, type == EntryType.FILE ? tipAt(time) : null);
        }

        public Entry entry(FssApiVersion apiVersion) throws AnywhereException {
            return entryAt(apiVersion, Long.MAX_VALUE);
        }

        Version version(String etag) throws StubError {
            return versions.stream().filter(v -> v.etag.equals(etag)).findFirst()
                    .orElseThrow(() -> new StubError(404, FssApiError.NOT_FOUND, "No version " + etag + " of " + path));
        }
    }

    private final StubServer server;
    private final String user;
    /** Every incarnation of every path; the root folder is implicit. */
    private final List<Node> nodes = new ArrayList<>();
    private final Node root;

    public FileTree(StubServer server, String user) {
        this.server = server;
        this.user = user;
        this.root = new Node("/", EntryType.FOLDER, server.newEtag(), 0);
    }

    public static String hash(byte[] content) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    /** A path with no trailing slash; refused unless it starts with a slash. */
    public static String normalize(String path) throws StubError {
        if (path == null || !path.startsWith("/") || path.contains("//")) {
            throw new StubError(400, FssApiError.INVALID_PATH, "Invalid path: " + path);
        }
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    static boolean isUnder(String path, String folder) {
        return folder.equals("/") ? !path.equals("/") : path.startsWith(folder + "/");
    }

    /** The live node at the path, or null. */
    public Node live(String path) {
        if (path.equals("/")) {
            return root;
        }
        return nodes.stream().filter(n -> n.isLive() && n.path.equals(path)).findFirst().orElse(null);
    }

    public Node requireLive(String path) throws StubError {
        Node node = live(normalize(path));
        if (node == null) {
            throw new StubError(404, FssApiError.NOT_FOUND, "Not found: " + path);
        }
        return node;
    }

    public Node requireFile(String path) throws StubError {
        Node node = requireLive(path);
        if (node.type != EntryType.FILE) {
            throw new StubError(404, FssApiError.NOT_FOUND, "Not a file: " + path);
        }
        return node;
    }

    Node requireFolder(String path) throws StubError {
        Node node = requireLive(path);
        if (node.type != EntryType.FOLDER) {
            throw new StubError(404, FssApiError.NOT_FOUND, "Not a folder: " + path);
        }
        return node;
    }

    /** The most recently deleted incarnation of the path, or null. */
    Node deleted(String path) {
        Node found = null;
        for (Node n : nodes) {
            if (!n.isLive() && n.path.equals(path) && (found == null || n.deletedAt > found.deletedAt)) {
                found = n;
            }
        }
        return found;
    }

    /** The nodes under the folder (or directly in it), alive at the time, and also the deleted ones if asked. */
    List<Node> under(String folder, boolean direct, long time, boolean includeDeleted) {
        return nodes.stream()
                .filter(n -> direct ? parentOf(n.path).equals(folder) && !n.path.equals("/") : isUnder(n.path, folder))
                .filter(n -> n.isAliveAt(time) || includeDeleted && !n.isLive())
                .collect(Collectors.toList());
    }

    /** Checks that the parent folder exists, or makes it when createParents is set. */
    private void parentFolder(String path, boolean createParents) throws StubError {
        String parent = parentOf(path);
        if (live(parent) == null && createParents) {
            createFolder(parent, true);
        }
        requireFolder(parent);
    }

    public Node createFolder(String path, boolean createParents) throws StubError {
        path = normalize(path);
        if (live(path) != null) {
            throw new StubError(409, FssApiError.ENTRY_EXISTS, "Entry exists: " + path);
        }
        parentFolder(path, createParents);
        Node node = new Node(path, EntryType.FOLDER, server.newEtag(), server.now());
        nodes.add(node);
        modified(node, "Created folder " + path);
        return node;
    }

    private void modified(Node node, String message) {
        server.activity.files(user, FilesActivityType.MODIFY, node, message);
    }

    private static void checkContent(byte[] content, String size, String hash) throws StubError {
        if (size != null && Long.parseLong(size) != content.length) {
            throw new StubError(400, FssApiError.SIZE_MISMATCH, "Size " + size + " but " + content.length + " bytes were sent");
        }
        if (hash != null && !hash.equals(hash(content))) {
            throw new StubError(400, FssApiError.HASH_MISMATCH, "Hash " + hash + " does not match the content");
        }
    }

    public Node createFile(String path, byte[] content, String size, String hash, boolean createParents, String by) throws StubError {
        path = normalize(path);
        checkContent(content, size, hash);
        if (live(path) != null) {
            throw new StubError(409, FssApiError.ENTRY_EXISTS, "Entry exists: " + path);
        }
        parentFolder(path, createParents);
        long now = server.now();
        Node node = new Node(path, EntryType.FILE, null, now);
        node.versions.add(new Version(server.newEtag(), now, content, by, "CREATE", false));
        nodes.add(node);
        modified(node, "Uploaded " + path);
        return node;
    }

    /**
     * Adds a new tip version. An If-Match etag that is not the tip's keeps the upload as a private
     * version, a conflict, and is refused.
     */
    public Node updateFile(String path, byte[] content, String size, String hash, String ifMatch, String by) throws StubError {
        Node node = requireFile(path);
        checkContent(content, size, hash);
        long now = server.now();
        node.changeTime = now;
        if (ifMatch != null && !ifMatch.equals(node.etag())) {
            node.versions.add(new Version(server.newEtag(), now, content, by, "CONFLICT", true));
            throw new StubError(409, FssApiError.ENTRY_VERSION_MISMATCH, "The tip of " + path + " is not " + ifMatch);
        }
        node.versions.add(new Version(server.newEtag(), now, content, by, "UPDATE", false));
        modified(node, "Updated " + path);
        return node;
    }

    public Version promote(String path, String etag) throws StubError {
        Node node = requireFile(path);
        Version promoted = node.version(etag);
        promoted.promoted = true;
        Version tip = new Version(server.newEtag(), server.now(), promoted.content, user, "PROMOTE", false);
        node.versions.add(tip);
        modified(node, "Promoted version " + etag + " of " + path);
        return tip;
    }

    private static void checkEtag(Node node, String etag) throws StubError {
        if (etag != null && !etag.equals(node.etag())) {
            throw new StubError(409, FssApiError.ENTRY_VERSION_MISMATCH, "The etag of " + node.path + " is not " + etag);
        }
    }

    public void delete(String path, String etag, boolean recursive) throws StubError {
        Node node = requireLive(path);
        checkEtag(node, etag);
        List<Node> children = under(node.path, false, Long.MAX_VALUE, false);
        if (!children.isEmpty() && !recursive) {
            throw new StubError(409, FssApiError.DIRECTORY_NOT_EMPTY, "Not empty: " + path);
        }
        long now = server.now();
        children.forEach(n -> n.deletedAt = now);
        node.deletedAt = now;
        modified(node, "Deleted " + node.path);
    }

    /** Undeletes the most recently deleted incarnation of the path and its deleted ancestors. */
    public Node restore(String path, EntryType type) throws StubError {
        path = normalize(path);
        if (live(path) != null) {
            throw new StubError(409, FssApiError.ENTRY_EXISTS, "Entry exists: " + path);
        }
        Node node = deleted(path);
        if (node == null || node.type != type) {
            throw new StubError(404, FssApiError.NOT_FOUND, "Nothing deleted at " + path);
        }
        if (live(parentOf(path)) == null) {
            restore(parentOf(path), EntryType.FOLDER);
        }
        node.deletedAt = null;
        node.changeTime = server.now();
        modified(node, "Restored " + path);
        return node;
    }

    public Node move(String source, String destination, String etag, boolean createParents) throws StubError {
        Node node = requireLive(source);
        checkEtag(node, etag);
        destination = normalize(destination);
        if (live(destination) != null) {
            throw new StubError(409, FssApiError.ENTRY_EXISTS, "Entry exists: " + destination);
        }
        parentFolder(destination, createParents);
        for (Node n : under(node.path, false, Long.MAX_VALUE, false)) {
            n.path = destination + n.path.substring(node.path.length());
        }
        node.path = destination;
        node.changeTime = server.now();
        modified(node, "Moved " + source + " to " + destination);
        return node;
    }

    /** The size of the files under the path that were live at that time. */
    public long size(String path, long time) throws StubError {
        path = normalize(path);
        long size = 0;
        for (Node n : under(path, false, time, false)) {
            if (n.type == EntryType.FILE) {
                size += n.tipAt(time).content.length;
            }
        }
        return size;
    }

    public List<Node> conflicts() {
        return nodes.stream().filter(n -> n.isLive() && n.versions.stream().anyMatch(v -> v.isPrivate && !v.promoted))
                .collect(Collectors.toList());
    }

    /** Whether a folder existed at that time. */
    boolean folderAt(String path, long time) {
        return path.equals("/") || nodes.stream().anyMatch(n -> n.path.equals(path) && n.type == EntryType.FOLDER && n.isAliveAt(time));
    }

    /** Sorts nodes by the folder listing's criterion and direction. */
    static Comparator<Node> order(Object criterion, Object direction) {
        Comparator<Node> order = Comparator.comparing(Node::name);
        if ("MODIFY_DATE".equals(String.valueOf(criterion))) {
            order = Comparator.comparingLong(n -> n.changeTime);
        } else if ("SIZE".equals(String.valueOf(criterion))) {
            order = Comparator.comparingLong(n -> n.type == EntryType.FILE ? n.tip().content.length : 0);
        }
        return "DESC".equals(String.valueOf(direction)) ? order.reversed() : order;
    }
}
