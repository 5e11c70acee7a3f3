package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own HTTP API (the {@code /index/...} backend), which cannot be had: a
 * small local server on this machine with the endpoints the app's jobs call (see {@link Backend}),
 * plus the upload store that its storage credentials point at and plain placeholder images for the
 * pictures its lists name. Started in-process by tests and by the app's launcher:
 * {@code LocalApiServer.startForApp()} listens on 127.0.0.1 on a free port and sets the app's
 * base-URL setting {@value #BASE_URL_SETTING} to it, and the event-tracking host's setting
 * app.tracking.url to its origin.
 */
public final class LocalApiServer {
    /** The system property the app's network init reads its base URL from. */
    public static final String BASE_URL_SETTING = "app.server.url";

    static final Gson GSON = new Gson();

    private final HttpServer http;
    /** Uploaded files (object-store PUTs and multipart files), one file per object key. */
    final Path files;
    public final Backend backend;

    private LocalApiServer(int port, Path files) throws IOException {
        this.files = files;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        backend = new Backend(this, readData());
        http.start();
    }

    /** Starts the server on a free port of this machine's loopback address. */
    public static LocalApiServer start() throws IOException {
        return start(0);
    }

    public static LocalApiServer start(int port) throws IOException {
        String dir = System.getProperty("stubserver.dir");
        Path files = dir != null ? Files.createDirectories(Paths.get(dir)) : Files.createTempDirectory("stubserver");
        return new LocalApiServer(port, files);
    }

    /** The server the app's base URL points at; later starts take over its port. */
    private static LocalApiServer appServer;

    /**
     * Starts the server and points the app's base URL at it. The app keeps its base URL in
     * singletons for the life of the process, so every later start in the same process (the next
     * test class) replaces the previous server on the same port.
     */
    public static synchronized LocalApiServer startForApp() throws IOException {
        int port = 0;
        if (appServer != null) {
            port = appServer.http.getAddress().getPort();
            appServer.stop();
        }
        appServer = start(port);
        System.setProperty(BASE_URL_SETTING, appServer.baseUrl());
        System.setProperty("app.tracking.url", appServer.origin());
        return appServer;
    }

    /** The app's base URL: the server's address and the script name the API paths follow. */
    public String baseUrl() {
        return origin() + "/index.php";
    }

    /** Scheme, host and port, with no path. */
    public String origin() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("App server listening; base URL " + server.baseUrl());
    }

    private static JsonObject readData() throws IOException {
        try (InputStream in = LocalApiServer.class.getResourceAsStream("api.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/index.php")) path = path.substring("/index.php".length());
            if (path.toLowerCase(Locale.ROOT).startsWith("/index/") || path.startsWith("/api/event/")) {
                Request request = new Request(ex, path);
                if (backend.streams(request)) return;
                JsonObject envelope = backend.handle(request);
                send(ex, Backend.httpStatus(envelope), "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/static/") && path.endsWith(".zip")) {
                send(ex, 200, "application/zip", archive(path));
            } else if (path.startsWith("/static/")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(picture(path), "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else if (path.startsWith("/useragreement") || path.startsWith("/privacystatement")) {
                String page = backend.page(path.startsWith("/useragreement") ? "useragreement" : "privacystatement");
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                objectStore(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Path-style object store: PUT /bucket/key stores the body, GET and HEAD read it back. */
    private void objectStore(HttpExchange ex, String path) throws IOException {
        Path file = files.resolve(path.substring(1)).normalize();
        if (!file.startsWith(files) || file.equals(files)) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (ex.getRequestMethod().equals("PUT") || ex.getRequestMethod().equals("POST")) {
            Files.createDirectories(file.getParent());
            try (InputStream in = ex.getRequestBody()) {
                Files.copy(in, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            ex.getResponseHeaders().set("ETag", "\"" + Long.toHexString(Files.size(file)) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
        } else if (Files.isRegularFile(file)) {
            byte[] body = ex.getRequestMethod().equals("HEAD") ? null : Files.readAllBytes(file);
            send(ex, 200, "application/octet-stream", body);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /**
     * A plain placeholder picture: a solid square whose colour follows its name, so each picture is
     * told apart; one named "dots-N" shows N dark discs on white, objects for the counting samples.
     */
    static BufferedImage picture(String path) {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        java.util.regex.Matcher dots = java.util.regex.Pattern.compile("dots-(\\d+)").matcher(path);
        int count = dots.find() ? Math.min(25, Integer.parseInt(dots.group(1))) : -1;
        g.setColor(count >= 0 ? Color.WHITE : Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < count; i++) {
            g.fillOval(12 + i % 5 * 45, 12 + i / 5 * 45, 30, 30);
        }
        g.dispose();
        return image;
    }

    /** A zip holding one placeholder file, for the model archives the lists name. */
    private static byte[] archive(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".zip", ".bin");
            zip.putNextEntry(new java.util.zip.ZipEntry(name));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API call: its headers and its parameters from the query, a form, multipart or JSON body. */
    public static final class Request {
        final HttpExchange exchange;
        /** The API path in lower case, e.g. "/index/login/touristlogin". */
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(HttpExchange ex, String path) throws IOException {
            this.exchange = ex;
            this.path = path.toLowerCase(Locale.ROOT);
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
