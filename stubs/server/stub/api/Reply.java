// Part of the API server stand-in (see ApiServer): the reply envelopes the app's BaseEntry and
// BaseListData parse.
package stub.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    /** Rows per page of the list endpoints. */
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    /** BaseEntry: {errorCode 0, errorMessge, data, time}. */
    public static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 0);
        m.put("errorMessge", message);
        m.put("data", data);
        m.put("time", System.currentTimeMillis());
        return m;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("errorMessge", message);
        m.put("data", null);
        m.put("time", System.currentTimeMillis());
        return m;
    }

    /** BaseListData of all rows: {errorCode 0, errorMessge, data:[..], total}. */
    public static Map<String, Object> list(List<?> rows) {
        Map<String, Object> m = ok(rows);
        m.put("total", rows.size());
        return m;
    }

    /**
     * BaseListData of the page the request asks for (field p, from 1), PAGE_SIZE rows a page;
     * total is the count of all rows, moreUrl the address of the next page (its p in the query),
     * empty on the last page.
     */
    public static Map<String, Object> page(List<?> rows, Request request) {
        int p = request.page();
        int from = Math.max(0, (Math.max(p, 1) - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        List<Object> slice = from < to ? new ArrayList<Object>(rows.subList(from, to)) : new ArrayList<Object>();
        Map<String, Object> m = ok(slice);
        m.put("total", rows.size());
        m.put("moreUrl", to < rows.size() ? request.base + request.path + "?p=" + (p + 1) : "");
        return m;
    }
}
