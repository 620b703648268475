package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's own backend (the servlets under http://203.0.113.x:8090/uiface/, the images under /img/,
 * the web pages) and for the AMap web APIs. A JDK HttpServer on a free loopback port that the app reaches as its HTTP
 * proxy; https goes through {@link Tunnel}. It also starts the local XMPP server ({@link Xmpp}).
 * Requests are answered from the in-memory {@link Store} by {@link Servlets}.
 */
public final class StubServer {

    private static HttpServer http;
    private static int port;
    private static int tunnelPort;
    static Store store;

    private StubServer() {
    }

    /**
     * Idempotent: starts the HTTP server, the https tunnel and the XMPP server, and points the JVM's proxy settings
     * and the app's IM host at them. Returns the HTTP proxy port.
     */
    public static synchronized int start() {
        if (http != null) {
            useProxy(); // the server of another Robolectric sandbox (class loader) may have taken the settings since
            return port;
        }
        File root = new File(System.getProperty("stubserver.root", System.getProperty("user.dir")));
        File work = new File(root, "target/stubserver");
        work.mkdirs();
        try {
            store = new Store(new File(root, "stubs/server/data"));
            Xmpp.prepareCertificate(work);
            ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }
            });
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            http.createContext("/", StubServer::handle);
            http.setExecutor(pool);
            http.start();
            port = http.getAddress().getPort();
            tunnelPort = Tunnel.start(Xmpp.serverContext(work), port, pool);
            useProxy();

            Xmpp.ensureRunning(root, work);
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start", e);
        }
        return port;
    }

    /** Points the JVM's proxy settings and the app's IM host at this server. */
    private static void useProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnelPort));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("feimiaoquan.im.host", "localhost");
    }

    /** The SMS code last "sent" to a phone (the phone's inbox), null if none. */
    public static String lastSmsCode(String phone) {
        if (store == null) {
            return null;
        }
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** One request as the app sends it: servlet, operation, verb and the p0..pN form fields. */
    static final class Req {
        String method, host, path, servlet, op, verb;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final List<String> p = new ArrayList<>();
        byte[] body;
        String contentType;

        /** Form field pN, "" when absent. */
        String p(int i) {
            return i < p.size() && p.get(i) != null ? p.get(i) : "";
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        try {
            Req r = read(ex);
            if (r.host.endsWith("amap.com")) {
                synchronized (store) {
                    out = Servlets.amap(r).getBytes("UTF-8");
                }
            } else if (r.path.startsWith("/uiface/") && ("POST".equals(r.method) || "pay".equals(r.servlet))) {
                String reply;
                synchronized (store) {
                    reply = Servlets.handle(r);
                }
                if (reply == null) {
                    System.err.println("stubserver: no answer for " + r.servlet + " " + r.op + " " + r.query);
                    status = 404;
                    reply = "";
                }
                out = reply.getBytes("UTF-8");
            } else if (r.path.equals("/liveroom/js/big_emoji_json.json")) {
                synchronized (store) {
                    out = RunningServlets.liveGifs().getBytes("UTF-8");
                }
            } else if (r.path.startsWith("/uiface/")) {
                synchronized (store) {
                    out = Servlets.page(r).getBytes("UTF-8");
                }
                type = "text/html; charset=UTF-8";
            } else {
                // images under /img/ and every other file: the uploaded one, else the placeholder picture
                synchronized (store) {
                    out = store.image(r.path);
                }
                type = "image/png";
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI uri = ex.getRequestURI();
        r.method = ex.getRequestMethod();
        r.path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        r.servlet = r.path.substring(r.path.lastIndexOf('/') + 1);
        parse(uri.getRawQuery(), r.query);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        r.body = buf.toByteArray();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (r.contentType == null || r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, "UTF-8"), r.form);
        }
        for (int i = 0; r.form.containsKey("p" + i); i++) {
            r.p.add(r.form.get("p" + i));
        }
        // the verb (A-user-search/add/mod/delete) and the operation
        r.verb = first(r.query, "mode", "mode0", "p0");
        r.op = first(r.query, "mode1", "mode2", "mode3", "method", "p1");
        if (r.op.isEmpty()) {
            for (Map.Entry<String, String> e : r.query.entrySet()) {
                if (!e.getKey().matches("mode|mode0|p\\d+")) {
                    r.op = e.getValue();
                    break;
                }
            }
        }
        if (r.op.isEmpty() && !r.verb.isEmpty()) {
            // "ar1201?mode=A-user-mod" with the operation as the first field ("site_mod", id, value)
            r.op = r.p(0);
        }
        return r;
    }

    private static String first(Map<String, String> m, String... keys) {
        for (String k : keys) {
            if (m.containsKey(k)) {
                return m.get(k);
            }
        }
        return "";
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
