// Part of the API server stand-in (see ApiServer): accounts and the start of the app - visitor
// login, login, register, sms codes, find password, third-party login, phone bind and unbind,
// member coordinates, invite code and invited members, version check, FAQ list, start photo,
// crash reports.
//
// Passwords arrive AES-encrypted as the app's EncryptUtil does it (AES/ECB/PKCS5Padding, Base64):
// login, register, find password and third-party login with the key "YOUR_AES_KEY_16B", the
// settings screens (change password, phone bind, bind password, guild handover) with
// "AES_KEY_16_BYTES"; the store keeps them plain. An sms code is not sent anywhere: it is
// kept in the store (Store.lastCode), where the tests read it as a user reads the phone.
package stub.api;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AccountEndpoints implements EndpointGroup {

    static final String PASSWORD_KEY = "YOUR_AES_KEY_16B";
    /** The key the settings screens encrypt the password with. */
    public static final String SETTINGS_PASSWORD_KEY = "AES_KEY_16_BYTES";

    /** The LoginModel keys a member row carries. */
    private static final String[] LOGIN_KEYS = {"id", "token", "member_real_name", "member_nick_name",
            "member_mobile", "member_sex", "member_photo", "exp", "sociaty_id", "member_sign",
            "yes_active_num", "third_wb_id", "third_qq_id", "third_wx_id", "is_temp", "new_member"};

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(ApiServer s) {
        // Seeding runs inside register, so the version and FAQ rows exist before any handler can
        // be called.
        seed(s.store());
        s.register("/api/MemberModule/login.aspx", this::login);
        s.register("/API/MemberModule/VisitorLogin.aspx", this::visitorLogin);
        s.register("/api/MemberModule/GetMobileCode.aspx", this::getMobileCode);
        s.register("/api/MemberModule/CheckCode.aspx", this::checkCode);
        s.register("/api/MemberModule/Register.aspx", this::registerMember);
        s.register("/API/MemberModule/GetFindPWDCode.aspx", this::getFindCode);
        s.register("/API/MemberModule/ForgetPassWord.aspx", this::forgetPassword);
        s.register("/API/MemberModule/Third/ThirdISRegisted.aspx", this::thirdIsRegistered);
        s.register("/API/MemberModule/Third/ThirdBindMobile.aspx", this::thirdBindMobile);
        // Only validates the code for the phone; no member row is read or changed.
        s.register("/API/MemberModule/Third/ThirdCheckCode.aspx",
                r -> {
                    checkSmsCode(r.store, r.need("mobile"), r.need("code"), r.need("key_code"));
                    return Reply.ok("");
                });
        s.register("/API/MemberModule/ChangeMobile.aspx", this::changeMobile);
        s.register("/API/MemberModule/UnbindMobile.aspx", this::unbindMobile);
        s.register("/API/MineModule/information/UpdateMemberCoord.aspx", this::updateCoord);
        s.register("/API/MemberModule/InviteCode/GetinviteCode.aspx", this::inviteCode);
        s.register("/API/MemberModule/InviteCode/GetinviteUser.aspx", this::invitedUsers);
        s.register("/API/SystemModule/GetVersionInfo.aspx",
                r -> Reply.ok(without(r.store.rows("version").get(0), "id")));
        s.register("/API/FAQModule/GetFAQurlList.aspx", r -> Reply.list(r.store.rows("faq")));
        s.register("/API/SystemModule/GetAppStartPhoto.aspx",
                r -> Reply.ok(r.store.rows("start_photo").isEmpty() ? ""
                        : r.store.rows("start_photo").get(0).get("url")));
        s.register("/API/SystemModule/saveExcptionMsg.aspx", r -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("member_id", r.lng("member_id", 0));
            row.put("phone_info", r.str("phone_info"));
            row.put("version_code", r.integer("version_code", 0));
            row.put("exp_message", r.str("exp_message"));
            r.store.insert("exception", row);
            return Reply.ok("");
        });
    }

    /** What a fresh server holds: the current version (no update waiting) and the FAQ entry. */
    private static void seed(Store store) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version_code", 1);
        version.put("version_low", 1);
        version.put("version_description", "");
        version.put("apk_url", "");
        store.insert("version", version);
        Map<String, Object> faq = new LinkedHashMap<>();
        faq.put("title", "常见问题");
        faq.put("url", "/API/FAQModule/faq.aspx");
        store.insert("faq", faq);
    }

    /**
     * The account text is looked up as a user name first and only then as a phone, so a name match
     * wins over a phone match on another member.
     */
    private Object login(Request r) {
        String account = r.need("member_real_name");
        Map<String, Object> m = r.store.find(Store.MEMBER, "member_real_name", account);
        if (m == null) {
            m = r.store.find(Store.MEMBER, "member_mobile", account);
        }
        if (m == null) {
            throw new ApiError("账号不存在");
        }
        // A password that cannot be decrypted fails here with the format error, before any
        // comparison.
        if (!decrypt(r.need("member_password")).equals(m.get("password"))) {
            throw new ApiError("密码错误");
        }
        return Reply.ok("登录成功", loginModel(r.store, m));
    }

    private Object visitorLogin(Request r) {
        String androidId = r.need("android_id");
        Map<String, Object> m = null;
        // Every member with this android_id is scanned and the last temporary one is kept; only an
        // Integer 1 in is_temp counts, so a "1" string or a Long would not match.
        for (Map<String, Object> v : r.store.where(Store.MEMBER, "android_id", androidId)) {
            if (Integer.valueOf(1).equals(v.get("is_temp"))) {
                m = v;
            }
        }
        if (m == null) {
            // No temporary member exists for this device yet, so one is made; the name is built
            // from the new id, for example id 7 gives "visitor7".
            m = newMember(r.store, "", "游客", "");
            m.put("member_real_name", "visitor" + m.get("id"));
            m.put("is_temp", 1);
            m.put("android_id", androidId);
        }
        return Reply.ok(loginModel(r.store, m));
    }

    private Object getMobileCode(Request r) {
        String phone = r.need("phone");
        // Only with isreg 1 is a phone that is already in use refused; any other isreg sends a
        // code whether or not the phone is in use.
        if (r.integer("isreg", 0) == 1 && r.store.find(Store.MEMBER, "member_mobile", phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        return Reply.ok("验证码已发送", sendCode(r.store, phone, r.str("type")));
    }

    private Object checkCode(Request r) {
        String phone = r.need("phone");
        checkSmsCode(r.store, phone, r.need("code"), r.need("key_code"));
        Map<String, Object> m = r.store.find(Store.MEMBER, "member_mobile", phone);
        // A phone with no member answers with null data rather than an error, which is how a new
        // number looks to the app.
        return Reply.ok(m == null ? null : loginModel(r.store, m));
    }

    private Object registerMember(Request r) {
        String phone = r.need("phone");
        String name = r.need("member_real_name");
        // The code is checked first, so a wrong code is reported even when the phone or name is
        // also taken; a name clash gives the same message as a phone clash.
        checkSmsCode(r.store, phone, r.need("code"), r.need("key_code"));
        if (r.store.find(Store.MEMBER, "member_mobile", phone) != null
                || r.store.find(Store.MEMBER, "member_real_name", name) != null) {
            throw new ApiError("该手机号已注册");
        }
        // Decrypted only after every check has passed, so nothing is stored when the password is
        // malformed.
        String password = decrypt(r.need("password"));
        Map<String, Object> m = newMember(r.store, name, name, password);
        m.put("member_mobile", phone);
        m.put("android_id", r.str("android_id"));
        // Kept as the raw text typed; invitedUsers later matches it exactly against "UU" plus the
        // inviter's id.
        m.put("invited_by", r.str("user_inviteCode"));
        return Reply.ok("注册成功", loginModel(r.store, m));
    }

    private Object getFindCode(Request r) {
        String phone = r.need("phone");
        Map<String, Object> find = new LinkedHashMap<>();
        find.put("key_code", sendCode(r.store, phone, r.str("type")));
        // The number of members already on the phone, as text; for example two accounts on one
        // number give "2". A code is sent even when the count is "0".
        find.put("count", String.valueOf(r.store.where(Store.MEMBER, "member_mobile", phone).size()));
        return Reply.ok("验证码已发送", find);
    }

    private Object forgetPassword(Request r) {
        String phone = r.need("phone");
        // member_real_name and new_password are read only inside this loop, so with no member on
        // the phone the reply is the mismatch error whatever those fields hold. Only the first
        // member whose name matches is changed.
        for (Map<String, Object> m : r.store.where(Store.MEMBER, "member_mobile", phone)) {
            if (r.need("member_real_name").equals(m.get("member_real_name"))) {
                m.put("password", decrypt(r.need("new_password")));
                return Reply.ok("密码修改成功", "");
            }
        }
        throw new ApiError("账号与手机号不匹配");
    }

    private Object thirdIsRegistered(Request r) {
        // third_type is appended to "third_", for example "qq_id" gives "third_qq_id", one of the
        // LOGIN_KEYS that the reply carries.
        Map<String, Object> m = r.store.find(Store.MEMBER, thirdColumn(r.need("third_type")), r.need("third_id"));
        return Reply.ok(m == null ? null : loginModel(r.store, m));
    }

    private Object thirdBindMobile(Request r) {
        String phone = r.need("phone");
        checkSmsCode(r.store, phone, r.need("code"), r.need("key_code"));
        // An existing member on the phone is reused; otherwise a member is made whose user name is
        // the phone number.
        Map<String, Object> m = r.store.find(Store.MEMBER, "member_mobile", phone);
        if (m == null) {
            String password = r.str("version_code");
            m = newMember(r.store, phone, r.str("member_nick_name"),
                    password == null || password.isEmpty() ? "" : decrypt(password));
            m.put("member_mobile", phone);
            m.put("member_photo", r.str("member_photo"));
            m.put("member_sex", r.str("member_sex"));
        }
        // Set on both paths, replacing any earlier id of the same platform on that member.
        m.put(thirdColumn(r.need("third_type")), r.need("third_id"));
        return Reply.ok(loginModel(r.store, m));
    }

    private Object changeMobile(Request r) {
        Map<String, Object> m = member(r);
        // The settings screen encrypts the typed password; the bind-phone screen of the login
        // sends back the member_password its login reply carried.
        String password = r.need("member_password");
        // The first test compares against what account puts in member_password; if that fails,
        // decrypt runs, and a value that is not valid under the settings key ends with the format
        // error rather than the wrong-password one.
        if (!password.equals(encrypt(String.valueOf(m.get("password"))))
                && !decrypt(password, SETTINGS_PASSWORD_KEY).equals(m.get("password"))) {
            throw new ApiError("密码错误");
        }
        String phone = r.need("new_phone");
        checkSmsCode(r.store, phone, r.need("code"), r.need("key_code"));
        // Checked after the code, so a wrong code is reported before a taken phone.
        if (r.store.find(Store.MEMBER, "member_mobile", phone) != null) {
            throw new ApiError("该手机号已绑定其他账号");
        }
        m.put("member_mobile", phone);
        return Reply.ok("绑定成功", "");
    }

    private Object unbindMobile(Request r) {
        Map<String, Object> m = member(r);
        Object phone = m.get("member_mobile");
        if (phone == null || "".equals(phone)) {
            throw new ApiError("未绑定手机号");
        }
        // The code must have been sent to the number being removed, not to a new one.
        checkSmsCode(r.store, String.valueOf(phone), r.need("code"), r.need("key_code"));
        // An empty phone is what loginModel and this handler both treat as no phone.
        m.put("member_mobile", "");
        return Reply.ok("解绑成功", "");
    }

    private Object updateCoord(Request r) {
        Map<String, Object> m = member(r);
        m.put("longitude", r.need("longitude"));
        m.put("latitude", r.need("latitude"));
        m.put("address", r.str("address"));
        // Milliseconds since the epoch, taken from the server clock.
        m.put("coord_edit_time", System.currentTimeMillis());
        return Reply.ok("");
    }

    private Object inviteCode(Request r) {
        Map<String, Object> m = member(r);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("inviteCode", inviteCodeOf(m));
        card.put("title", "邀请好友");
        // For example, member id 42 gets "UU42" here and in inviteCode.
        card.put("content", "注册时填写我的邀请码 " + inviteCodeOf(m));
        card.put("downUrl", "");
        return Reply.ok(card);
    }

    /** The members who registered with the invite code of member_id, a page (p) at a time. */
    private Object invitedUsers(Request r) {
        String code = inviteCodeOf(member(r));
        List<Map<String, Object>> invited = new ArrayList<>();
        for (Map<String, Object> m : r.store.where(Store.MEMBER, "invited_by", code)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", m.get("id"));
            row.put("member_real_name", m.get("member_real_name"));
            row.put("member_nick_name", m.get("member_nick_name"));
            row.put("member_photo", m.get("member_photo"));
            row.put("user_inviteCode", code);
            row.put("inviteCode", inviteCodeOf(m));
            invited.add(row);
        }
        // Rows come in the order where yields them; Reply.page cuts out the page the request asks
        // for.
        return Reply.page(invited, r);
    }

    static String inviteCodeOf(Map<String, Object> member) {
        return "UU" + member.get("id");
    }

    /** The member named by the field member_id. */
    static Map<String, Object> member(Request r) {
        // A missing member_id is looked up as 0.
        Map<String, Object> m = r.store.member(r.lng("member_id", 0));
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }

    private static Map<String, Object> newMember(Store store, String name, String nick, String password) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_real_name", name);
        m.put("member_nick_name", nick);
        m.put("member_mobile", "");
        m.put("member_sex", "0");
        m.put("member_photo", "");
        m.put("exp", "0");
        m.put("sociaty_id", 0);
        m.put("member_sign", "");
        m.put("is_temp", 0);
        // Every new member starts as new and not temporary; callers then set the fields that
        // differ, such as phone or is_temp.
        m.put("new_member", 1);
        m.put("password", password);
        return store.insert(Store.MEMBER, m);
    }

    /**
     * The LoginModel of member m, with a new token (the IM login uses it), and the accounts that
     * share its phone.
     */
    private Map<String, Object> loginModel(Store store, Map<String, Object> m) {
        Map<String, Object> login = account(m);
        List<Object> accounts = new ArrayList<>();
        Object phone = m.get("member_mobile");
        if (phone != null && !"".equals(phone)) {
            // The other accounts that share this phone: the app asks which one keeps it.
            for (Map<String, Object> other : store.where(Store.MEMBER, "member_mobile", phone)) {
                // Rows are compared by reference, not by content, so m is left out only when where
                // yields the same row object.
                if (other != m) {
                    accounts.add(account(other));
                }
            }
        }
        login.put("accounts", accounts);
        return login;
    }

    /** The LoginModel keys of member m, without accounts. */
    private static Map<String, Object> account(Map<String, Object> m) {
        // putIfAbsent creates a token only for a member that has none; after that the same token
        // is returned on every login.
        m.putIfAbsent("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> login = new LinkedHashMap<>();
        for (String k : LOGIN_KEYS) {
            // Keys the row lacks are left out, so, for example, a member never bound to QQ has no
            // third_qq_id in the reply.
            if (m.containsKey(k)) {
                login.put(k, m.get(k));
            }
        }
        // String.valueOf turns a null password into the text "null" before it is encrypted, so
        // this never fails on a missing password.
        login.put("member_password", encrypt(String.valueOf(m.get("password"))));
        return login;
    }

    private String sendCode(Store store, String phone, String type) {
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("phone", phone);
        // Six digits, zero-padded; a draw of 4821 becomes "004821".
        sent.put("code", String.format("%06d", random.nextInt(1000000)));
        // Hex of the random long, read as unsigned: -1 gives "ffffffffffffffff".
        sent.put("key_code", Long.toHexString(random.nextLong()));
        sent.put("type", type);
        // Earlier codes for the phone stay in the store, but checkSmsCode only looks at the newest
        // one.
        store.insert(Store.CODE, sent);
        return (String) sent.get("key_code");
    }

    /** Refuses unless code and key_code are those last sent to phone. */
    static void checkSmsCode(Store store, String phone, String code, String keyCode) {
        List<Map<String, Object>> sent = store.where(Store.CODE, "phone", phone);
        // Only the last row where returns for the phone counts. The type is never compared, and
        // the row is not removed, so one code can pass several checks, such as CheckCode and then
        // Register.
        Map<String, Object> last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        if (last == null || !code.equals(last.get("code")) || !keyCode.equals(last.get("key_code"))) {
            throw new ApiError("验证码错误");
        }
    }

    private static String thirdColumn(String thirdType) {
        return "third_" + thirdType;
    }

    private static Map<String, Object> without(Map<String, Object> row, String column) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove(column);
        return copy;
    }

    static String decrypt(String base64) {
        return decrypt(base64, PASSWORD_KEY);
    }

    /** The password as the app encrypted it with key. */
    public static String decrypt(String base64, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // A key that is not a valid AES length, bad Base64 or bad padding all end in the catch
            // below.
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every decryption failure becomes the same error, which the app shows as its message.
            throw new ApiError("密码格式错误");
        }
    }

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Always the login key; the reply's member_password is therefore what changeMobile's
            // first test compares against.
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A failure here is not an ApiError, so it does not come back as a message the app
            // shows.
            throw new IllegalStateException(e);
        }
    }
}
