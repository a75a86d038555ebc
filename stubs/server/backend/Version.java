/*
 * Part of the backend stand-in (see Backend): the app's current release, which the app compares with
 * its own version. It starts as stubs/server/version.json says; release() publishes a newer one.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Version {
    private static String version;
    private static String link;

    static void routes(Map<String, Backend.Route> r) {
        r.put("getVersion.jsp", Version::current);
    }

    /** Publishes a release: the app sees it at its next check. */
    public static synchronized void release(String newVersion, String newLink) {
        version = newVersion;
        link = newLink;
    }

    private static synchronized Object current(Backend.Request q) throws Exception {
        if (version == null) {
            JsonObject seed = Store.get().seed("version").getAsJsonObject();
            release(seed.get("version").getAsString(), seed.get("link").getAsString());
        }
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("version", version);
        data.put("link", link);
        return Backend.reply(200, "成功", data);
    }
}
