// Stand-in for the design server, which can't be had here (see README): a small working replacement,
// JDK only. It answers what the app asks, computed from the sample images and tags in data/:
//   .../getPage                          the archive's image count: {"success":1,"total":N}
//   .../fashiondesign//getPage?type=&cat=&subcat=&page=
//                                        a page of the fashion designs that match ("All" matches any)
//   .../image/N.jpg, .../thumb/N.jpg     the archive's N-th image (data/archive, by name) and its thumbnail
//   .../fashiondesign/TYPE/NAME, .../fashiondesign/TYPE/sm_NAME
//                                        a fashion design (data/fashion) and its thumbnail
// The app's URLs name other hosts: its HTTP reaches this server as its proxy (http.proxyHost and
// http.proxyPort), so any host is answered. Anything else is 404.
package designserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public final class DesignServer {
    /** Fashion designs a page. */
    public static final int PAGE_SIZE = 6;
    private static final int THUMB_WIDTH = 60;
    private static final Pattern ARCHIVE_IMAGE = Pattern.compile(".*/(image|thumb)/(\\d+)\\.jpg");
    private static final Pattern FASHION_IMAGE = Pattern.compile(".*fashiondesign/([^/]+)/(sm_)?([^/]+)");

    private record Design(String file, String type, String cat, String subcat) {
    }

    private final HttpServer server;
    private final List<Path> archive;
    private final List<Design> designs;
    private final Path fashionDir;

    private DesignServer(int port, Path data) throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("archive"))) {
            archive = files.sorted().collect(Collectors.toList());
        }
        fashionDir = data.resolve("fashion");
        designs = new ArrayList<>();
        for (String line : Files.readAllLines(fashionDir.resolve("designs.tsv"))) {
            String[] tags = line.split("\t");
            if (tags.length == 4) designs.add(new Design(tags[0], tags[1], tags[2], tags[3]));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port) with the sample data in dataDir. */
    public static DesignServer start(int port, Path dataDir) throws IOException {
        return new DesignServer(port, dataDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/design-server/data");
        System.out.println("Design server on 127.0.0.1:" + start(port, data).port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher archiveImage = ARCHIVE_IMAGE.matcher(path);
            Matcher fashionImage = FASHION_IMAGE.matcher(path);
            if (path.endsWith("fashiondesign//getPage")) {
                send(exchange, "application/json", fashionPage(query(exchange.getRequestURI().getRawQuery())));
            } else if (path.endsWith("/getPage")) {
                send(exchange, "application/json", bytes("{\"success\":1,\"total\":" + archive.size() + "}"));
            } else if (archiveImage.matches()) {
                int n = Integer.parseInt(archiveImage.group(2));
                if (n < 1 || n > archive.size()) {
                    notFound(exchange);
                } else {
                    image(exchange, archive.get(n - 1), archiveImage.group(1).equals("thumb"));
                }
            } else if (fashionImage.matches()) {
                String type = fashionImage.group(1);
                String name = fashionImage.group(3);
                if (designs.stream().anyMatch(d -> d.type.equals(type) && d.file.equals(name))) {
                    image(exchange, fashionDir.resolve(name), fashionImage.group(2) != null);
                } else {
                    notFound(exchange);
                }
            } else {
                notFound(exchange);
            }
        }
    }

    private byte[] fashionPage(Map<String, String> query) {
        List<Design> matches = designs.stream()
                .filter(d -> d.type.equals(query.get("type")))
                .filter(d -> matchesTag(d.cat, query.get("cat")) && matchesTag(d.subcat, query.get("subcat")))
                .collect(Collectors.toList());
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int start = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, matches.size());
        List<String> images = new ArrayList<>();
        for (int i = start; i < Math.min(start + PAGE_SIZE, matches.size()); i++) {
            images.add("{\"like\":\"0\",\"dislike\":\"0\",\"sl\":" + (i + 1) + ",\"url\":\"" + json(matches.get(i).file) + "\"}");
        }
        return bytes("{\"success\":1,\"total\":" + matches.size() + ",\"start\":" + start + ",\"count\":" + images.size()
                + ",\"page\":\"" + page + "\",\"images\":[" + String.join(",", images) + "]}");
    }

    private static boolean matchesTag(String tag, String wanted) {
        return wanted == null || wanted.equals("All") || wanted.equals(tag);
    }

    private static void image(HttpExchange exchange, Path file, boolean thumbnail) throws IOException {
        if (!thumbnail) {
            send(exchange, "image/jpeg", Files.readAllBytes(file));
            return;
        }
        BufferedImage full = ImageIO.read(file.toFile());
        int height = full.getHeight() * THUMB_WIDTH / full.getWidth();
        BufferedImage thumb = new BufferedImage(THUMB_WIDTH, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = thumb.createGraphics();
        graphics.drawImage(full, 0, 0, THUMB_WIDTH, height, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "jpg", out);
        send(exchange, "image/jpeg", out.toByteArray());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
    }
}
