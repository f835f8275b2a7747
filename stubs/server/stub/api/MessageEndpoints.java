// Part of the API server stand-in (see ApiServer): the messages part - friends (search, the
// answer to a request, delete; the request itself and following are the discover endpoints'),
// the friend and guild notification lists (TCModel), follows and fans, discussion groups (create, list, info, members, rename, invite, remove, quit) and the activity
// notifications of circle posts, and a guild group's info and members (the groups and their
// members are the guild part's tables, SociatyEndpoints.GROUP and GROUP_MEMBER).
//
// Tables: "friend" (member_id, member_friend_id: one row each way), "friend_apply" (a friend
// request waiting for its answer: member_id asks member_friend_id; shared with the discover
// endpoints, which take the same request from a player's page), "tc" (one notification:
// receiver, list "member" or "sociaty", and the TCModel keys), "focus" (member_id follows
// other_id), "discuss" (the DiscussModel keys plus "members", the list of member ids) and
// "circle_inform" (receiver member_id plus the DynamicModel keys). The IM server learns of a
// discussion's members from discussMembers(..); a waiting friend request and an activity
// notification reach their receiver as an IM system message too (systemPush).
package stub.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MessageEndpoints implements EndpointGroup {

    public static final String FRIEND = "friend";
    public static final String TC = "tc";
    public static final String APPLY = "friend_apply";
    /** The guid of a waiting friend request in the request list: this and the request's id. */
    static final String APPLY_GUID = "apply-";
    public static final String FOCUS = "focus";
    public static final String DISCUSS = "discuss";
    public static final String CIRCLE_INFORM = "circle_inform";

    /** TCModel typeid of a friend request, and of the tip that it was accepted. */
    static final int TYPE_FRIEND_APPLY = 256;
    static final int TYPE_FRIEND_AGREED = 257;
    /** FriendApplyAction's action: 0 agree, 4 refuse. */
    static final int ACTION_AGREE = 0;
    /** The IM conversation type of a discussion group (SessionKeyUtils.DISCUSS). */
    public static final int IM_DISCUSS = 0x1001;
    /** TCModel typeid of an activity notification (a like or a comment on one's post). */
    static final int TYPE_CIRCLE_INFORM = 500;

    /**
     * The IM server's pushSystem (receiver, system session: 0 activity notifications, 1 friend
     * requests; the command's JSON), set where both stand-ins run (AppDriver).
     */
    public static volatile SystemPush systemPush = (uid, cid, content) -> 0;

    public interface SystemPush {
        long push(long uid, long cid, String content);
    }

    private static final ObjectMapper mapper = new ObjectMapper();

    @Override
    public void register(ApiServer s) {
        s.register("/API/MessageModule/Friend/GetMemberFriends.aspx", this::friends);
        s.register("/API/MemberModule/MemberSearch.aspx", this::memberSearch);
        s.register("/API/MessageModule/Friend/FriendApplyAction.aspx", this::friendApplyAction);
        s.register("/API/MessageModule/Friend/DeleteFriend.aspx", this::deleteFriend);
        s.register("/API/MessageModule/Message/GetTCMsgOfMember.aspx", r -> tcList(r, "member"));
        s.register("/API/MessageModule/Message/GetTCMsgOfSociaty.aspx", r -> tcList(r, "sociaty"));
        s.register("/API/MessageModule/Message/DeleteTCMsgOfMember.aspx", this::deleteTc);
        s.register("/API/MessageModule/Focus/GetOnFocusMemberList.aspx", r -> focusList(r, true));
        s.register("/API/MessageModule/Focus/GetFansMemberList.aspx", r -> focusList(r, false));
        s.register("/api/MessageModule/DiscussGroupModule/createDiscussGroup.aspx", this::createDiscuss);
        s.register("/api/MessageModule/DiscussGroupModule/GetDiscussGroupByMemberId.aspx", this::myDiscusses);
        s.register("/API/MessageModule/DiscussGroupModule/GetDiscussInfo.aspx", this::discussInfo);
        s.register("/API/MessageModule/DiscussGroupModule/GetDiscussGroupById.aspx", this::discussMemberList);
        s.register("/API/MessageModule/DiscussGroupModule/UpdateDiscussGroupInfo.aspx", this::renameDiscuss);
        s.register("/API/MessageModule/DiscussGroupModule/SetDiscussGroupNews.aspx", this::discussNews);
        s.register("/API/MessageModule/DiscussGroupModule/InviteMemberToDiscussGroup.aspx", this::inviteToDiscuss);
        s.register("/API/MessageModule/DiscussGroupModule/DeleteDiscussGroupMember.aspx", this::removeFromDiscuss);
        s.register("/API/MessageModule/DiscussGroupModule/OutDiscussGroup.aspx", this::quitDiscuss);
        s.register("/API/MessageModule/Message/GetCircleInformList.aspx", this::circleInforms);
        s.register("/API/MessageModule/Message/SetCircleInformEmpty.aspx", this::clearCircleInforms);
        s.register("/api/SociatyModule/GroupModule/GetMemberGroup.aspx", this::myGroups);
        s.register("/API/SociatyModule/GroupModule/GetGroupInfo.aspx", this::groupInfo);
        s.register("/API/SociatyModule/GroupModule/GetNewGroupMember.aspx", this::groupMembers);
    }

    // ---- friends

    private Object friends(Request r) {
        member(r);
        long uid = r.lng("member_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.store.where(FRIEND, "member_id", uid)) {
            Map<String, Object> friend = r.store.member(((Number) f.get("member_friend_id")).longValue());
            if (friend == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("member_id", uid);
            m.put("member_friend_id", friend.get("id"));
            m.put("member_nick_name", friend.get("member_nick_name"));
            m.put("member_mark_name", friend.get("member_nick_name"));
            m.put("member_photo", friend.get("member_photo"));
            m.put("member_sign", friend.get("member_sign"));
            m.put("status", 0);
            m.put("add_time", f.get("add_time"));
            m.put("edit_time", f.get("add_time"));
            out.add(m);
        }
        return Reply.list(out);
    }

    private Object memberSearch(Request r) {
        long uid = r.lng("member_id", 0);
        String word = r.need("nick_name").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.store.rows(Store.MEMBER)) {
            String nick = String.valueOf(m.get("member_nick_name"));
            boolean hit = nick.contains(word) || String.valueOf(m.get("id")).equals(word);
            if (hit && !Long.valueOf(uid).equals(m.get("id")) && !Integer.valueOf(1).equals(m.get("is_temp"))) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("member_id", m.get("id"));
                t.put("member_nick_name", m.get("member_nick_name"));
                t.put("member_photo", m.get("member_photo"));
                t.put("member_level", 1);
                t.put("member_friend_check", m.get("member_friend_check") == null ? 0 : m.get("member_friend_check"));
                out.add(t);
            }
        }
        return Reply.page(out, r);
    }

    /** The receiver (member_id) answers the request of member_friend_id: 0 agree, 4 refuse. */
    private Object friendApplyAction(Request r) {
        Map<String, Object> me = member(r);
        long uid = r.lng("member_id", 0);
        long other = r.lng("member_friend_id", 0);
        String guid = r.need("guidCode");
        Map<String, Object> request = r.store.find(TC, "guid", guid);
        if (request == null && guid.startsWith(APPLY_GUID)) {
            request = r.store.find(APPLY, "id", guid.substring(APPLY_GUID.length()));
        }
        if (request == null || !Long.valueOf(uid).equals(request.containsKey("receiver")
                ? request.get("receiver") : request.get("member_friend_id"))) {
            throw new ApiError("该请求不存在");
        }
        if (Integer.valueOf(2).equals(request.get("status"))) {
            throw new ApiError("该请求已处理");
        }
        boolean agree = r.integer("action", -1) == ACTION_AGREE;
        request.put("status", 2);
        request.put("result_msg", agree ? "已同意" : "已拒绝");
        if (agree) {
            if (!isFriend(r.store, uid, other)) {
                addFriendRow(r.store, uid, other);
                addFriendRow(r.store, other, uid);
            }
            addTc(r.store, other, "member", TYPE_FRIEND_AGREED, uid, sendMsg(me, "同意了你的好友申请"));
        }
        return Reply.ok(agree ? "已添加好友" : "已拒绝", "");
    }

    private Object deleteFriend(Request r) {
        long uid = r.lng("member_id", 0);
        long other = r.lng("member_friend_id", 0);
        if (!isFriend(r.store, uid, other)) {
            throw new ApiError("对方不是你的好友");
        }
        for (Map<String, Object> f : new ArrayList<>(r.store.rows(FRIEND))) {
            if (pair(f, uid, other) || pair(f, other, uid)) {
                r.store.delete(FRIEND, f);
            }
        }
        return Reply.ok("删除成功", "");
    }

    private static boolean isFriend(Store store, long a, long b) {
        for (Map<String, Object> f : store.where(FRIEND, "member_id", a)) {
            if (Long.valueOf(b).equals(f.get("member_friend_id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean pair(Map<String, Object> f, long a, long b) {
        return Long.valueOf(a).equals(f.get("member_id")) && Long.valueOf(b).equals(f.get("member_friend_id"));
    }

    private static void addFriendRow(Store store, long a, long b) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("member_id", a);
        f.put("member_friend_id", b);
        f.put("add_time", System.currentTimeMillis() / 1000);
        store.insert(FRIEND, f);
    }

    // ---- notifications (TCModel)

    private Object tcList(Request r, String list) {
        long uid = r.lng("member_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        if ("member".equals(list)) {
            for (Map<String, Object> apply : r.store.where(APPLY, "member_friend_id", uid)) {
                Map<String, Object> from = r.store.member(((Number) apply.get("member_id")).longValue());
                if (from == null) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", apply.get("id"));
                m.put("guid", APPLY_GUID + apply.get("id"));
                m.put("sender_id", from.get("id"));
                m.put("reciever_id", uid);
                m.put("typeid", TYPE_FRIEND_APPLY);
                m.put("status", apply.get("status") == null ? 1 : apply.get("status"));
                m.put("result_msg", apply.get("result_msg") == null ? "" : apply.get("result_msg"));
                m.put("send_msg", json(sendMsg(from, "请求添加你为好友")));
                out.add(m);
            }
        }
        for (Map<String, Object> tc : r.store.where(TC, "receiver", uid)) {
            if (list.equals(tc.get("list"))) {
                Map<String, Object> m = new LinkedHashMap<>(tc);
                m.remove("receiver");
                m.remove("list");
                out.add(m);
            }
        }
        return Reply.list(out);
    }

    /** type 1 clears the friend notifications, 2 the guild ones (the session ids of those lists). */
    private Object deleteTc(Request r) {
        long uid = r.lng("member_id", 0);
        String list = r.integer("type", 0) == 2 ? "sociaty" : "member";
        if ("member".equals(list)) {
            for (Map<String, Object> apply : r.store.where(APPLY, "member_friend_id", uid)) {
                r.store.delete(APPLY, apply);
            }
        }
        for (Map<String, Object> tc : r.store.where(TC, "receiver", uid)) {
            if (list.equals(tc.get("list"))) {
                r.store.delete(TC, tc);
            }
        }
        return Reply.ok("");
    }

    /** Adds a notification of typeid for receiver from sender; send is the SendMsg it carries. */
    public void addTc(Store store, long receiver, String list, int typeId, long sender, Map<String, Object> send) {
        Map<String, Object> tc = new LinkedHashMap<>();
        tc.put("receiver", receiver);
        tc.put("list", list);
        tc.put("guid", UUID.randomUUID().toString());
        tc.put("sender_id", sender);
        tc.put("reciever_id", receiver);
        tc.put("typeid", typeId);
        tc.put("status", 1);
        tc.put("result_msg", "");
        tc.put("send_msg", json(send));
        store.insert(TC, tc);
    }

    /** Pushes a waiting friend request (a friend_apply row) to its receiver, as the request list shows it. */
    static void pushApply(Store store, Map<String, Object> apply) {
        Map<String, Object> from = store.member(SociatyEndpoints.num(apply.get("member_id")));
        push(SociatyEndpoints.num(apply.get("member_friend_id")), 1, APPLY_GUID + apply.get("id"), TYPE_FRIEND_APPLY,
                sendMsg(from, from.get("member_nick_name") + "请求添加你为好友"));
    }

    /** Pushes the command of typeid (send: its SendMsg) to receiver in the system session cid. */
    private static void push(long receiver, long cid, String guid, int typeId, Map<String, Object> send) {
        Map<String, Object> cmd = new LinkedHashMap<>();
        cmd.put("guid", guid);
        cmd.put("sender_id", send.get("from_im_id"));
        cmd.put("reciever_id", receiver);
        cmd.put("typeid", typeId);
        cmd.put("send_time", send.get("time"));
        cmd.put("send_msg", json(send));
        systemPush.push(receiver, cid, json(cmd));
    }

    private static String json(Object o) {
        try {
            return mapper.writeValueAsString(o);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> sendMsg(Map<String, Object> from, String message) {
        Map<String, Object> send = new LinkedHashMap<>();
        send.put("name", from.get("member_nick_name"));
        send.put("icon", from.get("member_photo"));
        send.put("message", message);
        send.put("from_im_id", from.get("id"));
        send.put("group_id", 0);
        send.put("group_im_id", 0);
        send.put("group_name", "");
        send.put("sociaty_id", 0);
        send.put("time", System.currentTimeMillis() / 1000);
        send.put("type", 0);
        return send;
    }

    // ---- follows and fans

    /**
     * The people member_id follows (follows true) or the fans of member_id, a page at a time;
     * focus_status is as other_id (the viewer) sees each: 1 follows the viewer, 2 followed by
     * the viewer, 3 both, 0 neither.
     */
    private Object focusList(Request r, boolean follows) {
        long owner = r.lng("member_id", 0);
        long viewer = r.lng("other_id", owner);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.store.where(FOCUS, follows ? "member_id" : "other_id", owner)) {
            long id = ((Number) f.get(follows ? "other_id" : "member_id")).longValue();
            Map<String, Object> m = r.store.member(id);
            if (m == null) {
                continue;
            }
            int status = (follows(r.store, id, viewer) ? 1 : 0) + (follows(r.store, viewer, id) ? 2 : 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", f.get("id"));
            row.put("member_id", id);
            row.put("member_nick_name", m.get("member_nick_name"));
            row.put("member_photo", m.get("member_photo"));
            row.put("focus_status", status);
            row.put("status", follows ? 2 : 1);
            row.put("del_status", 0);
            row.put("add_time", f.get("add_time"));
            out.add(row);
        }
        return Reply.page(out, r);
    }

    private static boolean follows(Store store, long a, long b) {
        for (Map<String, Object> f : store.where(FOCUS, "member_id", a)) {
            if (Long.valueOf(b).equals(f.get("other_id"))) {
                return true;
            }
        }
        return false;
    }

    // ---- discussion groups

    /** discuss_owner and the picked other_id ("1,2,3") make a new discussion; its IM id is its id. */
    private Object createDiscuss(Request r) {
        long owner = r.lng("discuss_owner", 0);
        Map<String, Object> me = r.store.member(owner);
        if (me == null) {
            throw new ApiError("用户不存在");
        }
        List<Long> members = new ArrayList<>();
        members.add(owner);
        StringBuilder name = new StringBuilder(String.valueOf(me.get("member_nick_name")));
        for (long id : ids(r.need("other_id"))) {
            Map<String, Object> m = r.store.member(id);
            if (m != null && !members.contains(id)) {
                members.add(id);
                name.append("、").append(m.get("member_nick_name"));
            }
        }
        if (members.size() < 2) {
            throw new ApiError("请选择好友");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("discuss_name", name.toString());
        d.put("discuss_image", "");
        d.put("discuss_owner", owner);
        d.put("discuss_time", System.currentTimeMillis() / 1000);
        d.put("join_message", 0);
        d.put("join_group_level", 0);
        d.put("members", members);
        d = r.store.insert(DISCUSS, d);
        d.put("discuss_im_id", d.get("id"));
        List<Map<String, Object>> created = new ArrayList<>();
        created.add(discussModel(d));
        Map<String, Object> reply = Reply.list(created);
        reply.put("errorMessge", "创建成功");
        return reply;
    }

    private Object myDiscusses(Request r) {
        long uid = r.lng("member_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : r.store.rows(DISCUSS)) {
            if (members(d).contains(uid)) {
                out.add(discussModel(d));
            }
        }
        return Reply.list(out);
    }

    private Object discussInfo(Request r) {
        Map<String, Object> d = discuss(r, r.lng("discuss_im_id", 0));
        Map<String, Object> owner = r.store.member(((Number) d.get("discuss_owner")).longValue());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", d.get("id"));
        info.put("discuss_im_id", d.get("discuss_im_id"));
        info.put("discuss_name", d.get("discuss_name"));
        info.put("discuss_image", d.get("discuss_image"));
        info.put("discuss_member_count", members(d).size());
        info.put("discuss_owner", d.get("discuss_owner"));
        info.put("discuss_owner_name", owner == null ? "" : owner.get("member_nick_name"));
        info.put("discuss_time", d.get("discuss_time"));
        info.put("join_message", d.get("join_message"));
        info.put("join_group_level", d.get("join_group_level"));
        info.put("state", 0);
        info.put("edit_time", d.get("discuss_time"));
        return Reply.ok(info);
    }

    /** GetDiscussGroupById: the members (TempMemberModel) of the discussion whose IM id is id. */
    private Object discussMemberList(Request r) {
        Map<String, Object> d = discuss(r, r.lng("id", 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : members(d)) {
            Map<String, Object> m = r.store.member(id);
            if (m != null) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("member_id", id);
                t.put("member_nick_name", m.get("member_nick_name"));
                t.put("member_photo", m.get("member_photo"));
                t.put("member_level", 1);
                t.put("member_friend_check", 1);
                out.add(t);
            }
        }
        return Reply.list(out);
    }

    private Object renameDiscuss(Request r) {
        Map<String, Object> d = discussOfMember(r);
        String name = r.need("discuss_name").trim();
        d.put("discuss_name", name);
        return Reply.ok("修改成功", "");
    }

    private Object discussNews(Request r) {
        Map<String, Object> d = discussOfMember(r);
        d.put("join_message", r.integer("join_message", 0));
        return Reply.ok("");
    }

    /** InviteMemberToDiscussGroup: group_id is the discussion's IM id. */
    private Object inviteToDiscuss(Request r) {
        Map<String, Object> d = discuss(r, r.lng("group_id", 0));
        List<Long> members = members(d);
        if (!members.contains(r.lng("member_id", 0))) {
            throw new ApiError("你不在该讨论组中");
        }
        for (long id : ids(r.need("other_id"))) {
            if (r.store.member(id) != null && !members.contains(id)) {
                members.add(id);
            }
        }
        return Reply.ok("邀请成功", "");
    }

    private Object removeFromDiscuss(Request r) {
        Map<String, Object> d = discussOfMember(r);
        if (!Long.valueOf(r.lng("member_id", 0)).equals(d.get("discuss_owner"))) {
            throw new ApiError("只有创建者可以移除成员");
        }
        members(d).removeAll(ids(r.need("other_id")));
        return Reply.ok("移除成功", "");
    }

    private Object quitDiscuss(Request r) {
        Map<String, Object> d = discussOfMember(r);
        List<Long> members = members(d);
        members.remove(Long.valueOf(r.lng("member_id", 0)));
        if (members.isEmpty()) {
            r.store.delete(DISCUSS, d);
        } else if (Long.valueOf(r.lng("member_id", 0)).equals(d.get("discuss_owner"))) {
            d.put("discuss_owner", members.get(0));
        }
        return Reply.ok("已退出讨论组", "");
    }

    /** The member ids of each discussion, by its IM id, for the IM server's group routing. */
    public static Map<Long, List<Long>> discussMembers(Store store) {
        Map<Long, List<Long>> out = new LinkedHashMap<>();
        for (Map<String, Object> d : store.rows(DISCUSS)) {
            out.put(((Number) d.get("discuss_im_id")).longValue(), new ArrayList<>(members(d)));
        }
        return out;
    }

    private static Map<String, Object> discussModel(Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        StringBuilder ids = new StringBuilder();
        for (long id : members(d)) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        m.put("id", d.get("id"));
        m.put("discuss_im_id", d.get("discuss_im_id"));
        m.put("discuss_name", d.get("discuss_name"));
        m.put("discuss_image", d.get("discuss_image"));
        m.put("discuss_member_id", ids.toString());
        m.put("discuss_owner", d.get("discuss_owner"));
        m.put("discuss_member_count", members(d).size());
        m.put("discuss_time", d.get("discuss_time"));
        m.put("join_group_level", d.get("join_group_level"));
        return m;
    }

    private static Map<String, Object> discuss(Request r, long imId) {
        Map<String, Object> d = r.store.find(DISCUSS, "discuss_im_id", imId);
        if (d == null) {
            throw new ApiError("讨论组不存在");
        }
        return d;
    }

    /** The discussion of field discuss_im_id, which member_id must be in. */
    private static Map<String, Object> discussOfMember(Request r) {
        Map<String, Object> d = discuss(r, r.lng("discuss_im_id", 0));
        if (!members(d).contains(r.lng("member_id", 0))) {
            throw new ApiError("你不在该讨论组中");
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    private static List<Long> members(Map<String, Object> d) {
        return (List<Long>) d.get("members");
    }

    private static List<Long> ids(String joined) {
        List<Long> out = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                try {
                    out.add(Long.parseLong(s.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiError("参数错误 other_id");
                }
            }
        }
        return out;
    }

    // ---- activity notifications

    private Object circleInforms(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.store.where(CIRCLE_INFORM, "member_id", r.lng("member_id", 0))) {
            out.add(0, n);
        }
        return Reply.page(out, r);
    }

    /**
     * The activity notification of a like (comment null) or a comment by sender on the post, for
     * its author, listed and pushed to him; none for his own.
     */
    static void circleInform(Store store, Map<String, Object> post, long sender, Map<String, Object> comment) {
        Map<String, Object> author = store.member(SociatyEndpoints.num(post.get("member_id")));
        Map<String, Object> from = store.member(sender);
        if (author == null || from == null || author == from) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> circle = memberObj(author);
        circle.put("circle_id", post.get("id"));
        circle.put("add_time", post.get("add_time"));
        circle.put("sociaty_id", post.get("sociaty_id"));
        circle.put("title", post.get("title"));
        circle.put("content", post.get("content"));
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("member_id", author.get("id"));
        n.put("type_id", comment == null ? 1 : 2);
        n.put("add_time", now);
        n.put("edit_time", now);
        n.put("send_member_id", sender);
        n.put("send_member_obj", json(memberObj(from)));
        n.put("circle_id", post.get("id"));
        n.put("circle_obj", json(circle));
        Map<String, Object> what = memberObj(from);
        what.put("add_time", now);
        if (comment == null) {
            what.put("content", "赞了你的动态");
            n.put("favour_obj", json(what));
        } else {
            what.put("comment_id", comment.get("id"));
            what.put("content", comment.get("content"));
            n.put("comment_id", comment.get("id"));
            n.put("comment_obj", json(what));
        }
        store.insert(CIRCLE_INFORM, n);
        push(SociatyEndpoints.num(author.get("id")), 0, UUID.randomUUID().toString(), TYPE_CIRCLE_INFORM,
                sendMsg(from, from.get("member_nick_name") + (comment == null ? "赞了你的动态" : "评论了你的动态")));
    }

    private static Map<String, Object> memberObj(Map<String, Object> m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("member_id", m.get("id"));
        o.put("member_nick_name", m.get("member_nick_name"));
        o.put("member_photo", m.get("member_photo"));
        o.put("member_sex", m.get("member_sex"));
        return o;
    }

    private Object clearCircleInforms(Request r) {
        for (Map<String, Object> n : r.store.where(CIRCLE_INFORM, "member_id", r.lng("member_id", 0))) {
            r.store.delete(CIRCLE_INFORM, n);
        }
        return Reply.ok("清空动态通知成功", "");
    }

    // ---- guild groups

    private Object myGroups(Request r) {
        long uid = r.lng("member_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : r.store.where(SociatyEndpoints.GROUP_MEMBER, "member_id", uid)) {
            Map<String, Object> g = r.store.find(SociatyEndpoints.GROUP, "id", gm.get("group_id"));
            if (g != null) {
                out.add(groupModel(r.store, g));
            }
        }
        return Reply.list(out);
    }

    /** GroupInfoModel: the group (groupgame, with the game it is for, if any) and its members. */
    private Object groupInfo(Request r) {
        Map<String, Object> g = r.store.find(SociatyEndpoints.GROUP, "id", r.lng("group_id", 0));
        if (g == null) {
            throw new ApiError("该群不存在");
        }
        Map<String, Object> game = groupModel(r.store, g);
        game.put("sociaty_id", g.get("group_sociaty"));
        game.put("group_check", SociatyEndpoints.num(g.get("group_check")));
        game.put("join_news_set", 0);
        game.put("member_level", 0);
        game.put("game_id", SociatyEndpoints.num(g.get("game_id")));
        game.put("game_cname", g.get("game_cname") == null ? "" : g.get("game_cname"));
        game.put("game_adown", "");
        game.put("game_typename", "");
        List<Map<String, Object>> leaguers = new ArrayList<>();
        for (Map<String, Object> gm : r.store.where(SociatyEndpoints.GROUP_MEMBER, "group_id", g.get("id"))) {
            Map<String, Object> m = r.store.member(SociatyEndpoints.num(gm.get("member_id")));
            if (m != null && leaguers.size() < r.integer("pagesize", 20)) {
                leaguers.add(SociatyEndpoints.row("id", m.get("id"), "member_nick_name", m.get("member_nick_name"),
                        "member_photo", m.get("member_photo"), "member_real_name", m.get("member_real_name")));
            }
        }
        return Reply.ok(SociatyEndpoints.row("groupgame", game, "groupleaguer", leaguers));
    }

    /** The group's members (SociatyMemberModel), a page at a time. */
    private Object groupMembers(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : r.store.where(SociatyEndpoints.GROUP_MEMBER, "group_id", r.lng("group_id", 0))) {
            Map<String, Object> m = r.store.member(SociatyEndpoints.num(gm.get("member_id")));
            if (m != null) {
                out.add(SociatyEndpoints.row("member_id", m.get("id"), "member_nick_name", m.get("member_nick_name"),
                        "member_mark_name", m.get("member_nick_name"), "member_photo", m.get("member_photo"),
                        "member_level", String.valueOf(SociatyEndpoints.num(gm.get("level"))),
                        "gag", gm.get("gag") == null ? "0" : gm.get("gag"), "status", 1,
                        "sociaty_id", m.get("sociaty_id")));
            }
        }
        return Reply.page(out, r);
    }

    private static Map<String, Object> groupModel(Store store, Map<String, Object> g) {
        return SociatyEndpoints.row("group_id", g.get("id"), "group_im_id", g.get("group_im_id"),
                "group_name", g.get("group_name"), "group_icon", g.get("group_icon"),
                "group_desc", g.get("group_desc"),
                "group_number", store.where(SociatyEndpoints.GROUP_MEMBER, "group_id", g.get("id")).size(),
                "group_master", SociatyEndpoints.num(g.get("group_master")),
                "group_owner", SociatyEndpoints.num(g.get("group_owner")),
                "group_sociaty", SociatyEndpoints.num(g.get("group_sociaty")), "status", 0,
                "join_group_level", 0);
    }

    private static Map<String, Object> member(Request r) {
        Map<String, Object> m = r.store.member(r.lng("member_id", 0));
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }
}
