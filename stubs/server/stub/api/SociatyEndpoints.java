// Part of the API server stand-in (see ApiServer): the guild ("sociaty") endpoints - guilds and
// their ranking and search, joining, leaving, creating and destroying a guild, its members and
// their positions and power codes, mutes, its chat groups, entered games, banners, sign-in,
// course, photo album, gifts, sharing, and the guild circle (posts, comments, praise, collect,
// top, shield, report).
//
// Positions: -1 president, 1 vice president, 2 manager, 20 member; each has the power codes the
// screens test for (POWERS). A guild's members are the members of its main group (the first
// group made with it); the member row's sociaty_id names the guild a member is in.
package stub.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SociatyEndpoints implements EndpointGroup {

    static final String SOCIATY = "sociaty";
    static final String GROUP = "sociaty_group";
    static final String GROUP_MEMBER = "group_member";
    static final String APPLY = "sociaty_apply";
    static final String COURSE = "sociaty_course";
    static final String SIGN = "sociaty_sign";
    static final String PHOTO = "sociaty_photo";
    static final String PHOTO_PRAISE = "photo_praise";
    static final String GAME = "game";
    static final String SOCIATY_GAME = "sociaty_game";
    static final String GIFT = "gift";
    static final String GIFT_KEY = "gift_key";
    static final String BANNER = "sociaty_banner";
    static final String CIRCLE = "circle";
    static final String COMMENT = "circle_comment";
    static final String PRAISE = "circle_praise";
    static final String COLLECT = "circle_collect";
    static final String SHIELD = "circle_shield";
    static final String INFORM = "inform";

    static final int PRESIDENT = -1, VICE = 1, MANAGER = 2, MEMBER = 20;

    /** Power codes of each position, as the screens look for them. */
    static final Map<Integer, String> POWERS = new LinkedHashMap<>();

    static {
        String manager = "Sociaty_Member_Remove,Sociaty_Group_Manage_BanSpeak,Sociaty_Circle_Shield,"
                + "Sociaty_Circle_Top,Sociaty_Circle_Info_Del";
        String vice = manager + ",Sociaty_Position_Manage,Socitay_Info_Manage,Socitay_Join_Game,"
                + "Sociaty_Group_Manage_DissolveGameMember,Sociaty_Gift_Manage";
        POWERS.put(PRESIDENT, vice);
        POWERS.put(VICE, vice);
        POWERS.put(MANAGER, manager);
        POWERS.put(MEMBER, "");
    }

    static final String[] POSITION_NAMES = {"会长", "副会长", "管理员", "成员"};
    static final int[] POSITION_LEVELS = {PRESIDENT, VICE, MANAGER, MEMBER};
    static final int[] POSITION_SEATS = {1, 2, 5, 500};

    @Override
    public void register(ApiServer s) {
        seed(s.store());
        // guilds: ranking, search, details, join, leave, create, edit, destroy
        s.register("/API/SociatyModule/SearchModule/GetSociatyRankList.aspx", this::rankList);
        s.register("/API/SociatyModule/SearchModule/GetSearchSociaty.aspx", this::search);
        s.register("/API/SociatyModule/InformationModule/GetSociatyById.aspx", this::sociatyById);
        s.register("/API/SociatyModule/JoinSociatyModule/JoinSociaty.aspx", this::join);
        s.register("/API/SociatyModule/JoinSociatyModule/LeaveSociaty.aspx", this::leave);
        s.register("/API/SociatyModule/CreateSociatyModule/CreateSociaty.aspx", this::create);
        s.register("/API/SociatyModule/CreateSociatyModule/CreateSociatyFriendList.aspx", this::friendList);
        s.register("/API/SociatyModule/CreateSociatyModule/UpdateSociatyInfo.aspx", this::updateInfo);
        s.register("/API/SociatyModule/CreateSociatyModule/DestroySociaty.aspx", this::destroy);
        s.register("/API/SociatyModule/CreateSociatyModule/GetSociatyContextList.aspx",
                r -> Reply.list(r.store.rows(BANNER)));
        s.register("/API/SociatyModule/SociatyShare.aspx", this::share);
        s.register("/API/SociatyModule/SociatyInviteCode/GetSociatyInviteCode.aspx", this::invite);
        s.register("/API/SociatyModule/SociatyInviteCode/UpdateSociatyInviteCode.aspx", r -> {
            sociaty(r.store, r.need("sociaty_id")).put("invite", r.need("sociaty_inviteContent"));
            return Reply.ok("修改成功", "");
        });
        s.register("/API/MemberModule/MemberMission/ShareMission.aspx", r -> {
            r.store.insert("share_mission", row("member_id", r.lng("member_id", 0), "time", seconds()));
            return Reply.ok("分享成功", "");
        });
        // members and positions
        s.register("/API/SociatyModule/SociatyMemberModule/GetSociatyMemberList.aspx", this::memberList);
        s.register("/API/SociatyModule/SociatyMemberModule/GetSociatyActiveList.aspx", this::activeList);
        s.register("/API/SociatyModule/SociatyMemberModule/GetSociatyCbList.aspx", this::cbList);
        s.register("/API/SociatyModule/SociatyMemberModule/GetSociatyManagers.aspx", this::managers);
        s.register("/API/SociatyModule/PositionModule/GetMemberPositionList.aspx",
                r -> Reply.ok(powers(level(r.store, r.need("sociaty_id"), r.lng("member_id", 0)))));
        s.register("/API/SociatyModule/CreateSociatyModule/GetPositionSociaty.aspx", this::positions);
        s.register("/API/SociatyModule/SociatyMemberModule/SetSociatyManager.aspx", this::setManager);
        s.register("/API/SociatyModule/SociatyMemberModule/ChangePresident.aspx", this::changePresident);
        s.register("/API/SociatyModule/CreateSociatyModule/DeleteSociatyMember.aspx", this::deleteMembers);
        s.register("/API/SociatyModule/GroupModule/SetGroupGag.aspx", this::gag);
        // chat groups
        s.register("/API/SociatyModule/GroupModule/GetGroupList.aspx", this::groupList);
        s.register("/API/SociatyModule/GroupModule/ApplyJoinGroup.aspx", this::joinGroup);
        s.register("/API/SociatyModule/GroupModule/GetModifyGroupOrder.aspx", this::groupOrder);
        // entered games
        s.register("/API/SociatyModule/CreateSociatyModule/GetSociatyGameList.aspx", this::gameList);
        s.register("/API/SociatyModule/CreateSociatyModule/GetGameInfoByCname.aspx", this::unEnteredGames);
        s.register("/API/SociatyModule/CreateSociatyModule/AddSociatyGame.aspx", this::addGames);
        s.register("/API/SociatyModule/CreateSociatyModule/CancelSociatyGame.aspx", this::deleteGame);
        s.register("/API/SociatyModule/CreateSociatyModule/GetModifyGame.aspx", this::modifyGame);
        // sign-in
        s.register("/API/SociatyModule/SignIn/AddSociatySignIn.aspx", this::signIn);
        s.register("/API/SociatyModule/SignIn/GetSociatySignList.aspx", this::signList);
        s.register("/API/SociatyModule/SignIn/SetSociatySignRemind.aspx", r -> {
            Map<String, Object> m = groupMember(r.store, mainGroup(r.store, r.need("sociaty_id")), r.lng("member_id", 0));
            m.put("sign_remind", r.integer("is_remind", 0));
            return Reply.ok("设置成功", "");
        });
        // course
        s.register("/API/SociatyModule/CourseModule/GteSocaityCourseList.aspx", this::courseList);
        s.register("/API/SociatyModule/CourseModule/AddSociatyCourse.aspx", this::addCourse);
        s.register("/API/SociatyModule/CourseModule/ModiftSociatyCourse.aspx", this::modifyCourse);
        s.register("/API/SociatyModule/CourseModule/DelSociatyCourse.aspx", this::deleteCourse);
        // photo album
        s.register("/API/SociatyModule/PhotoVideo/GetSociatyPhotoList.aspx", this::photoList);
        s.register("/API/SociatyModule/PhotoVideo/AddSociatyPhoto.aspx", this::addPhoto);
        s.register("/API/SociatyModule/PhotoVideo/AuditSociatyPhoto.aspx", this::auditPhotos);
        s.register("/API/SociatyModule/PhotoVideo/DeleteSociatyPhoto.aspx", this::deletePhotos);
        s.register("/API/SociatyModule/PhotoVideo/UpdateSociatyPhotoPraise.aspx", this::praisePhoto);
        // gifts
        s.register("/API/SociatyModule/GiftModule/GetExclusiveGiftList.aspx", r -> giftList(r, 2));
        s.register("/API/SociatyModule/GiftModule/GetPrivilegeGiftList.aspx", r -> giftList(r, 1));
        s.register("/API/SociatyModule/GiftModule/GetGiftDetailsById.aspx", this::giftDetail);
        s.register("/API/DiscoverModule/Game/GetGiftKey.aspx", this::giftKey);
        // circle
        s.register("/API/SociatyModule/CircleModule/GetCircleSociatyNewsList.aspx", this::circleList);
        s.register("/API/SociatyModule/CircleModule/GetCircleSociatyNewsById.aspx", this::circleDetail);
        s.register("/API/SociatyModule/CircleModule/CreateCircleSociatyNews.aspx", this::createCircle);
        s.register("/API/SociatyModule/CircleModule/DelCircleSociaty.aspx", this::deleteCircle);
        s.register("/API/SociatyModule/CircleModule/UpdateCircleSociatyPraise.aspx", this::praiseCircle);
        s.register("/API/SociatyModule/CircleModule/AddUserCollect.aspx", this::collect);
        s.register("/API/SociatyModule/CircleModule/SetCircleSociatyTop.aspx", this::setTop);
        s.register("/API/SociatyModule/CircleModule/SetCircleSociatyShield.aspx", this::shield);
        s.register("/API/SociatyModule/CircleModule/GetCircleSociatyShield.aspx", this::shieldList);
        s.register("/API/SociatyModule/CircleModule/AddCircleSociatyComment.aspx", this::comment);
        s.register("/API/MineModule/Circle/DelCircleComment.aspx", this::deleteComment);
        s.register("/API/SociatyModule/CircleModule/AddInformInfo.aspx", r -> {
            r.store.insert(INFORM, row("member_id", r.lng("member_id", 0), "model_name", r.str("model_name"),
                    "type_name", r.str("type_name"), "by_obj_type_name", r.str("by_obj_type_name"),
                    "by_obj_id", r.lng("by_obj_id", 0), "by_obj_names", r.str("by_obj_names"),
                    "reason", r.str("reason"), "add_time", seconds()));
            return Reply.ok("举报成功", "");
        });
    }

    /** A fresh server: the game catalogue, the banner pictures and each game's guild gifts. */
    private static void seed(Store store) {
        String[][] games = {{"王者荣耀", "moba"}, {"阴阳师", "rpg"}, {"球球大作战", "casual"}, {"梦幻西游", "rpg"}};
        for (String[] g : games) {
            Map<String, Object> game = store.insert(GAME, row("game_cname", g[0], "game_type", g[1],
                    "game_log", "", "game_adown", ""));
            game.put("game_id", game.get("id"));
            store.insert(GIFT, row("game_id", game.get("id"), "gift_type", 1, "gift_name", g[0] + "特权礼包",
                    "gift_content", "金币x100", "gift_number", 3, "gift_price", "100", "discount", "50",
                    "gift_method", "在游戏内设置-兑换码处输入", "gift_stime", now() / 1000,
                    "gift_etime", now() / 1000 + 30L * 86400));
            store.insert(GIFT, row("game_id", game.get("id"), "gift_type", 2, "gift_name", g[0] + "公会礼包",
                    "gift_content", "钻石x10", "gift_number", 3, "gift_price", "0", "discount", "0",
                    "gift_method", "在游戏内公会界面兑换", "gift_stime", now() / 1000,
                    "gift_etime", now() / 1000 + 30L * 86400));
        }
        for (int i = 1; i <= 3; i++) {
            store.insert(BANNER, row("context_photo", "banner_" + i + ".png", "explains", "背景" + i,
                    "status", "1", "del_status", "0"));
        }
    }

    // ---- guilds

    private Object rankList(Request r) {
        List<Map<String, Object>> all = sociaties(r.store);
        all.sort(Comparator.comparingInt((Map<String, Object> m) -> count(r.store, m)).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("SociatyInfo", all);
        List<Map<String, Object>> words = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (words.size() < 6) {
                words.add(row("name", m.get("sociaty_name")));
            }
        }
        data.put("HotWodes", words);
        List<Map<String, Object>> joins = new ArrayList<>();
        for (Map<String, Object> gm : r.store.rows(GROUP_MEMBER)) {
            Map<String, Object> g = r.store.find(GROUP, "id", gm.get("group_id"));
            Map<String, Object> m = r.store.member(num(gm.get("member_id")));
            if (g != null && Integer.valueOf(1).equals(g.get("main")) && m != null) {
                Map<String, Object> s = r.store.find(SOCIATY, "id", g.get("group_sociaty"));
                joins.add(0, row("join_time", gm.get("add_time"), "member_id", m.get("id"),
                        "member_nick_name", m.get("member_nick_name"), "member_photo", m.get("member_photo"),
                        "member_sex", m.get("member_sex"), "member_real_name", m.get("member_real_name"),
                        "sociaty_id", s.get("id"), "sociaty_name", s.get("sociaty_name")));
            }
        }
        data.put("ScoaityDanmaku", joins);
        return Reply.ok(data);
    }

    private Object search(Request r) {
        String condition = r.need("condition").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : sociaties(r.store)) {
            if (String.valueOf(m.get("sociaty_name")).contains(condition)
                    || String.valueOf(m.get("sociaty_short_id")).equals(condition)) {
                found.add(m);
            }
        }
        return Reply.page(found, r);
    }

    private Object sociatyById(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long member = r.lng("member_id", 0);
        long sid = num(s.get("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : r.store.where(GROUP, "group_sociaty", sid)) {
            groups.add(sociatyGroupModel(r.store, g, member));
        }
        data.put("SociatyGroupInfo", groups);
        data.put("SociatyCourse", courses(r.store, sid));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> gm : r.store.where(GROUP_MEMBER, "group_id", mainGroup(r.store, sid).get("id"))) {
            members.add(memberModel(r.store, gm));
        }
        data.put("SociatyMembers", members);
        data.put("SociatyPhotoInfo", photos(r.store, sid, 1, member));
        data.put("SociatyInfo", societyModel(r.store, s));
        data.put("SociatyGift", gifts(r.store, sid, 2));
        data.put("SociatyCircle", circles(r.store, sid, member, 0));
        data.put("toDay_isSign", signedToday(r.store, sid, member));
        data.put("show_manage", member != 0 && !powers(level(r.store, sid, member)).isEmpty());
        return Reply.ok(data);
    }

    /** Joins the guild, or files an application when the guild verifies new members. */
    private Object join(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        Map<String, Object> m = member(r.store, r.lng("member_id", 0));
        if (num(m.get("sociaty_id")) > 0) {
            throw new ApiError("你已加入公会");
        }
        Map<String, Object> main = mainGroup(r.store, s.get("id"));
        Map<String, Object> reply = sociatyDetailModel(main);
        if ("1".equals(String.valueOf(s.get("sociaty_verify")))) {
            // group_check "1" tells the app the application waits for the guild's approval
            r.store.insert(APPLY, row("sociaty_id", s.get("id"), "member_id", m.get("id"), "add_time", seconds()));
            reply.put("group_check", "1");
            return Reply.ok("入会申请发送成功！", reply);
        }
        enter(r.store, s, main, m, MEMBER);
        reply.put("group_check", "0");
        return Reply.ok("加入成功", reply);
    }

    private Object leave(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        Map<String, Object> m = member(r.store, r.lng("member_id", 0));
        int level = level(r.store, s.get("id"), num(m.get("id")));
        if (level == PRESIDENT) {
            throw new ApiError("会长不能退出公会");
        }
        if (level == 0) {
            throw new ApiError("你不是该公会成员");
        }
        quit(r.store, s, m);
        return Reply.ok("已退出公会", "");
    }

    private Object create(Request r) {
        Map<String, Object> m = member(r.store, r.lng("member_id", 0));
        String name = r.need("sociaty_name").trim();
        if (num(m.get("sociaty_id")) > 0) {
            throw new ApiError("你已加入公会");
        }
        if (r.store.find(SOCIATY, "sociaty_name", name) != null) {
            throw new ApiError("公会名称已存在");
        }
        Map<String, Object> s = r.store.insert(SOCIATY, row("sociaty_name", name,
                "sociaty_image", nz(r.str("sociaty_image")), "sociaty_desc", nz(r.str("sociaty_desc")),
                "sociaty_verify", nz(r.str("sociaty_verify")), "group_check", nz(r.str("group_check")),
                "sociaty_banner", nz(r.str("sociaty_banner")), "sociaty_owner", m.get("id"),
                "sociaty_time", seconds(), "sociaty_level_id", "1", "sociaty_level_name", "Lv1",
                "sociaty_authentication", "0", "level_photo", "", "invite", ""));
        s.put("sociaty_short_id", 1000 + r.store.rows(SOCIATY).size());
        Map<String, Object> main = found(r.store, s, m);
        String friends = r.str("sociaty_friends");
        if (friends != null) {
            for (String f : friends.split(",")) {
                if (!f.trim().isEmpty()) {
                    r.store.insert("sociaty_invite", row("sociaty_id", s.get("id"), "member_id", f.trim(),
                            "inviter", m.get("id"), "add_time", seconds()));
                }
            }
        }
        return Reply.ok("创建成功", sociatyDetailModel(main));
    }

    /** The member's friends (rows of "friend": member_id, member_friend_id) to invite. */
    private Object friendList(Request r) {
        long me = r.lng("member_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.store.where("friend", "member_id", me)) {
            Map<String, Object> m = r.store.member(num(f.get("member_friend_id")));
            if (m != null) {
                Map<String, Object> row = memberModel(r.store, row("member_id", m.get("id")));
                row.put("member_friend_id", m.get("id"));
                out.add(row);
            }
        }
        return Reply.list(out);
    }

    private Object updateInfo(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Socitay_Info_Manage");
        for (String k : new String[]{"sociaty_image", "sociaty_desc", "sociaty_verify", "group_check",
                "sociaty_banner", "sociaty_name"}) {
            String v = r.str(k);
            if (v != null && !v.isEmpty()) {
                s.put(k, v);
            }
        }
        return Reply.ok("修改成功", "");
    }

    private Object destroy(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        if (level(r.store, s.get("id"), r.lng("member_id", 0)) != PRESIDENT) {
            throw new ApiError("只有会长可以解散公会");
        }
        for (Map<String, Object> g : r.store.where(GROUP, "group_sociaty", s.get("id"))) {
            for (Map<String, Object> gm : r.store.where(GROUP_MEMBER, "group_id", g.get("id"))) {
                r.store.delete(GROUP_MEMBER, gm);
            }
            r.store.delete(GROUP, g);
        }
        for (Map<String, Object> m : r.store.where(Store.MEMBER, "sociaty_id", s.get("id"))) {
            m.put("sociaty_id", 0);
        }
        r.store.delete(SOCIATY, s);
        return Reply.ok("公会已解散", "");
    }

    private Object share(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        return Reply.ok(row("title", s.get("sociaty_name"), "content", s.get("sociaty_desc"),
                "img", s.get("sociaty_image"), "url", "/share/sociaty.aspx?id=" + s.get("id")));
    }

    /** The guild's invite text (inviteCode, empty until edited) and the default one. */
    private Object invite(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        String invite = nz((String) s.get("invite"));
        return Reply.ok(row("sociaty_inviteCode", String.valueOf(s.get("sociaty_short_id")),
                "sociaty_inviteContent", invite, "inviteCode", invite, "sociaty_name", s.get("sociaty_name"),
                "defaultinviteContent", "快来加入" + s.get("sociaty_name") + "，一起玩吧！",
                "url", "/share/sociaty.aspx?id=" + s.get("id")));
    }

    // ---- members and positions

    private Object memberList(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        String name = r.str("name");
        int gag = r.integer("join_group_gag", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : sortedByLevel(r.store.where(GROUP_MEMBER, "group_id", g.get("id")))) {
            Map<String, Object> m = memberModel(r.store, gm);
            if (name != null && !name.isEmpty() && !String.valueOf(m.get("member_nick_name")).contains(name)) {
                continue;
            }
            if (gag == 1 && !"1".equals(m.get("gag"))) {
                continue;
            }
            out.add(m);
        }
        Map<String, Object> reply = Reply.page(out, r);
        // the viewer's power codes in the group's guild; with any, the list offers its menu
        String powers = powers(level(r.store, g.get("group_sociaty"), r.lng("member_id", 0)));
        reply.put("power_codes", powers);
        reply.put("jurisdiction", !powers.isEmpty());
        return reply;
    }

    private Object activeList(Request r) {
        List<Map<String, Object>> out = members(r.store, r.need("sociaty_id"));
        out.sort(Comparator.comparingInt((Map<String, Object> m) -> (Integer) m.get("active")).reversed());
        return Reply.page(out, r);
    }

    private Object cbList(Request r) {
        List<Map<String, Object>> out = members(r.store, r.need("sociaty_id"));
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> Long.parseLong((String) m.get("integral_num"))).reversed());
        return Reply.page(out, r);
    }

    private Object managers(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members(r.store, r.need("sociaty_id"))) {
            if (!"20".equals(m.get("member_level"))) {
                out.add(row("level_id", m.get("member_level"), "member_nick_name", m.get("member_nick_name"),
                        "member_id", m.get("member_id")));
            }
        }
        return Reply.list(out);
    }

    private Object positions(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < POSITION_LEVELS.length; i++) {
            int now = 0;
            for (Map<String, Object> gm : r.store.where(GROUP_MEMBER, "group_id", g.get("id"))) {
                if (num(gm.get("level")) == POSITION_LEVELS[i]) {
                    now++;
                }
            }
            out.add(row("level", POSITION_LEVELS[i], "level_name", POSITION_NAMES[i], "now_level", now,
                    "sum_level", POSITION_SEATS[i], "power_codes", POWERS.get(POSITION_LEVELS[i])));
        }
        return Reply.list(out);
    }

    /** Sets other_id's position (type = level) in the group; 20 makes them a plain member again. */
    private Object setManager(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        long me = r.lng("member_id", 0);
        int type = r.integer("type", MEMBER);
        need(r.store, g.get("group_sociaty"), me, "Sociaty_Position_Manage");
        Map<String, Object> other = groupMember(r.store, g, r.lng("other_id", 0));
        int mine = num(groupMember(r.store, g, me).get("level")) == PRESIDENT ? PRESIDENT : VICE;
        if (num(other.get("level")) == PRESIDENT || (mine != PRESIDENT && num(other.get("level")) <= mine)
                || type == PRESIDENT || (mine != PRESIDENT && type <= mine)) {
            throw new ApiError("你没有对应的权限");
        }
        int seats = POSITION_SEATS[Arrays.binarySearch(POSITION_LEVELS, type)];
        if (r.store.where(GROUP_MEMBER, "group_id", g.get("id")).stream()
                .filter(x -> num(x.get("level")) == type).count() >= seats) {
            throw new ApiError("该职位人数已满");
        }
        other.put("level", type);
        return Reply.ok("设置成功", "");
    }

    private Object changePresident(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        Map<String, Object> me = member(r.store, r.lng("member_id", 0));
        Map<String, Object> g = mainGroup(r.store, s.get("id"));
        Map<String, Object> mine = groupMember(r.store, g, num(me.get("id")));
        if (num(mine.get("level")) != PRESIDENT) {
            throw new ApiError("只有会长可以转让公会");
        }
        if (!AccountEndpoints.decrypt(r.need("loginPwd"), AccountEndpoints.SETTINGS_PASSWORD_KEY).equals(me.get("password"))) {
            throw new ApiError("密码错误");
        }
        Map<String, Object> other = groupMember(r.store, g, r.lng("other_id", 0));
        other.put("level", PRESIDENT);
        mine.put("level", MEMBER);
        s.put("sociaty_owner", other.get("member_id"));
        g.put("group_owner", other.get("member_id"));
        g.put("group_master", other.get("member_id"));
        return Reply.ok("转让成功", "");
    }

    /** Removes other_ids from the group; from the main group that is leaving the guild. */
    private Object deleteMembers(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        long me = r.lng("member_id", 0);
        need(r.store, g.get("group_sociaty"), me, "Sociaty_Member_Remove");
        int mine = level(r.store, g.get("group_sociaty"), me);
        Map<String, Object> s = r.store.find(SOCIATY, "id", g.get("group_sociaty"));
        for (String id : r.need("other_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> gm = groupMember(r.store, g, Long.parseLong(id.trim()));
            if (num(gm.get("level")) <= mine) {
                throw new ApiError("你没有对应的权限");
            }
            if (Integer.valueOf(1).equals(g.get("main"))) {
                quit(r.store, s, r.store.member(num(gm.get("member_id"))));
            } else {
                r.store.delete(GROUP_MEMBER, gm);
            }
        }
        return Reply.ok("移除成功", "");
    }

    /** Mutes (join_group_gag 1) or unmutes (0) the members other_id names (comma separated). */
    private Object gag(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        long me = r.lng("member_id", 0);
        need(r.store, g.get("group_sociaty"), me, "Sociaty_Group_Manage_BanSpeak");
        int mine = level(r.store, g.get("group_sociaty"), me);
        int gag = r.integer("join_group_gag", 0);
        for (String id : r.need("other_id").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> gm = groupMember(r.store, g, Long.parseLong(id.trim()));
            if (gag == 1 && num(gm.get("level")) <= mine) {
                throw new ApiError("你没有对应的权限");
            }
            gm.put("gag", String.valueOf(gag));
        }
        return Reply.ok(gag == 1 ? "禁言成功" : "已解除禁言", "");
    }

    // ---- chat groups

    private Object groupList(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        List<Map<String, Object>> groups = new ArrayList<>(r.store.where(GROUP, "group_sociaty", s.get("id")));
        groups.sort(Comparator.comparingLong(g -> num(g.get("group_order"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            Map<String, Object> m = groupModel(r.store, g);
            m.put("is_join", r.store.where(GROUP_MEMBER, "group_id", g.get("id")).stream()
                    .anyMatch(x -> num(x.get("member_id")) == me) ? 1 : 0);
            out.add(m);
        }
        Map<String, Object> reply = Reply.list(out);
        // those who may order the groups get the order button
        reply.put("jurisdiction", powers(level(r.store, s.get("id"), me)).contains("Sociaty_Group_Manage_DissolveGameMember"));
        return reply;
    }

    private Object joinGroup(Request r) {
        Map<String, Object> g = group(r.store, r.lng("group_id", 0));
        Map<String, Object> m = member(r.store, r.lng("member_id", 0));
        if (num(m.get("sociaty_id")) != num(g.get("group_sociaty"))) {
            throw new ApiError("你不是该公会成员");
        }
        if (r.store.where(GROUP_MEMBER, "group_id", g.get("id")).stream()
                .anyMatch(x -> num(x.get("member_id")) == num(m.get("id")))) {
            throw new ApiError("你已在该群中");
        }
        if ("1".equals(String.valueOf(g.get("group_check")))) {
            r.store.insert("group_apply", row("group_id", g.get("id"), "member_id", m.get("id"), "add_time", seconds()));
            return Reply.ok("申请已提交,等待审核", null);
        }
        r.store.insert(GROUP_MEMBER, row("group_id", g.get("id"), "member_id", m.get("id"), "level", MEMBER,
                "gag", "0", "add_time", seconds(), "active", 0, "integral_num", "0"));
        return Reply.ok("加入成功", sociatyGroupModel(r.store, g, num(m.get("id"))));
    }

    private Object groupOrder(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Sociaty_Group_Manage_DissolveGameMember");
        // "id|order" items, comma separated
        for (String item : r.need("grouporders").split(",")) {
            String[] idOrder = item.split("\\|");
            Map<String, Object> g = r.store.find(GROUP, "id", idOrder[0].trim());
            if (g != null && idOrder.length > 1 && same(g.get("group_sociaty"), s.get("id"))) {
                g.put("group_order", Integer.parseInt(idOrder[1].trim()));
            }
        }
        return Reply.ok("排序成功", "");
    }

    // ---- entered games

    private Object gameList(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sg : r.store.where(SOCIATY_GAME, "sociaty_id", s.get("id"))) {
            Map<String, Object> game = r.store.find(GAME, "id", sg.get("game_id"));
            Map<String, Object> m = row("id", String.valueOf(sg.get("id")), "game_id", String.valueOf(game.get("id")),
                    "game_log", game.get("game_log"), "game_cname", game.get("game_cname"),
                    "game_adown", sg.get("game_adown"), "group_id", 0, "group_number", 0);
            out.add(m);
        }
        return Reply.page(out, r);
    }

    private Object unEnteredGames(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        String cname = nz(r.str("cname"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> game : r.store.rows(GAME)) {
            boolean entered = r.store.where(SOCIATY_GAME, "sociaty_id", s.get("id")).stream()
                    .anyMatch(sg -> same(sg.get("game_id"), game.get("id")));
            if (!entered && String.valueOf(game.get("game_cname")).contains(cname)) {
                out.add(row("id", String.valueOf(game.get("id")), "game_id", String.valueOf(game.get("id")),
                        "game_log", game.get("game_log"), "game_adown", game.get("game_adown"),
                        "game_cname", game.get("game_cname")));
            }
        }
        return Reply.page(out, r);
    }

    private Object addGames(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Socitay_Join_Game");
        for (String id : r.need("game_ids").split(",")) {
            Map<String, Object> game = r.store.find(GAME, "id", id.trim());
            if (game == null) {
                throw new ApiError("游戏不存在");
            }
            if (r.store.where(SOCIATY_GAME, "sociaty_id", s.get("id")).stream()
                    .noneMatch(sg -> same(sg.get("game_id"), game.get("id")))) {
                r.store.insert(SOCIATY_GAME, row("sociaty_id", s.get("id"), "game_id", game.get("id"),
                        "game_adown", game.get("game_adown")));
            }
        }
        return Reply.ok("入驻成功", "");
    }

    private Object deleteGame(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Socitay_Join_Game");
        boolean gone = false;
        for (String id : r.need("game_id").split(",")) {
            for (Map<String, Object> sg : r.store.where(SOCIATY_GAME, "sociaty_id", s.get("id"))) {
                if (same(sg.get("game_id"), id.trim()) || same(sg.get("id"), id.trim())) {
                    gone |= r.store.delete(SOCIATY_GAME, sg);
                }
            }
        }
        if (!gone) {
            throw new ApiError("游戏不存在");
        }
        return Reply.ok("删除成功", "");
    }

    private Object modifyGame(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Socitay_Join_Game");
        Map<String, Object> sg = r.store.find(SOCIATY_GAME, "id", r.need("sociaty_game_id"));
        if (sg == null || !same(sg.get("sociaty_id"), s.get("id"))) {
            throw new ApiError("游戏不存在");
        }
        sg.put("game_adown", nz(r.str("game_adown")));
        return Reply.ok("修改成功", "");
    }

    // ---- sign-in

    private Object signIn(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        if (level(r.store, s.get("id"), me) == 0) {
            throw new ApiError("你不是该公会成员");
        }
        if (signedToday(r.store, num(s.get("id")), me)) {
            throw new ApiError("今天已签到");
        }
        long continuous = 1;
        Map<String, Object> last = lastSign(r.store, num(s.get("id")), me);
        if (last != null && day(num(last.get("sign_time"))) == day(seconds()) - 1) {
            continuous = num(last.get("continuous_sign")) + 1;
        }
        Map<String, Object> sign = r.store.insert(SIGN, row("sign_member", me,
                "sign_sociaty", String.valueOf(s.get("id")), "sign_time", seconds(), "continuous_sign", continuous));
        Map<String, Object> gm = groupMember(r.store, mainGroup(r.store, s.get("id")), me);
        gm.put("active", num(gm.get("active")) + 1);
        gm.put("integral_num", String.valueOf(Long.parseLong(String.valueOf(gm.get("integral_num"))) + 5));
        return Reply.ok("签到成功", sign);
    }

    /** The member's sign-ins of the month sign_time falls in (ms; 0 = this month). */
    private Object signList(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        long t = r.lng("sign_time", 0);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(t > 0 ? (t < 100000000000L ? t * 1000 : t) : now());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sign : r.store.where(SIGN, "sign_member", me)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(num(sign.get("sign_time")) * 1000);
            if (same(sign.get("sign_sociaty"), s.get("id")) && c.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && c.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                list.add(sign);
            }
        }
        Map<String, Object> last = lastSign(r.store, num(s.get("id")), me);
        Map<String, Object> gm = groupMember(r.store, mainGroup(r.store, s.get("id")), me);
        return Reply.ok(row("sign_remind", gm.get("sign_remind") == null ? 0 : gm.get("sign_remind"),
                "continuous_sign", last == null || day(num(last.get("sign_time"))) < day(seconds()) - 1 ? 0
                        : last.get("continuous_sign"),
                "member_sign_list", list, "toDay_isSign", signedToday(r.store, num(s.get("id")), me)));
    }

    // ---- course

    private Object courseList(Request r) {
        return Reply.list(courses(r.store, num(sociaty(r.store, r.need("sociaty_id")).get("id"))));
    }

    private Object addCourse(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        need(r.store, s.get("id"), me, "Socitay_Info_Manage");
        Map<String, Object> c = r.store.insert(COURSE, row("socaity_id", s.get("id"), "member_id", me,
                "course_time", time(r.need("course_time")), "course_content", r.need("course_content"),
                "add_time", seconds(), "edit_time", seconds(), "status", 1, "del_status", 0));
        c.put("time", c.get("course_time"));
        return Reply.ok("添加成功", "");
    }

    private Object modifyCourse(Request r) {
        Map<String, Object> c = course(r);
        c.put("course_content", r.need("course_content"));
        c.put("course_time", time(r.need("course_time")));
        c.put("time", c.get("course_time"));
        c.put("edit_time", seconds());
        return Reply.ok("修改成功", "");
    }

    private Object deleteCourse(Request r) {
        r.store.delete(COURSE, course(r));
        return Reply.ok("删除成功", "");
    }

    private Map<String, Object> course(Request r) {
        Map<String, Object> c = r.store.find(COURSE, "id", r.need("course_id"));
        if (c == null) {
            throw new ApiError("历程不存在");
        }
        need(r.store, c.get("socaity_id"), r.lng("member_id", 0), "Socitay_Info_Manage");
        return c;
    }

    // ---- photo album

    /** is_audit "1": the passed photos; "0": those waiting for audit (managers only). */
    private Object photoList(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        int status = "0".equals(r.str("is_audit")) ? 0 : 1;
        if (status == 0) {
            need(r.store, s.get("id"), me, "Socitay_Info_Manage");
        }
        List<Map<String, Object>> out = photos(r.store, num(s.get("id")), status, me);
        int top = r.integer("top", 0);
        if (top > 0) {
            return Reply.list(out.subList(0, Math.min(top, out.size())));
        }
        Map<String, Object> reply = Reply.page(out, r);
        // those who audit and delete photos get the album's menu
        reply.put("jurisdiction", powers(level(r.store, s.get("id"), me)).contains("Socitay_Info_Manage"));
        return reply;
    }

    /** Photo_obj: "url$text" items, separated by "|"; managers' photos need no audit. */
    private Object addPhoto(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        int level = level(r.store, s.get("id"), me);
        if (level == 0) {
            throw new ApiError("你不是该公会成员");
        }
        int status = powers(level).contains("Socitay_Info_Manage") ? 1 : 0;
        for (String item : r.need("Photo_obj").split("\\|")) {
            String[] parts = item.split("\\$", 2);
            r.store.insert(PHOTO, row("photo", parts[0], "photo_context", parts.length > 1 ? parts[1] : "",
                    "sociaty_id", s.get("id"), "member_id", me, "status", status, "del_status", 0,
                    "add_time", seconds(), "edit_time", seconds(), "audit_time", status == 1 ? seconds() : 0,
                    "member_audit", status == 1 ? me : 0));
        }
        return Reply.ok(status == 1 ? "上传成功" : "上传成功,等待审核", "");
    }

    /** Is_pass "1" passes the photos, anything else refuses (deletes) them. */
    private Object auditPhotos(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        need(r.store, s.get("id"), me, "Socitay_Info_Manage");
        boolean pass = "1".equals(r.str("Is_pass"));
        for (Map<String, Object> p : photosByIds(r.store, s, r.need("photo_ids"))) {
            if (pass) {
                p.put("status", 1);
                p.put("audit_time", seconds());
                p.put("member_audit", me);
            } else {
                r.store.delete(PHOTO, p);
            }
        }
        return Reply.ok(pass ? "审核通过" : "已拒绝", "");
    }

    private Object deletePhotos(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        need(r.store, s.get("id"), r.lng("member_id", 0), "Socitay_Info_Manage");
        for (Map<String, Object> p : photosByIds(r.store, s, r.need("photo_ids"))) {
            r.store.delete(PHOTO, p);
        }
        return Reply.ok("删除成功", "");
    }

    /** is_praise 1 praises the photo, 0 takes the praise back. */
    private Object praisePhoto(Request r) {
        Map<String, Object> p = r.store.find(PHOTO, "id", r.need("photo_id"));
        if (p == null) {
            throw new ApiError("照片不存在");
        }
        long me = r.lng("member_id", 0);
        Map<String, Object> mine = null;
        for (Map<String, Object> x : r.store.where(PHOTO_PRAISE, "photo_id", p.get("id"))) {
            if (num(x.get("member_id")) == me) {
                mine = x;
            }
        }
        if (r.integer("is_praise", 1) == 1) {
            if (mine != null) {
                throw new ApiError("已点赞");
            }
            r.store.insert(PHOTO_PRAISE, row("photo_id", p.get("id"), "member_id", me));
            return Reply.ok("点赞成功", "");
        }
        if (mine != null) {
            r.store.delete(PHOTO_PRAISE, mine);
        }
        return Reply.ok("已取消点赞", "");
    }

    // ---- gifts

    /** One row a game the guild has entered, gift_count its gifts of the type (1 privilege, 2 exclusive). */
    private Object giftList(Request r, int type) {
        Map<Object, Map<String, Object>> games = new LinkedHashMap<>();
        for (Map<String, Object> g : gifts(r.store, num(sociaty(r.store, r.need("sociaty_id")).get("id")), type)) {
            Map<String, Object> game = games.computeIfAbsent(g.get("game_id"), id -> g);
            game.put("gift_count", String.valueOf(num(game.get("gift_count")) + 1));
        }
        return Reply.list(new ArrayList<>(games.values()));
    }

    private Object giftDetail(Request r) {
        Map<String, Object> g = r.store.find(GIFT, "id", r.need("gift_id"));
        if (g == null) {
            throw new ApiError("礼包不存在");
        }
        Map<String, Object> game = r.store.find(GAME, "id", g.get("game_id"));
        int left = r.store.where(GIFT_KEY, "gift_id", g.get("id")).size();
        return Reply.ok(row("id", g.get("id"), "gift_id", g.get("id"), "gift_name", g.get("gift_name"),
                "gift_content", g.get("gift_content"), "gift_desc", g.get("gift_content"),
                "gift_number", num(g.get("gift_number")) - left, "gift_total", g.get("gift_number"),
                "gift_price", g.get("gift_price"), "gift_type", g.get("gift_type"),
                "game_cname", game.get("game_cname"), "game_log", game.get("game_log"),
                "gift_stime", g.get("gift_stime"), "gift_etime", g.get("gift_etime"),
                "gift_method", g.get("gift_method"), "discount", g.get("discount")));
    }

    /**
     * A key of the gift for the member: the one they got before, else a new one while any are left,
     * for its price (discount) in points.
     */
    private Object giftKey(Request r) {
        Map<String, Object> g = r.store.find(GIFT, "id", r.need("gift_id"));
        long me = r.lng("member_id", 0);
        if (g == null) {
            throw new ApiError("礼包不存在");
        }
        List<Map<String, Object>> given = r.store.where(GIFT_KEY, "gift_id", g.get("id"));
        for (Map<String, Object> k : given) {
            if (num(k.get("member_id")) == me) {
                return Reply.ok("你已领取过", k.get("key"));
            }
        }
        if (given.size() >= num(g.get("gift_number"))) {
            throw new ApiError("礼包已领完");
        }
        long cost = num(g.get("discount"));
        if (MineEndpoints.sum(r.store, MineEndpoints.SCORE, "score", me) < cost) {
            throw new ApiError("积分不足，领取该礼包需要" + cost + "积分");
        }
        String key = Long.toString(Math.abs((g.get("id") + ":" + me + ":" + now()).hashCode()), 36).toUpperCase(Locale.ROOT);
        r.store.insert(GIFT_KEY, row("gift_id", g.get("id"), "member_id", me, "key", key));
        if (cost > 0) {
            MineEndpoints.score(r.store, me, -cost, "领取礼包:" + g.get("gift_name"));
        }
        return Reply.ok("领取成功", key);
    }

    // ---- circle

    /** is_own 1: the member's own posts (any guild); else the guild's, pinned ones first. */
    private Object circleList(Request r) {
        long me = r.lng("member_id", 0);
        List<Map<String, Object>> out;
        Map<String, Object> reply;
        if (r.integer("is_own", 0) == 1) {
            out = new ArrayList<>();
            for (Map<String, Object> c : r.store.where(CIRCLE, "member_id", me)) {
                out.add(circleModel(r.store, c, me));
            }
            java.util.Collections.reverse(out);
            reply = Reply.page(out, r);
            reply.put("power_codes", "");
        } else {
            Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
            out = circles(r.store, num(s.get("id")), me, 0);
            reply = Reply.page(out, r);
            reply.put("power_codes", powers(level(r.store, s.get("id"), me)));
        }
        return reply;
    }

    private Object circleDetail(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        long me = r.lng("member_id", 0);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> x : r.store.where(COMMENT, "circle_id", c.get("id"))) {
            Map<String, Object> m = r.store.member(num(x.get("member_id")));
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : x.entrySet()) {
                row.put(e.getKey(), String.valueOf(e.getValue()));
            }
            row.put("member_nick_name", m == null ? "" : m.get("member_nick_name"));
            row.put("member_photo", m == null ? "" : m.get("member_photo"));
            row.put("member_sex", m == null ? "" : String.valueOf(m.get("member_sex")));
            row.put("comment_reply_list", new ArrayList<>());
            comments.add(row);
        }
        Map<String, Object> reply = Reply.ok(row("CircleManage", List.of(circleModel(r.store, c, me)), "CircleCommmet", comments));
        // the viewer's power codes in the post's guild (the post's menu offers what they allow)
        reply.put("power_codes", powers(level(r.store, c.get("sociaty_id"), me)));
        return reply;
    }

    /** sociaty_id 0: the member's own post, in no guild (the players' dynamics list it). */
    private Object createCircle(Request r) {
        long me = r.lng("member_id", 0);
        Map<String, Object> s = r.lng("sociaty_id", 0) == 0 ? row("id", 0L) : sociaty(r.store, r.need("sociaty_id"));
        if (num(s.get("id")) != 0 && level(r.store, s.get("id"), me) == 0) {
            throw new ApiError("你不是该公会成员");
        }
        String title = nz(r.str("title")), images = nz(r.str("images")), voice = nz(r.str("voice"));
        if (title.trim().isEmpty() && images.isEmpty() && voice.isEmpty()) {
            throw new ApiError("内容不能为空");
        }
        r.store.insert(CIRCLE, row("sociaty_id", s.get("id"), "member_id", me, "title", title,
                "images", images, "voice", voice, "add_time", seconds(), "is_top", "0", "top_time", "",
                "longitude", r.str("longitude"), "latitude", r.str("latitude"), "del_status", "0"));
        return Reply.ok("发布成功", "");
    }

    /** The author, or one with Sociaty_Circle_Info_Del in the post's guild, deletes a post. */
    private Object deleteCircle(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        long me = r.lng("member_id", 0);
        if (num(c.get("member_id")) != me) {
            need(r.store, c.get("sociaty_id"), me, "Sociaty_Circle_Info_Del");
        }
        r.store.delete(CIRCLE, c);
        return Reply.ok("删除成功", "");
    }

    /** is_praise "1" praises, "0" takes the praise back. */
    private Object praiseCircle(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        long me = r.lng("member_id", 0);
        Map<String, Object> mine = mark(r.store, PRAISE, c, me);
        if ("0".equals(r.str("is_praise"))) {
            if (mine != null) {
                r.store.delete(PRAISE, mine);
            }
            return Reply.ok("已取消点赞", "");
        }
        if (mine != null) {
            throw new ApiError("已点赞");
        }
        r.store.insert(PRAISE, row("circle_id", c.get("id"), "member_id", me));
        MessageEndpoints.circleInform(r.store, c, me, null);
        return Reply.ok("点赞成功", "");
    }

    /** Collects the post, or takes it out of the collection when it is in already. */
    private Object collect(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        long me = r.lng("member_id", 0);
        Map<String, Object> mine = mark(r.store, COLLECT, c, me);
        if (mine != null) {
            r.store.delete(COLLECT, mine);
            return Reply.ok("已取消收藏", "");
        }
        r.store.insert(COLLECT, row("circle_id", c.get("id"), "member_id", me, "add_time", seconds()));
        return Reply.ok("收藏成功", "");
    }

    private Object setTop(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        need(r.store, c.get("sociaty_id"), r.lng("member_id", 0), "Sociaty_Circle_Top");
        boolean top = "1".equals(r.str("is_top"));
        c.put("is_top", top ? "1" : "0");
        c.put("top_time", top ? String.valueOf(now()) : "");
        return Reply.ok(top ? "置顶成功" : "已取消置顶", "");
    }

    /** is_shield "1" hides member_ids' posts in the guild, "0" shows them again. */
    private Object shield(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        long me = r.lng("member_id", 0);
        need(r.store, s.get("id"), me, "Sociaty_Circle_Shield");
        boolean on = "1".equals(r.str("is_shield"));
        for (String id : r.need("member_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (on && Long.parseLong(id.trim()) == me) {
                throw new ApiError("不能屏蔽自己");
            }
            Map<String, Object> found = null;
            for (Map<String, Object> x : r.store.where(SHIELD, "sociaty_id", s.get("id"))) {
                if (same(x.get("member_id"), id.trim())) {
                    found = x;
                }
            }
            if (on && found == null) {
                r.store.insert(SHIELD, row("sociaty_id", s.get("id"), "member_id", Long.parseLong(id.trim())));
            } else if (!on && found != null) {
                r.store.delete(SHIELD, found);
            }
        }
        return Reply.ok(on ? "屏蔽成功" : "已取消屏蔽", "");
    }

    private Object shieldList(Request r) {
        Map<String, Object> s = sociaty(r.store, r.need("sociaty_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : r.store.where(SHIELD, "sociaty_id", s.get("id"))) {
            Map<String, Object> m = r.store.member(num(x.get("member_id")));
            if (m != null) {
                out.add(row("id", m.get("id"), "member_nick_name", m.get("member_nick_name"),
                        "member_photo", m.get("member_photo"), "member_real_name", m.get("member_real_name"),
                        "member_sign", m.get("member_sign")));
            }
        }
        return Reply.page(out, r);
    }

    /** A comment on the post; other_id is the member replied to, if any. */
    private Object comment(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        String content = r.need("content");
        Map<String, Object> x = r.store.insert(COMMENT, row("circle_id", c.get("id"), "member_id", r.lng("member_id", 0),
                "content", content, "call_id", nz(r.str("comment_id")), "call_member_id", nz(r.str("other_id")),
                "add_time", seconds(), "status", "1", "del_status", "0"));
        MessageEndpoints.circleInform(r.store, c, r.lng("member_id", 0), x);
        return Reply.ok("评论成功", "");
    }

    /** The commenter, the post's author or a manager with Sociaty_Circle_Info_Del deletes it. */
    private Object deleteComment(Request r) {
        Map<String, Object> c = circle(r.store, r.need("circle_id"));
        Map<String, Object> x = r.store.find(COMMENT, "id", r.need("comment_id"));
        long me = r.lng("member_id", 0);
        if (x == null || !same(x.get("circle_id"), c.get("id"))) {
            throw new ApiError("评论不存在");
        }
        if (num(x.get("member_id")) != me && num(c.get("member_id")) != me) {
            need(r.store, c.get("sociaty_id"), me, "Sociaty_Circle_Info_Del");
        }
        r.store.delete(COMMENT, x);
        return Reply.ok("删除成功", "");
    }

    // ---- helpers: rows in the shapes the models parse

    static List<Map<String, Object>> sociaties(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : store.rows(SOCIATY)) {
            out.add(societyModel(store, s));
        }
        return out;
    }

    private static Map<String, Object> societyModel(Store store, Map<String, Object> s) {
        Map<String, Object> m = new LinkedHashMap<>(s);
        m.remove("invite");
        m.put("sociaty_member_count", String.valueOf(count(store, s)));
        m.put("sociaty_owner", (int) num(s.get("sociaty_owner")));
        return m;
    }

    private static int count(Store store, Map<String, Object> s) {
        return store.where(GROUP_MEMBER, "group_id", mainGroup(store, s.get("id")).get("id")).size();
    }

    private static Map<String, Object> sociatyDetailModel(Map<String, Object> g) {
        return row("id", String.valueOf(g.get("id")), "group_id", String.valueOf(g.get("id")),
                "group_server_id", String.valueOf(g.get("group_im_id")), "group_name", g.get("group_name"),
                "group_icon", g.get("group_icon"), "group_desc", g.get("group_desc"),
                "group_check", String.valueOf(g.get("group_check")), "group_master", String.valueOf(g.get("group_master")),
                "group_owner", String.valueOf(g.get("group_owner")), "group_create_time", String.valueOf(g.get("group_create_time")),
                "group_sociaty", (int) num(g.get("group_sociaty")), "join_news_set", "1");
    }

    private static Map<String, Object> sociatyGroupModel(Store store, Map<String, Object> g, long member) {
        List<Map<String, Object>> in = store.where(GROUP_MEMBER, "group_id", g.get("id"));
        return row("group_id", String.valueOf(g.get("id")), "group_im_id", g.get("group_im_id"),
                "group_name", g.get("group_name"), "group_icon", g.get("group_icon"),
                "group_master", String.valueOf(g.get("group_master")), "group_check", (int) num(g.get("group_check")),
                "group_number", String.valueOf(in.size()),
                "is_join", in.stream().anyMatch(x -> num(x.get("member_id")) == member) ? 1 : 0);
    }

    private static Map<String, Object> groupModel(Store store, Map<String, Object> g) {
        List<Map<String, Object>> in = store.where(GROUP_MEMBER, "group_id", g.get("id"));
        return row("group_id", g.get("id"), "group_im_id", g.get("group_im_id"), "group_name", g.get("group_name"),
                "group_icon", g.get("group_icon"), "group_desc", g.get("group_desc"),
                "group_number", in.size(), "group_manager_number",
                (int) in.stream().filter(x -> num(x.get("level")) != MEMBER).count(),
                "group_master", (int) num(g.get("group_master")), "group_owner", num(g.get("group_owner")),
                "group_sociaty", num(g.get("group_sociaty")), "status", 1, "join_group_level", MEMBER);
    }

    /** A SociatyMemberModel / MemberModel row of a group member. */
    private static Map<String, Object> memberModel(Store store, Map<String, Object> gm) {
        Map<String, Object> m = store.member(num(gm.get("member_id")));
        int level = gm.get("level") == null ? MEMBER : (int) num(gm.get("level"));
        String position = POSITION_NAMES[Arrays.binarySearch(POSITION_LEVELS, level)];
        return row("member_id", m.get("id"), "member_nick_name", m.get("member_nick_name"),
                "member_mark_name", m.get("member_nick_name"), "member_photo", m.get("member_photo"),
                "member_sign", m.get("member_sign"), "member_level", String.valueOf(level),
                "position_name", position, "position_photo", "", "gag", gm.get("gag") == null ? "0" : gm.get("gag"),
                "integral_num", gm.get("integral_num") == null ? "0" : gm.get("integral_num"),
                "active", gm.get("active") == null ? 0 : (int) num(gm.get("active")),
                "add_time", gm.get("add_time") == null ? 0 : gm.get("add_time"), "status", 1, "state", "0",
                "sociaty_id", m.get("sociaty_id"), "pm", "", "shield", 0);
    }

    private static List<Map<String, Object>> members(Store store, Object sociatyId) {
        Map<String, Object> s = sociaty(store, String.valueOf(sociatyId));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : sortedByLevel(store.where(GROUP_MEMBER, "group_id", mainGroup(store, s.get("id")).get("id")))) {
            out.add(memberModel(store, gm));
        }
        return out;
    }

    private static List<Map<String, Object>> sortedByLevel(List<Map<String, Object>> gms) {
        List<Map<String, Object>> out = new ArrayList<>(gms);
        out.sort(Comparator.comparingLong(x -> num(x.get("level"))));
        return out;
    }

    private static List<Map<String, Object>> courses(Store store, long sid) {
        List<Map<String, Object>> out = new ArrayList<>(store.where(COURSE, "socaity_id", sid));
        out.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("course_time"))).reversed());
        return out;
    }

    private static List<Map<String, Object>> photos(Store store, long sid, int status, long me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.where(PHOTO, "sociaty_id", sid)) {
            if (num(p.get("status")) == status) {
                Map<String, Object> m = new LinkedHashMap<>(p);
                List<Map<String, Object>> praises = store.where(PHOTO_PRAISE, "photo_id", p.get("id"));
                m.put("praise_count", praises.size());
                m.put("like_num", praises.size());
                m.put("is_like", praises.stream().anyMatch(x -> num(x.get("member_id")) == me) ? 1 : 0);
                out.add(0, m);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> photosByIds(Store store, Map<String, Object> s, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> p = store.find(PHOTO, "id", id.trim());
            if (p == null || !same(p.get("sociaty_id"), s.get("id"))) {
                throw new ApiError("照片不存在");
            }
            out.add(p);
        }
        return out;
    }

    /** The gifts (1 privilege, 2 exclusive) of the games the guild has entered. */
    private static List<Map<String, Object>> gifts(Store store, long sid, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sg : store.where(SOCIATY_GAME, "sociaty_id", sid)) {
            Map<String, Object> game = store.find(GAME, "id", sg.get("game_id"));
            for (Map<String, Object> g : store.where(GIFT, "game_id", sg.get("game_id"))) {
                if (num(g.get("gift_type")) == type) {
                    int given = store.where(GIFT_KEY, "gift_id", g.get("id")).size();
                    out.add(row("id", String.valueOf(g.get("id")), "gift_name", g.get("gift_name"),
                            "gift_number", String.valueOf(num(g.get("gift_number")) - given),
                            "num", String.valueOf(given),
                            "gift_price", g.get("gift_price"), "game_cname", game.get("game_cname"),
                            "game_id", String.valueOf(game.get("id")), "game_log", game.get("game_log"),
                            "gift_type_name", type == 1 ? "特权" : "专属", "game_type", game.get("game_type")));
                }
            }
        }
        return out;
    }

    /** The guild's posts, shielded members' left out, pinned first (latest pin first), then newest. */
    private static List<Map<String, Object>> circles(Store store, long sid, long me, int limit) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.where(CIRCLE, "sociaty_id", sid)) {
            boolean hidden = store.where(SHIELD, "sociaty_id", sid).stream()
                    .anyMatch(x -> same(x.get("member_id"), c.get("member_id")));
            if (!hidden) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> {
            boolean ta = "1".equals(a.get("is_top")), tb = "1".equals(b.get("is_top"));
            if (ta != tb) {
                return ta ? -1 : 1;
            }
            return ta ? String.valueOf(b.get("top_time")).compareTo(String.valueOf(a.get("top_time")))
                    : Long.compare(num(b.get("id")), num(a.get("id")));
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            out.add(circleModel(store, c, me));
        }
        return limit > 0 && out.size() > limit ? out.subList(0, limit) : out;
    }

    private static Map<String, Object> circleModel(Store store, Map<String, Object> c, long me) {
        Map<String, Object> m = store.member(num(c.get("member_id")));
        int level = level(store, c.get("sociaty_id"), num(c.get("member_id")));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : c.entrySet()) {
            out.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        out.put("member_nick_name", m == null ? "" : m.get("member_nick_name"));
        out.put("member_photo", m == null ? "" : m.get("member_photo"));
        out.put("member_sex", m == null ? "" : String.valueOf(m.get("member_sex")));
        out.put("member_level", String.valueOf(level));
        out.put("member_rank", "");
        out.put("position_photo", "");
        List<Map<String, Object>> praises = store.where(PRAISE, "circle_id", c.get("id"));
        out.put("favour_num", String.valueOf(praises.size()));
        out.put("favour_status", praises.stream().anyMatch(x -> num(x.get("member_id")) == me) ? "1" : "0");
        out.put("comment_num", String.valueOf(store.where(COMMENT, "circle_id", c.get("id")).size()));
        out.put("is_collect", mark(store, COLLECT, c, me) != null ? "1" : "0");
        out.put("status", "1");
        out.put("u_state", 0);
        return out;
    }

    private static Map<String, Object> mark(Store store, String table, Map<String, Object> c, long me) {
        for (Map<String, Object> x : store.where(table, "circle_id", c.get("id"))) {
            if (num(x.get("member_id")) == me) {
                return x;
            }
        }
        return null;
    }

    // ---- helpers: lookups and rules

    /** The guild of the id, or of the short id (a guild card carries the short id where there is one). */
    private static Map<String, Object> sociaty(Store store, String id) {
        Map<String, Object> s = store.find(SOCIATY, "id", id == null ? null : id.trim());
        if (s == null && id != null && !id.trim().equals("0")) {
            s = store.find(SOCIATY, "sociaty_short_id", id.trim());
        }
        if (s == null) {
            throw new ApiError("公会不存在");
        }
        return s;
    }

    private static Map<String, Object> mainGroup(Store store, Object sociatyId) {
        for (Map<String, Object> g : store.where(GROUP, "group_sociaty", sociatyId)) {
            if (Integer.valueOf(1).equals(g.get("main"))) {
                return g;
            }
        }
        throw new ApiError("公会不存在");
    }

    private static Map<String, Object> group(Store store, long id) {
        Map<String, Object> g = store.find(GROUP, "id", id);
        if (g == null) {
            throw new ApiError("群不存在");
        }
        return g;
    }

    private static Map<String, Object> groupMember(Store store, Map<String, Object> g, long member) {
        for (Map<String, Object> gm : store.where(GROUP_MEMBER, "group_id", g.get("id"))) {
            if (num(gm.get("member_id")) == member) {
                return gm;
            }
        }
        throw new ApiError("该成员不在群中");
    }

    private static Map<String, Object> member(Store store, long id) {
        Map<String, Object> m = store.member(id);
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }

    private static Map<String, Object> circle(Store store, String id) {
        Map<String, Object> c = store.find(CIRCLE, "id", id);
        if (c == null) {
            throw new ApiError("动态不存在");
        }
        return c;
    }

    /** The member's position in the guild (see POWERS), 0 when not a member. */
    static int level(Store store, Object sociatyId, long member) {
        for (Map<String, Object> g : store.where(GROUP, "group_sociaty", sociatyId)) {
            if (Integer.valueOf(1).equals(g.get("main"))) {
                for (Map<String, Object> gm : store.where(GROUP_MEMBER, "group_id", g.get("id"))) {
                    if (num(gm.get("member_id")) == member) {
                        return (int) num(gm.get("level"));
                    }
                }
            }
        }
        return 0;
    }

    /** The power codes of a position; none for one who is not a member. */
    static String powers(int level) {
        return POWERS.getOrDefault(level, "");
    }

    private static void need(Store store, Object sociatyId, long member, String power) {
        int level = level(store, sociatyId, member);
        if (level == 0 || !powers(level).contains(power)) {
            throw new ApiError("你没有对应的权限");
        }
    }

    /** The new guild's main group (the first group made with it), with m in it as its president. */
    static Map<String, Object> found(Store store, Map<String, Object> s, Map<String, Object> m) {
        Map<String, Object> main = store.insert(GROUP, row("group_sociaty", s.get("id"), "main", 1,
                "group_name", s.get("sociaty_name"), "group_icon", s.get("sociaty_image"), "group_desc", s.get("sociaty_desc"),
                "group_check", s.get("group_check"), "group_master", m.get("id"), "group_owner", m.get("id"),
                "group_create_time", seconds(), "group_order", 0));
        main.put("group_im_id", main.get("id"));
        enter(store, s, main, m, PRESIDENT);
        return main;
    }

    static void enter(Store store, Map<String, Object> s, Map<String, Object> main, Map<String, Object> m, int level) {
        store.insert(GROUP_MEMBER, row("group_id", main.get("id"), "member_id", m.get("id"), "level", level,
                "gag", "0", "add_time", seconds(), "active", 0, "integral_num", "0"));
        m.put("sociaty_id", s.get("id"));
    }

    /** Out of the guild: out of all its groups, and the member row no longer names it. */
    private static void quit(Store store, Map<String, Object> s, Map<String, Object> m) {
        for (Map<String, Object> g : store.where(GROUP, "group_sociaty", s.get("id"))) {
            for (Map<String, Object> gm : store.where(GROUP_MEMBER, "group_id", g.get("id"))) {
                if (same(gm.get("member_id"), m.get("id"))) {
                    store.delete(GROUP_MEMBER, gm);
                }
            }
        }
        m.put("sociaty_id", 0);
    }

    private static Map<String, Object> lastSign(Store store, long sid, long me) {
        Map<String, Object> last = null;
        for (Map<String, Object> sign : store.where(SIGN, "sign_member", me)) {
            if (same(sign.get("sign_sociaty"), sid)) {
                last = sign;
            }
        }
        return last;
    }

    private static boolean signedToday(Store store, long sid, long me) {
        Map<String, Object> last = lastSign(store, sid, me);
        return last != null && day(num(last.get("sign_time"))) == day(seconds());
    }

    private static long day(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    /** A course time as sent (milliseconds, seconds, or "yyyy-MM-dd"), in seconds. */
    private static long time(String s) {
        try {
            long t = Long.parseLong(s.trim());
            return t < 100000000000L ? t : t / 1000;
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(s.trim()).getTime() / 1000;
            } catch (java.text.ParseException bad) {
                throw new ApiError("时间格式错误");
            }
        }
    }

    private static long now() {
        return new Date().getTime();
    }

    /** Times the app reads (DateUtil) are in seconds. */
    private static long seconds() {
        return now() / 1000;
    }

    static long num(Object o) {
        if (o == null || String.valueOf(o).isEmpty()) {
            return 0;
        }
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o).trim());
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
