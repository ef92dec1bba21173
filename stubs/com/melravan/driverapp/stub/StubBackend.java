/*
 * Stand-in for the app's REST backend, which cannot be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1, at the host/port/path of Constant.BASE_URL (system property
 * "driverapp.baseUrl"), serving the paths that networkrequest.NetApi declares. Its answers are
 * computed from the requests against in-memory state (StubState) and use the JSON shapes of the
 * bean/own/*RespBean classes. Tests and the start command call StubBackend.start().
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melravan.driverapp.utils.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server and its routing table: "METHOD path" (path relative to the base URL, as in NetApi)
 * to a Handler. Each area adds its handlers in one install(...) method (see LoginApi).
 * <p>
 * Answer conventions: a business failure (wrong SMS code, number already registered...) is HTTP 200
 * with success=false and a message, which the presenters pass to onFailure; a request the backend
 * refuses (bad or missing parameter, unknown path) is an HTTP 4xx with a "message", which
 * HttpNetException turns into error code 666; a call that needs a login without a known jtiToken is
 * HTTP 401. Stored files (see files(...)) are served as their bytes, not JSON.
 */
public class StubBackend {

    /** One endpoint: computes the JSON answer of a request, or throws Failure. */
    public interface Handler {
        JsonObject handle(Request request) throws Failure;
    }

    /** Bytes stored under a name (a file, not JSON), or null when there are none. */
    public interface FileSource {
        byte[] file(String name);
    }

    /** A refusal with an HTTP status, e.g. 400 for a bad parameter or 401 for no valid token. */
    public static class Failure extends Exception {
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private static final Map<String, FileSource> files = new ConcurrentHashMap<>();
    private static final StubState state = new StubState();
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static String basePath = "/";

    static {
        LoginApi.install();
        PersonalApi.install();
        AppVersionApi.install();
        SettlementComplaintMessageApi.install();
        CarApi.install();
        WalletApi.install();
        DriverApi.install();
        OilApi.install();
        GoodsApi.install();
        WaybillApi.install();
        route("POST", "stub/shutdown", request -> {
            Thread stopper = new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                }
                stop();
            });
            stopper.setDaemon(true);
            stopper.start();
            return StubJson.ok("200", "stopping");
        });
    }

    /** Adds or replaces the handler of one path ("GET"/"POST", path as written in NetApi). */
    public static void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Serves GET prefix + name with the bytes the source has for the name (e.g. "oss/" + object name). */
    public static void files(String prefix, FileSource source) {
        files.put(prefix, source);
    }

    /** Starts the server at Constant.BASE_URL; does nothing when it already runs. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        URI uri = URI.create(Constant.BASE_URL);
        basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (!basePath.endsWith("/")) {
            basePath += "/";
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException busy) {
            // Robolectric loads the app's classes, this one too, once per sandbox: the port may be
            // held by the StubBackend of an earlier sandbox. Ask it to stop, then take the port.
            server = takeOver(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub backend cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext(basePath, StubBackend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private static HttpServer takeOver(int port) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + basePath + "stub/shutdown").openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
        }
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                if (attempt == 40) {
                    throw new IllegalStateException("stub backend cannot listen on 127.0.0.1:" + port, e);
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** The backend's data, for tests that set up or check it. */
    public static StubState state() {
        return state;
    }

    /** Forgets all data (users, codes, sessions...). */
    public static void reset() {
        state.clear();
    }

    /** The SMS code last sent to this phone (what the SMS gateway would deliver), or null. */
    public static String smsCode(String phone) {
        return state.smsCode(phone);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Request request = new Request(exchange);
            for (Map.Entry<String, FileSource> source : files.entrySet()) {
                boolean mine = "GET".equals(request.method) && request.path.startsWith(source.getKey());
                byte[] data = mine ? source.getValue().file(request.path.substring(source.getKey().length())) : null;
                if (data != null) {
                    String type = URLConnection.guessContentTypeFromName(request.path);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, data);
                    return;
                }
            }
            Handler handler = routes.get(request.method + " " + request.path);
            if (handler == null) {
                throw new Failure(404, "接口不存在：" + request.method + " " + request.path);
            }
            answer = handler.handle(request);
        } catch (Failure failure) {
            status = failure.status;
            answer = StubJson.failure(String.valueOf(failure.status), failure.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = StubJson.failure("500", "服务器内部错误：" + e);
        }
        send(exchange, status, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        /** Relative to the base URL, e.g. "auth/login". */
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        public final String contentType;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String full = exchange.getRequestURI().getPath();
            path = full.startsWith(basePath) ? full.substring(basePath.length()) : full;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            body = readAll(exchange.getRequestBody());
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter, or null when absent. */
        public String param(String name) {
            return query.get(name);
        }

        /** A query parameter that must be present and not blank; else HTTP 400. */
        public String required(String name) throws Failure {
            String value = query.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(400, "缺少参数：" + name);
            }
            return value.trim();
        }

        /** A query parameter that must be a whole number above 0 (a page number or size); else HTTP 400. */
        public int positive(String name) throws Failure {
            try {
                int value = Integer.parseInt(required(name));
                if (value > 0) {
                    return value;
                }
            } catch (NumberFormatException ignored) {
            }
            throw new Failure(400, name + "无效：" + param(name));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON object of the body; HTTP 400 when it is not one. */
        public JsonObject json() throws Failure {
            try {
                JsonElement element = JsonParser.parseString(text());
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
            }
            throw new Failure(400, "请求体不是JSON对象");
        }

        /**
         * The parts of a multipart/form-data body, by form field name, as bytes (a text field in
         * UTF-8); HTTP 400 when the body is not multipart.
         */
        public Map<String, byte[]> parts() throws Failure {
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0 || !contentType.startsWith("multipart/")) {
                throw new Failure(400, "请求体不是multipart/form-data");
            }
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            // ISO-8859-1 maps each byte to one char and back, so the parts' bytes survive.
            String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "\r\n--" + boundary;
            Map<String, byte[]> parts = new HashMap<>();
            int start = text.indexOf(delimiter);
            while (start >= 0 && !text.startsWith("--", start + delimiter.length())) {
                int headersEnd = text.indexOf("\r\n\r\n", start + delimiter.length());
                int end = headersEnd < 0 ? -1 : text.indexOf(delimiter, headersEnd);
                if (end < 0) {
                    throw new Failure(400, "multipart请求体不完整");
                }
                Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"")
                        .matcher(text.substring(start, headersEnd));
                if (name.find()) {
                    parts.put(new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                            text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1));
                }
                start = end;
            }
            return parts;
        }

        /**
         * The user of the request's jtiToken; HTTP 401 when it has none or an unknown one. The
         * request's UmengDeviceToken becomes the user's device (where pushes to the user go).
         */
        public StubState.User user() throws Failure {
            StubState.User user = state.userOfJti(header("jtiToken"));
            if (user == null) {
                throw new Failure(401, "登录已失效，请重新登录");
            }
            state.noteDeviceToken(user, header("UmengDeviceToken"));
            return user;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
