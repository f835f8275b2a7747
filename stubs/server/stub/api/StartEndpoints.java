// Part of the API server stand-in (see ApiServer): the endpoints of the start and login screens
// that AccountEndpoints leaves out - the password of an account made by a third-party login, and
// keeping a phone on one of the accounts that share it (completing the profile after registering is
// MineEndpoints' ChangeMemberInfo); and the web pages the app opens from data.Config's addresses
// (user agreement, FAQ, a FAQ entry by its code, guild level), plain HTML.
package stub.api;

import java.util.Map;

public class StartEndpoints implements EndpointGroup {

    /** FAQ entries: code (the page's faqcode), title, text. */
    static final String FAQ = "faq";

    @Override
    public void register(ApiServer s) {
        s.register("/API/MemberModule/Third/ThirdSetPassWord.aspx", this::thirdSetPassword);
        s.register("/API/MemberModule/UnbindElseAccount.aspx", this::unbindElseAccount);
        s.registerPage("/Index/agree.html", r -> page("UU使用协议",
                "<p>注册或使用UU即表示你同意遵守本协议。</p>"));
        s.registerPage("/API/FAQModule/faq.aspx", r -> page("常见问题",
                "<p>问题分类 " + html(r.str("type") == null ? "全部" : r.str("type").trim()) + "</p>"));
        s.registerPage("/API/SociatyModule/SociatyLevelModule/SociatyLevel.aspx", this::levelPage);
        s.registerPage("/API/FAQModule/faqdata.aspx", this::faqPage);
        s.store().insert(FAQ, DiscoverEndpoints.row("code", "WD9", "title", "语音球帮助",
                "text", "打开“游戏中显示语音球”后，游戏中屏幕边上会显示语音球，点开即可收发语音消息。"));
    }

    /** The FAQ entry faqcode. */
    private Object faqPage(Request r) {
        Map<String, Object> f = r.store.find(FAQ, "code", r.str("faqcode"));
        if (f == null) {
            return page("常见问题", "<p>问题不存在</p>");
        }
        return textPage(f.get("title"), f.get("text"));
    }

    /** The level of the guild sociaty_id. */
    private Object levelPage(Request r) {
        Map<String, Object> s = r.store.find(SociatyEndpoints.SOCIATY, "id", r.lng("sociaty_id", 0));
        if (s == null) {
            return page("公会等级", "<p>公会不存在</p>");
        }
        return page("公会等级", "<p>" + html(String.valueOf(s.get("sociaty_name"))) + " "
                + html(String.valueOf(s.get("sociaty_level_name"))) + "</p>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** A page of one text under its title (a FAQ entry, a news item), both escaped. */
    static String textPage(Object title, Object text) {
        return page(html(String.valueOf(title)), "<p>" + html(String.valueOf(text)) + "</p>");
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> member(Request r) {
        Map<String, Object> m = r.store.member(r.lng("member_id", 0));
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }

    /**
     * Sets the password of a member made by a third-party login (encrypted with the settings
     * screens' key).
     */
    private Object thirdSetPassword(Request r) {
        Map<String, Object> m = member(r);
        m.put("password", AccountEndpoints.decrypt(r.need("member_password"),
                AccountEndpoints.SETTINGS_PASSWORD_KEY));
        return Reply.ok("设置成功", "");
    }

    /**
     * The member keeps the phone its sms code was sent to; the other members with that phone lose
     * it.
     */
    private Object unbindElseAccount(Request r) {
        Map<String, Object> m = member(r);
        Map<String, Object> sent = null;
        for (Map<String, Object> c : r.store.where(Store.CODE, "key_code", r.need("key_code"))) {
            sent = c;
        }
        if (sent == null || !r.need("code").equals(sent.get("code"))) {
            throw new ApiError("验证码错误");
        }
        Object phone = sent.get("phone");
        for (Map<String, Object> other : r.store.where(Store.MEMBER, "member_mobile", phone)) {
            if (other != m) {
                other.put("member_mobile", "");
            }
        }
        m.put("member_mobile", phone);
        return Reply.ok("绑定成功", "");
    }
}
