/*
 * Stand-in for the FSS server's account endpoints: the login providers, the users' registered
 * clients and SAML redirects, from the seed file and in memory.
 */
package fssstub;

import com.quanoren.hcpaw.fss.api.exception.AnywhereException;
import com.quanoren.hcpaw.fss.api.exception.FssApiError;
import com.quanoren.hcpaw.fss.api.model.ClearClientCredentialsRequest;
import com.quanoren.hcpaw.fss.api.model.Client;
import com.quanoren.hcpaw.fss.api.model.ClientDeregisterRequest;
import com.quanoren.hcpaw.fss.api.model.ClientListing;
import com.quanoren.hcpaw.fss.api.model.ClientRenameRequest;
import com.quanoren.hcpaw.fss.api.model.Provider;
import com.quanoren.hcpaw.fss.api.model.ProviderListing;
import com.quanoren.hcpaw.fss.api.model.SamlRedirectRequest;
import com.quanoren.hcpaw.fss.api.version.FssApiVersion;

import java.util.ArrayList;
import java.util.List;

import fssstub.StubServer.Call;
import fssstub.StubServer.StubError;

/**
 * Registers the provider, client and SAML endpoints on the stub server.
 */
public class Accounts {

    private static Client model(FssApiVersion apiVersion, Seed.Client client) throws AnywhereException {
        return Client.create(apiVersion, client.id, client.nickname, client.os, client.version, client.lastAccess, false, false);
    }

    private static Seed.Client client(Call c, String id) throws StubError {
        return c.user.clients.stream().filter(client -> client.id.equals(id)).findFirst()
                .orElseThrow(() -> new StubError(404, FssApiError.CLIENT_NOT_FOUND, "No client " + id));
    }

    static void register(StubServer server) {
        server.registerPublic("/fss/public/provider/list", c -> {
            List<Provider> providers = new ArrayList<>();
            for (Seed.Provider p : server.getSeed().providers) {
                providers.add(Provider.create(c.version, p.id, p.name, p.type));
            }
            return ProviderListing.create(c.version, providers);
        });
        server.register("/fss/public/client/list", c -> {
            List<Client> clients = new ArrayList<>();
            for (Seed.Client client : c.user.clients) {
                clients.add(model(c.version, client));
            }
            return ClientListing.create(c.version, clients);
        });
        server.register("/fss/public/client/rename", c -> {
            ClientRenameRequest r = c.read(ClientRenameRequest.class);
            Seed.Client client = client(c, r.getId());
            server.activity.account(c.user.name, "Renamed client " + client.nickname + " to " + r.getName());
            client.nickname = r.getName();
            return model(c.version, client);
        });
        server.register("/fss/public/client/deregister", c -> {
            ClientDeregisterRequest r = c.read(ClientDeregisterRequest.class);
            Seed.Client client = client(c, r.getId());
            c.user.clients.remove(client);
            server.activity.account(c.user.name, "Deregistered client " + client.nickname
                    + (FileEndpoints.isTrue(r.isWipe()) ? " and asked it to wipe its data" : ""));
            return model(c.version, client);
        });
        server.register("/fss/public/client/clearCredentials", c -> {
            Seed.Client client = client(c, c.read(ClearClientCredentialsRequest.class).getId());
            server.activity.account(c.user.name, "Cleared the credentials of client " + client.nickname);
            return model(c.version, client);
        });
        server.register("/fss/public/saml/redirect", c -> {
            SamlRedirectRequest r = c.read(SamlRedirectRequest.class);
            server.activity.account(c.user.name, "Redirected SAML request " + r.getId() + " to " + r.getLocation());
            return null;
        });
    }
}
