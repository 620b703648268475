/*
 * Accepts proxy connections on a loopback port, answers each CONNECT with 200, then ends TLS
 * itself and relays bytes both ways to the local HTTP server. A real HTTPS proxy passes the
 * encrypted bytes through to the host named in CONNECT; this one ignores that target and decrypts
 * the traffic. Any request other than CONNECT gets 405.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The https side of the stub server's proxy: answers CONNECT, ends TLS with the stub certificate (trusted by the JVM,
 * see {@link Xmpp#prepareCertificate}) and passes the plain requests to the HTTP server.
 */
final class Tunnel {

    private Tunnel() {
    }

    static int start(final SSLContext tls, final int httpPort, final ExecutorService pool) throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        final Socket s = server.accept();
                        pool.execute(new Runnable() {
                            public void run() {
                                serve(s, tls, httpPort, pool);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "stubserver-tunnel");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    private static void serve(Socket s, SSLContext tls, int httpPort, ExecutorService pool) {
        try {
            String head = readHead(s.getInputStream());
            if (!head.startsWith("CONNECT ")) {
                s.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes("UTF-8"));
                s.close();
                return;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
            s.getOutputStream().flush();
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            pipe(plain.getInputStream(), ssl.getOutputStream(), ssl, pool);
            pipe(ssl.getInputStream(), plain.getOutputStream(), plain, pool);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing a broken tunnel
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            b.write(c);
            byte[] a = b.toByteArray();
            int n = a.length;
            if (n >= 4 && a[n - 4] == '\r' && a[n - 3] == '\n' && a[n - 2] == '\r' && a[n - 1] == '\n') {
                break;
            }
        }
        return b.toString("UTF-8");
    }

    private static void pipe(final InputStream in, final OutputStream out, final Socket closeAfter, ExecutorService pool) {
        pool.execute(new Runnable() {
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        out.flush();
                    }
                } catch (IOException ignored) {
                    // the other side closed
                }
                try {
                    closeAfter.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        });
    }
}
