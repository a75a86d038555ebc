/*
 * Part of the backend stand-in (see Backend).
 */
package backend;

import java.util.Map;

final class Lottery {
    static void routes(Map<String, Backend.Route> r) {
    }
}
