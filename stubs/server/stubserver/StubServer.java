/*
 * Stands in for the app's backend server (which does not exist here): a small HTTP server on the
 * JDK's com.sun.net.httpserver, speaking the app's protocol (form POSTs with public params, the
 * envelope {"result":200,"message":..,"data":..}). State is held in memory (Store), seeded from the
 * seed-*.json files beside this file. The routes live in one class per area (AccountApi, ConfigApi,
 * LoanApi, BillApi, CreditApi, AuctionApi); AuctionApi also owns the auction's TCP socket.
 *
 * Start alone: see main(); tests start it in-process with start(httpPort, socketPort).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** An area's API call: the request's params in, the envelope's data out (or a refusal). */
    public interface Api {
        Object call(Req r) throws Refused;
    }

    /** A raw route (files, pages): writes the whole answer itself. */
    public interface Raw {
        void serve(Req r, HttpExchange ex) throws IOException;
    }

    /** Thrown by an Api to answer result != 200 with a message the app toasts. */
    public static class Refused extends Exception {
        final int result;

        public Refused(String message) {
            this(400, message);
        }

        public Refused(int result, String message) {
            super(message);
            this.result = result;
        }
    }

    /** An answer with a message of its own (the default message is "成功"). */
    public static class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One uploaded file of a multipart request. */
    public static class Upload {
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /** A parsed request: query params, form or multipart fields, uploaded files. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public String path;
        public String host;

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The server's own base address as the client reached it, e.g. http://127.0.0.1:8866 */
        public String base() {
            return "http://" + host;
        }
    }

    private static StubServer running;

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int httpPort;
    public final int socketPort;
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, Raw> raws = new HashMap<>();
    private final Map<String, Raw> prefixes = new LinkedHashMap<>();
    private HttpServer http;
    /** The params of the last request on each path (public params included). */
    public final Map<String, Map<String, String>> lastParams = new HashMap<>();
    /** Run when the server stops (AuctionApi closes its socket here). */
    public final java.util.List<Runnable> onStop = new java.util.ArrayList<>();

    private StubServer(int httpPort, int socketPort) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
    }

    public static synchronized StubServer start(int httpPort, int socketPort) throws IOException {
        if (running != null) {
            return running;
        }
        StubServer s = new StubServer(httpPort, socketPort);
        s.http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.createContext("/", s::handle);
        ConfigApi.register(s);
        AccountApi.register(s);
        LoanApi.register(s);
        BillApi.register(s);
        CreditApi.register(s);
        AuctionApi.register(s);
        s.http.start();
        running = s;
        return s;
    }

    public static synchronized StubServer get() {
        return running;
    }

    public synchronized void stop() {
        for (Runnable r : onStop) {
            r.run();
        }
        http.stop(0);
        synchronized (StubServer.class) {
            running = null;
        }
    }

    public void api(String path, Api api) {
        apis.put(path, api);
    }

    public void raw(String path, Raw raw) {
        raws.put(path, raw);
    }

    /** A raw route for every path that starts with the prefix. */
    public void rawPrefix(String prefix, Raw raw) {
        prefixes.put(prefix, raw);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            Api api = apis.get(r.path);
            if (api != null) {
                answerApi(r, api, ex);
                return;
            }
            Raw raw = raws.get(r.path);
            for (Map.Entry<String, Raw> e : prefixes.entrySet()) {
                if (raw == null && r.path.startsWith(e.getKey())) {
                    raw = e.getValue();
                }
            }
            if (raw != null) {
                raw.serve(r, ex);
            } else {
                System.out.println("[stubserver] no route: " + r.path + " " + r.params);
                send(ex, 404, "application/json; charset=utf-8", bytes(envelope(404, "接口不存在", null)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", bytes(envelope(500, "服务器错误", null)));
        } finally {
            ex.close();
        }
    }

    private void answerApi(Req r, Api api, HttpExchange ex) throws IOException {
        String json;
        synchronized (this) {
            lastParams.put(r.path, r.params);
            try {
                checkSign(r);
                Object out = api.call(r);
                if (out instanceof Reply) {
                    json = envelope(200, ((Reply) out).message, ((Reply) out).data);
                } else {
                    json = envelope(200, "成功", out);
                }
            } catch (Refused e) {
                json = envelope(e.result, e.getMessage(), null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", bytes(json));
    }

    /** vkey = md5(pkey_ptime_pkey), sent with the public params; requests without them pass. */
    private static void checkSign(Req r) throws Refused {
        if (r.params.containsKey("pkey") && !md5(r.get("pkey") + "_" + r.get("ptime") + "_" + r.get("pkey")).equals(r.get("vkey"))) {
            throw new Refused("签名错误");
        }
    }

    public static String envelope(int result, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("message", message);
        m.put("data", data);
        return GSON.toJson(m);
    }

    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes(s))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) {
            r.host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            // a URL-encoded form: split on & and the first =, then decoded
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                r.params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
        }
        return r;
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName == null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.fileName = fileName;
                u.bytes = data;
                int ct = head.toLowerCase().indexOf("content-type:");
                u.contentType = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                r.files.put(name, u);
            }
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Usage: StubServer [httpPort [socketPort]] [--newer] (--newer: /wap/version offers a newer version). */
    public static void main(String[] args) throws IOException {
        int[] ports = {8866, 10010};
        int n = 0;
        for (String a : args) {
            if (a.equals("--newer")) {
                System.setProperty("stubserver.newer", "true");
            } else if (n < 2) {
                ports[n++] = Integer.parseInt(a);
            }
        }
        start(ports[0], ports[1]);
        System.out.println("[stubserver] HTTP on http://127.0.0.1:" + ports[0] + "/ , auction socket on port " + ports[1]
                + (Boolean.getBoolean("stubserver.newer") ? " (offering a newer version)" : ""));
        System.out.println("[stubserver] SMS codes are printed here; Ctrl-C stops it.");
    }
}
