/*
 * Shows another member's profile and the games they follow, and lets the viewer send a contact
 * request or open a chat. onCreate reads the member id and starts an ActionTask. onActionChanges
 * fetches the member and the followed games, and onLoaded fills the views. onLoaded also picks the
 * button's role from the local UserDao record and writes the member back to it. The button's label
 * doubles as its state: the click handler dispatches on the exact text set in onLoaded.
 */
package com.miverix.lulu.ui.my;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GameAdapter;
import com.miverix.lulu.db.UserDao;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.ui.base.BaseEditActivity;
import com.miverix.lulu.ui.dialog.AlertDialog;
import com.miverix.lulu.ui.hall.GameBarDetailsActivity;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.view.widget.HorizontalListView;
import com.belvaro.lulu.widget.RoundImageView;

public class MemberDetailActivity extends BaseEditActivity {

    private RoundImageView iv_logo;
    private TextView tv_member_nickname;
    private TextView tv_member_id;
    private TextView tv_signature;
    private HorizontalListView game_list;
    private Button btn_add_member;
    /**
     * Both responses are filled by onActionChanges and read in onLoaded; responseMember is also
     * read when opening a chat.
     */
    private ResponseMember responseMember;
    private ResponseGame responseGame;

    /**
     * Stays null when the intent carries no extras.
     */
    private String memberid;
    private LinearLayout layout_guild_join;
    private ProgressDialog progressDialog;
    private ScrollView container;
    private UserDao userDao;

    public MemberDetailActivity() {
        super(R.layout.member_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack("");
        setTitle("个人信息");
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            memberid = bundle.getString("memberid");
        new ActionTask(this, "正在努力加载数据").execute();
        userDao = new UserDao(this);
    }

    public void initView() {
        iv_logo = (RoundImageView) findViewById(R.id.iv_logo);
        tv_member_nickname = (TextView) findViewById(R.id.tv_member_nickname);
        tv_member_id = (TextView) findViewById(R.id.tv_member_id);
        tv_signature = (TextView) findViewById(R.id.tv_signature);
        game_list = (HorizontalListView) findViewById(R.id.game_list);
        btn_add_member = (Button) findViewById(R.id.btn_add_member);
        container = (ScrollView) findViewById(R.id.container);
        btn_add_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These strings must match the labels set in onLoaded exactly; the "这是我!" label
                // matches neither branch, and that button is disabled anyway.
                if (btn_add_member.getText().toString().equals("添加好友")) {
                    addContact();
                } else if (btn_add_member.getText().toString().equals("发起聊天")) {
                    Intent intent = new Intent(MemberDetailActivity.this, ChatActivity.class);
                    // The chat branch reads responseMember without a check, which holds because
                    // this label is set only after a successful member load.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("userId", memberid);
                    intent.putExtra("userName", responseMember.getMyMember().getMember_nick_name());
                    startActivity(intent);
                }
            }
        });
        // Hidden until onLoaded has a valid member, so a failed load leaves the profile invisible.
        container.setVisibility(View.GONE);
        layout_guild_join = (LinearLayout) findViewById(R.id.layout_guild_join);
        game_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the GameAdapter set in onLoaded and is cast to Game.
                Game model = (Game) game_list.getAdapter().getItem(position);
                Intent intent = new Intent(MemberDetailActivity.this, GameBarDetailsActivity.class);
                Bundle extras = new Bundle();
                extras.putString("game_id", model.getGame_id());
                extras.putString("game_cname", model.getGame_cname());
                extras.putString("game_logo", model.getGame_log());
                extras.putString("game_url", model.getGame_adown());
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
    }

    public void addContact() {
        // Compares the logged-in user name with memberid to refuse a request to oneself, showing
        // the message in the AlertDialog activity.
        if (LuluApplication.getInstance().getUserName().equals(memberid)) {
            startActivity(new Intent(this, AlertDialog.class).putExtra("msg", "不能添加自己"));
            return;
        }
        // Touches outside cannot cancel the dialog; it is dismissed on both the success and the
        // failure path.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在发送请求...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The contact request blocks, so it runs on a plain thread, and each outcome
                    // is posted back with runOnUiThread because dialogs and toasts must be touched
                    // on the UI thread.
                    EMContactManager.getInstance().addContact(memberid, "加个好友呗");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Util.showToast("发送请求成功,等待对方验证");
                        }
                    });
                } catch (final Exception e) {
                    // Any exception ends here, and its message is appended to the failure toast.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Util.showToast("请求添加好友失败:" + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public String onActionChanges(String... args) {
        // The two requests run one after the other; the null return value carries nothing, since
        // the results live in the fields.
        responseMember = userHttp.MemberGetInfo(memberid);
        responseGame = userHttp.GetFocusGame(memberid);
        return null;
    }

    @Override
    public void onLoaded(String... result) {
        // Everything below needs a successful member load; otherwise only the server's error
        // message is shown and the container stays hidden.
        if (responseMember.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseMember.getMyMember() != null) {
            Member m = responseMember.getMyMember();
            if (!TextUtils.isEmpty(m.getMember_photo())) {
                ImageLoader.getInstance().displayImage(m.getMember_photo(), iv_logo);
            }
            // The nickname is wrapped in parentheses, e.g. "(Tom)".
            tv_member_nickname.setText("(" + m.getMember_nick_name() + ")");
            tv_member_id.setText("ID：" + m.getMember_id());
            tv_signature.setText(m.getMember_sign());
            // A failed game request leaves the list without an adapter, while the rest of the
            // profile is still shown.
            if (responseGame.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS && responseGame.getGameList() != null) {
                GameAdapter gameAdapter = new GameAdapter(this, responseGame.getGameList(), false);
                game_list.setAdapter(gameAdapter);
            }
            container.setVisibility(View.VISIBLE);
            layout_guild_join.setVisibility(View.VISIBLE);
            // u is dereferenced without a null check, so getUser must return an object even for
            // ids not stored locally.
            User u = userDao.getUser(memberid);
            // 本地通讯录存在该好友
            if (u.getNick() != null) {
                btn_add_member.setText("发起聊天");
                btn_add_member.setEnabled(true);
            } else {
                //非好友时判断信息是否是自己
                if (memberid.equals(GlobalData.getInstance().getMemberId())) {
                    // On one's own profile the button is disabled, so its click handler never
                    // runs.
                    btn_add_member.setText("这是我!");
                    btn_add_member.setEnabled(false);
                } else {
                    btn_add_member.setText("添加好友");
                    btn_add_member.setEnabled(true);
                }
            }
            // The contact record is updated only after the button decision, so the check above
            // sees the state stored before this visit.
            userDao.updateContact(m);
        } else {
            ShowToast(responseMember.getErrorMessge());
        }
    }
}
