/*
 * Shows another user's profile and offers chat, followed games, guilds and collections for that
 * user. start packs the user's id, nickname and photo into extras. onCreate reads them back,
 * titles the screen, fires two requests through loadUser, and hides the chat button for a
 * blacklisted friend. showUser fills the profile views from a loaded User. The click handlers pass
 * the same userId string on to other screens, and three of them parse it as an integer.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.activity.user.MyCollectActivity;
import com.miverix.lulu.ui.activity.user.MyFocuseActivity;
import com.miverix.lulu.ui.aty.search.SearchSociatyActivity;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.ImageLoader;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.utils.RequestEncoder;

public class UserFriendActivity extends BaseActivity{

    /**
     * The id is kept as the string from the USER_ID extra. It must be a decimal integer, because
     * chatClick, focuseClick and collecClick convert it.
     */
    private String userId ;

    private String nickName;
    private String photo;
    @InjectView(R.id.gm_icon)
    protected ImageView gmIcon;
    @InjectView(R.id.main_container)
    protected LinearLayout main_container;

    @InjectView(R.id.img_icon)
    protected ImageView mImgIcon;
    @InjectView(R.id.tv_nickname)
    protected TextView mTvNickName;
    @InjectView(R.id.tV_sign)
    protected TextView mTVSign;
    @InjectView(R.id.tv_memberId)
    protected TextView mTvMemberId;
    @InjectView(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @InjectView(R.id.btn_chat)
    protected TextView btnChat;

    @InjectView(R.id.tv_focuse_game_count)
    TextView mTvFocusGameCount;

    @InjectView(R.id.tv_guild_count)
    TextView mTvGuildCount;
    /**
     * Read from the IS_BLACK_FRIEND extra. start never sets that extra, and Bundle.getBoolean
     * returns false for a missing key, so profiles opened through start keep chat enabled.
     */
    private boolean blackFriend = false;

    @OnClick(R.id.btn_chat)
    public void  chatClick(){
        // compare the shown user with the logged-in user from BaseActivity
        if (Integer.valueOf(userId) == super.userId){
            // Chatting with oneself is refused with a toast, and nothing is launched.
            ToastUtils.show(mContext,"不能和自己聊天");
            return;
        }
        // Chat type 1 is sent with the peer's id, nickname and photo. photo may already hold the
        // value refreshed by showUser rather than the one from the extras.
        Bundle args = new Bundle();
        args.putInt("chatType",1);
        args.putString("userId",userId);
        args.putString("userNick",nickName);
        args.putString("userPhoto",photo);
        ActivityLauncher.start(mContext, ChatActivity.class, args,true);
    }

    @OnClick(R.id.ll_focus_game)
    public void focuseClick(){
        Intent intent = new Intent(this, MyFocuseActivity.class);
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException when userId is not numeric, so this
        // handler relies on the USER_ID rule.
        bundle.putInt("member_id",Integer.parseInt(userId));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.ll_guild)
    public void sociatyClick(){
        Intent intent = new Intent(this, SearchSociatyActivity.class);
        Bundle bundle = new Bundle();
        // The user id goes to the search screen as a string key, together with a fixed type value.
        bundle.putString("key",userId);
        bundle.putInt("type",514);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.ll_collect)
    public void collecClick(){
        // The member's real name is read from user, so the click does nothing until that field has
        // been assigned.
        if (user == null){
            return;
        }
        Intent intent = new Intent(this, MyCollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("member_id",Integer.parseInt(userId));
        bundle.putString("ARGS_STRING_MEMBER_NAME",user.getMember_real_name());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Concatenating with "" turns the id into a string, for example 42 becomes "42". Nickname and
     * photo are passed as they are and may be empty, which onCreate handles for the title.
     */
    public static void start(Context context,User user){
        Bundle args = new Bundle();
        args.putString("USER_ID",user.getId()+"");
        args.putString("NICK_NAME",user.getMember_nick_name());
        args.putString("USER_PHOTO",user.getMember_photo());
        ActivityLauncher.start(context, UserFriendActivity.class, args);
    }

    @Override
    protected void onCreate(Bundle storedInstanceState) {
        super.onCreate(storedInstanceState);
        setContentView(R.layout.activity_user_friend);
        // The launching intent must carry extras, as start provides; args is dereferenced without
        // a check.
        Bundle args = getIntent().getExtras();
        userId = args.getString("USER_ID");
        nickName = args.getString("NICK_NAME");
        photo = args.getString("USER_PHOTO");
        blackFriend = args.getBoolean("IS_BLACK_FRIEND");
        // TextUtils.isEmpty covers both null and "", so either case falls back to the generic "玩伴"
        // title.
        if (!TextUtils.isEmpty(nickName)){
            TitleBarManager.getInstance().setTitle(main_container,nickName);
        }else {
            TitleBarManager.getInstance().setTitle(main_container,"玩伴");
        }
        loadUser(userId);
        if (blackFriend){
            // INVISIBLE hides the button but keeps its space in the layout, so the other views do
            // not shift.
            btnChat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stays null until assigned, which is why collecClick checks it before reading the real name.
     */
    User user;
    /**
     * Sends two requests: one built from the encoded id, with a loading tip, and one member
     * request, with 0 passed instead of a tip. Each callback gets this activity. The first request
     * uses the parameter and the second uses the field; they are equal when called from onCreate.
     */
    private void loadUser(String userId) {
        ApiRequest request = RequestBuilder2.build(RequestEncoder.encode(userId));
        vhttp.request(mContext, request.url, request.params, R.string.progress_loading_tip, new LoadUserCallback(this));
        ApiRequest memberRequest = RequestBuilder.buildMemberRequest(this.userId);
        vhttp.request(mContext, memberRequest.url, memberRequest.params, 0, new UserFriendsCallback(this, memberRequest));
    }

    /**
     * The icon size is read from a dimension resource so ImageLoader can scale the photo to it.
     * The three counts are shown in brackets, for example a collect count of 5 renders as "[5]".
     */
    void showUser(User user){
        int width = getResources().getDimensionPixelSize(R.dimen.setting_icon_height);
        ImageLoader.load(mContext,user.getMember_photo(),mImgIcon,width);
        mTvNickName.setText(user.getMember_nick_name());
        String sign = user.getMember_sign();
        // An empty sign or the literal "0" is replaced by the no_sign text.
        if (TextUtils.isEmpty(sign) || sign.equals("0")){
            sign = getResources().getString(R.string.no_sign);
        }
        mTVSign.setText(sign);
        mTvMemberId.setText("[ID:"+user.getId()+"]");
        mTvCollectCount.setText("["+user.getCollect_concern()+"]");
        mTvFocusGameCount.setText("["+user.getGame_concern()+"]");
        mTvGuildCount.setText("["+user.getSociaty_concern()+"]");
        // Storing the loaded photo means a later chatClick sends the freshest photo.
        photo = user.getMember_photo();
        // The gm badge shows only when getCustomer() is exactly 1; any other value hides it while
        // keeping its space.
        gmIcon.setVisibility(user.getCustomer() == 1? View.VISIBLE:View.INVISIBLE);
    }
}
