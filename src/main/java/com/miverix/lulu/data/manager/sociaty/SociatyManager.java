/*
 * Wraps the union-related remote API calls in static methods: group lists, qualification
 * attestation, the course timetable, sign-in and reminders, search, photos, officer lists,
 * president transfer and invite codes. Each method gets the API from getApi(), inherited from
 * ClientManager, and passes its arguments straight through. It then returns the BaseEntry or
 * BaseListData reply as received. The seven methods from getGroupList through
 * updateSociatyInfoManager return that reply without calling throwIfException, so callers must
 * inspect it themselves. Every later method calls throwIfException first, so a server error
 * reaches the caller as an exception. The class has no fields and keeps no state between calls.
 */
package com.miverix.lulu.data.manager.sociaty;

import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.data.model.sociaty.PositionModel;
import com.miverix.lulu.data.model.sociaty.SignInModel;
import com.miverix.lulu.data.model.sociaty.SignListModel;
import com.miverix.lulu.data.model.sociaty.SociatyInviteModel;
import com.miverix.lulu.data.model.sociaty.SociatyOwneModel;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.data.model.sociaty.SocietyCardModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.data.model.sociaty.UuAppRoveModel;
import com.miverix.lulu.data.service.ClientManager;
import com.miverix.lulu.tools.EncryptUtil;

public class SociatyManager extends ClientManager {
    /**
     * 通讯录 --> 工会群列表
     *
     * @param sociatyId   工会ID
     * @param member_id   用户id
     * @param requestTime 下拉刷新的时候传递本地入库时间，其他时候为0
     * @return List<Group>
     * @see com.miverix.lulu.data.model.message.GroupModel
     */
    public static BaseListData<GroupModel> getGroupList(long member_id, String sociatyId, long requestTime) {
        // The API takes sociatyId first and member_id second, which is the reverse of this
        // method's own parameter order, so keep that order if the call is edited.
        return getApi().getGroupList(sociatyId, member_id);
    }

    /**
     * 添加资质认证
     *
     * @param member_id  会员ID
     * @param sociaty_id 工会ID
     * @param photo      认证图
     * @param content    认证文字
     * @return
     */
    public static BaseEntry<String> addAttestationManager(long member_id, long sociaty_id, String photo, String content) {
        // The reply is returned unchecked, so a server-side error arrives as an ordinary return
        // value and the caller must look at the entry before using its data.
        return getApi().addAttestation(member_id, sociaty_id, photo, content);
    }

    /**
     * 获取工会课表
     *
     * @param sociaty_id  工会ID
     * @param datetime    更新时间戳
     * @param versionCode 版本号
     * @return List<Course>
     * @see com.miverix.lulu.data.model.sociaty.CourseModel
     */
    public static BaseListData<CourseModel> gteSocaityCourseList(long sociaty_id, long datetime, String versionCode) {
        // The datetime timestamp and versionCode are forwarded exactly as given, and the course
        // list comes back without an error check.
        return getApi().gteSocaityCourseList(sociaty_id, datetime, versionCode);
    }

    /**
     * 添加工会课程
     *
     * @param sociaty_id     工会ID
     * @param member_id      人员ID
     * @param course_content 课程内容
     * @param course_time    课程时间
     * @return
     */
    public static BaseEntry<String> addSociatyCourseManager(long sociaty_id, long member_id, String course_content, String course_time) {
        // course_time is sent as a String, so the caller chooses its format. member_id identifies
        // the member making the change.
        return getApi().addSociatyCourse(sociaty_id, member_id, course_content, course_time);
    }

    /**
     * 删除工会课程
     *
     * @param course_id 课程ID
     * @param member_id 人员ID
     * @return
     */
    public static BaseEntry<String> delSociatyCourseManager(long course_id, long member_id) {
        // The course is identified only by course_id together with the acting member_id; no union
        // id is sent with a delete.
        return getApi().delSociatyCourse(course_id, member_id);
    }

    /**
     * 修改工会课程
     *
     * @param course_id      课程ID
     * @param member_id      人员ID
     * @param course_content 课程内容
     * @param course_time    课程时间
     * @return
     */
    public static BaseEntry<String> modiftSociatyCourseManager(long course_id, long member_id, String course_content, String course_time) {
        // Takes the same content and time fields as addSociatyCourseManager, but keys the change
        // by course_id instead of sociaty_id.
        return getApi().modiftSociatyCourse(course_id, member_id, course_content, course_time);
    }

    /**
     * All seven values are forwarded in this order. The sociaty_verify and group_check flags are
     * Strings, so the caller decides how they are written.
     */
    public static BaseEntry<String> updateSociatyInfoManager(long member_id, long sociaty_id, String sociaty_image,
                                                             String sociaty_desc, String sociaty_verify, String group_check, String sociaty_banner) {
        return getApi().updateSociatyInfo(member_id, sociaty_id, sociaty_image, sociaty_desc, sociaty_verify, group_check, sociaty_banner);
    }

    /**
     * 获取打卡列表
     *
     * @param sociaty_id 工会ID
     * @param member_id  会员ID
     * @param sign_time  打卡时间
     * @return BaseEntry<SignListModel>
     * @see com.miverix.lulu.data.model.sociaty.SignListModel
     */
    public static BaseEntry<SignListModel> getSociatySignList(long sociaty_id, long member_id, long sign_time) {
        // sign_time is passed as a long, and the whole sign-in list comes back wrapped in a single
        // SignListModel entry.
        return getApi().getSociatySignList(sociaty_id, member_id, sign_time);
    }

    /**
     * 一键打卡
     *
     * @param sociaty_id 工会ID
     * @param member_id  会员ID
     * @return BaseEntry<SignInModel>
     * @see com.miverix.lulu.data.model.sociaty.SignInModel
     */
    public static BaseEntry<SignInModel> addSociatySignIn(long sociaty_id, long member_id) {
        BaseEntry<SignInModel> baseEntry = getApi().addSociatySignIn(sociaty_id, member_id);
        // throwIfException turns an error carried by the reply into an exception before the entry
        // is returned. Every method from here on performs the same check.
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 设置一键打卡提醒
     *
     * @param member_id  会员ID
     * @param sociaty_id 工会ID
     * @param is_remind  是否需要提醒
     * @return BaseEntry<String>
     */
    public static BaseEntry<String> setSociatyRemind(long member_id, long sociaty_id, int is_remind) {
        // is_remind is an int flag forwarded unchanged, so switching the reminder on and off goes
        // through this one method.
        BaseEntry<String> baseEntry = getApi().setSociatySignRemind(member_id, sociaty_id, is_remind);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseListData<SocietyModel> getSearchSociaty(long memberId, String condition, int p, int pagesize) {
        // condition is the search text, and p and pagesize select the page of results that the
        // server returns.
        BaseListData<SocietyModel> baseEntry = getApi().getSearchSociaty(memberId, condition, p, pagesize);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> getModifyGroupOrder(long sociaty_id, String grouporders, long member_id) {
        // The new group order is sent as one String, grouporders, together with the union and the
        // acting member.
        BaseEntry<String> baseEntry = getApi().getModifyGroupOrder(sociaty_id, grouporders, member_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> getMemberPositionList(long member_id, long sociaty_id) {
        // The position data comes back as a plain String inside the entry, not as a model list, so
        // the caller has to interpret it.
        BaseEntry<String> baseEntry = getApi().getMemberPositionList(member_id, sociaty_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseListData<SociatyPhotoModel> getSociatyPhotoList(long member_id, long sociaty_id, String is_audit, int p, int top) {
        // is_audit is sent as a String filter alongside the paging values p and top.
        BaseListData<SociatyPhotoModel> baseEntry = getApi().getSociatyPhotoList(member_id, sociaty_id, is_audit, p, top);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> auditSociatyPhoto(long sociaty_id, long member_id, String photo_ids, String is_pass) {
        // photo_ids is sent as a single String and is_pass as a String, both unchanged, in one
        // audit request.
        BaseEntry<String> baseEntry = getApi().auditSociatyPhoto(sociaty_id, member_id, photo_ids, is_pass);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> deleteSociatyPhoto(long sociaty_id, long member_id, String photo_ids) {
        // Deletes the photos named in photo_ids, a single String, for the given union and acting
        // member.
        BaseEntry<String> baseEntry = getApi().deleteSociatyPhoto(sociaty_id, member_id, photo_ids);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> addSociatyPhoto(long sociaty_id, long member_id, String photo_ids) {
        // Adding photos uses the same parameter shape as deleteSociatyPhoto, with the photo ids
        // again sent as a single String.
        BaseEntry<String> baseEntry = getApi().addSociatyPhoto(sociaty_id, member_id, photo_ids);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<SocietyCardModel> getSocietySimpleInfo(long member_id) {
        // Only the member id is sent; the server decides which union card belongs to that member.
        BaseEntry<SocietyCardModel> baseEntry = getApi().getSociatySimpleInfo(member_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<UuAppRoveModel> isAttestation(long sociaty_id) {
        // Takes only the union id and returns the attestation state wrapped in a UuAppRoveModel.
        BaseEntry<UuAppRoveModel> baseEntry = getApi().isAttestation(sociaty_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseListData<PositionModel> getPositionSociaty(long groupId, long member_id, long sociatyId) {
        // The arguments reach the API in the order groupId, member_id, sociatyId.
        BaseListData<PositionModel> baseEntry = getApi().GetPositionSociaty(groupId, member_id, sociatyId);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 会长转让
     *
     * @param sociaty_id    工会Id
     * @param member_id       会员Id
     * @param other_id       会长Id
     * @param loginPwd       登录密码
     */
    public static BaseEntry<String> changePresident(long sociaty_id,long member_id,long other_id, String loginPwd) {
        // The login password is AES-encrypted with EncryptUtil.aesEncrypt and a fixed key literal,
        // so only the encrypted form is placed in the request.
        String pwd = EncryptUtil.aesEncrypt(loginPwd, "AES_KEY_16_BYTES");
        // other_id is the member who receives the presidency, and member_id is the member making
        // the request.
        BaseEntry<String> baseEntry = getApi().changePresident(sociaty_id, member_id,other_id,pwd);
        baseEntry.throwIfException();
        return baseEntry;
    }

    public static BaseEntry<String> ShareMission(long member_id) {
        // Sends only the member id and returns the server's reply as a String inside the entry.
        BaseEntry<String> baseEntry = getApi().ShareMission(member_id);
        baseEntry.throwIfException();
        return baseEntry;
    }
    /**
     * 获取工会会长，副会长
     *
     * @param sociaty_id    工会Id
     */
    public static BaseListData<SociatyOwneModel> getSociatyManagers(long sociaty_id) {
        // Returns the union's officer entries as a list of SociatyOwneModel.
        BaseListData<SociatyOwneModel> baseEntry = getApi().getSociatyManagers(sociaty_id);
        baseEntry.throwIfException();
        return baseEntry;
    }

    /**
     * 获取工会邀请码
     *
     * @param sociaty_id    工会Id
     */
    public static BaseEntry<SociatyInviteModel> getSociatyInviteCode(long sociaty_id) {
        // The invite code comes back wrapped in a SociatyInviteModel for the given union.
        BaseEntry<SociatyInviteModel> baseEntry = getApi().getSociatyInviteCode(sociaty_id);
        baseEntry.throwIfException();
        return baseEntry;
    }
    /**
     * 修改工会邀请码
     *
     * @param sociaty_id    工会Id
     * @param content       邀请码内容
     */
    public static BaseEntry<String> updateSociatyInviteCode(long sociaty_id, String content) {
        // content replaces the union's invite code and is forwarded exactly as given.
        BaseEntry<String> baseEntry = getApi().updateSociatyInviteCode(sociaty_id, content);
        baseEntry.throwIfException();
        return baseEntry;
    }
}
