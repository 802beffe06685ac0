/*
 * Stand-in for the app's server: one stored record or JSON object, with typed getters.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A JSON object / store record; getters look keys up exactly first, then ignoring case. */
final class Row extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /** The value under key, matched exactly or else ignoring case (request bodies mix casings). */
    Object v(String key) {
        if (containsKey(key)) {
            return get(key);
        }
        for (Map.Entry<String, Object> e : entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    boolean has(String key) {
        Object o = v(key);
        return o != null && !o.toString().isEmpty() && !"null".equals(o.toString());
    }

    /** Text of the value with Persian/Arabic digits made Latin; null when absent. */
    String s(String key) {
        Object o = v(key);
        return o == null ? null : Store.latin(o.toString());
    }

    /** Text of the value as sent (names keep their characters); "" when absent. */
    String text(String key) {
        Object o = v(key);
        return o == null ? "" : o.toString();
    }

    long l(String key) {
        return l(key, 0);
    }

    long l(String key, long dflt) {
        Object o = v(key);
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o == null || o.toString().isBlank() || "null".equals(o.toString())) {
            return dflt;
        }
        String t = Store.latin(o.toString()).trim().replace(",", "");
        return t.contains(".") ? (long) Double.parseDouble(t) : Long.parseLong(t);
    }

    int i(String key) {
        return (int) l(key);
    }

    double d(String key) {
        Object o = v(key);
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return o == null || o.toString().isBlank() ? 0 : Double.parseDouble(Store.latin(o.toString()));
    }

    boolean b(String key) {
        Object o = v(key);
        return o instanceof Boolean ? (Boolean) o : o != null && Boolean.parseBoolean(o.toString());
    }

    /** The list under key (a real array, or an array sent as JSON text); empty when absent. */
    @SuppressWarnings("unchecked")
    List<Object> list(String key) {
        Object o = v(key);
        if (o instanceof String && ((String) o).trim().startsWith("[")) {
            o = Json.parse((String) o);
        }
        if (!(o instanceof List)) {
            o = new ArrayList<>();
            put(key, o);
        }
        return (List<Object>) o;
    }

    /** The ids in the list under key, as longs. */
    List<Long> ids(String key) {
        List<Long> out = new ArrayList<>();
        for (Object o : list(key)) {
            if (o instanceof Row) {
                out.add(((Row) o).l("ID"));
            } else if (o != null) {
                out.add(o instanceof Number ? ((Number) o).longValue() : Long.parseLong(Store.latin(o.toString()).trim()));
            }
        }
        return out;
    }
}
