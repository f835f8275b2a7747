/*
 * Declares the HTTP contract of the app's backend as a Retrofit 1 interface: the string constants
 * at the top are the form field keys, and each method binds one server path, with its arguments
 * sent as form fields. A Retrofit proxy built from this interface turns a method call into a
 * request and converts the response into BaseEntry for a single result or BaseListData for a list.
 * No method takes a Callback or returns an Observable, so every call runs synchronously: it blocks
 * the calling thread and reports network or HTTP failure by throwing. Apart from one GET and one
 * POST without a form, all methods are form-encoded POSTs, and the interface imposes no order
 * between calls.
 */
package com.miverix.lulu.data.service.dragon;

import com.miverix.lulu.data.action.sociaty.CircleDetailModel;
import com.miverix.lulu.data.model.UpdateModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.Activitys;
import com.miverix.lulu.data.model.discover.BoutiqueApp;
import com.miverix.lulu.data.model.discover.GameGiftDetail;
import com.miverix.lulu.data.model.discover.GetGiftModel;
import com.miverix.lulu.data.model.discover.NewGameModel;
import com.miverix.lulu.data.model.discover.News;
import com.miverix.lulu.data.model.discover.NewsType;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.data.model.discover.PlayGameModel;
import com.miverix.lulu.data.model.discover.SameTypeGameModel;
import com.miverix.lulu.data.model.discover.ScouringModel;
import com.miverix.lulu.data.model.discover.SearchTypeModel;
import com.miverix.lulu.data.model.discover.UserCircleModel;
import com.miverix.lulu.data.model.focus.FocusMember;
import com.miverix.lulu.data.model.game.AddEntryGameModel;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.data.model.login.FindPwdModel;
import com.miverix.lulu.data.model.login.LoginModel;
import com.miverix.lulu.data.model.message.DiscussInfoModel;
import com.miverix.lulu.data.model.message.DiscussModel;
import com.miverix.lulu.data.model.message.DynamicModel;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.message.TCModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.data.model.sociaty.CourseModel;
import com.miverix.lulu.data.model.sociaty.DanmaKuModel;
import com.miverix.lulu.data.model.sociaty.GagMemberModel;
import com.miverix.lulu.data.model.sociaty.GiftDetailModel;
import com.miverix.lulu.data.model.sociaty.GiftModel;
import com.miverix.lulu.data.model.sociaty.GroupInfoModel;
import com.miverix.lulu.data.model.sociaty.HotWordModel;
import com.miverix.lulu.data.model.sociaty.PositionModel;
import com.miverix.lulu.data.model.sociaty.ShareModel;
import com.miverix.lulu.data.model.sociaty.ShieldModel;
import com.miverix.lulu.data.model.sociaty.SignInModel;
import com.miverix.lulu.data.model.sociaty.SignListModel;
import com.miverix.lulu.data.model.sociaty.SociatyBeforeModel;
import com.miverix.lulu.data.model.sociaty.SociatyCircleModel;
import com.miverix.lulu.data.model.sociaty.SociatyDetailModel;
import com.miverix.lulu.data.model.sociaty.SociatyGiftModel;
import com.miverix.lulu.data.model.sociaty.SociatyGroupModel;
import com.miverix.lulu.data.model.sociaty.SociatyInviteModel;
import com.miverix.lulu.data.model.sociaty.SociatyJoinModel;
import com.miverix.lulu.data.model.sociaty.SociatyMemberModel;
import com.miverix.lulu.data.model.sociaty.SociatyOwneModel;
import com.miverix.lulu.data.model.sociaty.SociatyPhotoModel;
import com.miverix.lulu.data.model.sociaty.SocietyBgModel;
import com.miverix.lulu.data.model.sociaty.SocietyCardModel;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.data.model.sociaty.SocietyOrderModel;
import com.miverix.lulu.data.model.sociaty.UuAppRoveModel;
import com.miverix.lulu.data.model.user.DiamondModel;
import com.miverix.lulu.data.model.user.FaqModel;
import com.miverix.lulu.data.model.user.InviteMemberModel;
import com.miverix.lulu.data.model.user.MemberRank;
import com.miverix.lulu.data.model.user.MyCollectModel;
import com.miverix.lulu.data.model.user.MyGameModel;
import com.miverix.lulu.data.model.user.PhotoModel;
import com.miverix.lulu.data.model.user.ScoreModel;
import com.miverix.lulu.data.model.user.SettingModel;
import com.miverix.lulu.data.model.user.SwitchModel;
import com.miverix.lulu.data.model.user.ThirdModel;
import com.miverix.lulu.data.model.user.TipsModel;
import com.miverix.lulu.data.model.user.UserCodeModel;
import com.miverix.lulu.data.model.user.UserGiftModel;
import com.miverix.lulu.data.model.user.UserModel;
import com.miverix.lulu.data.model.user.VouchersModel;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * Nothing here holds state; each method is independent, and any sequence between related calls
 * (code request, code check, registration) is left to the callers.
 */
public interface DragonApi {
    String ADDRESS = "address";
    String ANDROID_ID = "android_id";
    String ATTESTATION_PHOTO = "attestation_photo";
    String ATTESTION_CONTENT = "attestation_content";
    String BACKGROUND_IMAGE = "background_image";
    String BY_OBJ_ID = "by_obj_id";
    String BY_OBJ_NAMES = "by_obj_names";
    String BY_OBJ_TYPE_NAME = "by_obj_type_name";
    String CNAME = "cname";
    String CODE = "code";
    String COLLECT_ID = "collect_id";
    String COLLECT_TYPE = "collect_type";
    String CONDITION = "condition";
    String COURSE_CONTENT = "course_content";
    String COURSE_ID = "course_id";
    String COURSE_TIME = "course_time";
    String DIAMOND_TIME = "diamond_time";
    String EXP_MESSAGE = "exp_message";
    /**
     * The key is upper-case, and form keys are sent exactly as written, so BID and bid would be
     * different fields to the server.
     */
    String FIELD_BID = "BID";
    String FIELD_CIRCLE_ID = "circle_id";
    /**
     * Holds the same text as CODE, so methods using either constant put their value under the same
     * form key code.
     */
    String FIELD_CODE = "code";
    String FIELD_CODE_PHONE = "phone";
    /**
     * The wire key is comment_id, which is what the comment deletion and comment submission
     * methods send.
     */
    String FIELD_COMMON_ID = "comment_id";
    String FIELD_CONTENT = "content";
    String FIELD_DATE_TIME = "datetime";
    String FIELD_DISCUSS_IM_ID = "discuss_im_id";
    String FIELD_DISCUSS_NAME = "discuss_name";
    String FIELD_DISCUSS_OWNER = "discuss_owner";
    String FIELD_FRIEND_ID = "member_friend_id";
    String FIELD_GROUP_ID = "group_id";
    String FIELD_ID = "id";
    String FIELD_IMAGE = "images";
    String FIELD_IS_PRAISE = "is_praise";
    /**
     * Differs from ISREG below: checkMobileCode sends is_reg while getMobileCode sends isreg, so
     * the two cannot be swapped.
     */
    String FIELD_IS_REG = "is_reg";
    String FIELD_IS_SHIELD = "is_shield";
    String FIELD_IS_TEMP = "is_temp";
    String FIELD_IS_TOP = "is_top";
    String FIELD_JOIN_MESSAGE = "join_message";
    String FIELD_KEY_CODE = "key_code";
    String FIELD_LATITUDE = "latitude";
    String FIELD_LONGITUDE = "longitude";
    String FIELD_MEMBER_ID = "member_id";
    String FIELD_MEMBER_IDS = "member_ids";
    String FIELD_MEMBER_PASSWORD = "member_password";
    String FIELD_MEMBER_REAL_NAME = "member_real_name";
    String FIELD_NEW_PASSWORD = "new_password";
    String FIELD_NICK_NAME = "nick_name";
    String FIELD_OTHER_ID = "other_id";
    /**
     * FIELD_P and FIELD_SOCIETY_P both resolve to p, the page-number key used by every paged list
     * call here.
     */
    String FIELD_P = "p";
    String FIELD_PHONE = "mobile";
    String FIELD_PWD = "password";
    /**
     * The wire key is method, whatever the Java parameter is called, so login's type and
     * getMobileCode's question both go out as method=...
     */
    String FIELD_QUESTION = "method";
    String FIELD_SIGN = "sign";
    String FIELD_SOCIETY_ID = "sociaty_id";
    String FIELD_SOCIETY_ORDER = "order";
    String FIELD_SOCIETY_P = "p";
    /**
     * Same text as PAGESIZE; PAGE_SIZES further down is a different key, pageSizes, and the two
     * are not interchangeable.
     */
    String FIELD_SOCIETY_PAGE_SIZE = "pagesize";
    String FIELD_TIMESTAMP = "timestamp";
    String FIELD_TITLE = "title";
    String FIELD_TYPE = "type";
    String FIELD_UID = "uid";
    String FIELD_USER_INVITE = "user_inviteCode";
    /**
     * Same text as VERSIONCODE, while VERSION_CODE is version_code, so loginThird and the list
     * calls put their version under different keys.
     */
    String FIELD_VERSION_CODE = "versionCode";
    String FIELD_VOICE = "voice";
    String FILED_ACTION = "action";
    String FILED_GROUP_SERVER_ID = "group_server_id";
    String FILED_INVITER = "inviter";
    String FILED_LOGIN_PWD = "loginPwd";
    String FILED_MANAGER = "manager";
    String FILED_PROPOSER = "proposer";
    String FILED_SOFT_NAME = "soft_name";
    String FILED_SOFT_ORDER = "soft_order";
    String FILED_SOFT_TYPE = "soft_type";
    String FILED_TIME = "time";
    String GAME_ADOWN = "game_adown";
    String GAME_ID = "game_id";
    String GAME_IDS = "game_ids";
    String GAME_NAME = "game_name";
    String GIFT_ID = "gift_id";
    String GIFT_TIME = "gift_time";
    String GIFT_TYPE = "gift_type";
    String GROUPORDERS = "grouporders";
    String GROUP_CHECK = "group_check";
    String GROUP_IM_ID = "group_im_id";
    String GROUP_NUM = "group_num";
    String GUID_CODE = "guidCode";
    /**
     * Used only by getMobileCode, which sends its int argument here as decimal text, for example
     * isReg 1 goes out as isreg=1.
     */
    String ISREG = "isreg";
    String IS_AUDIT = "is_audit";
    String IS_INDEX = "is_index";
    String IS_OWN = "is_own";
    /**
     * Starts with a capital I; auditSociatyPhoto sends its pass flag under exactly Is_pass.
     */
    String IS_PASS = "Is_pass";
    String IS_PRAISE = "is_praise";
    String IS_PUSH_SOCIETY = "is_push_sociaty";
    String IS_REMIND = "is_remind";
    String IS_SYNC = "is_sync";
    String JOIN_GROUP_GAG = "join_group_gag";
    String JOIN_NEWS_SET = "join_news_set";
    String JSON_CONTENTS = "json_contents";
    String KEY = "key";
    String KEYWORD = "keyword";
    String KEY_CODE = "key_code";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String MEMBER_BIRTHDAY = "member_birthday";
    String MEMBER_BROWSENEWS_CHECK = "member_BrowseNews_check";
    String MEMBER_BROWSEPHOTO_CHECK = "member_BrowsePhoto_check";
    String MEMBER_CITY = "member_city";
    /**
     * Same text as FIELD_FRIEND_ID, member_friend_id.
     */
    String MEMBER_FRIEMD_ID = "member_friend_id";
    String MEMBER_FRIEND_CHECK = "member_friend_check";
    String MEMBER_MOBILE = "member_mobile";
    String MEMBER_NICK_NAME = "member_nick_name";
    String MEMBER_NUM = "member_num";
    String MEMBER_PASSWORD = "member_password";
    /**
     * Both this constant and MEMBER_PHOTO resolve to member_photo.
     */
    String MEMBER_PHONE = "member_photo";
    String MEMBER_PHOTO = "member_photo";
    String MEMBER_REJECTFRIEND_CHECK = "member_rejectfriend_check";
    String MEMBER_SEX = "member_sex";
    String MEMBER_SIGN = "member_sign";
    String MISSION_CODE = "mission_code";
    String MOBILE_CODE = "mobile_code";
    String MODEL_NAME = "model_name";
    String NAME = "name";
    String NETWORK_STATUS = "network_status";
    String NEW_PASSWORD = "new_password";
    String NEW_PHONE = "new_phone";
    String OLD_PASSWORD = "old_password";
    String OTHER_IDS = "other_ids";
    /**
     * Only ScoaityDanmaku pages by this key; the other paged calls use p.
     */
    String PAGEINDEX = "pageindex";
    String PAGESIZE = "pagesize";
    /**
     * Only the society game list calls use pageSizes, and they take it as a String rather than an
     * int.
     */
    String PAGE_SIZES = "pageSizes";
    String PHONE = "phone";
    String PHONE_INFO = "phone_info";
    String PHOTO_ID = "photo_id";
    String PHOTO_IDS = "photo_ids";
    String PHOTO_NUM = "photo_num";
    /**
     * Starts with a capital P and is singular, unlike photo_objs, which AddPhoto sends as a
     * literal key.
     */
    String PHOTO_OBJ = "Photo_obj";
    String PHOTO_OBJS = "photo_objs";
    String PLATFORM = "platform";
    String POSITION_CODE = "position_code";
    String REASON = "reason";
    String SCORE_TIME = "score_time";
    String SEARCH_KEY = "search_key";
    String SIGN_TIME = "sign_time";
    String SIZE = "size";
    String SOCIATY_BANNER = "sociaty_banner";
    String SOCIATY_DESC = "sociaty_desc";
    String SOCIATY_FRIENDS = "sociaty_friends";
    String SOCIATY_GAME_ID = "sociaty_game_id";
    String SOCIATY_IMAGE = "sociaty_image";
    /**
     * Mixes underscore and camel case in one key; updateSociatyInviteCode relies on this exact
     * spelling.
     */
    String SOCIATY_INVITECONTENAT = "sociaty_inviteContent";
    String SOCIATY_NAME = "sociaty_name";
    String SOCIATY_VERIFY = "sociaty_verify";
    String SOFT_ID = "softid";
    String THIRD_ID = "third_id";
    String THIRD_TYPE = "third_type";
    String TOP = "top";
    String TYPE = "type";
    String TYPE_ID = "type_id";
    String TYPE_NAME = "type_name";
    /**
     * versionCode here and version_code below are two distinct keys; which one a method uses is
     * fixed by its annotation.
     */
    String VERSIONCODE = "versionCode";
    String VERSION_CODE = "version_code";
    String VIDEO_NUM = "video_num";
    String VOUCHER_TIME = "voucher_time";

    /**
     * Sends three form fields: the type argument under method, the phone under member_real_name
     * and the password under member_password, and converts the reply into a BaseEntry holding a
     * LoginModel.
     */
    @FormUrlEncoded
    @POST("/api/MemberModule/login.aspx")
    BaseEntry<LoginModel> login(
            @Field(FIELD_QUESTION) String type,
            @Field(FIELD_MEMBER_REAL_NAME) String phone,
            @Field(FIELD_MEMBER_PASSWORD) String pwd);

    /**
     * The int isReg is converted to decimal text; the result comes back as a BaseEntry<String>.
     */
    @FormUrlEncoded
    @POST("/api/MemberModule/GetMobileCode.aspx")
    BaseEntry<String> getMobileCode(
            @Field(FIELD_QUESTION) String question,
            @Field(FIELD_CODE_PHONE) String phone,
            @Field(FIELD_TYPE) String type,
            @Field(ISREG) int isReg);

    /**
     * Here the phone goes under phone, not member_real_name as in login, and the check also
     * carries the key_code value and the is_reg flag as text.
     */
    @FormUrlEncoded
    @POST("/api/MemberModule/CheckCode.aspx")
    BaseEntry<LoginModel> checkMobileCode(
            @Field(FIELD_QUESTION) String type,
            @Field(FIELD_CODE_PHONE) String phone,
            @Field(FIELD_CODE) String code,
            @Field(FIELD_KEY_CODE) String keyCode,
            @Field(FIELD_IS_REG) String isReg);

    /**
     * The same number can be passed twice, once under member_real_name and once under phone; in
     * Retrofit 1 a null String argument, such as a missing invite code, is left out of the form
     * body.
     */
    @FormUrlEncoded
    @POST("/api/MemberModule/Register.aspx")
    BaseEntry<LoginModel> register(
            @Field(FIELD_MEMBER_REAL_NAME) String phone,
            @Field(PHONE) String phone2,
            @Field(CODE) String code,
            @Field(FIELD_PWD) String pwd,
            @Field(FIELD_KEY_CODE) String keyCode,
            @Field(FIELD_BID) String bid,
            @Field(FIELD_USER_INVITE) String invite,
            @Field(FIELD_IS_TEMP) String isTemp,
            @Field(ANDROID_ID) String androidId);

    /**
     * The android_id value is the only field. Paths are sent exactly as written, so the /API and
     * /api prefixes used across this interface are not normalized.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/VisitorLogin.aspx")
    BaseEntry<LoginModel> VisitorLogin(
            @Field(ANDROID_ID) String androidId);

    /**
     * Carries the method, phone and type fields and returns a FindPwdModel.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/GetFindPWDCode.aspx")
    BaseEntry<FindPwdModel> getFindCode(
            @Field(FIELD_QUESTION) String method,
            @Field(PHONE) String phone,
            @Field(TYPE) String type);

    /**
     * The first argument goes under member_real_name and tel under phone, with the new password
     * under new_password.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/ForgetPassWord.aspx")
    BaseEntry<String> forgetpwd(
            @Field(FIELD_MEMBER_REAL_NAME) String phone,
            @Field(PHONE) String tel,
            @Field(NEW_PASSWORD) String password);

    /**
     * A long is converted with its decimal form, so memberId 10025 is posted as member_id=10025.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/information/GetMemberBasicInfo.aspx")
    BaseEntry<UserModel> GetMemberBasicInfo(@Field(FIELD_MEMBER_ID) long memberId);

    /**
     * Looks up the invite code data for one member id.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/InviteCode/GetinviteCode.aspx")
    BaseEntry<UserCodeModel> GetinviteCode(
            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Paged by p; each call fetches one page, so a caller walks pages by raising p.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Message/GetCircleInformList.aspx")
    BaseListData<DynamicModel> getCircleInformList(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(FIELD_P) int p);

    /**
     * Same member_id plus p shape as the other paged member lists.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/InviteCode/GetinviteUser.aspx")
    BaseListData<InviteMemberModel> GetinviteUser(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(FIELD_P) int p);

    /**
     * The count arrives as a String inside BaseEntry rather than as a number.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Diamond/GetMemberDiamond.aspx")
    BaseEntry<String> getUserDiamondCount(
            @Field(FIELD_MEMBER_ID) long memberId);

    /**
     * Paged detail list for the same member_id that getUserDiamondCount takes.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Diamond/GetMemberDiamondDetail.aspx")
    BaseListData<DiamondModel> getUserDiamond(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(FIELD_P) int p);

    /**
     * Like getUserDiamondCount, the score total comes back as a String.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Socre/GetMemberScore.aspx")
    BaseEntry<String> getUserScoreCount(
            @Field(FIELD_MEMBER_ID) long memberId);
    //积分

    @FormUrlEncoded
    @POST("/API/MineModule/Socre/GetMemberScoreDetail.aspx")
    BaseListData<ScoreModel> getUserScoreDetail(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_P) int p);
    //积分

    @FormUrlEncoded
    @POST("/API/MineModule/voucher/GetMemberAllVoucher.aspx")
    BaseListData<VouchersModel> getUserVouchers(
            @Field(FIELD_MEMBER_REAL_NAME) String loginPhone,
            @Field(FIELD_DATE_TIME) long timeStamp);
    //抵用券

    @FormUrlEncoded
    @POST("/API/MineModule/voucher/ExchangeVoucher.aspx")
    BaseEntry<String> changeVouchers(
            @Field(FIELD_MEMBER_REAL_NAME) String loginPhone,
            @Field(KEY) String key);
    //兑换抵用券


    @FormUrlEncoded
    @POST("/api/MessageModule/DiscussGroupModule/createDiscussGroup.aspx")
    BaseListData<DiscussModel> createDiscussGroup(
            @Field(FIELD_DISCUSS_OWNER) long member_id,
            @Field(FIELD_OTHER_ID) String other_ids);
    //创建讨论组

    @FormUrlEncoded
    @POST("/api/ask/add")
    BaseEntry feedBack(
            @Field(FIELD_UID) String uid,
            @Field(FIELD_QUESTION) String question,
            @Field(FIELD_TIMESTAMP) long timeStamp,
            @Field(FIELD_SIGN) String sign);
    //意见反馈

    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/IsAttestation.aspx")
    BaseEntry<UuAppRoveModel> isAttestation(
            @Field(FIELD_SOCIETY_ID) long sociatyId);
    //是不是认证公会

    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/AddAttestation.aspx")
    BaseEntry<String> addAttestation(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long sociatyId,
            @Field(ATTESTATION_PHOTO) String images,
            @Field(ATTESTION_CONTENT) String content);
    //添加公会认证信息

    @FormUrlEncoded
    @POST("/API/MessageModule/Focus/GetOnFocusMemberList.aspx")
    BaseListData<FocusMember> getOnFocusMemberList(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) long otherId,
            @Field(FIELD_P) int p);
    //获取全部的关注好友列表

    @FormUrlEncoded
    @POST("/API/MessageModule/Friend/GetMemberFriends.aspx")
    BaseListData<MemberModel> getMemberFriends(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_DATE_TIME) long data,
            @Field(VERSIONCODE) String versionCode);
    //获取成员的好友列表

    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/GetSociatyManagers.aspx")
    BaseListData<SociatyOwneModel> getSociatyManagers(
            @Field(FIELD_SOCIETY_ID) long sociatyId);
    //获取公会的管理人员列表

    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/SearchGame.aspx")
    BaseListData<GameModel> searchGame(
            @Field(TYPE) String type,
            @Field(KEYWORD) String keyword,
            @Field(FIELD_P) int p,
            @Field(FIELD_MEMBER_ID) long appmemberId
    );

    /**
     * Shares its name with the one-argument overload at Index.aspx; Java picks by parameter list,
     * so a call with (type, p, memberId) reaches GetConsultationList.aspx.
     */
    @FormUrlEncoded
    @POST("/API/ConsultationModule/GetConsultationList.aspx")
    BaseListData<News> getConsultationList(
            @Field(TYPE) int type,
            @Field(FIELD_P) int p,
            @Field(FIELD_MEMBER_ID) long appmemberId
    );

    /**
     * The page number is the only field sent.
     */
    @FormUrlEncoded
    @POST("/API/ConsultationModule/GetTypeNameList.aspx")
    BaseListData<NewsType> getTypeNameList(@Field(FIELD_P) int p);

    /**
     * The key switch_type is written as a literal rather than a constant.
     */
    @FormUrlEncoded
    @POST("/API/ConfigModule/GetSwitchList.aspx")
    BaseListData<SwitchModel> getSwitchList(@Field("switch_type") int type,
                                            @Field(FIELD_P) int p);


    /**
     * The argument named friend_id is sent under member_id, and the timestamp under time rather
     * than datetime.
     */
    @FormUrlEncoded
    @POST("/api/MessageModule/DiscussGroupModule/GetDiscussGroupByMemberId.aspx")
    BaseListData<DiscussModel> getDiscussGroupByMemberId(
            @Field(FIELD_MEMBER_ID) long friend_id,
            @Field(FILED_TIME) long timestamp);
    //获取当前讨论组列表

    @FormUrlEncoded
    @POST("/API/MessageModule/Focus/AddFocusMember.aspx")
    BaseEntry<String> addFocusMember(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) long friend_id);
    //添加关注

    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/DeleteDiscussGroupMember.aspx")
    BaseEntry<String> deleteDiscussGroupMember(
            @Field(FIELD_MEMBER_ID) long discuss_owner,
            @Field(FIELD_DISCUSS_IM_ID) long discuss_id,
            @Field(FIELD_OTHER_ID) String other_id);

    /**
     * Identifies the group by owner and discuss_im_id and sends the new name under discuss_name.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/UpdateDiscussGroupInfo.aspx")
    BaseEntry<String> updateDiscussGroupInfo(
            @Field(FIELD_MEMBER_ID) long discuss_owner,
            @Field(FIELD_DISCUSS_IM_ID) long discuss_id,
            @Field(FIELD_DISCUSS_NAME) String discuss_name);

    /**
     * The int argument named news is sent under join_message.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/SetDiscussGroupNews.aspx")
    BaseEntry<String> setDiscussGroupNews(
            @Field(FIELD_MEMBER_ID) long discuss_owner,
            @Field(FIELD_DISCUSS_IM_ID) long discuss_id,
            @Field(FIELD_JOIN_MESSAGE) int news);
//设置信息屏蔽


    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/GetDiscussGroupById.aspx")
    BaseListData<TempMemberModel> getDiscussGroupById(
            @Field(FIELD_ID) long member_id,
            @Field(FILED_TIME) long timestamp);

    /**
     * The group id goes under group_id here, unlike its neighbours, which send it as
     * discuss_im_id; other_ids is a single String, so several ids have to be joined by the caller.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/InviteMemberToDiscussGroup.aspx")
    BaseEntry<String> inviteMemberToDiscussGroup(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) String other_ids,
            @Field(FIELD_GROUP_ID) long discuss_id
    );

    /**
     * Posts the member and the discuss_im_id of the group being left.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/OutDiscussGroup.aspx")
    BaseEntry<String> outDiscussGroup(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_DISCUSS_IM_ID) long discuss_id
    );

    /**
     * Returns a single DiscussInfoModel for one member and group.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/DiscussGroupModule/GetDiscussInfo.aspx")
    BaseEntry<DiscussInfoModel> getDiscussInfo(@Field(FIELD_MEMBER_ID) long member_id,
                                               @Field(FIELD_DISCUSS_IM_ID) long discuss_im_id
    );


    /**
     * action is an int sent as decimal text; the literal guidCode key equals GUID_CODE.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Friend/FriendApplyAction.aspx")
    BaseEntry<String> friendApplyAction(@Field(FIELD_MEMBER_ID) long memberId,
                                        @Field(FIELD_FRIEND_ID) long friendId,
                                        @Field(FILED_ACTION) int action,
                                        @Field("guidCode") String guidCode);

    /**
     * Carries only the two member ids.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Friend/ApplyAddFriend.aspx")
    BaseEntry<String> applyAddFriend(@Field(FIELD_MEMBER_ID) long memberId,
                                     @Field(FIELD_FRIEND_ID) long friendId);

    /**
     * Same two fields as applyAddFriend, posted to a different path.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Friend/DeleteFriend.aspx")
    BaseEntry<String> deleteFriend(@Field(FIELD_MEMBER_ID) long memberId,
                                   @Field(FIELD_FRIEND_ID) long friendId);

    /**
     * The int enable is sent as decimal text under member_friend_check.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/information/SetFriendCheck.aspx")
    BaseEntry<String> SetFriendCheck(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(MEMBER_FRIEND_CHECK) int enable);
    //设置加好友验证

    @FormUrlEncoded
    @POST("/API/MessageModule/Message/SetCircleInformEmpty.aspx")
    BaseEntry<String> setCircleInformEmpty(
            @Field(FIELD_MEMBER_ID) long memberId);
    //清除通知消息

    @FormUrlEncoded
    @POST("/API/MessageModule/Message/DeleteTCMsgOfMember.aspx")
    BaseEntry<String> deleteTCMsgOfMember(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(TYPE) long type);
    //删除临时消息消息

    @FormUrlEncoded
    @POST("/API/MineModule/information/setBrowsePhotoCheck.aspx")
    BaseEntry<String> setBrowsePhotoCheck(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(MEMBER_BROWSEPHOTO_CHECK) int enable);
    //设置允许浏览相册

    @FormUrlEncoded
    @POST("/API/MineModule/information/setBrowseNewsCheck.aspx")
    BaseEntry<String> setBrowseNewsCheck(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(MEMBER_BROWSENEWS_CHECK) int enable);
    //设置允许浏览新闻

    @FormUrlEncoded
    @POST("/API/MineModule/information/SetRejectFriendCheck.aspx")
    BaseEntry<String> SetRejectFriendCheck(
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field(MEMBER_REJECTFRIEND_CHECK) int enable);
    //设置允许拒绝加为好友

    @FormUrlEncoded
    @POST("/API/MineModule/information/GetMemberInfoByMemberId.aspx")
    BaseEntry<UserModel> getMemberInfoByMemberId(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) long other_id,
            @Field(DIAMOND_TIME) long diamond_time,
            @Field(SCORE_TIME) long sore_time,
            @Field(VOUCHER_TIME) long voucher_time,
            @Field(GIFT_TIME) long gift_time);

    /**
     * Returns the privacy settings as one SettingModel.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/information/GetPrivacySetting.aspx")
    BaseEntry<SettingModel> getSettingStatus(
            @Field(FIELD_MEMBER_ID) long member_id);
    //获取隐私设置

    @FormUrlEncoded
    @POST("/API/MineModule/information/ChangeMemberInfo.aspx")
    BaseEntry<UserModel> ChangeMemberInfo(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(MEMBER_PHOTO) String member_photo,
            @Field(MEMBER_SEX) int member_sex,
            @Field(MEMBER_BIRTHDAY) long member_birtyday,
            @Field(MEMBER_CITY) String member_city,
            @Field(MEMBER_SIGN) String member_sign,
            @Field(MEMBER_NICK_NAME) String member_nick_name,
            @Field(BACKGROUND_IMAGE) String background_image);

    /**
     * Paged by p and filtered by a search key and collect type, both Strings that Retrofit 1 omits
     * when null.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Collect/GetUserCollectList.aspx")
    BaseListData<MyCollectModel> getUserCollect(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(SEARCH_KEY) String searchKey,
            @Field(COLLECT_TYPE) String collect_type,
            @Field(FIELD_P) int p);

    /**
     * collect_id is a long, sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Collect/DelUserCollect.aspx")
    BaseEntry<String> DelUserCollect(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(COLLECT_ID) long collect_id);

    /**
     * Takes only the member id; no page field is sent.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Game/GetOwnGameList.aspx")
    BaseListData<MyGameModel> getUserGame(
            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Keyed by game_id alone, with no member field.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Game/GetMemberGiftList.aspx")
    BaseListData<GetGiftModel> getMemberGiftList(
            @Field(GAME_ID) long game_id);

    /**
     * The argument named game_ids is a single long sent under game_id, with network_status as an
     * int.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Game/UpdateOwnGame.aspx")
    BaseEntry<String> UpdateOwnGame(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(GAME_ID) long game_ids,
            @Field(NETWORK_STATUS) int network_status);

    /**
     * Looks up by gift_id and returns one ScouringModel.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Game/GetScouringKey.aspx")
    BaseEntry<ScouringModel> GetScouringKey(
            @Field(GIFT_ID) long gift_id);
    //获取扫榜

    @FormUrlEncoded
    @POST("/API/DiscoverModule/SameInterests/GetSameMember.aspx")
    BaseListData<NowModel> getSameUser(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id);

    /**
     * The argument named game_ids is sent under platform.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/SameInterests/GetPlayGameMember.aspx")
    BaseListData<PlayGameModel> getPlayGame(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(PLATFORM) long game_ids);

    /**
     * Posts to JoinSociaty.aspx; the society id is a String under a literal sociaty_id key, which
     * matches FIELD_SOCIETY_ID.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/JoinSociaty.aspx")
    BaseEntry<SociatyDetailModel> getSocatyDetail(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long memberId,
            @Field("sociaty_id") String society_id);

    /**
     * Returns one SociatyInviteModel for the given society.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyInviteCode/GetSociatyInviteCode.aspx")
    BaseEntry<SociatyInviteModel> getSociatyInviteCode(
            @Field(FIELD_SOCIETY_ID) long society_id);
    //获取公会邀请码

    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyInviteCode/UpdateSociatyInviteCode.aspx")
    BaseEntry<String> updateSociatyInviteCode(
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(SOCIATY_INVITECONTENAT) String sociatyInviteContent);
    //修改公会邀请码

    @FormUrlEncoded
    @POST("/API/SociatyModule/InformationModule/GetSociatyById.aspx")
    BaseEntry<SociatyJoinModel> getSociatyDetail(
            @Field(FIELD_SOCIETY_ID) String society_id,
            @Field(FIELD_MEMBER_ID) long memberId);

    /**
     * Every argument is a String, so values go out as given with no number conversion, and a null
     * one is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/InformationModule/GetSociatyByMember.aspx")
    BaseEntry<SociatyJoinModel> getSocietyDetailById(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(GROUP_NUM) String group_num,
            @Field(MEMBER_NUM) String member_sum,
            @Field(PHOTO_NUM) String photo_num,
            @Field(VIDEO_NUM) String video_num);

    /**
     * The datetime and versionCode fields accompany the society id; the same trio appears in
     * getMemberGroup and getMemberFriends.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CourseModule/GteSocaityCourseList.aspx")
    BaseListData<CourseModel> gteSocaityCourseList(
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_DATE_TIME) long data,
            @Field(VERSIONCODE) String versionCode);

    /**
     * Identifies the course by course_id and the acting member.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CourseModule/DelSociatyCourse.aspx")
    BaseEntry<String> delSociatyCourse(
            @Field(COURSE_ID) long course_id,
            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Shares its image, description, verify, group_check and banner keys with createSociety, but
     * adds no name or friend list.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/UpdateSociatyInfo.aspx")
    BaseEntry<String> updateSociatyInfo(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(SOCIATY_IMAGE) String sociaty_img,
            @Field(SOCIATY_DESC) String sociaty_desc,
            @Field(SOCIATY_VERIFY) String sociaty_verity,
            @Field(GROUP_CHECK) String group_check,
            @Field(SOCIATY_BANNER) String sociaty_banner);

    /**
     * datetime is a String here, while most other calls send it as a long.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/CreateSociatyFriendList.aspx")
    BaseListData<MemberModel> createSociatyFriendList(
            @Field(FIELD_QUESTION) String para_method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_DATE_TIME) String datetime);

    /**
     * Nine form fields, with the friend list packed into one sociaty_friends String; the reply is
     * a SociatyDetailModel.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/CreateSociaty.aspx")
    BaseEntry<SociatyDetailModel> createSociety(
            @Field(FIELD_QUESTION) String para_method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(SOCIATY_NAME) String sociaty_name,
            @Field(SOCIATY_IMAGE) String sociaty_img,
            @Field(SOCIATY_DESC) String sociaty_desc,
            @Field(SOCIATY_VERIFY) String sociaty_verity,
            @Field(GROUP_CHECK) String group_check,
            @Field(SOCIATY_BANNER) String sociaty_banner,
            @Field(SOCIATY_FRIENDS) String sociaty_friends);


    /**
     * All game ids travel in the single game_ids String.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/AddSociatyGame.aspx")
    BaseEntry<String> addEntryGame(
            @Field(FIELD_QUESTION) String para_method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(GAME_IDS) String game_ids);

    /**
     * Every id is a String here, unlike addEntryGame, which takes longs for member and society.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/CancelSociatyGame.aspx")
    BaseEntry<String> deleteEntryGame(
            @Field(FIELD_QUESTION) String para_method,
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(FIELD_SOCIETY_ID) String society_id,
            @Field(GAME_ID) String game_id);

    /**
     * Targets one sociaty_game_id and sends the game_adown text alongside it.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/GetModifyGame.aspx")
    BaseEntry<String> updateGameUrl(
            @Field(FIELD_QUESTION) String para_method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(SOCIATY_GAME_ID) String sociaty_game_id,
            @Field(GAME_ADOWN) String game_adown);

    /**
     * Same datetime plus versionCode pattern as the course list.
     */
    @FormUrlEncoded
    @POST("/api/SociatyModule/GroupModule/GetMemberGroup.aspx")
    BaseListData<GroupModel> getMemberGroup(@Field(FIELD_MEMBER_ID) long member_id,
                                            @Field(FIELD_DATE_TIME) long timestamp,
                                            @Field(VERSIONCODE) String versonCode);

    /**
     * The int pageSize goes under pagesize.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/GetGroupInfo.aspx")
    BaseEntry<GroupInfoModel> getGroupInfo(@Field(FIELD_MEMBER_ID) long member_id,
                                           @Field(FIELD_GROUP_ID) long group_id,
                                           @Field(PAGESIZE) int pageSize);

    /**
     * Returns a SignInModel for the member and society pair.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SignIn/AddSociatySignIn.aspx")
    BaseEntry<SignInModel> addSociatySignIn(@Field(FIELD_SOCIETY_ID) long society_id,
                                            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Sends method, member and society id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/DestroySociaty.aspx")
    BaseEntry<String> destroySociaty(@Field(FIELD_QUESTION) String method,
                                     @Field(FIELD_MEMBER_ID) long member_id,
                                     @Field(FIELD_SOCIETY_ID) long sociaty_id);

    /**
     * Both pagesize and p are sent, so the page length is chosen per call.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/GetNewGroupMember.aspx")
    BaseListData<SociatyMemberModel> getNewGroupMember(@Field(FIELD_GROUP_ID) long group_id,
                                                       @Field(PAGESIZE) int page_size,
                                                       @Field(FIELD_P) int p);

    /**
     * The literal guidCode key matches GUID_CODE, and the int m_type goes under type.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/JoinGroup.aspx")
    BaseEntry<String> joinGroup(@Field(FIELD_MEMBER_ID) long member_id,
                                @Field(FIELD_OTHER_ID) long other_id,
                                @Field(FIELD_GROUP_ID) long group_id,
                                @Field("guidCode") String guid_code,
                                @Field(TYPE) int m_type);

    /**
     * Returns a SociatyGroupModel for the applicant and group.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/ApplyJoinGroup.aspx")
    BaseEntry<SociatyGroupModel> applyJoinGroup(@Field(FIELD_MEMBER_ID) long member_id,
                                                @Field(FIELD_GROUP_ID) long group_id);

    /**
     * The inviter id goes under inviter, along with group and guidCode.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/AgreeApplyJoinGroup.aspx")
    BaseEntry<String> agreeApplyJoinGroup(@Field(FIELD_MEMBER_ID) long member_id,
                                          @Field(FILED_INVITER) long inviter,
                                          @Field(FIELD_GROUP_ID) long group_id,
                                          @Field("guidCode") String guid_code);

    /**
     * Sends no group_id, unlike agreeApplyJoinGroup; refuseMemberJoinGroup further down does send
     * one.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/RefuseApplyJoinGroup.aspx")
    BaseEntry<String> refuseApplyJoinGroup(@Field(FIELD_MEMBER_ID) long member_id,
                                           @Field(FILED_INVITER) long inviter,
                                           @Field("guidCode") String guid_code);

    /**
     * Sends only member and group ids.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/MemberOutGroup.aspx")
    BaseEntry<String> outGroup(@Field(FIELD_MEMBER_ID) long member_id,
                               @Field(FIELD_GROUP_ID) long group_id);

    /**
     * The int gag flag goes under join_group_gag and the target ids as one other_id String.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/SetGroupGag.aspx")
    BaseEntry<String> setGroupGag(@Field(FIELD_MEMBER_ID) long member_id,
                                  @Field(FIELD_GROUP_ID) long group_id,
                                  @Field(JOIN_GROUP_GAG) int joinGroup_gag,
                                  @Field(FIELD_OTHER_ID) String other_id);

    /**
     * The int setting goes under join_news_set.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/SetGroupNews.aspx")
    BaseEntry<String> setGroupNews(@Field(FIELD_MEMBER_ID) long member_id,
                                   @Field(FIELD_GROUP_ID) long group_id,
                                   @Field(JOIN_NEWS_SET) int join_news_set);

    /**
     * group_check is an int here but a String in updateSociatyInfo and createSociety.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/SetGroupCheck.aspx")
    BaseEntry<String> setGroupCheck(@Field(FIELD_MEMBER_ID) long member_id,
                                    @Field(FIELD_GROUP_ID) long group_id,
                                    @Field(GROUP_CHECK) int group_check);

    /**
     * Uses the other_ids key, which differs from the other_id key sent by setGroupGag.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/DeleteSociatyMember.aspx")
    BaseEntry<String> deleteSociatyMember(@Field(FIELD_QUESTION) String method,
                                          @Field(FIELD_MEMBER_ID) long member_id,
                                          @Field(OTHER_IDS) String other_ids,
                                          @Field(FIELD_GROUP_ID) long group_id);

    /**
     * Paged by p within one group.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/GetGagInfo.aspx")
    BaseListData<GagMemberModel> getGagInfo(@Field(FIELD_GROUP_ID) long group_id,
                                            @Field(FIELD_P) int p);

    /**
     * Looks up by member id alone and returns a SocietyCardModel.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/InformationModule/GetSociatySimpleInfo.aspx")
    BaseEntry<SocietyCardModel> getSociatySimpleInfo(@Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Page length goes as a String under pageSizes; the society id is also a String.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/GetSociatyGameList.aspx")
    BaseListData<EntryGameModel> getSocietyEntryGame(@Field(PAGE_SIZES) String pagesize,
                                                     @Field(FIELD_P) int p,
                                                     @Field(FIELD_SOCIETY_ID) String society_id);

    /**
     * cname is a String filter; the society id is a long here, unlike getSocietyEntryGame.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/GetGameInfoByCname.aspx")
    BaseListData<AddEntryGameModel> getUnEntryGame(@Field(PAGE_SIZES) String pagesize,
                                                   @Field(FIELD_P) int p,
                                                   @Field(CNAME) String cname,
                                                   @Field(FIELD_SOCIETY_ID) long sociatyId);

    /**
     * The friend id goes under member_friend_id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/InviteSociaty.aspx")
    BaseEntry<String> InviteSociaty(@Field(FIELD_MEMBER_ID) long member_id,
                                    @Field(FIELD_FRIEND_ID) long friend_id,
                                    @Field(FIELD_SOCIETY_ID) long sociaty_id);

    /**
     * A GET with no parameters, so Retrofit sends neither query string nor body.
     */
    @GET("/API/SystemModule/MemberRankList.aspx")
    BaseListData<MemberRank> MemberRankList(
    );

    /**
     * Looks up by third_id and third_type and returns a LoginModel.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdISRegisted.aspx ")
    BaseEntry<LoginModel> ThirdISRegisted(@Field(THIRD_ID) String third_id,
                                          @Field(THIRD_TYPE) String thirdType);

    /**
     * The version goes under version_code, not versionCode as in the list calls.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdBindMobile.aspx")
    BaseEntry<LoginModel> loginThird(@Field(THIRD_ID) String third_id,
                                     @Field(THIRD_TYPE) String thirdType,
                                     @Field(MEMBER_PHOTO) String member_photo,
                                     @Field(MEMBER_NICK_NAME) String member_nickname,
                                     @Field(MEMBER_SEX) String member_sex,
                                     @Field(PHONE) String phone,
                                     @Field(CODE) String code,
                                     @Field(KEY_CODE) String keyCode,
                                     @Field(VERSION_CODE) String version_code);

    /**
     * The argument named mobile_code is sent under mobile, alongside code and key_code.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdCheckCode.aspx")
    BaseEntry<String> CheckThirdCode(@Field(FIELD_PHONE) String mobile_code,
                                     @Field(CODE) String code,
                                     @Field(KEY_CODE) String keyCode);

    /**
     * Returns a TipsModel for the member and mission_code.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Mission/ReceiveMissionAward.aspx")
    BaseEntry<TipsModel> recieveMission(@Field(FIELD_MEMBER_ID) long member_id,
                                        @Field(MISSION_CODE) String mission_code);

    /**
     * The nickname goes under nick_name and the page under p.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/MemberSearch.aspx")
    BaseListData<TempMemberModel> memberSearch(@Field(FIELD_MEMBER_ID) long member_id,
                                               @Field(FIELD_NICK_NAME) String nike_name,
                                               @Field(FIELD_P) int p);

    /**
     * Takes only the member id; no page field.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Message/GetTCMsgOfMember.aspx")
    BaseListData<TCModel> getTCMsgOfMember(@Field(FIELD_MEMBER_ID) long member_id);

    /**
     * The society id is a String here while the member id stays a long.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/GetGroupList.aspx")
    BaseListData<GroupModel> getGroupList(@Field(FIELD_SOCIETY_ID) String sociaty_id,
                                          @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Answers with a String for the member, group and position_code triple.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PositionModule/IsGroupPosition.aspx")
    BaseEntry<String> isGroupPosition(@Field(FIELD_MEMBER_ID) long member_id,
                                      @Field(FIELD_GROUP_ID) long group_id,
                                      @Field(POSITION_CODE) String position_code);

    /**
     * Sends method, member and society id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/LeaveSociaty.aspx")
    BaseEntry<String> quitSociety(@Field(FIELD_QUESTION) String method,
                                  @Field(FIELD_MEMBER_ID) long memberId,
                                  @Field(FIELD_SOCIETY_ID) long society_id);

    /**
     * The argument named course_type is sent under course_time.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CourseModule/AddSociatyCourse.aspx")
    BaseEntry<String> addSociatyCourse(@Field(FIELD_SOCIETY_ID) long society_id,
                                       @Field(FIELD_MEMBER_ID) long member_id,
                                       @Field(COURSE_CONTENT) String course_content,
                                       @Field(COURSE_TIME) String course_type);

    /**
     * Same fields as addSociatyCourse except that course_id replaces the society id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CourseModule/ModiftSociatyCourse.aspx")
    BaseEntry<String> modiftSociatyCourse(@Field(COURSE_ID) long course_id,
                                          @Field(FIELD_MEMBER_ID) long member_id,
                                          @Field(COURSE_CONTENT) String course_content,
                                          @Field(COURSE_TIME) String course_type);

    /**
     * The whole new ordering is one grouporders String.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/GetModifyGroupOrder.aspx")
    BaseEntry<String> getModifyGroupOrder(@Field(FIELD_SOCIETY_ID) long society_id,
                                          @Field(GROUPORDERS) String grouporders,
                                          @Field(FIELD_MEMBER_ID) long memberId);

    @FormUrlEncoded
    @POST("/API/FAQModule/GetFAQurlList.aspx")
    BaseListData<FaqModel> getFAQurlList(@Field("null") String question);

    /**
     * Combines the account password with key_code and code.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/ChangeMobile.aspx")
    BaseEntry<String> ChangeMobile(@Field(FIELD_MEMBER_ID) long member_id,
                                   @Field(MEMBER_PASSWORD) String password,
                                   @Field(NEW_PHONE) String phone,
                                   @Field(KEY_CODE) String key_code,
                                   @Field(CODE) String code);

    /**
     * Same key_code and code pair as ChangeMobile, without password or phone.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/UnbindMobile.aspx")
    BaseEntry<String> UnbindMobile(@Field(FIELD_MEMBER_ID) long member_id,
                                   @Field(KEY_CODE) String key_code,
                                   @Field(CODE) String code);

    /**
     * Same three fields as UnbindMobile, posted to a different path.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/UnbindElseAccount.aspx")
    BaseEntry<String> UnbindElseAccount(@Field(FIELD_MEMBER_ID) long member_id,
                                        @Field(KEY_CODE) String key_code,
                                        @Field(CODE) String code);

    /**
     * Sends old and new password together with key_code and code.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/UpdatePass.aspx")
    BaseEntry<String> UpdatePass(@Field(FIELD_MEMBER_ID) long member_id,
                                 @Field(OLD_PASSWORD) String old_password,
                                 @Field(NEW_PASSWORD) String new_password,
                                 @Field(KEY_CODE) String key_code,
                                 @Field(CODE) String code);

    /**
     * The int type is the only field.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/HotWords/GetHotWodrsList.aspx")
    BaseListData<HotWordModel> GetHotWodrsList(@Field(TYPE) int type);

    /**
     * The literal condition key equals CONDITION; page and pagesize are both ints.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SearchModule/GetSearchSociaty.aspx")
    BaseListData<SocietyModel> getSearchSociaty(@Field(FIELD_MEMBER_ID) long member_id,
                                                @Field("condition") String condition,
                                                @Field(FIELD_P) int p,
                                                @Field(PAGESIZE) int pagesize);

    /**
     * Returns a ShareModel for one society.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyShare.aspx")
    BaseEntry<ShareModel> SociatyShare(@Field(FIELD_SOCIETY_ID) long sociatyId);

    /**
     * sign_time is a long, sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SignIn/GetSociatySignList.aspx")
    BaseEntry<SignListModel> getSociatySignList(@Field(FIELD_SOCIETY_ID) long sociatyId,
                                                @Field(FIELD_MEMBER_ID) long member_id,
                                                @Field(SIGN_TIME) long sign_time);

    /**
     * is_remind is a long, so a flag of 1 goes out as is_remind=1.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SignIn/SetSociatySignRemind.aspx")
    BaseEntry<String> setSociatySignRemind(@Field(FIELD_MEMBER_ID) long member_id,
                                           @Field(FIELD_SOCIETY_ID) long sociatyId,
                                           @Field(IS_REMIND) long is_remind);

    /**
     * The manager id goes under manager, with society and guidCode.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/RejectJoin.aspx")
    BaseEntry<String> rejectJoin(@Field(FIELD_MEMBER_ID) long member_id,
                                 @Field(FILED_MANAGER) long manager,
                                 @Field(FIELD_SOCIETY_ID) long sociaty_id,
                                 @Field(GUID_CODE) String guid_code);

    /**
     * Identifies the applicant under other_id and has no society id field.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/RefuseApplyJoinSociaty.aspx")
    BaseEntry<String> refuseApplyJoinSociaty(@Field(FIELD_MEMBER_ID) long member_id,
                                             @Field(FIELD_OTHER_ID) long other_id,
                                             @Field(GUID_CODE) String guid_code);

    /**
     * Unlike refuseApplyJoinSociaty, this also sends the society id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/AgreeApplyJoinSociaty.aspx")
    BaseEntry<String> agreeApplyJoinSociaty(@Field(FIELD_SOCIETY_ID) long sociaty_id,
                                            @Field(FIELD_MEMBER_ID) long member_id,
                                            @Field(FIELD_OTHER_ID) long other_id,
                                            @Field(GUID_CODE) String guid_code);

    /**
     * Same four keys as rejectJoin, posted to Join.aspx.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/JoinSociatyModule/Join.aspx")
    BaseEntry<String> join(@Field(FIELD_MEMBER_ID) long member_id,
                           @Field(FILED_MANAGER) long manager,
                           @Field(FIELD_SOCIETY_ID) long society_id,
                           @Field(GUID_CODE) String guidCode);

    /**
     * The int size is the only field.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Game/GameRecommend.aspx")
    BaseListData<NewGameModel> GameRecommend(@Field(SIZE) int size);


    /**
     * is_audit is a String and top an int, both sent with the page.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PhotoVideo/GetSociatyPhotoList.aspx")
    BaseListData<SociatyPhotoModel> getSociatyPhotoList(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long soicety_id,
            @Field(IS_AUDIT) String is_audit,
            @Field(FIELD_P) int p,
            @Field(TOP) int top);

    /**
     * Mixes String ids with a long group id; the String ones are sent as given.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/SetSociatyManager.aspx")
    BaseEntry<String> setSociatyManager(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) String self_id,
            @Field(FIELD_OTHER_ID) String other_ID,
            @Field(FIELD_GROUP_ID) long group_ID,
            @Field(GROUP_IM_ID) String Group_IM_ID,
            @Field(TYPE) String type);

    /**
     * The password goes under loginPwd together with the society, member and other ids.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/ChangePresident.aspx")
    BaseEntry<String> changePresident(
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) long other_id,
            @Field(FILED_LOGIN_PWD) String login_pwd);

    /**
     * Paged by p within one society.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/GetSociatyActiveList.aspx")
    BaseListData<SociatyMemberModel> getSociatyActive(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_P) int p);

    /**
     * Filters by a name String and the int join_group_gag within one group.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/GetSociatyMemberList.aspx")
    BaseListData<SociatyMemberModel> getSociatyMemberByNull(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_GROUP_ID) long group_id,
            @Field(NAME) String name,
            @Field(JOIN_GROUP_GAG) int join_group_gag,
            @Field(FIELD_P) int p);

    /**
     * The position list comes back as a String rather than a list type.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PositionModule/GetMemberPositionList.aspx")
    BaseEntry<String> getMemberPositionList(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id
    );

    /**
     * Sends group, member and society ids together.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/GetPositionSociaty.aspx")
    BaseListData<PositionModel> GetPositionSociaty(
            @Field(FIELD_GROUP_ID) long group_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id
    );

    /**
     * circle_id is a String; the method value goes under method.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/AddUserCollect.aspx")
    BaseEntry<String> collect(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_CIRCLE_ID) String circle_id);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Gift/GetOwnGift.aspx")
    BaseListData<UserGiftModel> getUserGift(
            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Paged by p for one game id.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/GetOnplayMemberList.aspx")
    BaseListData<NowModel> getOnplayMember(
            @Field(GAME_ID) long game_id,
            @Field(FIELD_P) int p);

    /**
     * The int type goes under type with member and page.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/PlayersDynamic/GetPlagerNewsList.aspx")
    BaseListData<UserCircleModel> getUserCircleList(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_P) int p,
            @Field(TYPE) int type);

    /**
     * The argument named member_id is sent under datetime.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CreateSociatyModule/GetSociatyContextList.aspx")
    BaseListData<SocietyBgModel> getSocietyBg(
            @Field(FIELD_DATE_TIME) String member_id,
            @Field(VERSIONCODE) String versionCode);

    /**
     * Uses the lower-case /api prefix; other_id is one String.
     */
    @FormUrlEncoded
    @POST("/api/SociatyModule/GroupModule/ApplyMemberJoinGroup.aspx")
    BaseEntry<String> applyMemberJoinGroup(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_OTHER_ID) String other_id,
            @Field(FIELD_GROUP_ID) long group_id
    );


    /**
     * All photos travel in one String under Photo_obj.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PhotoVideo/AddSociatyPhoto.aspx")
    BaseEntry<String> addSociatyPhoto(
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(PHOTO_OBJ) String photo_objs);

    /**
     * Photo ids go as one String under photo_ids and the verdict under Is_pass.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PhotoVideo/AuditSociatyPhoto.aspx")
    BaseEntry<String> auditSociatyPhoto(
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(PHOTO_IDS) String photo_id,
            @Field(IS_PASS) String is_pass);


    /**
     * is_praise is an int flag; the photo is identified by a long photo_id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PhotoVideo/UpdateSociatyPhotoPraise.aspx")
    BaseEntry<String> UpdateSociatyPhotoPraise(
            @Field(PHOTO_ID) long photo_id,
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(IS_PRAISE) int is_praise);

    /**
     * Ids go as one String under photo_ids.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/PhotoVideo/DeleteSociatyPhoto.aspx")
    BaseEntry<String> deleteSociatyPhoto(
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(PHOTO_IDS) String photo_id
    );

    /**
     * circle_id is a String and member_id a long.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/GetCircleSociatyNewsById.aspx")
    BaseEntry<CircleDetailModel> getCircleDetail(
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_MEMBER_ID) long member_id);

    /**
     * Six ints and longs, all converted to decimal text; is_own and is_index are ints.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/GetCircleSociatyNewsList.aspx")
    BaseListData<SociatyCircleModel> getCircleSociatyNewsList(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_P) int p,
            @Field(SIZE) int size,
            @Field(IS_OWN) int is_own,
            @Field(IS_INDEX) int is_index);

    /**
     * Coordinates are doubles, converted as Java prints them, so 31.2 goes out as latitude=31.2.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/CreateCircleSociatyNews.aspx")
    BaseEntry<String> submitCircleSociatyNewsList(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_TITLE) String title,
            @Field(FIELD_IMAGE) String images,
            @Field(FIELD_VOICE) String voice,
            @Field(FIELD_LONGITUDE) double longitude,
            @Field(FIELD_LATITUDE) double latitude,
            @Field(IS_SYNC) int is_sync);

    /**
     * Every field is a String, so nothing is converted.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/SetCircleSociatyTop.aspx")
    BaseEntry<String> setTop(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_SOCIETY_ID) String sociaty_id,
            @Field(FIELD_IS_TOP) String is_top);

    /**
     * The comment id goes under comment_id and the reply target under other_id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/AddCircleSociatyComment.aspx")
    BaseEntry<String> submitDynamicCommon(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(FIELD_CONTENT) String content,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_COMMON_ID) String comment_id,
            @Field(FIELD_OTHER_ID) String other_id);

    /**
     * The society-scoped variant; DelCircleComment has the same fields minus sociaty_id and uses
     * another path.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/DelCircleSociatyComment.aspx")
    BaseEntry<String> DelCircleSociatyComment(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_SOCIETY_ID) long sociaty_id,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_COMMON_ID) String comment_id,
            @Field(TYPE_ID) int type);

    /**
     * Same keys as DelCircleSociatyComment without the society id.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Circle/DelCircleComment.aspx")
    BaseEntry<String> DelCircleComment(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_COMMON_ID) String comment_id,
            @Field(TYPE_ID) int type);

    /**
     * The praise flag is a String under is_praise.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/UpdateCircleSociatyPraise.aspx")
    BaseEntry<String> submitPraiseDynamic(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_SOCIETY_ID) String sociaty_id,
            @Field(IS_PRAISE) String s);

    /**
     * Seven fields; only by_obj_id is numeric.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/AddInformInfo.aspx")
    BaseEntry<String> report(
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(MODEL_NAME) String model_name,
            @Field(TYPE_NAME) String type_name,
            @Field(BY_OBJ_TYPE_NAME) String by_obj_name,
            @Field(BY_OBJ_ID) long by_obj_id,
            @Field(BY_OBJ_NAMES) String by_obj_names,
            @Field(REASON) String reason);

    /**
     * Every id is a String.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/DelCircleSociaty.aspx")
    BaseEntry<String> delete(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_CIRCLE_ID) String circle_id,
            @Field(FIELD_SOCIETY_ID) String sociaty_id,
            @Field(FIELD_MEMBER_ID) String member_id);

    /**
     * Member and society ids are Strings; p stays an int.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/GetCircleSociatyShield.aspx")
    BaseListData<ShieldModel> getShieldList(
            @Field(FIELD_MEMBER_ID) String member_id,
            @Field(FIELD_SOCIETY_ID) String sociaty_id,
            @Field(FIELD_P) int p
    );

    /**
     * Several member ids go in one member_ids String while member_id is a long.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/CircleModule/SetCircleSociatyShield.aspx")
    BaseEntry<String> shield(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_IS_SHIELD) String is_shield,
            @Field(FIELD_SOCIETY_ID) String sociaty_id,
            @Field(FIELD_MEMBER_ID) long member_id,
            @Field(FIELD_MEMBER_IDS) String member_ids
    );

    /**
     * Sends method and society id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GiftModule/GetPrivilegeGiftList.aspx")
    BaseListData<GiftModel> getPrivilegeGiftList(@Field(FIELD_QUESTION) String method,
                                                 @Field(FIELD_SOCIETY_ID) long sociatyId);


    /**
     * Same two fields as getPrivilegeGiftList.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GiftModule/GetExclusiveGiftList.aspx")
    BaseListData<GiftModel> getExclusiveGiftList(
            @Field(FIELD_QUESTION) String method,
            @Field(FIELD_SOCIETY_ID) long sociatyId);

    /**
     * p and pagesize are Strings here but ints in getSociatyRank.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SearchModule/GetSociatyRankList.aspx")
    BaseEntry<SociatyBeforeModel> getSociatySocifonRank(@Field(FIELD_QUESTION) String type,
                                                        @Field(FIELD_P) String p,
                                                        @Field(PAGESIZE) String pagesize);

    /**
     * The int order goes under the key order.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SearchModule/GetSociatyList.aspx")
    BaseListData<SocietyOrderModel> getSociatyRank(@Field(FIELD_P) int p,
                                                   @Field(PAGESIZE) int pagesize,
                                                   @Field(FIELD_SOCIETY_ORDER) int order);

    /**
     * The argument named giftId is sent under game_id.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GiftModule/GetGiftInfoById.aspx")
    BaseEntry<SociatyGiftModel> getGiftInfoById(
            @Field(FIELD_QUESTION) String method,
            @Field(GAME_ID) String giftId,
            @Field(FIELD_SOCIETY_ID) long society_id
    );

    /**
     * Here the gift id goes under gift_id, unlike getGiftInfoById.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GiftModule/GetGiftDetailsById.aspx")
    BaseEntry<GiftDetailModel> getGiftDetails(
            @Field(FIELD_QUESTION) String method,
            @Field(GIFT_ID) long giftID,
            @Field(FIELD_SOCIETY_ID) long society_id,
            @Field(FIELD_MEMBER_ID) long member_id
    );

    /**
     * Paged by p for a game name.
     */
    @FormUrlEncoded
    @POST("/API/ConsultationModule/GameConsultion.aspx")
    BaseListData<News> GameConsultion(
            @Field(GAME_NAME) String gameName,
            @Field(FIELD_P) int page
    );

    /**
     * softOrder is an int; name and type are Strings.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/BoutiqueApp/GetSoftList.aspx")
    BaseListData<BoutiqueApp> getSoftAppList(
            @Field(FIELD_QUESTION) String method,
            @Field(FILED_SOFT_NAME) String softName,
            @Field(FILED_SOFT_TYPE) String softType,
            @Field(FILED_SOFT_ORDER) int softOrder,
            @Field(FIELD_P) int p);

    /**
     * softID is an int sent under softid.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/BoutiqueApp/AddSoftDownloads.aspx")
    BaseEntry<String> addSoftDownloads(
            @Field(FIELD_MEMBER_ID) long memberID,
            @Field(SOFT_ID) int softID
    );

    /**
     * Uses the same field key null as getFAQurlList.
     */
    @FormUrlEncoded
    @POST("/API/SystemModule/GetVersionInfo.aspx")
    BaseEntry<UpdateModel> getVersionInfo(
            @Field("null") String n
    );

    /**
     * The literal p key equals FIELD_P.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/GetGameTypeList.aspx")
    BaseListData<SearchTypeModel> getSearchKey(@Field("p") int p);

    /**
     * The argument named code is sent under type.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/SearchTypeGame.aspx")
    BaseListData<SameTypeGameModel> searchTypeGame(@Field("type") int code,
                                                   @Field("p") int page,
                                                   @Field("game_id") long game_id);

    /**
     * The one-argument overload: a call with a single long resolves here, and its value, named
     * type, is sent under member_id.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/Index.aspx")
    BaseListData<GameModel> getConsultationList(@Field("member_id") long type);



    @POST("/API/DiscoverModule/Activity/ActivityList.aspx")
    BaseListData<Activitys> getActivityList();


    /**
     * The argument named member_id is sent under game_id.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/GetInGameSociatyList.aspx")
    BaseListData<SocietyModel> getEntrySociaty(@Field("game_id") long member_id,
                                               @Field("p") int p);

    /**
     * The argument named member_id is sent under game_id; gift_type is a String.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/GetGameGiftList.aspx")
    BaseEntry<GameGiftDetail> getGameGiftList(@Field("game_id") long member_id,
                                              @Field("gift_type") String gift_type);

    /**
     * Returns the key as a String.
     */
    @FormUrlEncoded
    @POST("/API/DiscoverModule/Game/GetGiftKey.aspx")
    BaseEntry<String> getGiftKey(@Field("gift_id") long gift_id,
                                 @Field("member_id") long member_id);

    /**
     * Coordinates are Strings here, unlike the doubles in submitCircleSociatyNewsList.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/information/UpdateMemberCoord.aspx")
    BaseEntry<String> updateMemberCoord(@Field("member_id") long member_id,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude,
                                        @Field("address") String address);

    /**
     * The only call paged by pageindex.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/HotWords/ScoaityDanmaku.aspx")
    BaseListData<DanmaKuModel> ScoaityDanmaku(@Field(PAGEINDEX) int pageIndex);

    /**
     * The reply body is a String.
     */
    @FormUrlEncoded
    @POST("/API/Html/Task/Task.aspx")
    BaseEntry<String> getUserTask(@Field("member_id") long member_id);

    /**
     * The method text is the only field.
     */
    @FormUrlEncoded
    @POST("/API/SystemModule/GetAppStartPhoto.aspx")
    BaseEntry<String> GetAppStartPhoto(@Field("method") String method);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Message/GetTCMsgOfSociaty.aspx")
    BaseListData<TCModel> getTCMsgOfSociaty(@Field("member_id") long member_id);

    /**
     * Same keys as getOnFocusMemberList.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Focus/GetFansMemberList.aspx")
    BaseListData<FocusMember> getFansMemberList(@Field("member_id") long member_id,
                                                @Field("other_id") long other_id,
                                                @Field("p") int p);

    /**
     * The applicant goes under proposer, and group_id is sent too.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/GroupModule/RefuseMemberJoinGroup.aspx")
    BaseEntry<String> refuseMemberJoinGroup(@Field("member_id") long member_id,
                                            @Field("proposer") long proposer,
                                            @Field("guidCode") String guidCode,
                                            @Field("group_id") long group_id);

    /**
     * Returns a ThirdModel.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdState.aspx")
    BaseEntry<ThirdModel> ThirdState(@Field("member_id") long member_id);

    /**
     * Same three keys as CancelThirdState, posted to the bind path.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdAccontBind.aspx")
    BaseEntry<ThirdModel> UpdateThirdState(@Field("member_id") long member_id,
                                           @Field("third_id") String third_id,
                                           @Field("third_type") String third_type);

    /**
     * Same keys as UpdateThirdState, posted to the unbind path.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdAccontUnbundling.aspx")
    BaseEntry<ThirdModel> CancelThirdState(@Field("member_id") long member_id,
                                           @Field("third_id") String third_id,
                                           @Field("third_type") String third_type);

    /**
     * The password goes under member_password.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/Third/ThirdSetPassWord.aspx")
    BaseEntry<String> ThirdSetPassWord(@Field("member_id") long member_id,
                                       @Field("member_password") String password);

    /**
     * Paged by p within one society.
     */
    @FormUrlEncoded
    @POST("/API/SociatyModule/SociatyMemberModule/GetSociatyCbList.aspx")
    BaseListData<SociatyMemberModel> getSociatyCB(@Field("member_id") long member_id,
                                                  @Field("sociaty_id") long sociaty_id,
                                                  @Field("p") int p);

    /**
     * All games travel in one json_contents String.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/AddOwnGame.aspx")
    BaseEntry<String> AddOwnGame(@Field("json_contents") String contens,
                                 @Field("member_id") long member_id);

    /**
     * Here photo_ids is a single long, while the society photo calls send a String.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Photo/DeleteMemberPhoto.aspx")
    BaseEntry<String> DeletePhoto(@Field("member_id") long member_id,
                                  @Field("photo_ids") long photo_ids
    );

    /**
     * is_push_sociaty is an int flag.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Photo/AddPhoto.aspx")
    BaseEntry<String> AddPhoto(@Field("member_id") long member_id,
                               @Field("photo_objs") String photo_objs,
                               @Field("is_push_sociaty") int is_push_sociaty);

    /**
     * version_code is an int, converted to decimal text.
     */
    @FormUrlEncoded
    @POST("/API/SystemModule/saveExcptionMsg.aspx")
    BaseEntry<String> saveExcptionMsg(@Field("member_id") long member_id,
                                      @Field("phone_info") String phone_info,
                                      @Field("version_code") int version_code,
                                      @Field("exp_message") String exp_message);

    /**
     * top is an int sent with the page.
     */
    @FormUrlEncoded
    @POST("/API/MineModule/Photo/GetMemberPhotoList.aspx")
    BaseListData<PhotoModel> GetMemberPhotoList(@Field("member_id") long member_id,
                                                @Field("p") int p,
                                                @Field(TOP) int top);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/MemberMission/MemberMessageMission.aspx")
    BaseEntry<String> memberMessageMission(
            @Field("member_id") long member_id);

    /**
     * Same keys as addFocusMember.
     */
    @FormUrlEncoded
    @POST("/API/MessageModule/Focus/DelFocusMember.aspx")
    BaseEntry<String> delFocusMember(@Field("member_id") long member_id,
                                     @Field("other_id") long other_id);

    /**
     * Takes only the member id.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/MemberMission/ShareMission.aspx")
    BaseEntry<String> ShareMission(
            @Field("member_id") long member_id);


    /**
     * Posts to OpenGameMission.aspx with the member id.
     */
    @FormUrlEncoded
    @POST("/API/MemberModule/MemberMission/OpenGameMission.aspx")
    BaseEntry<String> openVoiceBall(
            @Field("member_id") long member_id);

    /**
     * switch_code is a literal key.
     */
    @FormUrlEncoded
    @POST("/API/ConfigModule/GetSwitch.aspx")
    BaseEntry<String> getSwitch(@Field("switch_code") String code);
}
