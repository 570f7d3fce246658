/*
 * Stand-in for the FSS server's links: links to a user's file or folder, and the endpoints that
 * manage them and use them, publicly or privately.
 */
package fssstub;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.CollaborationActivityRequest.CollaborationActivityType;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryType;
import com.quanoren.hcpaw.fss.api.model.FilesActivityRequest.FilesActivityType;
import com.quanoren.hcpaw.fss.api.model.Link;
import com.quanoren.hcpaw.fss.api.model.LinkBrowseListing;
import com.quanoren.hcpaw.fss.api.model.LinkBrowseRequest;
import com.quanoren.hcpaw.fss.api.model.LinkCopyToLocalRequest;
import com.quanoren.hcpaw.fss.api.model.LinkCreateRequest;
import com.quanoren.hcpaw.fss.api.model.LinkDeleteRequest;
import com.quanoren.hcpaw.fss.api.model.LinkFileReadRequest;
import com.quanoren.hcpaw.fss.api.model.LinkListRequest;
import com.quanoren.hcpaw.fss.api.model.LinkListing;
import com.quanoren.hcpaw.fss.api.model.LinkMultiDownloadRequest;
import com.quanoren.hcpaw.fss.api.model.LinkPathMetadataRequest;
import com.quanoren.hcpaw.fss.api.model.LinkPermission;
import com.quanoren.hcpaw.fss.api.model.LinkRequestBase;
import com.quanoren.hcpaw.fss.api.model.LinkType;
import com.quanoren.hcpaw.fss.api.model.LinkUpdateRequest;
import com.quanoren.hcpaw.fss.api.model.ListPathLinksRequest;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fssstub.FileTree.Node;
import fssstub.FileTree.Read;
import fssstub.FileTree.Version;
import fssstub.StubServer.Call;
import fssstub.StubServer.Page;
import fssstub.StubServer.Raw;
import fssstub.StubServer.StubError;

/**
 * The links of all users, and the link endpoints.
 */
public class Links {

    private static final String LINK = "/fss/public/link";
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A link to one file or folder of its owner's tree. */
    static class StoredLink {
        final String token;
        final String owner;
        final Node node;
        final String url;
        final boolean publicLink;
        final Set<LinkPermission> permissions;
        Long expiration;
        String accessCode;

        StoredLink(String token, String owner, Node node, String url, boolean publicLink, Set<LinkPermission> permissions) {
            this.token = token;
            this.owner = owner;
            this.node = node;
            this.url = url;
            this.publicLink = publicLink;
            this.permissions = permissions;
        }

        boolean isExpired(long now) {
            return expiration != null && expiration <= now;
        }

        Link model(FssApiVersion apiVersion, long now) throws AnywhereException {
            return Link.create(apiVersion, url, node.path, expiration, publicLink, accessCode, permissions, token,
                    node.isLive() ? LinkType.valueOf(node.type.name()) : LinkType.BROKEN, node.name(), !isExpired(now));
        }
    }

    /** A link in use: the link and the owner's path that the request's path inside it names. */
    static class Use {
        final StoredLink link;
        final FileTree tree;
        final String shownPath;
        final String ownerPath;

        Use(StoredLink link, FileTree tree, String shownPath) {
            this.link = link;
            this.tree = tree;
            this.shownPath = shownPath;
            this.ownerPath = shownPath.equals("/") ? link.node.path : link.node.path + shownPath;
        }

        Entry entry(FssApiVersion apiVersion, Node node) throws AnywhereException {
            return node.entry(apiVersion, shownPath(node), Long.MAX_VALUE, node.type == EntryType.FILE ? node.tip() : null);
        }

        /** Where the owner's node shows inside the link. */
        String shownPath(Node node) {
            return node == link.node ? "/" : node.path.substring(link.node.path.length());
        }
    }

    private final StubServer server;
    private final Map<String, StoredLink> links = new HashMap<>();

    Links(StubServer server) {
        this.server = server;
    }

    static String randomString(int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(CODE_LETTERS.charAt(RANDOM.nextInt(CODE_LETTERS.length())));
        }
        return s.toString();
    }

    private List<StoredLink> linksOf(String owner) {
        return links.values().stream().filter(l -> l.owner.equals(owner) && l.node.isLive()).collect(Collectors.toList());
    }

    private StoredLink owned(Call c, String path, String url) throws StubError {
        String normalized = FileTree.normalize(path);
        return linksOf(c.user.name).stream().filter(l -> l.url.equals(url) && l.node.path.equals(normalized)).findFirst()
                .orElseThrow(() -> new StubError(404, FssApiError.NOT_FOUND, "No link " + url + " to " + path));
    }

    /**
     * Checks that the request may use the link for that permission, and finds the path inside it.
     */
    private Use use(Call c, boolean isPublic, LinkRequestBase r, String path, LinkPermission needed) throws StubError {
        return use(c, isPublic, r.getLinkToken(), r.getItemName(), r.getAccessCode(), path, needed);
    }

    private Use use(Call c, boolean isPublic, String token, String itemName, String accessCode, String path, LinkPermission needed) throws StubError {
        StoredLink link = links.get(token);
        if (link == null || !link.node.isLive() || !link.node.name().equals(itemName)) {
            throw new StubError(404, FssApiError.NOT_FOUND, "No link " + token + " to " + itemName);
        }
        if (isPublic && !link.publicLink) {
            throw new StubError(403, FssApiError.FORBIDDEN_REQUEST, "Not a public link");
        }
        if (link.isExpired(server.now())) {
            throw new StubError(403, FssApiError.LINK_DISABLED, "The link has expired");
        }
        if (link.accessCode != null && !link.accessCode.equals(accessCode)) {
            throw new StubError(403, FssApiError.INVALID_ACCESS_CODE, "Wrong access code");
        }
        if (!link.permissions.contains(needed)) {
            throw new StubError(403, needed == LinkPermission.READ ? FssApiError.LINK_READ_NOT_ALLOWED : FssApiError.LINK_WRITE_NOT_ALLOWED,
                    "The link does not allow " + needed);
        }
        String shown = path == null ? "/" : FileTree.normalize(path);
        if (!shown.equals("/") && link.node.type == EntryType.FILE) {
            throw new StubError(404, FssApiError.NOT_FOUND, "No " + path + " in a link to a file");
        }
        return new Use(link, server.tree(server.getSeed().user(link.owner)), shown);
    }

    /** Records a read through a link: by the user, or by the caller's address on a public link. */
    private void recordRead(Call c, boolean isPublic, Use use, Node node, long size) {
        String who = isPublic ? c.exchange.getRemoteAddress().getAddress().getHostAddress() : c.user.name;
        node.linkReads.add(new Read(who, isPublic, size, server.now()));
        server.activity.files(use.link.owner, FilesActivityType.READ_LINK, node, "Read " + node.path + " through a link");
    }

    private static String by(Call c) {
        return c.user == null ? "anonymous" : c.user.name;
    }

    private static Comparator<StoredLink> order(LinkListRequest.LinkSortingCriterion criterion, Object direction) {
        Comparator<StoredLink> order = Comparator.comparing(l -> l.node.name());
        if (criterion == LinkListRequest.LinkSortingCriterion.EXPIRATION) {
            order = Comparator.comparingLong(l -> l.expiration == null ? Long.MAX_VALUE : l.expiration);
        } else if (criterion == LinkListRequest.LinkSortingCriterion.PERMISSIONS) {
            order = Comparator.comparing(l -> l.permissions.size());
        } else if (criterion == LinkListRequest.LinkSortingCriterion.PUBLIC) {
            order = Comparator.comparing(l -> l.publicLink);
        } else if (criterion == LinkListRequest.LinkSortingCriterion.HAS_ACCESS_CODE) {
            order = Comparator.comparing(l -> l.accessCode != null);
        }
        return "DESC".equals(String.valueOf(direction)) ? order.reversed() : order;
    }

    private LinkListing listing(Call c, List<StoredLink> found, String pageToken) throws AnywhereException {
        List<Link> models = new ArrayList<>();
        for (StoredLink link : found) {
            models.add(link.model(c.version, server.now()));
        }
        return LinkListing.create(c.version, models, pageToken);
    }

    /** Adds the node, and a folder's contents, to the zip under its path inside the link. */
    private void zip(ZipOutputStream zip, Call c, boolean isPublic, Use use, Node node) throws IOException {
        String name = use.shownPath(node).equals("/") ? node.name() : use.shownPath(node).substring(1);
        if (node.type == EntryType.FOLDER) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            for (Node child : use.tree.under(node.path, true, Long.MAX_VALUE, false)) {
                zip(zip, c, isPublic, use, child);
            }
        } else {
            byte[] content = node.tip().content;
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content);
            zip.closeEntry();
            recordRead(c, isPublic, use, node, content.length);
        }
    }

    /** Copies the node, and a folder's contents, into the caller's tree at the destination. */
    private static void copy(FileTree from, Node node, FileTree to, String destination, String by) throws StubError {
        if (node.type == EntryType.FOLDER) {
            to.createFolder(destination, false);
            for (Node child : from.under(node.path, true, Long.MAX_VALUE, false)) {
                copy(from, child, to, destination + "/" + child.name(), by);
            }
        } else {
            to.createFile(destination, node.tip().content, null, null, false, by);
        }
    }

    void register() {
        server.register(LINK + "/create", c -> {
            LinkCreateRequest r = c.read(LinkCreateRequest.class);
            Node node = server.tree(c.user).requireLive(r.getPath());
            String token = randomString(20);
            String base = server.baseUrl(c.exchange);
            StoredLink link = new StoredLink(token, c.user.name, node, base + "/u/" + token, FileEndpoints.isTrue(r.isPublicLink()),
                    new HashSet<>(r.getPermissions()));
            if (r.getExpirationDays() != null) {
                link.expiration = server.now() + r.getExpirationDays() * 86_400_000L;
            }
            link.accessCode = r.hasAccessCode() ? randomString(8) : null;
            links.put(token, link);
            server.activity.collaboration(c.user.name, CollaborationActivityType.LINK, "Created a link to " + node.path);
            return link.model(c.version, server.now());
        });
        server.register(LINK + "/delete", c -> {
            LinkDeleteRequest r = c.read(LinkDeleteRequest.class);
            StoredLink link = owned(c, r.getPath(), r.getUrl());
            links.remove(link.token);
            server.activity.collaboration(c.user.name, CollaborationActivityType.LINK, "Deleted the link to " + link.node.path);
            return null;
        });
        server.register(LINK + "/update", c -> {
            LinkUpdateRequest r = c.read(LinkUpdateRequest.class);
            StoredLink link = owned(c, r.getPath(), r.getUrl());
            if (FileEndpoints.isTrue(r.getUpdateAccessCode())) {
                link.accessCode = randomString(8);
            }
            link.expiration = r.getExpirationDate();
            server.activity.collaboration(c.user.name, CollaborationActivityType.LINK, "Updated the link to " + link.node.path);
            return link.model(c.version, server.now());
        });
        server.register(LINK + "/list", c -> {
            LinkListRequest r = c.read(LinkListRequest.class);
            String filter = r.getFilter() == null ? "" : r.getFilter().toLowerCase(Locale.ROOT);
            List<StoredLink> found = linksOf(c.user.name).stream()
                    .filter(l -> l.node.name().toLowerCase(Locale.ROOT).contains(filter))
                    .sorted(order(r.getSortingCriterion(), r.getSortingDirection()))
                    .collect(Collectors.toList());
            Page<StoredLink> page = StubServer.page(found, "", r.getPageToken(), r.getPageSize());
            return listing(c, page.items, page.token);
        });
        server.register("/fss/public/path/listLinks", c -> {
            String path = FileTree.normalize(c.read(ListPathLinksRequest.class).getPath());
            return listing(c, linksOf(c.user.name).stream().filter(l -> l.node.path.equals(path)).collect(Collectors.toList()), null);
        });
        for (boolean isPublic : new boolean[] { true, false }) {
            String prefix = LINK + (isPublic ? "/public" : "/private");
            StubServer.Handler info = c -> {
                LinkPathMetadataRequest r = c.read(LinkPathMetadataRequest.class);
                Use use = use(c, isPublic, r, r.getPath(), LinkPermission.READ);
                return use.entry(c.version, use.tree.requireLive(use.ownerPath));
            };
            StubServer.Handler browse = c -> {
                LinkBrowseRequest r = c.read(LinkBrowseRequest.class);
                Use use = use(c, isPublic, r, r.getPath(), LinkPermission.READ);
                Node node = use.tree.requireLive(use.ownerPath);
                List<Node> shown = new ArrayList<>();
                shown.add(node);
                if (node.type == EntryType.FOLDER) {
                    shown = use.tree.under(node.path, true, Long.MAX_VALUE, false);
                    shown.sort(FileTree.order(r.getSortingCriterion(), r.getSortingDirection()));
                }
                Page<Node> page = StubServer.page(shown, use.shownPath, r.getPageToken(), r.getPageSize());
                List<Entry> entries = new ArrayList<>();
                for (Node n : page.items) {
                    entries.add(use.entry(c.version, n));
                }
                return LinkBrowseListing.create(c.version, entries, LinkType.valueOf(use.link.node.type.name()), page.token);
            };
            StubServer.Handler read = c -> {
                LinkFileReadRequest r = c.read(LinkFileReadRequest.class);
                Use use = use(c, isPublic, r, r.getPath(), LinkPermission.READ);
                Node node = use.tree.requireFile(use.ownerPath);
                Version version = r.getEtag() == null ? node.tip() : node.version(r.getEtag());
                recordRead(c, isPublic, use, node, version.content.length);
                return FileEndpoints.read(c.version, node, use.shownPath, version);
            };
            StubServer.Handler create = c -> {
                Map<String, String> q = c.query();
                Use use = use(c, isPublic, q.get("linkToken"), q.get("itemName"), q.get("accessCode"), q.get("path"), LinkPermission.UPLOAD);
                Node node = use.tree.createFile(use.ownerPath, c.body, q.get("size"), q.get("hash"), Boolean.parseBoolean(q.get("createParents")), by(c));
                return use.entry(c.version, node);
            };
            StubServer.Handler update = c -> {
                Map<String, String> q = c.query();
                Use use = use(c, isPublic, q.get("linkToken"), q.get("itemName"), q.get("accessCode"), q.get("path"), LinkPermission.UPLOAD);
                String ifMatch = c.exchange.getRequestHeaders().getFirst("If-Match");
                Node node = use.tree.updateFile(use.ownerPath, c.body, q.get("size"), q.get("hash"), ifMatch, by(c));
                return use.entry(c.version, node);
            };
            StubServer.Handler multiDownload = c -> {
                LinkMultiDownloadRequest r = c.read(LinkMultiDownloadRequest.class);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    for (String path : r.getPathList()) {
                        Use use = use(c, isPublic, r, path, LinkPermission.READ);
                        zip(zip, c, isPublic, use, use.tree.requireLive(use.ownerPath));
                    }
                }
                return new Raw(bytes.toByteArray()).header("Content-Type", "application/zip");
            };
            StubServer.Handler copyToLocal = c -> {
                LinkCopyToLocalRequest r = c.read(LinkCopyToLocalRequest.class);
                if (c.user == null) {
                    throw new StubError(401, FssApiError.INVALID_TOKEN, "Copying to your files needs a login");
                }
                FileTree mine = server.tree(c.user);
                Node destination = mine.requireLive(r.getDestinationPath());
                for (String path : r.getPathList()) {
                    Use use = use(c, isPublic, r, path, LinkPermission.READ);
                    Node node = use.tree.requireLive(use.ownerPath);
                    copy(use.tree, node, mine, (destination.path.equals("/") ? "" : destination.path) + "/" + node.name(), c.user.name);
                }
                return null;
            };
            Map<String, StubServer.Handler> handlers = new HashMap<>();
            handlers.put("/path/info/get", info);
            handlers.put("/browse", browse);
            handlers.put("/stream/read", read);
            handlers.put("/stream/create", create);
            handlers.put("/stream/update", update);
            handlers.put("/multiDownload", multiDownload);
            handlers.put("/copyToLocal", copyToLocal);
            for (Map.Entry<String, StubServer.Handler> handler : handlers.entrySet()) {
                if (isPublic) {
                    server.registerPublic(prefix + handler.getKey(), handler.getValue());
                } else {
                    server.register(prefix + handler.getKey(), handler.getValue());
                }
            }
        }
    }
}
