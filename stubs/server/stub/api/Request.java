// Part of the API server stand-in (see ApiServer): one call, its form fields and the store.
package stub.api;

import java.util.Map;

public class Request {

    /** The server's base URL, e.g. http://127.0.0.1:41234 */
    public final String base;
    public final String path;
    public final Map<String, String> params;
    public final Store store;

    Request(String base, String path, Map<String, String> params, Store store) {
        this.base = base;
        this.path = path;
        this.params = params;
        this.store = store;
    }

    /** The field, or null when it was not sent. */
    public String str(String key) {
        return params.get(key);
    }

    /** The field, which must be sent and not empty. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("缺少参数 " + key);
        }
        return v;
    }

    public long lng(String key, long otherwise) {
        String v = params.get(key);
        try {
            return v == null || v.isEmpty() ? otherwise : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误 " + key);
        }
    }

    public int integer(String key, int otherwise) {
        return (int) lng(key, otherwise);
    }

    /** The page asked for (field p, from 1). */
    public int page() {
        return integer("p", 1);
    }
}
