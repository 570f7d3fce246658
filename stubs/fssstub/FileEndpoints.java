/*
 * Stand-in for the FSS server's folder, file and path endpoints, answered from the user's
 * in-memory file tree.
 */
package fssstub;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.ConflictListing;
import com.quanoren.hcpaw.fss.api.model.DeletePathRequest;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryIdentifier;
import com.quanoren.hcpaw.fss.api.model.EntryType;
import com.quanoren.hcpaw.fss.api.model.FileAccessEntry;
import com.quanoren.hcpaw.fss.api.model.FileHistoryListingRequest;
import com.quanoren.hcpaw.fss.api.model.FileReadRequest;
import com.quanoren.hcpaw.fss.api.model.FileRestoreRequest;
import com.quanoren.hcpaw.fss.api.model.FileVersionEntry;
import com.quanoren.hcpaw.fss.api.model.FileVersionListing;
import com.quanoren.hcpaw.fss.api.model.FileVersionPromoteRequest;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;
import com.quanoren.hcpaw.fss.api.model.FolderCreateRequest;
import com.quanoren.hcpaw.fss.api.model.FolderListing;
import com.quanoren.hcpaw.fss.api.model.FolderListingRequest;
import com.quanoren.hcpaw.fss.api.model.FolderRestoreRequest;
import com.quanoren.hcpaw.fss.api.model.FolderSize;
import com.quanoren.hcpaw.fss.api.model.FolderSizeRequest;
import com.quanoren.hcpaw.fss.api.model.FssApiConstants;
import com.quanoren.hcpaw.fss.api.model.LinkAccessEntry;
import com.quanoren.hcpaw.fss.api.model.LinkAccessListing;
import com.quanoren.hcpaw.fss.api.model.MovePathRequest;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathRequest;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathResult;
import com.quanoren.hcpaw.fss.api.model.MultiDeletePathResultEntry;
import com.quanoren.hcpaw.fss.api.model.PathMetadataGetRequest;
import com.quanoren.hcpaw.fss.api.model.PathSearchResult;
import com.quanoren.hcpaw.fss.api.model.ReadAccessListing;
import com.quanoren.hcpaw.fss.api.model.SearchPathRequest;
import com.quanoren.hcpaw.fss.api.version.FssApiGsonHelper;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fssstub.FileTree.Node;
import fssstub.FileTree.Read;
import fssstub.FileTree.Version;
import fssstub.StubServer.Page;
import fssstub.StubServer.Raw;
import fssstub.StubServer.StubError;

/**
 * Registers the folder, file and path endpoints on the stub server.
 */
public class FileEndpoints {

    private static final String FOLDER = "/fss/public/folder";
    private static final String FILE = "/fss/public/file";
    private static final String PATH = "/fss/public/path";

    static List<Entry> entries(FssApiVersion apiVersion, List<Node> nodes, long time) throws AnywhereException {
        List<Entry> entries = new ArrayList<>();
        for (Node node : nodes) {
            entries.add(node.entryAt(apiVersion, time));
        }
        return entries;
    }

    /** The answer to a read: the version's bytes, with its Entry in a header. */
    static Raw read(FssApiVersion apiVersion, Node node, String shownPath, Version version) throws AnywhereException {
        Entry entry = node.entry(apiVersion, shownPath, Long.MAX_VALUE, version);
        return new Raw(version.content).header(FssApiConstants.HTTP_HEADER_ENTRY, FssApiGsonHelper.toJson(apiVersion, entry));
    }

    static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    private static long timeOrNow(Long time) {
        return time == null || time == 0 ? Long.MAX_VALUE : time;
    }

    public static void register(StubServer server) {
        server.register(FOLDER + "/create", c -> {
            FolderCreateRequest r = c.read(FolderCreateRequest.class);
            return server.tree(c.user).createFolder(r.getPath(), isTrue(r.getCreateParents())).entry(c.version);
        });
        server.register(FOLDER + "/entries/list", c -> {
            FolderListingRequest r = c.read(FolderListingRequest.class);
            FileTree tree = server.tree(c.user);
            String path = FileTree.normalize(StubServer.listedPath(r.getPath(), r.getPageToken()));
            long time = timeOrNow(r.getViewAtTime());
            if (!tree.folderAt(path, time)) {
                throw new StubError(404, FssApiError.NOT_FOUND, "No folder " + path);
            }
            List<Node> children = tree.under(path, true, time, isTrue(r.getIncludeDeleted()));
            children.sort(FileTree.order(r.getSortingCriterion(), r.getSortingDirection()));
            Page<Node> page = StubServer.page(children, path, r.getPageToken(), r.getPageSize());
            return FolderListing.create(c.version, page.token, entries(c.version, page.items, time));
        });
        server.register(FOLDER + "/restore", c -> {
            FolderRestoreRequest r = c.read(FolderRestoreRequest.class);
            return server.tree(c.user).restore(r.getPath(), EntryType.FOLDER).entry(c.version);
        });
        server.register(FOLDER + "/getSize", c -> {
            FolderSizeRequest r = c.read(FolderSizeRequest.class);
            return FolderSize.create(c.version, server.tree(c.user).size(r.getPath(), timeOrNow(r.getPointInTime())));
        });
        server.register(FILE + "/stream/create", c -> {
            Map<String, String> q = c.query();
            Node node = server.tree(c.user).createFile(q.get("path"), c.body, q.get("size"), q.get("hash"),
                    Boolean.parseBoolean(q.get("createParents")), c.user.name);
            return node.entry(c.version);
        });
        server.register(FILE + "/stream/update", c -> {
            Map<String, String> q = c.query();
            String ifMatch = c.exchange.getRequestHeaders().getFirst("If-Match");
            return server.tree(c.user).updateFile(q.get("path"), c.body, q.get("size"), q.get("hash"), ifMatch, c.user.name).entry(c.version);
        });
        server.register(FILE + "/stream/read", c -> {
            FileReadRequest r = c.read(FileReadRequest.class);
            Node node = server.tree(c.user).requireFile(r.getPath());
            Version version = r.getEtag() == null ? node.tip() : node.version(r.getEtag());
            node.reads.add(new Read(c.user.name, false, version.content.length, server.now()));
            server.activity.files(c.user.name, FilesActivityType.READ, node, "Read " + node.path);
            Raw raw = read(c.version, node, node.path, version);
            return isTrue(r.getForceDownload()) ? raw.header("Content-Disposition", "attachment; filename=\"" + node.name() + "\"") : raw;
        });
        server.register(FILE + "/version/list", c -> {
            FileHistoryListingRequest r = c.read(FileHistoryListingRequest.class);
            String path = StubServer.listedPath(r.getPath(), r.getPageToken());
            Node node = server.tree(c.user).requireFile(path);
            Version tip = node.tip();
            List<FileVersionEntry> versions = new ArrayList<>();
            for (Version v : node.versions) {
                if (!v.isPrivate || isTrue(r.getShowPrivate())) {
                    versions.add(0, FileVersionEntry.create(c.version, v.event, v.user, (long) v.content.length, v.time, 0, null,
                            v == tip, v.etag, null));
                }
            }
            Page<FileVersionEntry> page = StubServer.page(versions, path, r.getPageToken(), r.getPageSize(), r.getPageAction());
            return FileVersionListing.create(c.version, page.items, page.token);
        });
        server.register(FILE + "/readAccess/list", c -> {
            FileHistoryListingRequest r = c.read(FileHistoryListingRequest.class);
            String path = StubServer.listedPath(r.getPath(), r.getPageToken());
            Node node = server.tree(c.user).requireFile(path);
            List<FileAccessEntry> reads = new ArrayList<>();
            for (Read read : node.reads) {
                reads.add(0, FileAccessEntry.create(c.version, node.path, read.who, read.size, read.time, 0, null));
            }
            Page<FileAccessEntry> page = StubServer.page(reads, path, r.getPageToken(), r.getPageSize(), r.getPageAction());
            return ReadAccessListing.create(c.version, page.items, page.token);
        });
        server.register(FILE + "/linkAccess/list", c -> {
            FileHistoryListingRequest r = c.read(FileHistoryListingRequest.class);
            String path = StubServer.listedPath(r.getPath(), r.getPageToken());
            Node node = server.tree(c.user).requireFile(path);
            List<LinkAccessEntry> reads = new ArrayList<>();
            for (Read read : node.linkReads) {
                reads.add(0, LinkAccessEntry.create(c.version, node.path, read.who, read.anonymous, read.size, read.time, 0, null));
            }
            Page<LinkAccessEntry> page = StubServer.page(reads, path, r.getPageToken(), r.getPageSize(), r.getPageAction());
            return LinkAccessListing.create(c.version, page.items, page.token);
        });
        server.register(FILE + "/version/promote", c -> {
            FileVersionPromoteRequest r = c.read(FileVersionPromoteRequest.class);
            FileTree tree = server.tree(c.user);
            Version tip = tree.promote(r.getPath(), r.getEtag());
            return tree.requireFile(r.getPath()).entry(c.version, FileTree.normalize(r.getPath()), Long.MAX_VALUE, tip);
        });
        server.register(FILE + "/restore", c -> {
            FileRestoreRequest r = c.read(FileRestoreRequest.class);
            return server.tree(c.user).restore(r.getPath(), EntryType.FILE).entry(c.version);
        });
        server.register(FILE + "/conflict/list", c -> ConflictListing.create(c.version,
                entries(c.version, server.tree(c.user).conflicts(), Long.MAX_VALUE)));
        server.register(PATH + "/delete", c -> {
            DeletePathRequest r = c.read(DeletePathRequest.class);
            server.tree(c.user).delete(r.getPath(), r.getEtag(), isTrue(r.isRecursive()));
            return null;
        });
        server.register(PATH + "/multiDelete", c -> {
            MultiDeletePathRequest r = c.read(MultiDeletePathRequest.class);
            List<MultiDeletePathResultEntry> done = new ArrayList<>();
            List<MultiDeletePathResultEntry> failed = new ArrayList<>();
            for (EntryIdentifier item : r.getEntryList()) {
                try {
                    server.tree(c.user).delete(item.getPath(), item.getEtag(), isTrue(r.isRecursive()));
                    done.add(MultiDeletePathResultEntry.create(c.version, item.getPath()));
                } catch (StubError e) {
                    failed.add(MultiDeletePathResultEntry.create(c.version, item.getPath()));
                }
            }
            return MultiDeletePathResult.create(c.version, done, failed);
        });
        server.register(PATH + "/move", c -> {
            MovePathRequest r = c.read(MovePathRequest.class);
            return server.tree(c.user).move(r.getSourcePath(), r.getDestinationPath(), r.getEtag(), isTrue(r.getCreateParents())).entry(c.version);
        });
        server.register(PATH + "/info/get", c -> {
            PathMetadataGetRequest r = c.read(PathMetadataGetRequest.class);
            FileTree tree = server.tree(c.user);
            String path = FileTree.normalize(r.getPath());
            Node node = tree.live(path);
            if (node == null && isTrue(r.getIncludeDeleted())) {
                node = tree.deleted(path);
            }
            if (node == null) {
                throw new StubError(404, FssApiError.NOT_FOUND, "Not found: " + path);
            }
            return node.entry(c.version);
        });
        server.register(PATH + "/search", c -> {
            SearchPathRequest r = c.read(SearchPathRequest.class);
            long time = timeOrNow(r.getPointInTime());
            String substring = r.getSubstring().toLowerCase(Locale.ROOT);
            List<Node> found = new ArrayList<>();
            for (Node node : server.tree(c.user).under(FileTree.normalize(r.getPath()), false, time, isTrue(r.getIncludeDeleted()))) {
                if (node.name().toLowerCase(Locale.ROOT).contains(substring)
                        && (r.getMaxResults() == null || found.size() < r.getMaxResults())) {
                    found.add(node);
                }
            }
            return PathSearchResult.create(c.version, entries(c.version, found, time));
        });
    }
}
