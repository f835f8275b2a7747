/*
 * Side-menu fragment that shows the signed-in member's id, nickname, signature and avatar from
 * GlobalData, a badge for unread new-friend requests, and a coin balance. It sends taps to other
 * screens. Views are looked up and bound in initView, which needs getView() and so runs from
 * onActivityCreated. A broadcast receiver registered there and unregistered in onDestroy reacts to
 * two actions. On a member update with a photo it re-runs initView. On a new message it refreshes
 * the badge and calls GetUserCoin. The asynchronous reply to GetUserCoin writes the balance into
 * tv_lb.
 */
package com.miverix.lulu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetUserCoinRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.gamecenter.GameCenterActivity;
import com.miverix.lulu.ui.gift.HallGiftActivity;
import com.miverix.lulu.ui.guild.MyGuildListActivity;
import com.miverix.lulu.ui.my.PersonalInfoActivity;
import com.miverix.lulu.ui.my.PersonalSettingActivity;
import com.miverix.lulu.ui.playmate.PlaymateActivity;
import com.miverix.lulu.ui.post.PostManageActivity;
import com.miverix.lulu.ui.register.RegisterBindMobileActivity;
import com.miverix.lulu.util.Constants;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.MemberInfoUtils;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.RoundImageViewNew;

/**
 * 侧边栏菜单Fragment
 */
public class MenuLeftFragment extends Fragment implements View.OnClickListener {

    /**
     * Action the receiver filters on alongside "action.member_update"; receiving it refreshes the
     * badge and re-fetches the coin balance.
     */
    public static final String NEW_MSG_ACTION = "action.new_msg";
    public RoundImageViewNew avatar;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    private TextView tv_user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is not attached to the container here; every child view is found later
        // through getView(), so this root must be returned.
        return inflater.inflate(R.layout.activity_main_content, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppManager.getAppManager().addActivity(getActivity());
        // initView has to run here rather than in onCreateView's caller chain earlier, because it
        // dereferences getView(), which is only set once onCreateView has returned.
        initView();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.member_update");
        intentFilter.addAction(NEW_MSG_ACTION);

        // Registered on the host activity's context, so it must be unregistered on that same
        // context in onDestroy.
        getActivity().registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }


    /**
     * 获取新朋友数量
     */
    public int getUnreadAddressCountTotal() {
        // Returns 0 when the contact list has no "item_new_friends" entry.
        int unreadAddressCountTotal = 0;
        // The map lookup is repeated in the next line; this check keeps a missing entry from
        // causing a null dereference.
        if (LuluApplication.getInstance().getContactList().get("item_new_friends") != null) {
            unreadAddressCountTotal = LuluApplication.getInstance().getContactList().get("item_new_friends").getUnreadMsgCount();
        }

        return unreadAddressCountTotal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated; the receiver touches this fragment's
        // views, so it must not stay registered after the fragment is destroyed.
        getActivity().unregisterReceiver(mRefreshBroadcastReceiver);
    }

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.member_update")) {
                Member m = GlobalData.getInstance().getMember();
                // An empty or "0" photo value counts as no photo, and then the view is left
                // unchanged; otherwise initView looks up and rebinds every field and listener
                // again.
                if (TextUtils.isEmpty(m.getMember_photo()) || m.getMember_photo().equals("0")) {
                } else {
                    initView();
                }
            } else if (action.equals(NEW_MSG_ACTION)) {
                // Same badge rule as in initView: the indicator is shown only when the count is
                // above zero, so a count of 0 hides it.
                int cnt = getUnreadAddressCountTotal();
                if (cnt > 0) {
                    ivCnt.setVisibility(View.VISIBLE);
                } else {
                    ivCnt.setVisibility(View.GONE);
                }

                // A new-message broadcast also refreshes the coin balance, and its reply makes
                // tv_lb visible.
                GetUserCoin();
            }
        }
    };
    private TextView user_name;
    private TextView userSign;
    private TextView setting;
    private TextView tv_playmate;
    private TextView tv_my_post;
    private TextView tv_gift_center;
    private TextView tv_game_center;
    private TextView tv_lb;
    private TextView tv_my_guild;
    private TextView tv_binding;
    private ImageView ivCnt;


    /**
     * Can be called more than once, from onActivityCreated and from the receiver. Each call finds
     * the same views again, overwrites their text and replaces their click listeners, so repeated
     * calls do not stack handlers.
     */
    public void initView() {
        ivCnt = (ImageView) getView().findViewById(R.id.ivCnt);
        int cnt = getUnreadAddressCountTotal();
        if (cnt > 0) {
            ivCnt.setVisibility(View.VISIBLE);
        } else {
            ivCnt.setVisibility(View.GONE);
        }
        tv_user_id = (TextView) getView().findViewById(R.id.tv_user_id);
        tv_user_id.setText(GlobalData.getInstance().getMemberId());

        tv_lb = (TextView) getView().findViewById(R.id.tv_nb);
        // The balance label stays hidden until a GetUserCoin reply, either success or failure,
        // sets its text and shows it.
        tv_lb.setVisibility(View.GONE);

        tv_binding = (TextView) getView().findViewById(R.id.binding);
        tv_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In debug mode the tap goes to Util.Activity and the bound-phone check is
                // skipped.
                if (LuluApplication.getInstance().isDebug()) {
                    Util.Activity(getActivity());
                } else {
                    String phone = GlobalData.getInstance().GetUserData(Constants.MOBILE);
                    // A stored mobile value that is neither empty nor "0" counts as already bound,
                    // and only a toast is shown. For example, a value of "0" falls through and
                    // opens the bind screen.
                    if (!TextUtils.isEmpty(phone) && !phone.equals("0")) {
                        Util.showToast("您已经绑定手机");
                    } else {
                        Intent intent = new Intent(getActivity(), RegisterBindMobileActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        user_name = (TextView) getView().findViewById(R.id.user_name);
        userSign = (TextView) getView().findViewById(R.id.tv_user_sign);
        Member m = GlobalData.getInstance().getMember();
        user_name.setText(MemberInfoUtils.getMemberNickName(m));
        userSign.setText(MemberInfoUtils.getMemberSign(m.getMember_sign()));

        avatar = (RoundImageViewNew) getView().findViewById(R.id.user_avatar);
        // The default image is set first so it shows when there is no photo, and also while
        // ImageLoader loads a photo asynchronously.
        avatar.setImageResource(R.drawable.default_avatar);
        if (TextUtils.isEmpty(m.getMember_photo()) || m.getMember_photo().equals("0")) {
        } else {
            ImageLoader.getInstance().displayImage(m.getMember_photo(), avatar);


        }


        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                Bundle bundle = new Bundle();
                // The member is read at click time, so the detail screen gets the current
                // GlobalData member and not the one that was bound when initView ran.
                bundle.putSerializable("m", GlobalData.getInstance().getMember());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        setting = (TextView) getView().findViewById(R.id.setting);
        // Every menu entry shares this fragment's onClick, which dispatches on the view id.
        setting.setOnClickListener(MenuLeftFragment.this);


        tv_playmate = (TextView) getView().findViewById(R.id.tv_playmate);
        tv_playmate.setOnClickListener(MenuLeftFragment.this);

        tv_my_post = (TextView) getView().findViewById(R.id.tv_my_post);
        tv_my_post.setOnClickListener(MenuLeftFragment.this);

        tv_gift_center = (TextView) getView().findViewById(R.id.tv_gift_center);
        tv_gift_center.setOnClickListener(MenuLeftFragment.this);

        tv_game_center = (TextView) getView().findViewById(R.id.tv_game_center);
        tv_game_center.setOnClickListener(MenuLeftFragment.this);

        tv_my_guild = (TextView) getView().findViewById(R.id.tv_my_guild);
        tv_my_guild.setOnClickListener(MenuLeftFragment.this);

    }

    /**
     * Sends one coin-balance request identified by the member's real name. The reply is handled on
     * the listener below, not returned.
     */
    public void GetUserCoin() {
        GetUserCoinRequest getHallLink = new GetUserCoinRequest();
        GetUserCoinRequest.GetUserCoinReq getInfoReq = new GetUserCoinRequest.GetUserCoinReq();
        getInfoReq.member_real_name = GlobalData.getInstance().GetUserData(Constants.REAL_NAME);
        // If no real name is stored, the mobile number is sent in the same field. For example, an
        // empty REAL_NAME with MOBILE stored sends that mobile value as member_real_name.
        if (TextUtils.isEmpty(getInfoReq.member_real_name)) {
            getInfoReq.member_real_name = GlobalData.getInstance().GetUserData(Constants.MOBILE);
        }
        getHallLink.setResquestBean(getInfoReq);
        getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetUserCoinRequest.GetUserCoinRes>() {
            @Override
            public void onComplete(GetUserCoinRequest.GetUserCoinRes response) {
                // Only errorCode 0 shows the returned data. Any other code, and the network-error
                // path below, show "0". All three paths make the label visible.
                if (response.errorCode == 0) {
                    tv_lb.setText(response.data);
                    tv_lb.setVisibility(View.VISIBLE);
                } else {
                    tv_lb.setVisibility(View.VISIBLE);
                    tv_lb.setText("0");
                }
            }

            @Override
            public void onException(VolleyError error) {
                tv_lb.setVisibility(View.VISIBLE);
                tv_lb.setText("0");
            }
        });
        // The request returns at once; tv_lb is updated later through the listener.
        getHallLink.excute();
    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not listed below, so taps on other views start nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_my_guild:
                intent = new Intent(getActivity(), MyGuildListActivity.class);
                break;
            case R.id.tv_game_center:
                intent = new Intent(getActivity(), GameCenterActivity.class);
                break;
            case R.id.tv_gift_center:
                intent = new Intent(getActivity(), HallGiftActivity.class);
                break;
            case R.id.tv_my_post:
                intent = new Intent(getActivity(), PostManageActivity.class);
                break;

            case R.id.tv_playmate:
                intent = new Intent(getActivity(), PlaymateActivity.class);
                break;
            case R.id.setting:
                intent = new Intent(getActivity(), PersonalSettingActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


}
