// Stands in for the app's servers (the wallpaper content API of app/api/ApiService.kt and the
// subscription API of app/api2/ApiService.kt), which cannot be had. It serves the paths that
// app.network.endpoint.ApiEndpoints builds over the data file beside it (stubs/server/data.json),
// filtering, paging and searching it; images are solid-colour PNGs and clips short solid-colour
// MP4s, both made here. The subscription API answers unpaid: no active entitlement unless a purchase
// was registered with it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Start with {@code java -cp target/classes:<gson jar> server.WallpaperServer [port] [data.json]},
 * or {@link #start(int)} from a test (port 0 picks a free one). Content API under /api/, files under
 * /files/ and /origin/, subscription API under /iap/.
 */
public final class WallpaperServer {

    public static final String DATA_PROPERTY = "wallpaper.server.data";
    private static final int DEFAULT_PORT = 8080;
    private static final int DEFAULT_LIMIT = 30;

    private final JsonObject data;
    private final HttpServer http;
    private final Gson gson = new Gson();
    /** Requests and feedback the app sent, newest last. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Registered purchases by appId + mobileId. */
    private final Map<String, JsonObject> purchases = new ConcurrentHashMap<>();

    private WallpaperServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static WallpaperServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data.json")));
    }

    public static WallpaperServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        WallpaperServer server = new WallpaperServer(data, port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        WallpaperServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Wallpaper server on " + server.url());
    }

    /** The address to give the app (its wallpaper.server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange);
            if (path.startsWith("/files/") || path.startsWith("/origin/")) {
                file(exchange, path.substring(path.indexOf('/', 1) + 1));
            } else if (path.startsWith("/api/")) {
                api(exchange, path.substring(5), query);
            } else if (path.startsWith("/iap/")) {
                subscription(exchange, path.substring(5), query);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- content API ----

    private void api(HttpExchange exchange, String name, Map<String, String> q) throws IOException {
        switch (name) {
            case "categories":
                page(exchange, list("categories", item -> true), q);
                break;
            case "wallpapers": {
                String category = q.getOrDefault("category", "");
                List<JsonObject> items = "top_device".equals(category) ? topDevice(q.get("type"))
                        : "top_download".equals(category) ? byCount(list("wallpapers", ofType(q.get("type"))))
                        : list("wallpapers", inCategory(category).and(ofType(q.get("type"))));
                page(exchange, items, q);
                break;
            }
            case "live":
                page(exchange, list("wallpapers", ofType("video")), q);
                break;
            case "hashtags": {
                String type = q.getOrDefault("type", "");
                List<JsonObject> items = "color".equals(type) ? list("colors", item -> true)
                        : "trend".equals(type) ? list("hashtags", item -> bool(item, "isTopTrending"))
                        : list("hashtags", item -> true);
                page(exchange, items, q);
                break;
            }
            case "search":
                page(exchange, byCount(list("wallpapers", matches(q.getOrDefault("q", "")).and(ofType(q.get("type"))))), q);
                break;
            case "serverinfo": {
                // Pages of 10 by pageId (from 1); the pageId sent back is the next page's.
                int pageId = Math.max(1, integer(q.get("pageId"), 1));
                List<JsonObject> items = list("wallpapers", item -> true);
                int from = Math.min(items.size(), (pageId - 1) * 10);
                JsonObject info = new JsonObject();
                info.addProperty("country", q.getOrDefault("country", "us"));
                info.addProperty("pageId", String.valueOf(pageId + 1));
                info.add("wallpapers", array(items.subList(from, Math.min(items.size(), from + 10))));
                JsonArray infos = new JsonArray();
                infos.add(info);
                JsonObject body = new JsonObject();
                body.add("ServerInfo", infos);
                json(exchange, body);
                break;
            }
            case "moreapps":
                page(exchange, list("apps", item -> true), q);
                break;
            case "events":
                json(exchange, data.getAsJsonObject("events"));
                break;
            case "request":
                requests.add(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                break;
            case "feedback": {
                feedback.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                JsonObject body = new JsonObject();
                body.addProperty("status", 200);
                body.addProperty("message", "OK");
                json(exchange, body);
                break;
            }
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Items of one list of the data file, newest first, that pass the filter. */
    private List<JsonObject> list(String key, Predicate<JsonObject> filter) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (filter.test(element.getAsJsonObject())) {
                items.add(element.getAsJsonObject());
            }
        }
        items.sort(Comparator.comparingLong((JsonObject item) -> number(item, "lastUpdated")).reversed());
        return items;
    }

    /** The wallpapers of the data file's top_device list (the top ten of the device), in its order. */
    private List<JsonObject> topDevice(String type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : data.getAsJsonArray("top_device")) {
            items.addAll(list("wallpapers", ofType(type).and(item -> id.equals(item.get("id")))));
        }
        return items;
    }

    private static List<JsonObject> byCount(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject item) -> number(item, "count")).reversed());
        return items;
    }

    private static Predicate<JsonObject> ofType(String type) {
        return item -> type == null || type.isEmpty() || type.equals(string(item, "contentType"));
    }

    private static Predicate<JsonObject> inCategory(String category) {
        return item -> category.isEmpty() || terms(string(item, "categories")).contains(category);
    }

    /** Every word of the query must be in the name, hashtag or categories. */
    private static Predicate<JsonObject> matches(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).replace('#', ' ').trim().split("\\s+");
        return item -> {
            String text = (string(item, "name") + " " + string(item, "hashtag") + " "
                    + string(item, "categories")).toLowerCase(Locale.ROOT);
            for (String word : words) {
                if (!text.contains(word)) {
                    return false;
                }
            }
            return true;
        };
    }

    private static List<String> terms(String list) {
        List<String> terms = new ArrayList<>();
        for (String term : list.split(",")) {
            terms.add(term.trim());
        }
        return terms;
    }

    /** ResponseModel: data, status, message, hasnext, nextoffset. */
    private void page(HttpExchange exchange, List<JsonObject> items, Map<String, String> q) throws IOException {
        int offset = Math.max(0, integer(q.get("offset"), 0));
        int limit = Math.max(1, integer(q.get("limit"), DEFAULT_LIMIT));
        int end = Math.min(items.size(), offset + limit);
        JsonObject body = new JsonObject();
        body.add("data", array(offset < end ? items.subList(offset, end) : Collections.emptyList()));
        body.addProperty("status", 200);
        body.addProperty("message", "OK");
        body.addProperty("hasnext", end < items.size());
        body.addProperty("nextoffset", end);
        json(exchange, body);
    }

    // ---- subscription API ----

    /** Ends every registered subscription now, as time passing would; the server then answers expired. */
    public void expirePurchases() {
        for (JsonObject owned : purchases.values()) {
            owned.addProperty("isEntitlementActive", false);
            owned.addProperty("willRenew", false);
            owned.addProperty("activeUntilMillisec", System.currentTimeMillis() - 1);
        }
    }

    /** BaseResponse: message, status, data, dataError. Status 517 is "no subscription". */
    private void subscription(HttpExchange exchange, String name, Map<String, String> q) throws IOException {
        JsonObject request = JsonParser.parseString(
                new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String key = q.getOrDefault("appid", "") + "/" + string(request, "mobileId");
        JsonObject body = new JsonObject();
        JsonObject owned = purchases.get(key);
        switch (name) {
            case "signin":
            case "getsubcription":
                if (owned == null) {
                    body.addProperty("status", 517);
                    body.addProperty("message", "No subscription");
                } else if (number(owned, "activeUntilMillisec") < System.currentTimeMillis()) {
                    body.addProperty("status", 521);
                    body.addProperty("message", "Subscription expired");
                } else {
                    body.addProperty("status", 200);
                    body.addProperty("message", "OK");
                    body.add("data", owned);
                }
                break;
            case "purchase": {
                JsonObject subscription = new JsonObject();
                subscription.addProperty("sku", string(request, "sku"));
                subscription.addProperty("purchaseToken", string(request, "purchaseToken"));
                subscription.addProperty("isEntitlementActive", true);
                subscription.addProperty("willRenew", true);
                long days = string(request, "sku").endsWith("year") ? 365 : 30;
                subscription.addProperty("activeUntilMillisec", System.currentTimeMillis() + days * 86_400_000L);
                subscription.addProperty("paymentState", 1);
                purchases.put(key, subscription);
                body.addProperty("status", 200);
                body.addProperty("message", "OK");
                body.add("data", subscription);
                break;
            }
            case "cancelsubcription":
                if (owned == null) {
                    body.addProperty("status", 517);
                    body.addProperty("message", "No subscription");
                } else {
                    owned.addProperty("willRenew", false);
                    owned.addProperty("cancelReason", "user");
                    body.addProperty("status", 200);
                    body.addProperty("message", "OK");
                    body.add("data", owned);
                }
                break;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        json(exchange, body);
    }

    // ---- files ----

    /** min/NAME, thumb/NAME or NAME; a .mp4 original is a clip, anything else a PNG. */
    private void file(HttpExchange exchange, String name) throws IOException {
        int width = 540;
        int height = 960;
        if (name.startsWith("min/")) {
            name = name.substring(4);
            width = 135;
            height = 240;
        } else if (name.startsWith("thumb/")) {
            name = name.substring(6);
            width = 270;
            height = 480;
        } else if (name.endsWith(".mp4")) {
            send(exchange, 200, "video/mp4", Mp4Clip.make(colorOf(name), 64, 112, 10));
            return;
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = colorOf(name).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The colour the data file gives the item of this file, else one made from the name. */
    private Color colorOf(String name) {
        String file = name.substring(name.lastIndexOf('/') + 1);
        for (String key : new String[]{"wallpapers", "categories", "hashtags", "colors", "apps"}) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                JsonObject item = element.getAsJsonObject();
                if (file.equals(string(item, "url")) || file.equals(string(item, "icon"))
                        || file.equals(string(item, "images")) || name.contains("/" + string(item, "id") + "/")) {
                    return Color.decode(string(item, "color"));
                }
            }
        }
        return Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.6f, 0.8f);
    }

    // ---- plumbing ----

    private JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String string(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean bool(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static long number(JsonObject item, String key) {
        try {
            return Long.parseLong(string(item, key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static int integer(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A short solid-colour clip: H.264 baseline whose macroblocks are all I_PCM (raw samples, no
     * encoder needed), one IDR frame per sample, in an MP4 file.
     */
    static final class Mp4Clip {

        static byte[] make(Color color, int width, int height, int frames) {
            int mbWidth = (width + 15) / 16;
            int mbHeight = (height + 15) / 16;
            width = mbWidth * 16;
            height = mbHeight * 16;
            float[] yuv = yuv(color);
            byte[] sps = nal(0x67, sps(mbWidth, mbHeight));
            byte[] pps = nal(0x68, pps());
            List<byte[]> samples = new ArrayList<>();
            for (int i = 0; i < frames; i++) {
                byte[] slice = nal(0x65, slice(i, mbWidth * mbHeight, yuv));
                samples.add(concat(int32(slice.length), slice));
            }
            int timescale = 1000;
            int delta = 100;
            byte[] ftyp = box("ftyp", ascii("isom"), int32(0x200), ascii("isomiso2avc1mp41"));
            byte[] moov = moov(width, height, sps, pps, samples, timescale, delta, 0);
            int dataOffset = ftyp.length + moov.length + 8;
            moov = moov(width, height, sps, pps, samples, timescale, delta, dataOffset);
            return concat(ftyp, moov, box("mdat", samples.toArray(new byte[0][])));
        }

        private static float[] yuv(Color color) {
            int r = color.getRed();
            int g = color.getGreen();
            int b = color.getBlue();
            return new float[]{
                    clamp(16 + 0.257f * r + 0.504f * g + 0.098f * b),
                    clamp(128 - 0.148f * r - 0.291f * g + 0.439f * b),
                    clamp(128 + 0.439f * r - 0.368f * g - 0.071f * b)};
        }

        private static float clamp(float v) {
            return Math.max(16, Math.min(235, Math.round(v)));
        }

        private static byte[] sps(int mbWidth, int mbHeight) {
            Bits bits = new Bits();
            bits.u(8, 66).u(8, 0xC0).u(8, 30).ue(0);
            bits.ue(0).ue(2).ue(0).u(1, 0);
            bits.ue(mbWidth - 1).ue(mbHeight - 1);
            bits.u(1, 1).u(1, 1).u(1, 0).u(1, 0);
            return bits.trailing();
        }

        private static byte[] pps() {
            Bits bits = new Bits();
            bits.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0);
            bits.se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);
            return bits.trailing();
        }

        private static byte[] slice(int index, int macroblocks, float[] yuv) {
            Bits bits = new Bits();
            bits.ue(0).ue(7).ue(0).u(4, 0).ue(index % 2);
            bits.u(1, 0).u(1, 0).se(0).ue(1);
            for (int mb = 0; mb < macroblocks; mb++) {
                bits.ue(25).align();
                for (int i = 0; i < 256; i++) {
                    bits.u(8, (int) yuv[0]);
                }
                for (int i = 0; i < 64; i++) {
                    bits.u(8, (int) yuv[1]);
                }
                for (int i = 0; i < 64; i++) {
                    bits.u(8, (int) yuv[2]);
                }
            }
            return bits.trailing();
        }

        /** NAL unit with emulation prevention. */
        private static byte[] nal(int header, byte[] rbsp) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(header);
            int zeros = 0;
            for (byte b : rbsp) {
                if (zeros >= 2 && (b & 0xff) <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }

        private static byte[] moov(int width, int height, byte[] sps, byte[] pps, List<byte[]> samples,
                                   int timescale, int delta, int dataOffset) {
            int duration = samples.size() * delta;
            byte[] matrix = concat(int32(0x10000), int32(0), int32(0), int32(0), int32(0x10000), int32(0),
                    int32(0), int32(0), int32(0x40000000));
            byte[] mvhd = box("mvhd", int32(0), int32(0), int32(0), int32(timescale), int32(duration),
                    int32(0x10000), int16(0x100), new byte[10], matrix, new byte[24], int32(2));
            byte[] tkhd = box("tkhd", int32(3), int32(0), int32(0), int32(1), int32(0), int32(duration),
                    new byte[8], int16(0), int16(0), int16(0), int16(0), matrix, int32(width << 16), int32(height << 16));
            byte[] mdhd = box("mdhd", int32(0), int32(0), int32(0), int32(timescale), int32(duration),
                    int16(0x55C4), int16(0));
            byte[] hdlr = box("hdlr", int32(0), int32(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1]);
            byte[] vmhd = box("vmhd", int32(1), new byte[8]);
            byte[] dinf = box("dinf", box("dref", int32(0), int32(1), box("url ", int32(1))));
            byte[] avcC = box("avcC", new byte[]{1, 66, (byte) 0xC0, 30, (byte) 0xFF, (byte) 0xE1},
                    int16(sps.length), sps, new byte[]{1}, int16(pps.length), pps);
            byte[] avc1 = box("avc1", new byte[6], int16(1), new byte[16], int16(width), int16(height),
                    int32(0x480000), int32(0x480000), int32(0), int16(1), new byte[32], int16(0x18), int16(0xFFFF), avcC);
            byte[] stsd = box("stsd", int32(0), int32(1), avc1);
            byte[] stts = box("stts", int32(0), int32(1), int32(samples.size()), int32(delta));
            byte[] stsc = box("stsc", int32(0), int32(1), int32(1), int32(samples.size()), int32(1));
            byte[][] sizes = new byte[samples.size()][];
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = int32(samples.get(i).length);
            }
            byte[] stsz = box("stsz", int32(0), int32(0), int32(samples.size()), concat(sizes));
            byte[] stco = box("stco", int32(0), int32(1), int32(dataOffset));
            byte[] stbl = box("stbl", stsd, stts, stsc, stsz, stco);
            byte[] minf = box("minf", vmhd, dinf, stbl);
            byte[] mdia = box("mdia", mdhd, hdlr, minf);
            return box("moov", mvhd, box("trak", tkhd, mdia));
        }

        private static byte[] box(String type, byte[]... parts) {
            byte[] body = concat(parts);
            return concat(int32(body.length + 8), ascii(type), body);
        }

        private static byte[] concat(byte[]... parts) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                out.write(part, 0, part.length);
            }
            return out.toByteArray();
        }

        private static byte[] int32(int v) {
            return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
        }

        private static byte[] int16(int v) {
            return new byte[]{(byte) (v >>> 8), (byte) v};
        }

        private static byte[] ascii(String s) {
            return s.getBytes(StandardCharsets.US_ASCII);
        }

        /** An RBSP bit writer: u(n), ue(v), se(v). */
        private static final class Bits {
            private final ByteArrayOutputStream out = new ByteArrayOutputStream();
            private int current;
            private int count;

            Bits u(int n, int value) {
                for (int i = n - 1; i >= 0; i--) {
                    current = (current << 1) | ((value >>> i) & 1);
                    if (++count == 8) {
                        out.write(current);
                        current = 0;
                        count = 0;
                    }
                }
                return this;
            }

            Bits ue(int value) {
                int v = value + 1;
                int length = 32 - Integer.numberOfLeadingZeros(v);
                return u(length - 1, 0).u(length, v);
            }

            Bits se(int value) {
                return ue(value <= 0 ? -2 * value : 2 * value - 1);
            }

            Bits align() {
                while (count != 0) {
                    u(1, 0);
                }
                return this;
            }

            byte[] trailing() {
                u(1, 1);
                return align().out.toByteArray();
            }
        }
    }
}
