/*
 * Stand-in for the FSS server's user store: the users of the stub server, read from its seed
 * file (stubs/seed.json).
 */
package fssstub;

import com.google.gson.Gson;

import java.util.List;

/**
 * The stub server's seed data.
 */
public class Seed {

    /** A user who can log in. */
    public static class User {
        public String name;
        public String password;
    }

    public List<User> users;

    public static Seed load(String json) {
        return new Gson().fromJson(json, Seed.class);
    }

    /** The user with that name, or null. */
    public User user(String name) {
        return users.stream().filter(u -> u.name.equals(name)).findFirst().orElse(null);
    }
}
