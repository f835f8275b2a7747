/*
 * Shows one guild, picked by the sociaty_id extra, and lets the user join it, open its games or
 * message its owner. onCreate binds the views, asks the member-level service which of two join
 * buttons to show, and starts GetData("guild_detail"). That call loads guild info and games on a
 * worker thread, then fills the views on the UI thread. Joining runs as a chain: a confirmed
 * dialog result calls GetData("join_guild"), the server join posts JOIN_GUILD_GROUP to
 * GuildProcessHandler, doJoinGuildGroup joins or applies to the guild's chat group on another
 * thread, and JOIN_GUILD_GROUP_SUCCESS closes the screen. The response fields are written by
 * worker threads and read on the UI thread.
 */
package com.miverix.lulu.ui.guild;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.AppManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HallGameAdapter;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.MemberLevel;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyMemberRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.dialog.MessageDialog;
import com.miverix.lulu.ui.gamecenter.GameCenterActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.util.DateUtils;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.miverix.lulu.widget.MarqueeText;
import com.belvaro.lulu.widget.RoundImageView;

import java.util.List;

public class GuildDetailActivity extends BaseActivity {
    private RoundImageView iv_guild_logo;
    private TextView tv_guild_owner;
    private TextView tv_guild_name;
    private TextView tv_guild_number;

    private TextView tv_guild_id;
    private TextView tv_guild_notice;
    private TextView tv_gift_cnt;
    private Button btn_join;
    private Button btn_guild_join;
    private HorizontalListView hlistview;
    /**
     * Guild key read from the launching intent; most requests and the screens started from here
     * pass it on.
     */
    private String sociaty_id;
    /**
     * Filled by the guild_detail thread and read afterwards by the confirm and contact buttons and
     * by doJoinGuildGroup, so those paths depend on that load having finished.
     */
    private ResponseGuild responseGuild;
    /**
     * Result of joinSociaty; it is assigned before JOIN_GUILD_GROUP is posted, so
     * GuildProcessHandler sees the value from the same join.
     */
    private ResponseBase responseBase;
    /**
     * Chat groups found for this guild in doJoinGuildGroup; only the first entry is used.
     */
    private ResponseUserGroup responseUserGroup;
    /**
     * The current member's groups, loaded by the GET_GROUPS branch and written to the local store
     * by refreshGroup.
     */
    private ResponseUserGroup responseUG;
    private ResponseGame responseGame;
    private TextView tv_intro;

    private Button btn_contact;
    private TextView tv_guild_create_time;

    public GuildDetailActivity() {
        super(R.layout.guild_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // getExtras() must not be null, so the activity has to be started with extras carrying
        // sociaty_id.
        this.sociaty_id = getIntent().getExtras().getString("sociaty_id");
        setBack("");
        initView();
        // Hidden again at the end of GetData's UI step; if the guild fails validation the activity
        // finishes instead.
        showLoading();
        GetData("guild_detail");
        // Created on the main thread, so messages posted by worker threads are handled on the main
        // looper, where toasts and finish() run. The guild_detail load started above never posts
        // to it; only the join path does, and that starts later from user input.
        mGuildProcessHandler =new GuildProcessHandler();
    }

    /**
     * Binds the views and their click handlers, then starts the member-level request, whose
     * callback decides whether btn_guild_join or btn_join is visible.
     */
    private void initView() {
        this.btn_guild_join = ((Button) findViewById(R.id.btn_guild_join));
        this.btn_join = ((Button) findViewById(R.id.btn_join));
        // Shown when GetSociatyMember reports a level other than "0" or "100"; it hands the guild
        // id on to GuildAfterJoinActivity.
        this.btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent guild_after_join = new Intent(GuildDetailActivity.this, GuildAfterJoinActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sociaty_id", sociaty_id);
                guild_after_join.putExtras(bundle);
                startActivity(guild_after_join);
            }
        });
        // Asks for confirmation through MessageDialog, whose answer returns in onActivityResult;
        // the guild name comes from responseGuild, so the detail load must have finished.
        this.btn_guild_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuildDetailActivity.this, MessageDialog.class);
                Bundle bundle = new Bundle();
                bundle.putString("msg", "确定要加入\"" + responseGuild.getGuild().getSociaty_name() + "\"吗?");
                intent.putExtras(bundle);
                // onActivityResult does not check this request code; it acts on the returnMsg
                // extra alone.
                startActivityForResult(intent, 2);
            }
        });
        this.iv_guild_logo = ((RoundImageView) findViewById(R.id.iv_guild_logo));
        this.tv_guild_owner = ((TextView) findViewById(R.id.tv_guild_owner));
        this.hlistview = (HorizontalListView) findViewById(R.id.game_list);
        this.tv_guild_name = ((TextView) findViewById(R.id.tv_guild_name));
        this.tv_guild_number = ((TextView) findViewById(R.id.tv_guild_number));
        this.tv_guild_id = ((TextView) findViewById(R.id.tv_guild_id));
        this.tv_guild_notice = ((MarqueeText) findViewById(R.id.tv_guild_notice));
        this.tv_gift_cnt = ((TextView) findViewById(R.id.tv_gift_cnt));
        this.tv_guild_create_time = (TextView) findViewById(R.id.guild_create_time);
        this.hlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Items come from the HallGameAdapter set in GetData, so each one is a Game; its
                // name, id, logo and download URL are passed to the game center screen.
                Game game = (Game) parent.getAdapter().getItem(
                        position);
                Intent intent = new Intent(GuildDetailActivity.this, GameCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("game_cname", game.getGame_cname());
                bundle.putString("game_id", game.getGame_id());
                bundle.putString("game_logo", game.getGame_log());
                bundle.putString("game_url", game.getGame_adown());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        this.tv_intro = ((TextView) findViewById(R.id.tv_intro));
        this.btn_contact = ((Button) findViewById(R.id.btn_contact));
        this.btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chat opens only when the load succeeded and the current member is not the
                // owner; for the owner the tap does nothing, matching the label GetData sets.
                if (responseGuild.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseGuild.getGuild() != null) {
                    Guild guild = responseGuild.getGuild();
                    if (!GlobalData.getInstance().getMemberId().equals(guild.getSociaty_owner())) {
                        Intent intent = new Intent(GuildDetailActivity.this, ChatActivity.class);
                        intent.putExtra("userId", guild.getSociaty_owner());
                        intent.putExtra("userName", guild.getOwner_name());
                        startActivity(intent);
                    }
                } else {
                    Util.showToast("公会获取失败");
                }
            }
        });

        // Started last so both join buttons are already bound when its callback toggles them.
        GetSociatyMember();
    }

    /**
     * Dispatches on args: "guild_detail" loads guild info and games, GET_GROUPS reloads the
     * member's groups, and any other value, such as "join_guild", joins on the server and posts
     * JOIN_GUILD_GROUP. Network calls run on a new thread; view work then runs through
     * runOnUiThread, and hideLoading is reached on every path except a rejected guild.
     */
    public void GetData(final String args) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (args.equals("guild_detail")) {
                    responseGuild = guildHttp.getInfoBySociatyId(sociaty_id);
                    responseGame = guildHttp.getGameIdBySociatyId(sociaty_id);
                } else if (args.equals(GET_GROUPS)) {
                    UserHttpClient userHClient = new UserHttpClient();
                    responseUG = userHClient.getMemberGroup(GlobalData.getInstance().getMemberId());
                } else {
                    responseBase = guildHttp.joinSociaty(GlobalData.getInstance().getMemberId(), sociaty_id);
                    // Posted from the worker thread right after responseBase is set; the handler
                    // continues the join on the main thread.
                    mGuildProcessHandler.sendEmptyMessage(JOIN_GUILD_GROUP);
                }
                GuildDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (args.equals("guild_detail")) {
                            Guild model = responseGuild.getGuild();
                            // A guild with a null or empty name counts as missing: the screen
                            // closes before any view is filled or hideLoading runs.
                            if (model == null || model.getSociaty_name() == null || model.getSociaty_name().equals("")) {
                                Util.showToast("公会信息有误");
                                GuildDetailActivity.this.finish();
                                return;
                            }

                            GuildDetailActivity.this.setTitle(model.getSociaty_name());

                            if (!TextUtils.isEmpty(model.getSociaty_image())) {
                                ImageLoader.getInstance().displayImage(model.getSociaty_image(), iv_guild_logo);
                            } else {
                                iv_guild_logo.setImageResource(R.drawable.guild_default_avatar);
                            }
                            GuildDetailActivity.this.tv_guild_owner.setText(model.getOwner_name());
                            GuildDetailActivity.this.tv_guild_name.setText(model.getSociaty_name());

                            GuildDetailActivity.this.tv_gift_cnt.setText(model.getSociaty_gift_count());
                            GuildDetailActivity.this.tv_guild_id.setText("ID:" + model.getSociaty_id());
                            GuildDetailActivity.this.tv_intro.setText(model.getSociaty_desc());
                            GuildDetailActivity.this.tv_guild_number.setText(model.getSociaty_count());
                            GuildDetailActivity.this.tv_guild_notice.setText(model.getSociaty_notice());
                            // sociaty_time is parsed with Long.valueOf, so it must be a decimal
                            // number string before DateUtils formats it.
                            GuildDetailActivity.this.tv_guild_create_time.setText(DateUtils.ConvertTimestampToString(Long.valueOf(model.getSociaty_time())));

                            HallGameAdapter gameAdapter = new HallGameAdapter(GuildDetailActivity.this, responseGame.getGameList(), false);
                            hlistview.setAdapter(gameAdapter);
                            // For the owner the join button is greyed and made unclickable and the
                            // contact label changes; the contact click handler separately ignores
                            // the owner.
                            if (model.getSociaty_owner().equals(GlobalData.getInstance().getMemberId())) {
                                GuildDetailActivity.this.btn_guild_join.setText("您已经是该公会会长");
                                GuildDetailActivity.this.btn_guild_join.setClickable(false);
                                GuildDetailActivity.this.btn_guild_join.setBackgroundColor(Color.GRAY);
                                GuildDetailActivity.this.btn_contact.setText("你就是会长= =|||");
                            }
                        } else if (args.equals(GET_GROUPS)) {
                            refreshGroup();
                        }
                        // Runs for every args value, including the join path, which relies on the
                        // indicator shown in onCreate.
                        hideLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * Requests the current member's level in this guild through the Volley helper. Level "0" or
     * "100" shows the confirm-to-join button and hides btn_join; any other level does the reverse.
     * If data is null or the request fails, both buttons keep the visibility from the layout.
     */
    public void GetSociatyMember() {
        GetSociatyMemberRequest request = new GetSociatyMemberRequest();
        GetSociatyMemberRequest.GetSociatyMemberReq reqBean = new GetSociatyMemberRequest.GetSociatyMemberReq();
        reqBean.member_id = GlobalData.getInstance().getMemberId();
        reqBean.sociaty_id = sociaty_id;
        request.setResquestBean(reqBean);
        request.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyMemberRequest.GetSociatyMemberRes>() {
            @Override
            public void onComplete(GetSociatyMemberRequest.GetSociatyMemberRes response) {
                if (response.data != null) {
                    MemberLevel memberLevel = response.data;
                    if (memberLevel.getMember_level().equals("0") || memberLevel.getMember_level().equals("100")) {
                        btn_guild_join.setVisibility(View.VISIBLE);
                        btn_join.setVisibility(View.GONE);
                    } else {
                        btn_guild_join.setVisibility(View.GONE);
                        btn_join.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onException(VolleyError exception) {

            }
        });
        request.excute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or bundle is ignored; getInt yields 0 when returnMsg is absent, so only an
        // explicit 1 starts the join.
        Bundle dataBundle = data != null ? data.getExtras() : null;
        if (dataBundle != null) {
            int message = dataBundle.getInt("returnMsg");
            if (message == 1){
                GetData("join_guild");
            }
        }
    }

    private GuildProcessHandler mGuildProcessHandler;
    /**
     * Message codes for GuildProcessHandler; the switch only needs them to differ.
     */
    private final int JOIN_GUILD_GROUP = 0x654;
    /**
     * Sent by doJoinGuildGroup for both outcomes; the bundle's state flag tells them apart.
     */
    private final int JOIN_GUILD_GROUP_SUCCESS = 0x123;

    /**
     * Runs on the main thread and completes the two background join steps: a successful server
     * join starts the chat-group join, and the group result ends the screen.
     */
    private class GuildProcessHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case JOIN_GUILD_GROUP:
                    // A null responseBase leaves the screen as it is, with no message.
                    if (responseBase != null) {
                        if (responseBase.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
                            doJoinGuildGroup();
                        } else {
                            Util.showToast(responseBase.getErrorMessge());
                        }
                    }
                    break;
                case JOIN_GUILD_GROUP_SUCCESS:
                    joinGuildGroupSuccess(msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the locally stored groups with the server's: the table is cleared first, so a
     * failed or empty response leaves it empty. Called on the UI thread from GetData's GET_GROUPS
     * branch, it then starts the join with GetData("join_guild").
     */
    private void refreshGroup() {
        UserGroupDao userGroupDao = new UserGroupDao(context);
        userGroupDao.deleteAll();
        if (responseUG.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
            if (responseUG.getListUserGroup() != null && responseUG.getListUserGroup().size() > 0) {
                List<UserGroup> userGroupList = responseUG.getListUserGroup();
                for (int i = 0; i < userGroupList.size(); i++) {
                    userGroupDao.save(userGroupList.get(i));
                }
            }
        }
        GetData("join_guild");
    }

    /**
     * Closes the activity whether or not the group join worked; on failure the errorMessage from
     * the bundle is toasted first.
     */
    private void joinGuildGroupSuccess(Message msg) {
        boolean state = msg.getData().getBoolean("state");
        if (!state) {
            String errorMessage = msg.getData().getString("errorMessage");
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        this.finish();
    }

    /**
     * On a worker thread, looks up the guild's chat groups and uses the first one's server id.
     * With sociaty_verify "0" the member joins through EMGroupManager and the app server records
     * it with addGroup; any other value sends a join request naming the user and guild instead.
     * state turns true only when those calls return without an exception, and every failure sets
     * the same error text. The outcome goes back through JOIN_GUILD_GROUP_SUCCESS.
     */
    private void doJoinGuildGroup() {
        new Thread() {
            @Override
            public void run() {
                String errorMessage = "";
                Bundle bundle = new Bundle();
                boolean state = false;
                responseUserGroup = guildHttp.getGroupByCondition(sociaty_id, "", "", "");
                Guild guild = responseGuild.getGuild();
                if (guild == null || guild.getSociaty_name() == null || guild.getSociaty_name().equals("")) {
                    errorMessage = "入群失败:失败原因,该公户数据异常,请联系我们客服人员";
                    state = false;
                } else {
                    if (responseUserGroup.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseUserGroup.getListUserGroup() != null && responseUserGroup.getListUserGroup().size() > 0) {
                        try {
                            String group_id = responseUserGroup.getListUserGroup().get(0).getGroup_server_id();
                            if (group_id != null && !group_id.equals("")) {
                                // Open guilds are joined directly; others need an application
                                if (guild.getSociaty_verify() != null && guild.getSociaty_verify().equals("0")) {
                                    EMGroupManager.getInstance().joinGroup(group_id);
                                    userHttp.addGroup(GlobalData.getInstance().getMemberId(),responseUserGroup.getListUserGroup().get(0).getGroup_id());
                                } else {
                                    EMGroupManager.getInstance().applyJoinToGroup(group_id,GlobalData.getInstance().getNickName() + " 请求加入 " + guild.getSociaty_name() + " 公会");
                                }
                                state = true;
                            } else {
                                state = false;
                                errorMessage = "入群失败:失败原因,该公户数据异常,请联系我们客服人员";
                            }
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                            errorMessage = "入群失败:失败原因,该公户数据异常,请联系我们客服人员";
                        }
                    } else {
                        errorMessage = "入群失败:失败原因,该公户数据异常,请联系我们客服人员";
                    }
                }
                // obtainMessage takes a pooled Message already targeted at this handler; the
                // bundle carries both the flag and the text.
                Message message = mGuildProcessHandler.obtainMessage();
                message.what = JOIN_GUILD_GROUP_SUCCESS;
                bundle.putBoolean("state", state);
                bundle.putString("errorMessage", errorMessage);
                message.setData(bundle);
                mGuildProcessHandler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Selects GetData's branch that reloads the member's groups and, through refreshGroup, then
     * starts the join.
     */
    public static final String GET_GROUPS = "get_groups";
}
