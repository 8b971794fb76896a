/*
 * Stand-in for the app's backend (which can't be had here): a small working server on this machine.
 * JDK HttpServer answers every /client/... endpoint the app posts to, from state kept in memory
 * (see Db and the *Api classes, one per area); uploads are stored and served back under /files/.
 * Replies are {"code":..,"msg":..,"data":..} computed from what was posted.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: reads the request, returns the reply's data or throws Fail. */
    public interface Api {
        Object handle(Req req) throws Exception;
    }

    /** A reply with code other than 1. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Db db = new Db();
    private final File uploads;
    private final HttpServer http;
    private final Map<String, Api> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        uploads = Files.createTempDirectory("stub-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        areas.put(CoreApi.class, new CoreApi(this));
        areas.put(TalentsApi.class, new TalentsApi(this));
        areas.put(ProjectApi.class, new ProjectApi(this));
        areas.put(ChatApi.class, new ChatApi(this));
        areas.put(MineApi.class, new MineApi(this));
    }

    /** Starts a server on a free port of this machine. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer(0);
        s.http.start();
        return s;
    }

    /** The address that replaces https://api.service.example (system property youjia.api). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The web-socket address that replaces wss://chat.app.example:8282 (system property youjia.ws). */
    public String wsUrl() {
        return area(ChatApi.class).wsUrl();
    }

    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    /** path as the app posts it, e.g. "customer.Customer/logOnType" (the part after /client/). */
    public void route(String path, Api api) {
        routes.put("/client/" + path, api);
    }

    /** The endpoint registered for this path (as in route), or null. */
    public Api routeOf(String path) {
        return routes.get("/client/" + path);
    }

    /** Stores an uploaded file and gives back the URL it is served at. */
    public String store(String name, byte[] data) throws IOException {
        String safe = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploads, safe).toPath(), data);
        return baseUrl() + "/files/" + safe;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File f = new File(uploads, path.substring(7).replace("/", ""));
                if (!f.isFile()) {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                } else {
                    send(ex, 200, Files.readAllBytes(f.toPath()), "application/octet-stream");
                }
                return;
            }
            Api api = routes.get(path);
            if (api == null) {
                send(ex, 404, ("no endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Req req = new Req(this, ex);
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data = api.handle(req);
                reply.put("code", 1);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
                reply.put("data", null);
            }
            System.out.println("[stub-server] " + path + " " + req.form + " -> " + GSON.toJson(reply.get("code")));
            send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: its form fields (url-encoded or multipart), uploaded files and token. */
    public static class Req {
        public final StubServer server;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> fileUrls = new LinkedHashMap<>();
        public final String token;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.token = ex.getRequestHeaders().getFirst("Authorization");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                parseUrlEncoded(query);
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** A form field, "" when absent. */
        public String p(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user of the Authorization token, or null. */
        public Db.Rec user() {
            return server.db.userByToken(token);
        }

        /** The signed-in user, or a reply with code 401 when the token is unknown. */
        public Db.Rec needUser() {
            Db.Rec u = user();
            if (u == null) {
                throw new Fail(401, "请先登录");
            }
            return u;
        }

        private void parseUrlEncoded(String s) throws IOException {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(k, v);
            }
        }

        private void parseMultipart(byte[] body, String boundary) throws IOException {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name == null) {
                    continue;
                }
                byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename != null) {
                    String url = server.store(filename, raw);
                    String key = fileUrls.containsKey(name) ? name + fileUrls.size() : name;
                    fileUrls.put(key, url);
                } else {
                    form.put(name, new String(raw, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
