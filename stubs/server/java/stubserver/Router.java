/*
 * Stand-in for the app's server: the route table (method + path pattern → handler) with the
 * request and answer types the handlers use.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Routes a request by method and path; path segments match ignoring case, "{}" matches any one. */
final class Router {

    /** A handler of one route. */
    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    /** Ends a request with a status (and no body). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String why) {
            super(why);
            this.status = status;
        }
    }

    /** One request, with the store and the signed-in user (if any). */
    static final class Req {
        final Store store;
        final String method;
        final String host;
        final String[] segs;
        final Map<String, String> query = new HashMap<>();
        final String body;
        final Row user;

        Req(Store store, String method, String host, String path, String rawQuery, String body, Row user) {
            this.store = store;
            this.method = method;
            this.host = host;
            this.segs = path.isEmpty() ? new String[0] : path.split("/");
            this.body = body;
            this.user = user;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(),
                            URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }

        /** The signed-in user; 401 when there is none. */
        Row user() {
            if (user == null) {
                throw new Fail(401, "no valid token");
            }
            return user;
        }

        /** The caller's service-provider record; 403 when the caller is none. */
        Row provider() {
            Row p = store.providerOfUser(user());
            if (p == null) {
                throw new Fail(403, "not a service provider");
            }
            return p;
        }

        /** The body as an object (empty when none). */
        Row json() {
            Object o = parsed();
            return o instanceof Row ? (Row) o : new Row();
        }

        /** The body as an array (empty when none). */
        List<Object> array() {
            Object o = parsed();
            return o instanceof List ? castList(o) : new ArrayList<>();
        }

        @SuppressWarnings("unchecked")
        private static List<Object> castList(Object o) {
            return (List<Object>) o;
        }

        private Object parsed() {
            try {
                return Json.parse(body);
            } catch (RuntimeException e) {
                throw new Fail(400, "bad JSON: " + e.getMessage());
            }
        }

        /** Path segment i, as text. */
        String seg(int i) {
            return URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
        }

        /** Path segment i as a number; 400 when it is none. */
        long id(int i) {
            try {
                return Long.parseLong(Store.latin(seg(i)).trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "not a number: " + seg(i));
            }
        }

        /** Query value by name (ignoring case), or null. */
        String q(String name) {
            String v = query.get(name.toLowerCase());
            return v == null ? null : Store.latin(v).trim();
        }

        long q(String name, long dflt) {
            String v = q(name);
            try {
                return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** An answer: a status and a JSON value, text or bytes. */
    static final class Resp {
        final int status;
        final Object json;
        final byte[] bytes;
        final String type;

        private Resp(int status, Object json, byte[] bytes, String type) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.type = type;
        }

        static Resp ok(Object json) {
            return new Resp(200, json, null, "application/json; charset=utf-8");
        }

        static Resp json(int status, Object json) {
            return new Resp(status, json, null, "application/json; charset=utf-8");
        }

        /** A status without body. */
        static Resp status(int status) {
            return new Resp(status, null, null, null);
        }

        static Resp text(int status, String text, String type) {
            return new Resp(status, null, text.getBytes(StandardCharsets.UTF_8), type);
        }

        static Resp bytes(byte[] bytes, String type) {
            return new Resp(200, null, bytes, type);
        }

        /** A list answer; 404 when empty (the app reads 404 as "none"). */
        static Resp list(List<?> rows) {
            return rows.isEmpty() ? status(404) : ok(rows);
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** Number of literal segments matched, or -1. */
        int score(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) {
                return -1;
            }
            int literal = 0;
            for (int k = 0; k < parts.length; k++) {
                if (parts[k].equals("{}")) {
                    continue;
                }
                if (!parts[k].equalsIgnoreCase(segs[k])) {
                    return -1;
                }
                literal++;
            }
            return literal;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    void put(String pattern, Handler h) {
        add("PUT", pattern, h);
    }

    void delete(String pattern, Handler h) {
        add("DELETE", pattern, h);
    }

    /** The handler with the most literal segments matching, or null. */
    Handler find(String method, String[] segs) {
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            int s = r.score(method, segs);
            if (s > bestScore) {
                best = r;
                bestScore = s;
            }
        }
        return best == null ? null : best.handler;
    }
}
