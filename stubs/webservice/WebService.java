// Stand-in for the company's web service the app talks to (details below).
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company's web service that the app talks to (the SERVICE setting). It answers
 * every object type and action the app calls, in the app's JSON wire format (cobject, cobjecten, cservice, modnet), from an
 * in-memory H2 database (MODE=MSSQLServer, the app's SQL dialect) seeded from seed.sql; uploaded
 * files go to a temporary archive folder, reports are rendered as PDF, and print and mail requests
 * are recorded in the tables afdrukverzoeken and mailverzoeken. It listens on 127.0.0.1 only.
 */
public final class WebService {
    private static HttpServer server;
    private static Data data;
    private static Documents documents;
    private static Actions actions;

    private WebService() {
    }

    /** Starts on the port (0: any free port) with fresh data and returns "http://127.0.0.1:port/". */
    public static synchronized String start(int port) throws Exception {
        stop();
        data = new Data();
        documents = new Documents(data);
        actions = new Actions(data, documents);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", WebService::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() throws Exception {
        if (server != null) server.stop(0);
        server = null;
        if (data != null) data.close();
        data = null;
        if (documents != null) documents.close();
        documents = null;
    }

    /** A new connection to the running service's database, e.g. to read afdrukverzoeken and mailverzoeken. */
    public static synchronized Connection connection() throws SQLException {
        if (data == null) throw new IllegalStateException("De webservice is niet gestart");
        return DriverManager.getConnection(data.url);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8123));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = new Request(exchange);
            synchronized (WebService.class) {
                reply = actions.handle(request);
            }
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            if (!(e instanceof Failure)) e.printStackTrace();
            if (request != null && request.binary()) {
                reply = new Reply(e instanceof Failure ? 404 : 500, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
            } else {
                reply = Reply.json(Map.of("errors", List.of(message)));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A refusal or a miss ("notfound"), answered as {"errors": [message]}, or 404 for files and reports. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    /** One call: type and action from the path (lower case), parameters, and the posted object. */
    static final class Request {
        final String method;
        final String typeName;
        final String type;
        final String action;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String contentType;
        String rootKey;
        final Map<String, String> props = new LinkedHashMap<>();
        final List<Map<String, String>> children = new ArrayList<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String[] parts = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").split("/+");
            typeName = decode(parts[0]);
            type = typeName.toLowerCase();
            action = parts.length > 1 ? decode(parts[1]).toLowerCase() : "";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (pair.isEmpty()) continue;
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            body = exchange.getRequestBody().readAllBytes();
            String ct = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            rootKey = typeName;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (contentType.startsWith("multipart/")) return;
            if (text.startsWith("{")) readObject(Json.parse(text));
            else if (text.startsWith("<")) {
                Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(text);
                while (m.find()) props.put(m.group(1).toLowerCase(), m.group(2).trim());
            }
        }

        @SuppressWarnings("unchecked")
        private void readObject(Object json) {
            Map<String, Object> root = (Map<String, Object>) json;
            Map<String, Object> object = root;
            if (root.size() == 1 && root.values().iterator().next() instanceof Map) {
                rootKey = root.keySet().iterator().next();
                object = (Map<String, Object>) root.get(rootKey);
            }
            for (Map.Entry<String, Object> e : object.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Map && ((Map<String, Object>) v).size() == 1) v = ((Map<String, Object>) v).values().iterator().next();
                if (v instanceof List) {
                    for (Object child : (List<Object>) v) {
                        if (!(child instanceof Map)) continue;
                        Map<String, String> c = new LinkedHashMap<>();
                        for (Map.Entry<String, Object> ce : ((Map<String, Object>) child).entrySet()) {
                            if (!(ce.getValue() instanceof Map || ce.getValue() instanceof List)) c.put(ce.getKey().toLowerCase(), ce.getValue() == null ? "" : ce.getValue().toString());
                        }
                        children.add(c);
                    }
                } else if (!(v instanceof Map)) {
                    props.put(e.getKey().toLowerCase(), v == null ? "" : v.toString());
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The parameter (name matched without case), "" when absent. */
        String param(String name) {
            return params.getOrDefault(name.toLowerCase(), "");
        }

        boolean post() {
            return method.equalsIgnoreCase("POST");
        }

        /** Calls answered with file bytes rather than JSON. */
        boolean binary() {
            return type.equals("report") && !action.equals("afdrukken") || type.equals("bestand") && action.equals("download");
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply pdf(byte[] bytes) {
            return new Reply(200, "application/pdf", bytes);
        }
    }
}
