// Part of the stand-in for the app's backend: one request as the handlers see it (path params, JSON or XML body).
package ppsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Req {
    public final String method;
    public final String body;
    private final HttpExchange ex;
    private final List<String> params;
    private JsonObject json;
    private Document doc;

    Req(HttpExchange ex, String rest, String body) {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.body = body == null ? "" : body;
        List<String> p = new ArrayList<>();
        if (rest != null) for (String s : rest.split("/", -1)) p.add(decode(s));
        this.params = Collections.unmodifiableList(p);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Path segment i after the handler's prefix (URL-decoded; may be ""), or null when the path has fewer. */
    public String param(int i) {
        return i < params.size() ? params.get(i) : null;
    }

    public int paramCount() {
        return params.size();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** Query-string value, or null. */
    public String query(String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && decode(kv.substring(0, eq)).equals(name)) return URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** "http://host:port/" as the client reached this server. */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    /** The body as a JSON object (lenient); a form body (k=v&...) becomes an object of strings; anything else, {}. */
    public synchronized JsonObject json() {
        if (json != null) return json;
        String b = body.trim();
        if (!b.startsWith("{") && b.startsWith("%7B")) b = URLDecoder.decode(b, StandardCharsets.UTF_8);
        json = new JsonObject();
        try {
            if (b.startsWith("{")) {
                JsonReader reader = new JsonReader(new StringReader(b));
                reader.setLenient(true);
                JsonElement e = JsonParser.parseReader(reader);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } else if (b.contains("=")) {
                for (String kv : b.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq <= 0) continue;
                    String k = URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8);
                    String v = URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                    if (v.trim().startsWith("{") && b.indexOf('&') < 0) {
                        JsonReader reader = new JsonReader(new StringReader(v));
                        reader.setLenient(true);
                        JsonElement e = JsonParser.parseReader(reader);
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } else {
                        json.addProperty(k, v);
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: handlers see an empty object and answer with their own error
        }
        return json;
    }

    /** A JSON body member as text (numbers and booleans too), or null when absent or null. */
    public String str(String key) {
        JsonElement e = json().get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The XML body as a DOM document, or null when it is not XML. */
    public synchronized Document xmlDoc() {
        if (doc != null) return doc;
        String b = body.trim();
        if (!b.startsWith("<") && b.startsWith("%3C")) b = URLDecoder.decode(b, StandardCharsets.UTF_8);
        if (!b.startsWith("<")) return null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            javax.xml.parsers.DocumentBuilder db = f.newDocumentBuilder();
            db.setErrorHandler(new org.xml.sax.helpers.DefaultHandler()); // fatal errors throw, nothing printed
            doc = db.parse(new InputSource(new StringReader(b)));
        } catch (Exception e) {
            return null;
        }
        return doc;
    }

    /** Text of the first element named tag in the XML body, or null. */
    public String xml(String tag) {
        List<String> all = xmlAll(tag);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Texts of every element named tag in the XML body, in document order. */
    public List<String> xmlAll(String tag) {
        List<String> out = new ArrayList<>();
        Document d = xmlDoc();
        if (d != null) {
            NodeList nodes = d.getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) out.add(nodes.item(i).getTextContent());
        }
        return out;
    }
}
