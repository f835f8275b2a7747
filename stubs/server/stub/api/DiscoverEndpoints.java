// Part of the API server stand-in (see ApiServer): the discover, game centre, news and
// player-dynamics endpoints, the activities page and the scouring of a gift code, on the store's
// tables game, gift and gift_key (as SociatyEndpoints keeps them: it serves a gift's detail and its
// codes), play, sociaty, sociaty_game, news, news_type, soft, circle, switch, focus and friend;
// and the games' package files, served with Range requests from a listener of its own on
// 127.0.0.1 (DiscoverFiles), so a paused download resumes where it stopped.
package stub.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoverEndpoints implements EndpointGroup {

    static final String GAME = "game";
    static final String GIFT = "gift";
    /** gift_id, member_id, key: the codes handed out (SociatyEndpoints hands them out) */
    static final String GIFT_KEY = "gift_key";
    /** member_id, game_id: who plays which game */
    static final String PLAY = "play";
    static final String SOCIATY = "sociaty";
    /** sociaty_id, game_id: the games a guild has entered */
    static final String SOCIATY_GAME = "sociaty_game";
    static final String NEWS = "news";
    static final String NEWS_TYPE = "news_type";
    static final String SOFT = "soft";
    /** players' posts (UserCircleModel keys) */
    static final String CIRCLE = "circle";
    static final String SWITCH = "switch";
    /** member_id follows other_id */
    static final String FOCUS = "focus";
    /** member_id and member_friend_id are friends (one row each way) */
    static final String FRIEND = "friend";

    /** The search popup's game types: type i + 1 is TYPES[i]; a game's game_type is one of them. */
    static final String[] TYPES = {"角色", "休闲", "竞速", "策略", "音乐", "射击", "模拟", "动作", "体育", "棋牌", "格斗"};

    @Override
    public void register(ApiServer server) {
        DiscoverFiles files = DiscoverFiles.start(server.store());
        seed(server.store(), files.url());
        server.register("/API/MineModule/Game/GameRecommend.aspx", this::recommend);
        server.register("/API/ConfigModule/GetSwitchList.aspx", this::switches);
        server.register("/API/DiscoverModule/SameInterests/GetSameMember.aspx", this::sameMembers);
        server.register("/API/SociatyModule/SearchModule/GetSociatyList.aspx", this::guildRanking);
        server.register("/API/DiscoverModule/BoutiqueApp/GetSoftList.aspx", r -> Reply.page(r.store.rows(SOFT), r));
        server.register("/API/DiscoverModule/BoutiqueApp/AddSoftDownloads.aspx", this::softDownloaded);
        server.register("/API/DiscoverModule/Game/Index.aspx", this::hall);
        server.register("/API/DiscoverModule/Game/GetGameTypeList.aspx", this::gameTypes);
        server.register("/API/DiscoverModule/Game/SearchGame.aspx", this::searchGame);
        server.register("/API/DiscoverModule/Game/SearchTypeGame.aspx", this::sameTypeGames);
        server.register("/API/DiscoverModule/Game/GetGameGiftList.aspx", this::gameDetail);
        server.register("/API/DiscoverModule/Game/GetOnplayMemberList.aspx",
                r -> Reply.page(playersOf(r.store, r.lng("game_id", 0)), r));
        server.register("/API/DiscoverModule/Game/GetInGameSociatyList.aspx",
                r -> Reply.page(guildsOf(r.store, r.lng("game_id", 0)), r));
        server.register("/API/ConsultationModule/GameConsultion.aspx",
                r -> Reply.page(r.store.where(NEWS, "name", r.need("game_name")), r));
        server.register("/API/ConsultationModule/GetConsultationList.aspx", this::newsOfType);
        server.register("/API/ConsultationModule/GetTypeNameList.aspx", r -> Reply.list(r.store.rows(NEWS_TYPE)));
        server.registerPage("/API/Html/findActivity/Activity.aspx", this::activityPage);
        server.register("/API/MineModule/Game/GetScouringKey.aspx", this::scourGiftCode);
        server.register("/API/DiscoverModule/PlayersDynamic/GetPlagerNewsList.aspx", this::dynamics);
        server.register("/API/MessageModule/Focus/AddFocusMember.aspx", this::follow);
        server.register("/API/MessageModule/Focus/DelFocusMember.aspx", this::unfollow);
        server.register("/API/MessageModule/Friend/ApplyAddFriend.aspx", this::applyFriend);
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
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

    /** The catalogue: games and their gifts, players, guilds, news, boutique apps and posts. */
    static void seed(Store s, String files) {
        long now = System.currentTimeMillis() / 1000;
        String[][] games = {
                // name, type, block (0 friends play, 1 new, 2 hot, 3 top three), explanation
                {"星际远征", "角色", "3", "驾驶战舰探索银河的角色扮演游戏"},
                {"方块消消乐", "休闲", "3", "三个相同方块连成一线即可消除"},
                {"极速狂飙", "竞速", "3", "在城市赛道上漂移夺冠"},
                {"王城争霸", "策略", "1", "建城、结盟、争夺王座"},
                {"节奏大师", "音乐", "2", "跟着节拍点击音符"},
                {"天天射击", "射击", "1", "和好友组队闯关的射击游戏"},
                {"魔域传说", "角色", "2", "魔幻大陆上的冒险之旅"},
        };
        for (int i = 0; i < games.length; i++) {
            long id = 101 + i;
            s.insert(GAME, row("id", id, "game_cname", games[i][0], "game_type", games[i][1], "type_name", games[i][1],
                    "game_index_type", Integer.parseInt(games[i][2]), "game_explain", games[i][3],
                    "game_size", String.valueOf(20 + 5 * i), "game_log", "", "game_image", "", "screenshot", "",
                    "game_adown", files + "/download/game_" + id + ".apk", "gift_num", 0,
                    "game_download", 1000 - 100 * i, "game_downloaded", 1000L - 100 * i, "friends", ""));
        }
        // gifts: normal (0), privilege (1), guild exclusive (2)
        addGift(s, 101, "新手礼包", 0, 3, "100", "100", "金币x1000，体力x50", "在游戏内设置-兑换码处输入");
        addGift(s, 101, "至尊礼包", 1, 2, "500", "400", "钻石x100", "在游戏内设置-兑换码处输入");
        addGift(s, 101, "公会专属礼包", 2, 1, "300", "300", "公会徽章x1", "在游戏内公会界面兑换");
        addGift(s, 102, "消除礼包", 0, 0, "50", "50", "道具锤x5", "在游戏内商城兑换");
        addGift(s, 103, "赛车礼包", 0, 2, "80", "80", "氮气x10", "在游戏内车库兑换");

        String[][] players = {{"小明", "1", "杭州"}, {"小红", "2", "上海"}, {"阿杰", "1", ""}, {"莉莉", "2", "北京"}};
        for (int i = 0; i < players.length; i++) {
            long id = 2001 + i;
            if (s.member(id) == null) {
                s.insert(Store.MEMBER, row("id", id, "member_id", id, "member_nick_name", players[i][0],
                        "member_photo", "", "member_sex", Integer.parseInt(players[i][1]), "member_city", players[i][2],
                        "member_rank", i + 1, "member_friend_check", 0));
            }
        }
        long[][] plays = {{2001, 101}, {2001, 102}, {2002, 101}, {2003, 103}, {2003, 106}, {2004, 102}, {2004, 107}};
        for (long[] p : plays) {
            s.insert(PLAY, row("member_id", p[0], "game_id", p[1]));
        }

        if (s.rows(SOCIATY).isEmpty()) {
            // made as CreateSociaty makes a guild: its president (a player of its game) in its main group
            String[][] guilds = {{"银河舰队", "探索星际的伙伴"}, {"消除联盟", "休闲玩家之家"}, {"速度与激情", "竞速爱好者"}};
            long[] presidents = {2001, 2004, 2003};
            for (int i = 0; i < guilds.length; i++) {
                Map<String, Object> president = s.member(presidents[i]);
                Map<String, Object> guild = s.insert(SOCIATY, row("id", 11L + i, "sociaty_name", guilds[i][0],
                        "sociaty_desc", guilds[i][1], "sociaty_image", "", "level_photo", "",
                        "sociaty_level_name", "LV" + (3 - i), "sociaty_level_id", String.valueOf(3 - i),
                        "sociaty_time", String.valueOf(now - 86400L * 30 * (i + 1)), "sociaty_owner", president.get("id"),
                        "sociaty_authentication", i == 0 ? "1" : "0", "sociaty_short_id", i == 1 ? 0 : 880 + i,
                        "active", 100 * (i + 1), "sociaty_verify", "0", "sociaty_banner", "", "group_check", "0",
                        "invite", ""));
                Map<String, Object> main = SociatyEndpoints.found(s, guild, president);
                if (i == 0) {
                    // 小红 plays its game too, and joined
                    SociatyEndpoints.enter(s, guild, main, s.member(2002), SociatyEndpoints.MEMBER);
                }
            }
        }
        List<Map<String, Object>> guildRows = s.rows(SOCIATY);
        for (int i = 0; i < guildRows.size() && i < 3; i++) {
            s.insert(SOCIATY_GAME, row("sociaty_id", guildRows.get(i).get("id"), "game_id", 101L + i));
        }

        String[] types = {"新闻", "攻略", "活动"};
        for (int i = 0; i < types.length; i++) {
            s.insert(NEWS_TYPE, row("id", (long) i + 1, "name", types[i], "type", i + 1));
        }
        List<Map<String, Object>> gameRows = s.rows(GAME);
        for (int i = 0; i < 12; i++) {
            Map<String, Object> game = gameRows.get(i % gameRows.size());
            int type = i % 3 + 1;
            long id = 501 + i;
            s.insert(NEWS, row("id", id, "Id", (int) id, "name", game.get("game_cname"),
                    "title", game.get("game_cname") + types[type - 1] + "第" + (i + 1) + "期",
                    "content", "本期" + types[type - 1] + "带你了解" + game.get("game_cname"),
                    "time", "2016-0" + (i % 9 + 1) + "-1" + i % 10, "typename", types[type - 1], "community_type", type,
                    "content_pic", "", "icon", "", "url", files + "/news/" + id + ".html", "click", 10L * i));
        }

        String[][] apps = {{"照片美化", "图像"}, {"记账本", "工具"}, {"天气通", "工具"}};
        for (int i = 0; i < apps.length; i++) {
            long id = 301 + i;
            s.insert(SOFT, row("id", id, "soft_name", apps[i][0], "soft_type", apps[i][1], "soft_size", String.valueOf(5 + i),
                    "soft_order", String.valueOf(i + 1), "soft_an_downurl", files + "/download/app_" + id + ".apk",
                    "soft_ios_downurl", "", "soft_desc", apps[i][0] + "，好用的" + apps[i][1] + "应用",
                    "soft_img", "", "soft_hits", String.valueOf(100 * (3 - i)), "soft_issue", "", "soft_letter", ""));
        }

        if (s.rows(CIRCLE).isEmpty()) {
            String[][] posts = {{"2001", "星际远征新版本太好玩了"}, {"2002", "求组队刷副本"}, {"2003", "今天漂移拿了第一"}};
            for (int i = 0; i < posts.length; i++) {
                post(s, Long.parseLong(posts[i][0]), posts[i][1], now - 3600L * (posts.length - i));
            }
        }

        for (String code : new String[]{"gameLay", "appLay", "findfriend", "userDynamic", "activity", "sociatyRank"}) {
            s.insert(SWITCH, row("switch_code", code, "switch_name", code, "switch_status", 0, "switch_type", 1,
                    "explains", "", "add_time", 0L, "edit_time", 0L));
        }
    }

    /** A gift of the game: gift_number codes in all (gift_key holds the ones handed out). */
    static void addGift(Store s, long gameId, String name, int type, int stock, String price, String discount,
                        String content, String method) {
        Map<String, Object> game = s.find(GAME, "id", gameId);
        long now = System.currentTimeMillis() / 1000;
        s.insert(GIFT, row("game_id", gameId, "gift_name", name, "gift_type", type, "gift_number", stock,
                "gift_price", price, "discount", discount, "gift_content", content, "gift_method", method,
                "gift_stime", now - 86400, "gift_etime", now + 86400L * 30));
        game.put("gift_num", (Integer) game.get("gift_num") + 1);
    }

    /** A post by the member outside any guild, as SociatyEndpoints keeps guild posts. */
    static Map<String, Object> post(Store s, long member, String title, long time) {
        return s.insert(CIRCLE, row("sociaty_id", 0L, "member_id", member, "title", title, "images", "",
                "voice", "", "add_time", time, "is_top", "0", "top_time", "", "del_status", "0"));
    }

    // ---- discover tab ----

    /** The newest games first; renewal marks the two newest. */
    Object recommend(Request r) {
        List<Map<String, Object>> games = new ArrayList<>(r.store.rows(GAME));
        games.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
        int size = r.integer("size", games.size());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(size, games.size()); i++) {
            Map<String, Object> g = new LinkedHashMap<>(games.get(i));
            g.put("renewal", i < 2 ? 1 : 0);
            out.add(g);
        }
        return Reply.list(out);
    }

    Object switches(Request r) {
        return Reply.list(r.store.where(SWITCH, "switch_type", r.integer("switch_type", 1)));
    }

    /** A member as the players lists show one (NowModel keys). */
    static Map<String, Object> player(Map<String, Object> m) {
        long id = num(m.get("id"));
        return row("id", id, "member_id", id, "member_nick_name", m.get("member_nick_name"),
                "member_photo", m.get("member_photo"), "photo", "", "member_sex", num(m.get("member_sex")),
                "member_rank", "LV" + num(m.get("member_rank")), "address", m.get("member_city"),
                "member_friend_check", num(m.get("member_friend_check")));
    }

    static List<Long> gamesOf(Store s, long member) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> p : s.where(PLAY, "member_id", member)) {
            out.add(num(p.get("game_id")));
        }
        return out;
    }

    /** Players who play a game the member plays, the member left out. */
    Object sameMembers(Request r) {
        long me = r.lng("member_id", 0);
        List<Long> mine = gamesOf(r.store, me);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : r.store.rows(Store.MEMBER)) {
            long id = num(m.get("id"));
            if (id == me) {
                continue;
            }
            for (long g : gamesOf(r.store, id)) {
                if (mine.contains(g)) {
                    Map<String, Object> p = player(m);
                    p.put("game_id", g);
                    out.add(p);
                    break;
                }
            }
        }
        return Reply.list(out);
    }

    /** order 0: most active, 1: most members, 2: newest. */
    Object guildRanking(Request r) {
        int order = r.integer("order", 0);
        String key = order == 1 ? "sociaty_member_count" : order == 2 ? "sociaty_time" : "active";
        List<Map<String, Object>> guilds = SociatyEndpoints.sociaties(r.store);
        guilds.sort(Comparator.comparingLong((Map<String, Object> g) -> num(g.get(key))).reversed());
        return Reply.page(guilds, r);
    }

    Object softDownloaded(Request r) {
        Map<String, Object> soft = r.store.find(SOFT, "id", r.lng("softid", 0));
        if (soft == null) {
            throw new ApiError("应用不存在");
        }
        soft.put("soft_hits", String.valueOf(num(soft.get("soft_hits")) + 1));
        return Reply.ok("");
    }

    // ---- game centre ----

    /**
     * Games in blocks by game_index_type (0 friends play, 1 new, 2 hot; 3 the header's top three);
     * a game a friend of the member plays comes in block 0.
     */
    Object hall(Request r) {
        List<Long> friendGames = new ArrayList<>();
        for (Map<String, Object> f : r.store.where(FRIEND, "member_id", r.lng("member_id", 0))) {
            friendGames.addAll(gamesOf(r.store, num(f.get("member_friend_id"))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : r.store.rows(GAME)) {
            Map<String, Object> row = new LinkedHashMap<>(g);
            if (!row.containsKey("game_index_type")) {
                row.put("game_index_type", 2);
            }
            if (friendGames.contains(num(g.get("id"))) && num(row.get("game_index_type")) != 3) {
                row.put("game_index_type", 0);
            }
            out.add(row);
        }
        out.sort(Comparator.comparingLong(g -> num(g.get("game_index_type"))));
        return Reply.list(out);
    }

    Object gameTypes(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            out.add(row("id", String.valueOf(i + 1), "type_name", TYPES[i]));
        }
        return Reply.list(out);
    }

    /** By type (its id in the type list) when one is sent, else by a keyword in name or explanation. */
    Object searchGame(Request r) {
        int type = r.integer("type", 0);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : r.store.rows(GAME)) {
            if (type >= 1 && type <= TYPES.length ? TYPES[type - 1].equals(g.get("game_type"))
                    : !keyword.isEmpty() && (String.valueOf(g.get("game_cname")).contains(keyword)
                    || String.valueOf(g.get("game_explain")).contains(keyword))) {
                out.add(g);
            }
        }
        return Reply.page(out, r);
    }

    /** Games of the type (1..11 as in the type list, 12 any other), the game itself left out. */
    Object sameTypeGames(Request r) {
        int type = r.integer("type", 12);
        long self = r.lng("game_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : r.store.rows(GAME)) {
            int t = 12;
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i].equals(g.get("game_type"))) {
                    t = i + 1;
                }
            }
            if (t == type && num(g.get("id")) != self) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                row.put("game_size", Float.parseFloat(String.valueOf(g.get("game_size"))));
                out.add(row);
            }
        }
        return Reply.page(out, r);
    }

    static List<Map<String, Object>> playersOf(Store s, long gameId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where(PLAY, "game_id", gameId)) {
            Map<String, Object> m = s.member(num(p.get("member_id")));
            if (m != null) {
                out.add(player(m));
            }
        }
        return out;
    }

    static List<Map<String, Object>> guildsOf(Store s, long gameId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sg : s.where(SOCIATY_GAME, "game_id", gameId)) {
            Map<String, Object> g = s.find(SOCIATY, "id", sg.get("sociaty_id"));
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    /**
     * A game's detail with its gifts (gift_type "privilege": the privilege ones, "exclusive": the
     * guild exclusive ones, else all), news, codes taken, and how many guilds and players it has.
     */
    Object gameDetail(Request r) {
        Map<String, Object> game = r.store.find(GAME, "id", r.lng("game_id", 0));
        if (game == null) {
            throw new ApiError("游戏不存在");
        }
        int type = "privilege".equals(r.str("gift_type")) ? 1 : "exclusive".equals(r.str("gift_type")) ? 2 : -1;
        List<Map<String, Object>> gifts = new ArrayList<>();
        int taken = 0;
        for (Map<String, Object> gift : r.store.where(GIFT, "game_id", game.get("id"))) {
            if (type != -1 && num(gift.get("gift_type")) != type) {
                continue;
            }
            int given = r.store.where(GIFT_KEY, "gift_id", gift.get("id")).size();
            taken += given;
            gifts.add(row("id", gift.get("id"), "gift_id", gift.get("id"), "gift_name", gift.get("gift_name"),
                    "gift_type", gift.get("gift_type"), "gift_number", num(gift.get("gift_number")) - given,
                    "gift_total", gift.get("gift_number"), "gift_price", gift.get("gift_price"),
                    "discount", gift.get("discount"), "gift_content", gift.get("gift_content"),
                    "gift_method", gift.get("gift_method"), "game_cname", game.get("game_cname"),
                    "game_log", game.get("game_log")));
        }
        return Reply.ok(row("game_detail", Collections.singletonList(game), "gift_detail", gifts,
                "GameConsultion", r.store.where(NEWS, "name", game.get("game_cname")), "gift_get_num", taken,
                "game_sociaty_count", guildsOf(r.store, num(game.get("id"))).size(),
                "game_member_count", playersOf(r.store, num(game.get("id"))).size()));
    }

    // ---- gifts ----

    /** A code of the gift already handed out, the latest first: its taker may not have used it. */
    Object scourGiftCode(Request r) {
        Map<String, Object> gift = r.store.find(GIFT, "id", r.lng("gift_id", 0));
        if (gift == null) {
            throw new ApiError("礼包不存在");
        }
        List<Map<String, Object>> given = r.store.where(GIFT_KEY, "gift_id", gift.get("id"));
        if (given.isEmpty()) {
            throw new ApiError("暂无可淘的礼包码");
        }
        return Reply.ok("淘号成功", row("gift_key", given.get(given.size() - 1).get("key")));
    }

    // ---- news ----

    /** type -1 (or 0) lists every type. */
    Object newsOfType(Request r) {
        int type = r.integer("type", -1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.store.rows(NEWS)) {
            if (type <= 0 || num(n.get("community_type")) == type) {
                out.add(n);
            }
        }
        return Reply.page(out, r);
    }

    /** The activities page the web view opens: the news of type 活动, each linked to its page. */
    Object activityPage(Request r) {
        StringBuilder body = new StringBuilder("<ul>");
        for (Map<String, Object> n : r.store.where(NEWS, "typename", "活动")) {
            body.append("<li><a href=\"").append(n.get("url")).append("\">")
                    .append(StartEndpoints.html(String.valueOf(n.get("title")))).append("</a> ")
                    .append(n.get("time")).append("</li>");
        }
        return StartEndpoints.page("活动", body.append("</ul>").toString());
    }

    // ---- players' dynamics, following, friends ----

    /** Posts, newest first: type 0 all, 1 the member's own, 2 of members followed, 3 of friends. */
    Object dynamics(Request r) {
        long me = r.lng("member_id", 0);
        int type = r.integer("type", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : r.store.rows(CIRCLE)) {
            long author = num(post.get("member_id"));
            if (!"1".equals(String.valueOf(post.get("del_status"))) && (type == 0 || (type == 1 && author == me)
                    || (type == 2 && follows(r.store, me, author)) || (type == 3 && friends(r.store, me, author)))) {
                out.add(circleModel(r.store, post, me));
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> p) -> num(p.get("add_time"))).reversed());
        return Reply.page(out, r);
    }

    /** A post as UserCircleModel reads it (every value text), with its author, praises and comments. */
    static Map<String, Object> circleModel(Store s, Map<String, Object> post, long me) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : post.entrySet()) {
            out.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        Map<String, Object> m = s.member(num(post.get("member_id")));
        out.put("member_nick_name", m == null ? "" : String.valueOf(m.get("member_nick_name")));
        out.put("member_photo", m == null || m.get("member_photo") == null ? "" : String.valueOf(m.get("member_photo")));
        out.put("member_sex", m == null ? "0" : String.valueOf(num(m.get("member_sex"))));
        out.put("member_level", "0");
        out.put("member_rank", "");
        boolean praised = false;
        List<Map<String, Object>> praises = s.where("circle_praise", "circle_id", post.get("id"));
        for (Map<String, Object> p : praises) {
            praised |= num(p.get("member_id")) == me;
        }
        out.put("favour_num", String.valueOf(praises.size()));
        out.put("favour_status", praised ? "1" : "0");
        out.put("comment_num", String.valueOf(s.where("circle_comment", "circle_id", post.get("id")).size()));
        out.put("status", "1");
        out.put("del_time", "0");
        out.put("u_state", 0);
        return out;
    }

    static boolean follows(Store s, long member, long other) {
        for (Map<String, Object> f : s.where(FOCUS, "member_id", member)) {
            if (num(f.get("other_id")) == other) {
                return true;
            }
        }
        return false;
    }

    static boolean friends(Store s, long member, long other) {
        for (Map<String, Object> f : s.where(FRIEND, "member_id", member)) {
            if (num(f.get("member_friend_id")) == other) {
                return true;
            }
        }
        return false;
    }

    Object follow(Request r) {
        long me = r.lng("member_id", 0);
        long other = r.lng("other_id", 0);
        if (r.store.member(other) == null) {
            throw new ApiError("用户不存在");
        }
        if (follows(r.store, me, other)) {
            throw new ApiError("已关注");
        }
        r.store.insert(FOCUS, row("member_id", me, "other_id", other));
        return Reply.ok("关注成功", "");
    }

    Object unfollow(Request r) {
        long me = r.lng("member_id", 0);
        long other = r.lng("other_id", 0);
        for (Map<String, Object> f : r.store.where(FOCUS, "member_id", me)) {
            if (num(f.get("other_id")) == other) {
                r.store.delete(FOCUS, f);
                return Reply.ok("已取消关注", "");
            }
        }
        throw new ApiError("未关注");
    }

    /**
     * A friend request: a member who lets anyone add him (member_friend_check 0) becomes a friend
     * at once; otherwise the request waits for his answer (table friend_apply), pushed to him.
     */
    Object applyFriend(Request r) {
        long me = r.lng("member_id", 0);
        long other = r.lng("member_friend_id", 0);
        Map<String, Object> m = r.store.member(other);
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        if (friends(r.store, me, other)) {
            throw new ApiError("对方已是你的好友");
        }
        if (num(m.get("member_friend_check")) == 0) {
            r.store.insert(FRIEND, row("member_id", me, "member_friend_id", other));
            r.store.insert(FRIEND, row("member_id", other, "member_friend_id", me));
            return Reply.ok("添加成功", "");
        }
        MessageEndpoints.pushApply(r.store, r.store.insert("friend_apply", row("member_id", me, "member_friend_id", other)));
        return Reply.ok("好友申请已发送", "");
    }
}
