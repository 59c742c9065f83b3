// Part of the stand-in for the app's backend: maps "rest/..." path prefixes to handlers and writes replies.
package ppsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Router implements HttpHandler {

    /** One endpoint: computes the reply from the request; a String goes out as text, anything else as JSON. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> gets = new ConcurrentHashMap<>();
    private final Map<String, Handler> posts = new ConcurrentHashMap<>();

    /** prefix such as "rest/procrement/getmobileversion/" (no leading slash); the rest of the path becomes the params. */
    public void get(String prefix, Handler h) {
        gets.put(trim(prefix), h);
    }

    public void post(String prefix, Handler h) {
        posts.put(trim(prefix), h);
    }

    private static String trim(String p) {
        p = p.startsWith("/") ? p.substring(1) : p;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "text/plain";
        String out;
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, Handler> table = "POST".equalsIgnoreCase(ex.getRequestMethod()) ? posts : gets;
            String best = null;
            for (String prefix : table.keySet()) {
                boolean hit = path.equals(prefix) || path.startsWith(prefix + "/");
                if (hit && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best == null) {
                status = 404;
                out = "No such service: " + ex.getRequestMethod() + " /" + path;
            } else {
                String rest = path.length() > best.length() ? path.substring(best.length() + 1) : null;
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object reply = table.get(best).handle(new Req(ex, rest, body));
                if (reply == null || reply instanceof String) {
                    out = reply == null ? "" : (String) reply;
                } else {
                    type = "application/json";
                    out = GSON.toJson(reply);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e.getMessage() != null ? e.getMessage() : e);
            System.err.println("ppsserver: 500 on " + ex.getRequestURI() + ": " + e);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
