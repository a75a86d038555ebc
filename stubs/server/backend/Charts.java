/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

import java.util.Map;

final class Charts {
    static void routes(Map<String, Backend.Route> r) {
    }
}
