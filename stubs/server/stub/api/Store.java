// Part of the API server stand-in (see ApiServer): the one in-memory store every call reads and
// changes. Tables of rows (column -> value, as the reply models name their keys); each row gets a
// unique "id" when inserted. Calls run one at a time (ApiServer locks the store).
package stub.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Store {

    /** Members: the LoginModel / UserModel keys, plus "password" (plain) and "third" ids. */
    public static final String MEMBER = "member";
    /** Sms codes sent: phone, code, key_code, type. */
    public static final String CODE = "sms_code";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private long nextId = 10001;

    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Adds row under a new id (kept if the row has one) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.putAll(row);
        rows(table).add(r);
        return r;
    }

    /** The first row whose column equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String column, Object value) {
        for (Map<String, Object> r : rows(table)) {
            if (same(r.get(column), value)) {
                return r;
            }
        }
        return null;
    }

    /** The rows whose column equals value (compared as text), in insertion order. */
    public synchronized List<Map<String, Object>> where(String table, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (same(r.get(column), value)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized boolean delete(String table, Map<String, Object> row) {
        return rows(table).remove(row);
    }

    public Map<String, Object> member(long id) {
        return find(MEMBER, "id", id);
    }

    /** The last sms code sent to phone (what the user reads on the phone), or null. */
    public synchronized String lastCode(String phone) {
        List<Map<String, Object>> sent = where(CODE, "phone", phone);
        return sent.isEmpty() ? null : (String) sent.get(sent.size() - 1).get("code");
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null ? String.valueOf(a).equals(String.valueOf(b)) : Objects.equals(a, b);
    }
}
