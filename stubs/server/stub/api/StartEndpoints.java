// Part of the API server stand-in (see ApiServer): the endpoints of the start and login screens
// that AccountEndpoints leaves out - the password of an account made by a third-party login, and
// keeping a phone on one of the accounts that share it (completing the profile after registering is
// MineEndpoints' ChangeMemberInfo).
package stub.api;

import java.util.Map;

public class StartEndpoints implements EndpointGroup {

    @Override
    public void register(ApiServer s) {
        s.register("/API/MemberModule/Third/ThirdSetPassWord.aspx", this::thirdSetPassword);
        s.register("/API/MemberModule/UnbindElseAccount.aspx", this::unbindElseAccount);
    }

    private static Map<String, Object> member(Request r) {
        Map<String, Object> m = r.store.member(r.lng("member_id", 0));
        if (m == null) {
            throw new ApiError("用户不存在");
        }
        return m;
    }

    /** Sets the password (sent AES-encrypted) of a member made by a third-party login. */
    private Object thirdSetPassword(Request r) {
        Map<String, Object> m = member(r);
        m.put("password", AccountEndpoints.decrypt(r.need("member_password")));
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
