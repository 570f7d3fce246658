/*
 * Stand-in for the FSS server's user store: the login providers, users and registered clients of
 * the stub server, read from its seed file (stubs/seed.json).
 */
package fssstub;

import com.google.gson.Gson;
import com.quanoren.hcpaw.fss.api.model.ProviderType;

import java.util.List;

/**
 * The stub server's seed data.
 */
public class Seed {

    /** A login provider that the server offers. */
    public static class Provider {
        public String id;
        public String name;
        public ProviderType type;
    }

    /** A client (device) that a user has registered. */
    public static class Client {
        public String id;
        public String nickname;
        public String os;
        public String version;
        public Long lastAccess;
    }

    /** A user who can log in, with the id of their file system and their registered clients. */
    public static class User {
        public String name;
        public String password;
        public String fsId;
        public List<Client> clients;
    }

    public List<Provider> providers;
    public List<User> users;

    public static Seed load(String json) {
        return new Gson().fromJson(json, Seed.class);
    }

    /** The user with that name, or null. */
    public User user(String name) {
        return users.stream().filter(u -> u.name.equals(name)).findFirst().orElse(null);
    }
}
