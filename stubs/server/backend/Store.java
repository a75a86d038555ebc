/*
 * Part of the backend stand-in (see Backend): the one store behind every host. Accounts with their
 * tokens and profiles, and each account's lists of stored items by kind; seed data from
 * stubs/server/<name>.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    public static final class Account {
        public String account;
        public String password;
        public String token;
        /** "1" user, "2" doctor. */
        public final String type;
        /** name, sex ("1" male), age, height, weight, waistline, hipline, pic. */
        public final Map<String, String> profile = new LinkedHashMap<String, String>();
        /** Stored items by kind, oldest first. */
        final Map<String, List<Map<String, String>>> items = new HashMap<String, List<Map<String, String>>>();

        Account(String account, String password, String type) {
            this.account = account;
            this.password = password;
            this.type = type;
            this.token = UUID.randomUUID().toString().replace("-", "");
        }

        /** The live list of items of a kind; callers hold the store's lock while using it. */
        public List<Map<String, String>> list(String kind) {
            List<Map<String, String>> l = items.get(kind);
            if (l == null) {
                l = new ArrayList<Map<String, String>>();
                items.put(kind, l);
            }
            return l;
        }
    }

    private static final Store STORE = new Store();
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, JsonElement> seeds = new HashMap<String, JsonElement>();

    public static Store get() {
        return STORE;
    }

    /** A new account, or null when the account is already taken. */
    public synchronized Account create(String account, String password, String type) {
        if (account == null || account.isEmpty() || accounts.containsKey(account)) {
            return null;
        }
        Account a = new Account(account, password, type);
        accounts.put(account, a);
        return a;
    }

    public synchronized Account find(String account) {
        return account == null ? null : accounts.get(account);
    }

    public synchronized List<Account> all() {
        return new ArrayList<Account>(accounts.values());
    }

    /** Moves an account to a new name (a member's phone changed); false when that name is taken. */
    public synchronized boolean rename(Account a, String account) {
        if (accounts.containsKey(account)) {
            return false;
        }
        accounts.remove(a.account);
        a.account = account;
        accounts.put(account, a);
        return true;
    }

    /** The account when the token is its token, else null. */
    public synchronized Account check(String account, String token) {
        Account a = find(account);
        return a != null && token != null && token.equals(a.token) ? a : null;
    }

    /** The parsed stubs/server/name.json, read once. */
    public synchronized JsonElement seed(String name) throws Exception {
        JsonElement e = seeds.get(name);
        if (e == null) {
            File f = new File(System.getProperty("user.dir"), "stubs/server/" + name + ".json");
            try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                e = new JsonParser().parse(r);
            }
            seeds.put(name, e);
        }
        return e;
    }
}
