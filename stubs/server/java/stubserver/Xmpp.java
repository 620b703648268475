package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The local XMPP server that stands in for the app's chat server: Debian's prosody with stubs/xmpp/prosody.cfg.lua,
 * data, log and pid under target/stubserver/xmpp. Also makes the self-signed certificate (localhost and the https
 * hosts the app calls) that prosody and the https tunnel present and that the JVM is told to trust.
 */
final class Xmpp {

    /** The one password the app logs every user in with (OpenfireHelper.IM_PASS_WORD). */
    static final String IM_PASS_WORD = "IM_PASSWORD_PLACEHOLDER";
    /** The setting that names the XMPP client port to the app (OpenfireHelper.IM_PORT). */
    private static final String PORT_SETTING = "feimiaoquan.im.port";
    private static final String STORE_PASS = "stubserver";
    private static final String SAN = "dns:localhost,dns:conference.localhost,dns:restapi.amap.com,dns:tsapi.amap.com";

    private static File config;
    private static Map<String, String> env;
    private static boolean running;

    private Xmpp() {
    }

    /** Makes target/stubserver/stub.p12 (key), trust.p12 and the PEM files once, and trusts the certificate. */
    static void prepareCertificate(File work) throws Exception {
        File keys = new File(work, "stub.p12");
        File trust = new File(work, "trust.p12");
        if (!keys.exists() || !trust.exists()) {
            keys.delete();
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            run(null, keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=" + SAN, "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS);
            KeyStore ks = load(keys);
            Certificate cert = ks.getCertificate("stub");
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("stub", cert);
            OutputStream out = new FileOutputStream(trust);
            ts.store(out, STORE_PASS.toCharArray());
            out.close();
            File dir = new File(work, "xmpp");
            dir.mkdirs();
            pem(new File(dir, "localhost.crt"), "CERTIFICATE", cert.getEncoded());
            pem(new File(dir, "localhost.key"), "PRIVATE KEY",
                    ks.getKey("stub", STORE_PASS.toCharArray()).getEncoded());
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    static SSLContext serverContext(File work) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(new File(work, "stub.p12")), STORE_PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * Starts prosody on a free client port, named to the app by the setting feimiaoquan.im.port (OpenfireHelper reads
     * it), unless this JVM started one already; it is stopped when this JVM exits.
     */
    static void ensureRunning(File root, File work) throws Exception {
        File dir = new File(work, "xmpp");
        dir.mkdirs();
        config = new File(root, "stubs/xmpp/prosody.cfg.lua").getAbsoluteFile();
        ProcessBuilder pb = new ProcessBuilder("prosody", "--config", config.getPath(), "-F");
        env = pb.environment();
        env.put("FMQ_XMPP_DIR", dir.getAbsolutePath());
        env.put("FMQ_XMPP_PLUGINS", config.getParentFile().getPath());
        Integer started = Integer.getInteger(PORT_SETTING);
        if (started != null && listening(started)) {
            env.put("FMQ_XMPP_PORT", String.valueOf(started));
            running = true;
            return;
        }
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        env.put("FMQ_XMPP_PORT", String.valueOf(port));
        System.setProperty(PORT_SETTING, String.valueOf(port));
        // a fresh server starts with no accounts or offline messages of earlier runs, as the backend's store does
        delete(new File(dir, "data"));
        pb.redirectErrorStream(true).redirectOutput(new File(dir, "console.log"));
        final Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            System.err.println("stubserver: prosody not found (Debian package prosody), the app gets no chat server: " + e);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                p.destroy();
            }
        }));
        for (int i = 0; i < 100 && !listening(port); i++) {
            if (!p.isAlive()) {
                throw new IllegalStateException("prosody stopped, see " + dir + "/console.log and prosody.log");
            }
            Thread.sleep(100);
        }
        running = listening(port);
    }

    /** Creates (or resets) a user's XMPP account with the shared IM password. */
    static void register(String userId) {
        if (!running) {
            return;
        }
        try {
            ProcessBuilder pb = new ProcessBuilder("prosodyctl", "--config", config.getPath(),
                    "register", userId, "localhost", IM_PASS_WORD);
            pb.environment().putAll(env);
            run(pb);
        } catch (Exception e) {
            System.err.println("stubserver: XMPP account " + userId + " not made: " + e);
        }
    }

    /** The server's own account, the sender of its notices (圈子进出通知 ...). */
    private static final String NOTICE_SENDER = "sys_notice";
    private static boolean noticeSenderRegistered;
    private static final java.util.concurrent.ExecutorService OUTBOX = java.util.concurrent.Executors.newSingleThreadExecutor(
            new java.util.concurrent.ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stubserver-xmpp");
                    t.setDaemon(true);
                    return t;
                }
            });

    /** Sends a chat message from the server's own account to a user; see {@link #send(String, String, String)}. */
    static void send(final String userId, final String body) {
        if (running && !noticeSenderRegistered) {
            register(NOTICE_SENDER);
            noticeSenderRegistered = true;
        }
        send(NOTICE_SENDER, userId, body);
    }

    /**
     * Sends a chat message from one account to a user (an offline user gets it when logging in), in the order sent,
     * off the caller's thread. The sender logs in without presence, so that it never shows online.
     */
    static void send(final String fromId, final String toId, final String body) {
        if (!running) {
            return;
        }
        OUTBOX.execute(new Runnable() {
            public void run() {
                org.jivesoftware.smack.tcp.XMPPTCPConnection c = new org.jivesoftware.smack.tcp.XMPPTCPConnection(
                        org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.builder()
                                .setServiceName("localhost").setHost("localhost")
                                .setPort(Integer.getInteger(PORT_SETTING)).setResource("server").setSendPresence(false)
                                .setUsernameAndPassword(fromId, IM_PASS_WORD).build());
                try {
                    c.connect();
                    c.login();
                    org.jivesoftware.smack.packet.Message m = new org.jivesoftware.smack.packet.Message(
                            toId + "@localhost", org.jivesoftware.smack.packet.Message.Type.chat);
                    m.setBody(body);
                    c.sendStanza(m);
                } catch (Exception e) {
                    System.err.println("stubserver: XMPP message to " + toId + " not sent: " + e);
                } finally {
                    c.disconnect();
                }
            }
        });
    }

    /** Waits until the messages sent so far are with the XMPP server. */
    static void sent() {
        if (!running) {
            return;
        }
        try {
            OUTBOX.submit(new Runnable() {
                public void run() {
                }
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening(int port) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
                // probe socket
            }
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    private static KeyStore load(File f) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(f);
        ks.load(in, STORE_PASS.toCharArray());
        in.close();
        return ks;
    }

    private static void pem(File f, String type, byte[] der) throws IOException {
        String body = Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der);
        OutputStream out = new FileOutputStream(f);
        out.write(("-----BEGIN " + type + "-----\n" + body + "\n-----END " + type + "-----\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.close();
    }

    private static void run(File dir, String... cmd) throws Exception {
        run(new ProcessBuilder(cmd).directory(dir));
    }

    private static void run(ProcessBuilder pb) throws Exception {
        Process p = pb.redirectErrorStream(true).start();
        byte[] out = readAll(p.getInputStream());
        if (p.waitFor() != 0) {
            throw new IllegalStateException(pb.command().get(0) + " failed: " + new String(out, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        in.close();
        return b.toByteArray();
    }
}
