// Part of the stand-in for the app's backend: small helpers to build replies and read the seed files.
package ppsserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private Json() {
    }

    /** An ordered JSON object from key, value pairs: obj("RESPONSE_CODE", "200", "MESSAGE", "SUCCESS"). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** A JSON array of the given items. */
    public static List<Object> arr(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Reads the seed file /ppsserver/NAME from the classpath with Gson (type may be a Class or a TypeToken type). */
    public static <T> T load(String name, Type type) {
        try (InputStream in = Json.class.getResourceAsStream("/ppsserver/" + name)) {
            if (in == null) throw new IllegalStateException("missing seed file ppsserver/" + name);
            return Router.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
