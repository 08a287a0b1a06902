/*
 * Backend replacement (stand-in for the app's own servers shops/pay/measure.example, which can't be had).
 * One small HTTP proxy on 127.0.0.1: plain requests arrive in absolute form, https ones as CONNECT, after which the
 * socket is wrapped in server-side TLS (certificate made by the build). Every request is answered from the
 * in-memory Store by the route registered for its path. start() points the JVM's proxy settings at it, so the app
 * reaches it unchanged.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {

    /** One request as the routes see it: the path, the form/query fields, "data" parsed as JSON, the token. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> fields = new HashMap<>();
        public JsonElement data;
        public String token;
    }

    /**
     * A route answers a request with an object that is sent as JSON, a String: a web page, bytes: a JPEG picture, or
     * null: not found.
     */
    public interface Route {
        Object answer(Req req);
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Socket> open = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private ServerSocket server;
    private SSLContext tls;

    public Backend(Store store) {
        this.store = store;
        Routes.register(this);
    }

    /** Serves the path; a path ending in "/" serves each file of that folder (a path of its own goes first). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public int port() {
        return server.getLocalPort();
    }

    public Backend start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/tls/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    open.add(s);
                    Thread t = new Thread(() -> serve(s), "backend-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    /** Stops listening and drops every open connection. */
    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        open.clear();
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String host = null;
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) {
                    return;
                }
                String[] first = line.split(" ");
                Map<String, String> headers = readHeaders(in);
                if ("CONNECT".equals(first[0])) {
                    host = first[1].split(":")[0];
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), true);
                    ssl.setUseClientMode(false);
                    open.add(ssl);
                    socket = ssl;
                    in = ssl.getInputStream();
                    out = ssl.getOutputStream();
                    continue;
                }
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                for (int n = 0; n < body.length; ) {
                    int r = in.read(body, n, body.length - n);
                    if (r < 0) {
                        return;
                    }
                    n += r;
                }
                respond(out, first[0], first[1], body);
            }
        } catch (IOException e) {
            // the client went away or the backend was stopped
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void respond(OutputStream out, String method, String target, byte[] body) throws IOException {
        Req req = new Req();
        req.method = method;
        String path = target.replaceFirst("^https?://[^/]+", "");
        int q = path.indexOf('?');
        if (q >= 0) {
            parseForm(path.substring(q + 1), req.fields);
            path = path.substring(0, q);
        }
        parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
        req.path = path.replaceFirst("^/+", "").trim();
        req.token = req.fields.get("token");
        String data = req.fields.get("data");
        req.data = data == null ? null : JsonParser.parseString(data);
        Route route = routes.getOrDefault(req.path, routes.get(req.path.substring(0, req.path.lastIndexOf('/') + 1)));
        Object answer = null;
        if (route != null) {
            synchronized (store) {
                answer = route.answer(req);
            }
        }
        String status = answer == null ? "404 Not Found" : "200 OK";
        String type = answer instanceof byte[] ? "image/jpeg"
                : answer instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        byte[] payload = answer == null ? new byte[0] : answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + payload.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(payload);
        out.flush();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }
}
