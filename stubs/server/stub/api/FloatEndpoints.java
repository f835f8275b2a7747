// Part of the API server stand-in (see ApiServer): the endpoints the float window's guild chat
// reaches through the app (NavigatorActivity.GetGagList) that the other parts leave out - the
// muted members of a chat group, read from the guild tables the sociaty endpoints keep
// (group_member rows: group_id, member_id, level, gag "1" when muted).
package stub.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FloatEndpoints implements EndpointGroup {

    @Override
    public void register(ApiServer s) {
        s.register("/API/SociatyModule/GroupModule/GetGagInfo.aspx", this::gagged);
    }

    /** The muted members of group_id, a page (p) of {id, join_group_level}. */
    private Object gagged(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : r.store.where("group_member", "group_id", r.lng("group_id", 0))) {
            if ("1".equals(String.valueOf(gm.get("gag")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", gm.get("member_id"));
                m.put("join_group_level", gm.get("level"));
                out.add(m);
            }
        }
        return Reply.page(out, r);
    }
}
