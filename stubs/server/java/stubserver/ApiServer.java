/*
 * Stand-in for the app's server: one HTTPS JSON server on 127.0.0.1:443 that answers every API
 * host name of the app (the Host header only decides the key casing), started from seed.json.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server stand-in. {@link #start()} starts it once per JVM; tests read sign-in codes with
 * {@link #lastCode(String)}. When this class is loaded a second time by another class loader
 * (Robolectric's sandbox), the calls go to the copy in the system class loader, so there is one
 * server and one store. The bank never confirms a payment here; only the tests' {@code Bank} does.
 */
public final class ApiServer {

    private static ApiServer running;

    final Store store;
    private final Router router = new Router();

    private ApiServer(Store store) {
        this.store = store;
        AuthHandlers.register(router);
        PatientHandlers.register(router);
        ClinicHandlers.register(router);
        AdmissionHandlers.register(router);
        WalletHandlers.register(router);
    }

    /** Starts the server (once per JVM) and gives it. */
    public static synchronized ApiServer start() {
        Class<?> home = home();
        if (home != null) {
            call(home, "start", new Class<?>[0]);
            return new ApiServer(null);
        }
        if (running == null) {
            try {
                running = open();
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start: " + e, e);
            }
        }
        return running;
    }

    /** The last sign-in / confirmation code "sent by SMS" to mobile, or null. */
    public static String lastCode(String mobile) {
        Class<?> home = home();
        if (home != null) {
            return (String) call(home, "lastCode", new Class<?>[]{String.class}, mobile);
        }
        ApiServer s = start();
        synchronized (s.store) {
            return s.store.lastCodes.get(Store.latin(mobile));
        }
    }

    /** Starts the server and waits. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("server stand-in listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    /** The copy of this class in the system class loader, when this one is another. */
    private static Class<?> home() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (ApiServer.class.getClassLoader() == system) {
            return null;
        }
        try {
            return Class.forName(ApiServer.class.getName(), true, system);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object call(Class<?> home, String name, Class<?>[] types, Object... args) {
        try {
            return home.getMethod(name, types).invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ApiServer open() throws Exception {
        // The key store sits next to the trust store the build made for the clients (one per build dir).
        String trust = System.getProperty("javax.net.ssl.trustStore");
        Path keystore = Paths.get(System.getProperty("stub.keystore", trust != null
                ? Paths.get(trust).resolveSibling("keystore.p12").toString() : "target/server/keystore.p12"));
        Path seed = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore.toFile())) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        Store store = Store.load(seed);
        HttpsServer https = HttpsServer.create(
                new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1")),
                        Integer.getInteger("stub.port", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ApiServer s = new ApiServer(store);
        https.createContext("/", s::exchange);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(pool);
        // The dispatcher thread takes the daemon state of the thread that starts it: started from
        // a daemon thread, the server does not keep a finished test JVM alive.
        Thread starter = new Thread(https::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return s;
    }

    private void exchange(HttpExchange ex) {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase().replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.trim().replaceAll("^\\S+\\s+", "");

            Router.Resp resp;
            synchronized (store) {
                store.sweep();
                Router.Req req = new Router.Req(store, method, host, path, ex.getRequestURI().getRawQuery(), body,
                        store.userOfToken(token));
                resp = answer(req);
            }
            System.out.println("[server] " + method + " " + host + "/" + path
                    + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery())
                    + " -> " + resp.status + (System.getProperty("stub.debug") != null ? " " + body : ""));
            send(ex, resp, host.startsWith("reservation."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Router.Resp answer(Router.Req req) {
        try {
            Router.Handler h = router.find(req.method, req.segs);
            if (h == null && req.method.equals("GET") && req.segs.length > 0
                    && store.fileBase64(req.seg(req.segs.length - 1)) != null) {
                // A stored picture under any folder (image URLs built from a bare file name).
                return WalletHandlers.file(req, req.seg(req.segs.length - 1));
            }
            return h == null ? Router.Resp.status(404) : h.handle(req);
        } catch (Router.Fail f) {
            System.out.println("[server] " + f.status + ": " + f.getMessage());
            return Router.Resp.status(f.status);
        } catch (NumberFormatException | ClassCastException | NullPointerException | IndexOutOfBoundsException e) {
            System.out.println("[server] 400: " + e);
            return Router.Resp.status(400);
        } catch (Exception e) {
            e.printStackTrace();
            return Router.Resp.status(500);
        }
    }

    private static void send(HttpExchange ex, Router.Resp resp, boolean camel) throws Exception {
        byte[] out = resp.bytes;
        if (resp.json != null || (out == null && resp.type != null)) {
            Object value = camel ? camel(resp.json) : resp.json;
            out = Json.write(value).getBytes(StandardCharsets.UTF_8);
        }
        if (out == null || resp.status == 204) {
            ex.sendResponseHeaders(resp.status, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, out.length);
        ex.getResponseBody().write(out);
    }

    /** The Reservation host answers in camelCase (leading capitals of every key made lower case). */
    private static Object camel(Object v) {
        if (v instanceof Map) {
            Row r = new Row();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                r.put(camelKey(String.valueOf(e.getKey())), camel(e.getValue()));
            }
            return r;
        }
        if (v instanceof List) {
            List<Object> l = new java.util.ArrayList<>();
            for (Object o : (List<?>) v) {
                l.add(camel(o));
            }
            return l;
        }
        return v;
    }

    /** "IdCode" → "idCode", "ID" → "id", "SEID" → "seid"; keys already camelCase stay as they are. */
    static String camelKey(String k) {
        char[] c = k.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (i == 1 && !Character.isUpperCase(c[i])) {
                break;
            }
            if (i > 0 && i + 1 < c.length && !Character.isUpperCase(c[i + 1])) {
                break;
            }
            c[i] = Character.toLowerCase(c[i]);
        }
        return new String(c);
    }
}
