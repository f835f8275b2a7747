// Part of the API server stand-in (see ApiServer): the mine screens - a member's profile as
// himself and as others see it, profile edits and photos, privacy switches, third-party
// accounts, password change, diamonds, points and vouchers with their records, daily tasks,
// favourites, the games found on the phone, claimed gifts and the member ranks.
//
// Its own tables: own_game, diamond_log, score_log, voucher, photo, task_done and member_rank; it
// reads the member rows and the focus, friend, circle, circle_collect, sociaty, game, gift
// and gift_key tables the other groups keep. Times of records are seconds; "time" (milliseconds)
// marks when a record arrived, against the last-seen times the mine tab sends for its red dots.
package stub.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/**
 * Seeds the store with eighteen ranks and one exchange code, then maps each path to a handler that
 * reads and writes Store rows as plain maps, mostly for the member that AccountEndpoints.member
 * resolves from the request. Diamond and point balances are not kept anywhere; sum adds up the
 * signed log rows on every call, and the red-dot flags compare each record's millisecond "time"
 * with the last-seen value the request sends. userModel builds one profile map from the member row
 * and the focus, rank, guild, photo, game, gift and circle rows; memberInfo, the basic-info path
 * and changeInfo all reuse it, and memberInfo then empties the posts and photos a stranger may not
 * see. Edits are put directly into the row maps Store hands back. Most refusals throw ApiError,
 * but a refused bind or unbind returns an error reply that still carries the member's accounts.
 */
public class MineEndpoints implements EndpointGroup {

    /** member_id, game_id, apk_name, start_time, network_status: games found on a member's phone */
    static final String OWN_GAME = "own_game";
    /** member_id, diamond (+ gained, - spent), description, created, time */
    static final String DIAMOND = "diamond_log";
    /** member_id, score (+ gained, - spent), description, created, time */
    static final String SCORE = "score_log";
    /** exchange codes: key, name, price, days; once exchanged member_real_name, end_time, date, status 1 */
    static final String VOUCHER = "voucher";
    /** a member's photos (PhotoModel keys) */
    static final String PHOTO = "photo";
    /** member_id, circle_id, add_time: the posts a member keeps (the guild group's AddUserCollect) */
    static final String COLLECT = "circle_collect";
    /** The collect_type of a post in the favourites list. */
    static final long COLLECT_POST = 101;
    /** member_id, task, day: a daily task done */
    static final String TASK_DONE = "task_done";
    /** level, exp (needed to reach it), img, color_code */
    static final String RANK = "member_rank";

    /** The most photos a member keeps. */
    static final int MAX_PHOTOS = 12;
    /** Points for the daily task of opening the voice ball from a game. */
    static final int VOICE_BALL_TASK_SCORE = 10;

    private final ObjectMapper json = new ObjectMapper();

    @Override
    public void register(ApiServer s) {
        seed(s.store());
        // profile
        s.register("/API/MineModule/information/GetMemberInfoByMemberId.aspx", this::memberInfo);
        s.register("API/MineModule/information/GetMemberBasicInfo.aspx",
                r -> Reply.ok(userModel(r.store, AccountEndpoints.member(r), r.lng("member_id", 0))));
        s.register("/API/MineModule/information/ChangeMemberInfo.aspx", this::changeInfo);
        s.register("/API/SystemModule/MemberRankList.aspx", r -> Reply.list(r.store.rows(RANK)));
        // another member's profile: guilds
        s.register("/API/SociatyModule/JoinSociatyModule/InviteSociaty.aspx", this::inviteToGuild);
        s.register("/API/SociatyModule/InformationModule/GetSociatySimpleInfo.aspx", this::guildCard);
        // photos
        s.register("/API/MineModule/Photo/GetMemberPhotoList.aspx",
                r -> Reply.page(photos(r.store, r.lng("member_id", 0)), r));
        s.register("/API/MineModule/Photo/AddPhoto.aspx", this::addPhotos);
        s.register("/API/MineModule/Photo/DeleteMemberPhoto.aspx", this::deletePhoto);
        // privacy
        s.register("/API/MineModule/information/GetPrivacySetting.aspx", r -> Reply.ok(privacy(AccountEndpoints.member(r))));
        s.register("/API/MineModule/information/SetRejectFriendCheck.aspx", r -> setPrivacy(r, "member_rejectfriend_check"));
        s.register("/API/MineModule/information/SetFriendCheck.aspx", r -> setPrivacy(r, "member_friend_check"));
        s.register("/API/MineModule/information/setBrowseNewsCheck.aspx", r -> setPrivacy(r, "member_BrowseNews_check"));
        s.register("/API/MineModule/information/setBrowsePhotoCheck.aspx", r -> setPrivacy(r, "member_BrowsePhoto_check"));
        // account safety
        s.register("/API/MemberModule/Third/ThirdState.aspx", r -> Reply.ok(third(AccountEndpoints.member(r))));
        s.register("/API/MemberModule/Third/ThirdAccontBind.aspx", this::bindThird);
        s.register("/API/MemberModule/Third/ThirdAccontUnbundling.aspx", this::unbindThird);
        s.register("/API/MemberModule/UpdatePass.aspx", this::updatePassword);
        // assets
        s.register("/API/MineModule/Diamond/GetMemberDiamond.aspx",
                r -> Reply.ok(String.valueOf(sum(r.store, DIAMOND, "diamond", r.lng("member_id", 0)))));
        s.register("/API/MineModule/Diamond/GetMemberDiamondDetail.aspx",
                r -> Reply.page(newestFirst(r.store.where(DIAMOND, "member_id", r.lng("member_id", 0))), r));
        s.register("/API/MineModule/Socre/GetMemberScore.aspx",
                r -> Reply.ok(String.valueOf(sum(r.store, SCORE, "score", r.lng("member_id", 0)))));
        s.register("/API/MineModule/Socre/GetMemberScoreDetail.aspx",
                r -> Reply.page(newestFirst(r.store.where(SCORE, "member_id", r.lng("member_id", 0))), r));
        s.register("/API/MineModule/voucher/GetMemberAllVoucher.aspx",
                r -> Reply.list(newestFirst(r.store.where(VOUCHER, "member_real_name", r.need("member_real_name")))));
        s.register("/API/MineModule/voucher/ExchangeVoucher.aspx", this::exchangeVoucher);
        // daily tasks
        s.register("/API/Html/Task/Task.aspx", this::tasks);
        s.registerPage("/API/Html/Task/Task.aspx", this::taskPage);
        s.register("/API/MemberModule/MemberMission/OpenGameMission.aspx", this::voiceBallTask);
        // favourites
        s.register("/API/MineModule/Collect/GetUserCollectList.aspx", this::collects);
        s.register("/API/MineModule/Collect/DelUserCollect.aspx", this::deleteCollect);
        // games and gifts
        s.register("/API/MemberModule/AddOwnGame.aspx", this::addOwnGames);
        s.register("/API/MineModule/Game/GetOwnGameList.aspx", r -> Reply.list(ownGames(r.store, r.lng("member_id", 0))));
        s.register("/API/MineModule/Game/UpdateOwnGame.aspx", this::gameStarted);
        s.register("/API/MineModule/Gift/GetOwnGift.aspx", this::ownGifts);
        s.register("/API/ConfigModule/GetSwitch.aspx", this::switchStatus);
    }

    /** The ranks (18 levels, 100 Exp a step more each) and an exchange code for the demo. */
    static void seed(Store s) {
        String[] colors = {"#66BB6A", "#29B6F6", "#5C6BC0", "#AB47BC", "#FFA726", "#EF5350"};
        long exp = 0;
        for (int level = 1; level <= 18; level++) {
            s.insert(RANK, row("level", level, "exp", exp, "img", "", "color_code", colors[(level - 1) / 3]));
            exp += 100L * level;
        }
        s.insert(VOUCHER, row("key", "LULU-WELCOME", "name", "新人代金券", "price", 10L, "days", 30L, "status", 0L));
    }

    // ---- profile ----

    /**
     * The profile of member_id as other_id sees it (both the same on the mine tab). A member who
     * refuses to be viewed is refused to others; his posts and photos are shown to others only
     * when he lets anyone see them or they are friends.
     */
    private Object memberInfo(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        long viewer = r.lng("other_id", 0);
        long id = num(m.get("id"));
        boolean self = viewer == id;
        if (!self && num(m.get("member_rejectfriend_check")) == 1) {
            throw new ApiError("对方设置了拒绝查看资料");
        }
        Map<String, Object> user = userModel(r.store, m, viewer);
        boolean friend = isFriend(r.store, id, viewer);
        if (!self && !friend && num(m.get("member_BrowseNews_check")) == 0) {
            user.put("PlagerNews", new ArrayList<>());
        }
        if (!self && !friend && num(m.get("member_BrowsePhoto_check")) == 0) {
            user.put("member_pics", new ArrayList<>());
        }
        if (self) {
            user.put("diamond_status", newer(r.store, DIAMOND, id, r.lng("diamond_time", 0)));
            user.put("score_status", newer(r.store, SCORE, id, r.lng("score_time", 0)));
            user.put("voucher_status", newer(r.store.where(VOUCHER, "member_real_name", m.get("member_real_name")),
                    r.lng("voucher_time", 0)));
            user.put("gift_status", newer(gifts(r.store, id), r.lng("gift_time", 0)));
        }
        return Reply.ok(user);
    }

    /** The UserModel of member m (is_attention as viewer sees him). */
    Map<String, Object> userModel(Store s, Map<String, Object> m, long viewer) {
        long id = num(m.get("id"));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("member_id", id);
        for (String k : new String[]{"member_real_name", "member_nick_name", "member_photo", "member_mobile",
                "member_sign", "member_city", "background_image"}) {
            u.put(k, m.get(k) == null ? "" : String.valueOf(m.get(k)));
        }
        u.put("member_sex", num(m.get("member_sex")));
        long birthday = num(m.get("member_birthday"));
        u.put("member_birthday", birthday);
        u.put("member_age", birthday <= 0 ? 0 : age(birthday));
        long exp = num(m.get("member_exp"));
        long rank = 1;
        long next = 0;
        for (Map<String, Object> level : s.rows(RANK)) {
            if (num(level.get("exp")) <= exp) {
                rank = num(level.get("level"));
            } else {
                next = num(level.get("exp"));
                break;
            }
        }
        u.put("member_rank", rank);
        u.put("member_exp", exp);
        u.put("up_member_exp", Math.max(0, next - exp));
        u.put("member_focus", s.where("focus", "member_id", id).size());
        u.put("member_fans", s.where("focus", "other_id", id).size());
        u.put("is_attention", follows(s, viewer, id) ? 1 : 0);
        u.put("member_friend_check", num(m.get("member_friend_check")));
        u.put("member_rejectfriend_check", num(m.get("member_rejectfriend_check")));
        u.put("member_browse_news", num(m.get("member_BrowseNews_check")));
        u.put("member_browse_photo", num(m.get("member_BrowsePhoto_check")));
        long guild = num(m.get("sociaty_id"));
        Map<String, Object> sociaty = guild > 0 ? s.find("sociaty", "id", guild) : null;
        u.put("sociaty_id", sociaty == null ? 0 : guild);
        u.put("sociaty_name", sociaty == null ? "" : sociaty.get("sociaty_name"));
        u.put("sociaty_image", sociaty == null ? "" : sociaty.get("sociaty_image"));
        u.put("sociaty_desc", sociaty == null ? "" : sociaty.get("sociaty_desc"));
        u.put("diamond", sum(s, DIAMOND, "diamond", id));
        u.put("score", sum(s, SCORE, "score", id));
        u.put("voucher", s.where(VOUCHER, "member_real_name", m.get("member_real_name")).size());
        u.put("gift", gifts(s, id).size());
        u.put("strdistance", "");
        List<Object> pics = new ArrayList<>();
        for (Map<String, Object> p : photos(s, id)) {
            pics.add(row("id", p.get("id"), "photo", p.get("photo")));
        }
        u.put("member_pics", pics);
        List<Object> games = new ArrayList<>();
        for (Map<String, Object> g : ownGames(s, id)) {
            games.add(row("game_id", g.get("game_id"), "is_exist", 1, "game_name", g.get("game_name"),
                    "game_log", g.get("game_log")));
        }
        u.put("member_game", games);
        List<Object> focus = new ArrayList<>();
        for (Map<String, Object> f : s.where("focus", "member_id", id)) {
            Map<String, Object> other = s.member(num(f.get("other_id")));
            if (other != null) {
                focus.add(row("member_id", other.get("id"), "member_nick_name", other.get("member_nick_name"),
                        "member_photo", other.get("member_photo"), "member_real_name", other.get("member_real_name"),
                        "member_sex", num(other.get("member_sex")), "member_birthday", num(other.get("member_birthday")),
                        "attention", follows(s, num(other.get("id")), id) ? 1 : 0, "member_level", 0));
            }
        }
        u.put("Member_Attention", focus);
        List<Object> posts = new ArrayList<>();
        for (Map<String, Object> c : s.where("circle", "member_id", String.valueOf(id))) {
            if (!"1".equals(String.valueOf(c.get("del_status")))) {
                posts.add(DiscoverEndpoints.circleModel(s, c, viewer));
            }
        }
        u.put("PlagerNews", posts);
        return u;
    }

    /** A guild member invites a member of no guild (table sociaty_invite). */
    private Object inviteToGuild(Request r) {
        Map<String, Object> me = AccountEndpoints.member(r);
        long guild = r.lng("sociaty_id", 0);
        if (guild <= 0 || num(me.get("sociaty_id")) != guild) {
            throw new ApiError("您不是该公会的成员");
        }
        Map<String, Object> other = r.store.member(r.lng("member_friend_id", 0));
        if (other == null) {
            throw new ApiError("用户不存在");
        }
        if (num(other.get("sociaty_id")) > 0) {
            throw new ApiError("对方已加入公会");
        }
        r.store.insert("sociaty_invite", row("sociaty_id", guild, "member_id", other.get("id"),
                "inviter_id", me.get("id"), "add_time", now()));
        return Reply.ok("邀请已发送", "");
    }

    /** The card of member_id's guild (SocietyCardModel keys). */
    private Object guildCard(Request r) {
        long guild = num(AccountEndpoints.member(r).get("sociaty_id"));
        Map<String, Object> g = guild > 0 ? r.store.find("sociaty", "id", guild) : null;
        if (g == null) {
            throw new ApiError("您当前没有加入任何公会");
        }
        return Reply.ok(row("id", num(g.get("id")), "sociaty_short_id", num(g.get("sociaty_short_id")),
                "sociaty_authentication", num(g.get("sociaty_authentication")), "sociaty_name", text(g.get("sociaty_name")),
                "sociaty_desc", text(g.get("sociaty_desc")), "sociaty_image", text(g.get("sociaty_image"))));
    }

    /** Changes the own profile; the reply is the profile as its owner sees it. */
    private Object changeInfo(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        String nick = r.need("member_nick_name").trim();
        m.put("member_nick_name", nick);
        m.put("member_photo", text(r.str("member_photo")));
        m.put("member_sex", r.integer("member_sex", 0));
        m.put("member_birthday", r.lng("member_birthday", 0));
        m.put("member_city", text(r.str("member_city")));
        m.put("member_sign", text(r.str("member_sign")));
        m.put("background_image", text(r.str("background_image")));
        return Reply.ok("修改成功", userModel(r.store, m, num(m.get("id"))));
    }

    // ---- photos ----

    List<Map<String, Object>> photos(Store s, long member) {
        return newestFirst(s.where(PHOTO, "member_id", member));
    }

    /** photo_objs: "url$caption," for each photo. */
    private Object addPhotos(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        long id = num(m.get("id"));
        List<String[]> added = new ArrayList<>();
        for (String obj : r.need("photo_objs").split(",")) {
            if (!obj.trim().isEmpty()) {
                int cut = obj.indexOf('$');
                added.add(new String[]{cut < 0 ? obj.trim() : obj.substring(0, cut).trim(),
                        cut < 0 ? "" : obj.substring(cut + 1)});
            }
        }
        if (photos(r.store, id).size() + added.size() > MAX_PHOTOS) {
            throw new ApiError("最多只能上传" + MAX_PHOTOS + "张照片");
        }
        long now = now();
        for (String[] p : added) {
            r.store.insert(PHOTO, row("member_id", id, "photo", p[0], "photo_context", p[1], "add_time", now,
                    "edit_time", now, "audit_time", now, "status", 1, "del_status", 0, "praise_count", 0,
                    "member_audit", 1, "sociaty_id", r.integer("is_push_sociaty", 0) == 1 ? num(m.get("sociaty_id")) : 0,
                    "time", System.currentTimeMillis()));
        }
        return Reply.ok("上传成功", "");
    }

    private Object deletePhoto(Request r) {
        long member = r.lng("member_id", 0);
        Map<String, Object> p = r.store.find(PHOTO, "id", r.lng("photo_ids", 0));
        if (p == null || num(p.get("member_id")) != member) {
            throw new ApiError("照片不存在");
        }
        r.store.delete(PHOTO, p);
        return Reply.ok("删除成功", "");
    }

    // ---- privacy and account safety ----

    private static Map<String, Object> privacy(Map<String, Object> m) {
        return row("member_id", m.get("id"),
                "member_rejectfriend_check", num(m.get("member_rejectfriend_check")),
                "member_friend_check", num(m.get("member_friend_check")),
                "member_browse_news", num(m.get("member_BrowseNews_check")),
                "member_browse_photo", num(m.get("member_BrowsePhoto_check")));
    }

    /** Stores the switch sent under field (0 or 1). */
    private static Object setPrivacy(Request r, String field) {
        Map<String, Object> m = AccountEndpoints.member(r);
        int value = r.integer(field, -1);
        if (value != 0 && value != 1) {
            throw new ApiError("参数错误 " + field);
        }
        m.put(field, value);
        return Reply.ok("设置成功", "");
    }

    /** The third-party accounts of member m, as the login screens store them (third_<type>). */
    private static Map<String, Object> third(Map<String, Object> m) {
        return row("member_id", m.get("id"), "QQ", text(m.get("third_QQ")), "WeiXin", text(m.get("third_WeiXin")),
                "WeiBo", text(m.get("third_Weibo")));
    }

    /**
     * A refused bind or unbind still carries the member's accounts: the app stores the data of
     * every answer to these two calls and shows its message.
     */
    private static Map<String, Object> refused(String message, Map<String, Object> m) {
        Map<String, Object> reply = Reply.error(1, message);
        reply.put("data", third(m));
        return reply;
    }

    private Object bindThird(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        String column = "third_" + r.need("third_type");
        String thirdId = r.need("third_id");
        Map<String, Object> holder = r.store.find(Store.MEMBER, column, thirdId);
        if (holder != null && holder != m) {
            return refused("该第三方帐号已被其他帐号绑定", m);
        }
        if (!text(m.get(column)).isEmpty()) {
            return refused("已绑定该类型的帐号", m);
        }
        m.put(column, thirdId);
        return Reply.ok("绑定成功", third(m));
    }

    private Object unbindThird(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        String column = "third_" + r.need("third_type");
        if (!r.need("third_id").equals(m.get(column))) {
            return refused("未绑定该帐号", m);
        }
        m.put(column, "");
        return Reply.ok("解绑成功", third(m));
    }

    /** The old password must be right and the code the last one sent to the member's phone. */
    private Object updatePassword(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        if (!AccountEndpoints.decrypt(r.need("old_password"), AccountEndpoints.SETTINGS_PASSWORD_KEY).equals(m.get("password"))) {
            throw new ApiError("原密码错误");
        }
        AccountEndpoints.checkSmsCode(r.store, text(m.get("member_mobile")), r.need("code"), r.need("key_code"));
        m.put("password", AccountEndpoints.decrypt(r.need("new_password"), AccountEndpoints.SETTINGS_PASSWORD_KEY));
        return Reply.ok("密码修改成功，请重新登录", "");
    }

    // ---- diamonds, points, vouchers ----

    private Object exchangeVoucher(Request r) {
        String name = r.need("member_real_name");
        if (r.store.find(Store.MEMBER, "member_real_name", name) == null) {
            throw new ApiError("用户不存在");
        }
        Map<String, Object> v = r.store.find(VOUCHER, "key", r.need("key").trim());
        if (v == null) {
            throw new ApiError("兑换码不存在");
        }
        if (v.get("member_real_name") != null) {
            throw new ApiError("该兑换码已被使用");
        }
        long now = now();
        v.put("member_real_name", name);
        v.put("status", 1L);
        v.put("date", now);
        v.put("edit_time", now);
        v.put("now_time", now);
        v.put("end_time", now + 86400L * num(v.get("days")));
        v.put("time", System.currentTimeMillis());
        return Reply.ok("兑换成功，获得" + v.get("name"), "");
    }

    // ---- daily tasks ----

    /** Today's tasks of member_id, each with done 0 or 1 (JSON text, as the task page reads it). */
    private Object tasks(Request r) {
        try {
            return Reply.ok(json.writeValueAsString(taskList(r)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The task page the web view opens: today's tasks of member_id and their state. */
    private Object taskPage(Request r) {
        StringBuilder body = new StringBuilder("<ul>");
        for (Map<String, Object> t : taskList(r)) {
            body.append("<li>").append(StartEndpoints.html(text(t.get("title"))))
                    .append(num(t.get("score")) > 0 ? " +" + t.get("score") + "积分" : "")
                    .append(num(t.get("done")) == 1 ? " 已完成" : " 未完成").append("</li>");
        }
        return StartEndpoints.page("每日任务", body.append("</ul>").toString());
    }

    private static List<Map<String, Object>> taskList(Request r) {
        Map<String, Object> m = AccountEndpoints.member(r);
        long id = num(m.get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("task", "open_game", "title", "在游戏中打开语音球", "score", VOICE_BALL_TASK_SCORE,
                "done", doneToday(r.store, id, "open_game") ? 1 : 0));
        list.add(row("task", "complete_info", "title", "完善个人资料", "score", 0,
                "done", !text(m.get("member_photo")).isEmpty() && !text(m.get("member_sign")).isEmpty() ? 1 : 0));
        list.add(row("task", "build_sociaty", "title", "加入或创建公会", "score", 0,
                "done", num(m.get("sociaty_id")) > 0 ? 1 : 0));
        return list;
    }

    /** The voice-ball task: points once a day. */
    private Object voiceBallTask(Request r) {
        long id = num(AccountEndpoints.member(r).get("id"));
        if (doneToday(r.store, id, "open_game")) {
            return Reply.ok("今日任务已完成", "");
        }
        r.store.insert(TASK_DONE, row("member_id", id, "task", "open_game", "day", today()));
        score(r.store, id, VOICE_BALL_TASK_SCORE, "每日任务:打开语音球");
        return Reply.ok("任务完成，获得" + VOICE_BALL_TASK_SCORE + "积分", "");
    }

    /** A row of the member's points log: points earned (spent, below 0) for what description says. */
    static void score(Store s, long member, long points, String description) {
        s.insert(SCORE, row("member_id", member, "score", points, "description", description,
                "created", date(now()), "time", System.currentTimeMillis()));
    }

    private static boolean doneToday(Store s, long member, String task) {
        for (Map<String, Object> t : s.where(TASK_DONE, "member_id", member)) {
            if (task.equals(t.get("task")) && today().equals(t.get("day"))) {
                return true;
            }
        }
        return false;
    }

    // ---- favourites ----

    /** The member's favourites, newest first, whose post title or content holds search_key. */
    private Object collects(Request r) {
        long member = r.lng("member_id", 0);
        String key = text(r.str("search_key")).trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(r.store.where(COLLECT, "member_id", member))) {
            Map<String, Object> post = r.store.find("circle", "id", c.get("circle_id"));
            Map<String, Object> item = row("id", c.get("id"), "obj_id", num(c.get("circle_id")),
                    "type_id", COLLECT_POST, "member_id", member, "add_time", num(c.get("add_time")),
                    "edit_time", num(c.get("add_time")), "status", 0L, "del_status", post == null
                            || "1".equals(String.valueOf(post.get("del_status"))) ? 1 : 0);
            if (post != null) {
                Map<String, Object> guild = r.store.find("sociaty", "id", post.get("sociaty_id"));
                item.put("title", text(post.get("title")));
                item.put("content", text(post.get("content")));
                item.put("images", text(post.get("images")));
                item.put("voice", text(post.get("voice")));
                item.put("comment_num", num(post.get("comment_num")));
                item.put("favour_num", num(post.get("favour_num")));
                item.put("circle_member_id", num(post.get("member_id")));
                item.put("circle_add_time", num(post.get("add_time")));
                item.put("member_nick_name", text(post.get("member_nick_name")));
                item.put("member_photo", text(post.get("member_photo")));
                item.put("sociaty_id", num(post.get("sociaty_id")));
                item.put("sociaty_name", guild == null ? "" : text(guild.get("sociaty_name")));
                item.put("sociaty_image", guild == null ? "" : text(guild.get("sociaty_image")));
            }
            if (key.isEmpty() || text(item.get("title")).contains(key) || text(item.get("content")).contains(key)) {
                out.add(item);
            }
        }
        return Reply.page(out, r);
    }

    private Object deleteCollect(Request r) {
        Map<String, Object> c = r.store.find(COLLECT, "id", r.lng("collect_id", 0));
        if (c == null || num(c.get("member_id")) != r.lng("member_id", 0)) {
            throw new ApiError("收藏不存在");
        }
        r.store.delete(COLLECT, c);
        return Reply.ok("删除成功", "");
    }

    // ---- games and gifts ----

    /**
     * json_contents: the apps on the phone [{member_id, apk_name, game_name, game_version}]; those
     * that are games of the catalogue (by name) become the member's games.
     */
    private Object addOwnGames(Request r) {
        long member = num(AccountEndpoints.member(r).get("id"));
        List<?> apps;
        try {
            apps = json.readValue(r.need("json_contents"), List.class);
        } catch (Exception e) {
            throw new ApiError("参数错误 json_contents");
        }
        for (Object o : apps) {
            Map<?, ?> app = (Map<?, ?>) o;
            Map<String, Object> game = r.store.find("game", "game_cname", app.get("game_name"));
            if (game != null && ownGame(r.store, member, num(game.get("id"))) == null) {
                r.store.insert(OWN_GAME, row("member_id", member, "game_id", num(game.get("id")),
                        "apk_name", text(app.get("apk_name")), "start_time", "", "network_status", 0));
            }
        }
        return Reply.ok("");
    }

    /** MyGameModel rows: the member's games with their catalogue name, logo and gifts left. */
    List<Map<String, Object>> ownGames(Store s, long member) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> own : s.where(OWN_GAME, "member_id", member)) {
            Map<String, Object> game = s.find("game", "id", own.get("game_id"));
            long gifts = 0;
            for (Map<String, Object> g : s.where("gift", "game_id", own.get("game_id"))) {
                gifts += num(g.get("gift_number"));
            }
            out.add(row("member_id", String.valueOf(member), "game_id", num(own.get("game_id")),
                    "game_name", game == null ? "" : text(game.get("game_cname")),
                    "game_log", game == null ? "" : text(game.get("game_log")), "apk_name", text(own.get("apk_name")),
                    "start_time", text(own.get("start_time")), "network_status", num(own.get("network_status")),
                    "is_exist", game == null ? 0 : 1, "gift_number", gifts));
        }
        return out;
    }

    private static Map<String, Object> ownGame(Store s, long member, long game) {
        for (Map<String, Object> own : s.where(OWN_GAME, "member_id", member)) {
            if (num(own.get("game_id")) == game) {
                return own;
            }
        }
        return null;
    }

    /** A game launched from the app: its last start and the network it ran on. */
    private Object gameStarted(Request r) {
        Map<String, Object> own = ownGame(r.store, r.lng("member_id", 0), r.lng("game_id", 0));
        if (own == null) {
            throw new ApiError("游戏不存在");
        }
        own.put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        own.put("network_status", r.integer("network_status", 0));
        return Reply.ok("");
    }

    /**
     * The gift codes member took (UserGiftModel keys), from the table GetGiftKey hands them out
     * from (gift_key: key).
     */
    static List<Map<String, Object>> gifts(Store s, long member) {
        List<Map<String, Object>> taken = s.where("gift_key", "member_id", member);
        List<Map<String, Object>> out = new ArrayList<>();
        long now = now();
        for (Map<String, Object> code : taken) {
            Map<String, Object> gift = s.find("gift", "id", code.get("gift_id"));
            if (gift == null) {
                continue;
            }
            Map<String, Object> game = s.find("game", "id", gift.get("game_id"));
            long end = num(gift.get("gift_etime"));
            out.add(row("gift_key_id", num(code.get("id")), "gift_id", num(gift.get("id")),
                    "gift_key", text(code.get("key")), "gift_name", text(gift.get("gift_name")),
                    "game_id", num(gift.get("game_id")), "game_came", game == null ? "" : text(game.get("game_cname")),
                    "game_log", game == null ? "" : text(game.get("game_log")), "end_time", end,
                    "istimeout", end < now ? 1 : 0, "now_time", now, "edit_time", num(code.get("time")) / 1000,
                    "time", num(code.get("time"))));
        }
        return out;
    }

    private Object ownGifts(Request r) {
        return Reply.list(gifts(r.store, r.lng("member_id", 0)));
    }

    /** A feature switch's status ("1" hides it), "0" for one never set. */
    private Object switchStatus(Request r) {
        Map<String, Object> sw = r.store.find("switch", "switch_code", r.need("switch_code"));
        return Reply.ok(String.valueOf(sw == null ? 0 : num(sw.get("switch_status"))));
    }

    // ---- helpers ----

    private static boolean follows(Store s, long member, long other) {
        for (Map<String, Object> f : s.where("focus", "member_id", member)) {
            if (num(f.get("other_id")) == other) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFriend(Store s, long member, long other) {
        for (Map<String, Object> f : s.where("friend", "member_id", member)) {
            if (num(f.get("member_friend_id")) == other) {
                return true;
            }
        }
        return false;
    }

    static long sum(Store s, String table, String column, long member) {
        long total = 0;
        for (Map<String, Object> row : s.where(table, "member_id", member)) {
            total += num(row.get(column));
        }
        return total;
    }

    /** 1 when one of the member's records in table arrived after seen (ms), else 0. */
    private static int newer(Store s, String table, long member, long seen) {
        return newer(s.where(table, "member_id", member), seen);
    }

    private static int newer(List<Map<String, Object>> rows, long seen) {
        for (Map<String, Object> row : rows) {
            if (num(row.get("time")) > seen) {
                return 1;
            }
        }
        return 0;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
        return out;
    }

    private static int age(long birthday) {
        long years = (now() - birthday) / (365L * 86400);
        return (int) Math.max(0, years);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    static long num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
