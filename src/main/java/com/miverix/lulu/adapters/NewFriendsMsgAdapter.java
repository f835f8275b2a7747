/*
 * Renders stored friend invitations and group join applications as list rows and lets the user
 * accept or decline them. bindView sets each row's texts, avatar and button states from the
 * message's status. For pending messages it wires the two buttons to acceptInvitation or
 * declineInvitation. Those methods run the chat SDK call and the app server requests on a
 * background thread behind a progress dialog. They then return to the UI thread to mark the
 * message AGREED or REFUSED, store that status through the shared InviteMessgeDao and disable the
 * button. The context must be an Activity, because results are posted back through runOnUiThread.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.db.InviteMessgeDao;
import com.miverix.lulu.entities.InviteMessage;
import com.miverix.lulu.entities.InviteMessage.InviteMesageStatus;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.ImageLoadOptions;
import com.miverix.lulu.util.Util;

import java.util.List;

/**
 * 新好友消息记录adapter
 */
public class NewFriendsMsgAdapter extends BaseListAdapter<InviteMessage> {

    /**
     * Used to build the progress dialogs and, cast to Activity, to post results back to the UI
     * thread.
     */
    private Context context;
    /**
     * Persists the new status of a message once an accept or decline has finished without an
     * exception.
     */
    private InviteMessgeDao messgeDao;
    /**
     * Shared by every row's background thread for the friend and group-membership requests to the
     * app server.
     */
    private UserHttpClient userHttp = new UserHttpClient();
    private GuildHttpClient guildHttp = new GuildHttpClient();

    public NewFriendsMsgAdapter(Context context, List<InviteMessage> objects) {
        super(context, objects);
        this.context = context;
        messgeDao = new InviteMessgeDao(context);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_invite_msg, parent, false);
        }

        // 初始化各控件
        ImageView avator = (ImageView) ViewHolder.get(convertView, R.id.avatar);
        // Each lookup goes through ViewHolder.get on the row view, so a recycled row hands back
        // the same widgets.
        TextView reason = (TextView) ViewHolder.get(convertView, R.id.message);
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        final Button status = (Button) ViewHolder.get(convertView, R.id.user_state);
        final Button refuse = (Button) ViewHolder.get(convertView, R.id.user_refuse);
        LinearLayout groupContainer = (LinearLayout) ViewHolder.get(convertView, R.id.ll_group);
        TextView groupname = (TextView) ViewHolder.get(convertView, R.id.tv_groupName);
        final InviteMessage msg = getList().get(position);

        // 设置数据
        if (msg != null) {
            // A non-null group ID marks a group join application; only then is the group name
            // strip shown.
            if (msg.getGroupId() != null) { // 显示群聊提示
                groupContainer.setVisibility(View.VISIBLE);
                groupname.setText(msg.getGroupName());
            } else {
                groupContainer.setVisibility(View.GONE);
            }
            reason.setText(msg.getReason());
            name.setText(msg.getNickName());
            // Re-enabled on every bind because a recycled row may come from an AGREED or REFUSED
            // message, which disables this button.
            status.setEnabled(true);
            // When the other side accepted, there is nothing left to act on, so both buttons are
            // hidden and the reason text is replaced.
            if (msg.getStatus() == InviteMesageStatus.BEAGREED) {// 对方同意加为好友
                status.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                reason.setText("已同意你的好友请求");
            } else if (msg.getStatus() == InviteMesageStatus.BEINVITEED
                    || msg.getStatus() == InviteMesageStatus.BEAPPLYED) {// 邀请加为好友和申请加入群聊
                status.setVisibility(View.VISIBLE);
                status.setText("同意");
                refuse.setVisibility(View.VISIBLE);
                refuse.setText("拒绝");

                // Friend invites fall back to the default text only when the reason is null, while
                // group applications also fall back when it is an empty string.
                if (msg.getStatus() == InviteMesageStatus.BEINVITEED) {
                    if (msg.getReason() == null) {// 如果没写理由
                        reason.setText("请求加你为好友");
                    }
                } else {// 申请加入群聊
                    if (TextUtils.isEmpty(msg.getReason())) {
                        reason.setText("申请加入群：" + msg.getGroupName());
                    }
                }

                // 设置点击事件
                status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status button is passed in so that on success its text becomes 已同意
                        // and it is disabled.
                        acceptInvitation(status, msg);
                        refuse.setVisibility(View.GONE);
                    }
                });
                refuse.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        declineInvitation(refuse, msg);
                        status.setVisibility(View.GONE);
                    }
                });
            } else if (msg.getStatus() == InviteMesageStatus.AGREED) {// 已同意
                // Handled messages show a disabled status button carrying the outcome, and no
                // refuse button.
                status.setVisibility(View.VISIBLE);
                status.setText("已同意");
                refuse.setVisibility(View.GONE);
                status.setEnabled(false);
            } else if (msg.getStatus() == InviteMesageStatus.REFUSED) {// 已拒绝
                status.setVisibility(View.VISIBLE);
                status.setText("已拒绝");
                refuse.setVisibility(View.GONE);
                status.setEnabled(false);
            }

            // Group rows always show the app logo. User rows load the photo URL, and an empty URL
            // or the string "0" means no photo.
            if (!TextUtils.isEmpty(msg.getGroupId())) {
                avator.setImageResource(R.drawable.ic_logo);
            } else {
                String url = msg.getPhoto();
                if (!TextUtils.isEmpty(url) && !url.equals("0")) {
                    ImageLoader.getInstance().displayImage(url, avator, ImageLoadOptions.getOptions());
                } else {
                    avator.setImageResource(R.drawable.ic_search_user);
                }
            }
        }

        return convertView;
    }

    /**
     * 同意好友请求或者群申请
     */
    private void acceptInvitation(Button button, final InviteMessage msg) {
        // The dialog cannot be dismissed by touching outside it, so it stays up until the
        // background thread posts a result.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在同意...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The SDK and server calls block, so they run on a new thread; widgets and the DAO are
        // touched only inside runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk的同意方法
                    if (msg.getGroupId() == null) {
                        // Friend case: accepts in the chat SDK, then asks the app server to add
                        // the friendship in both directions, from the current member to the sender
                        // and back.
                        EMChatManager.getInstance().acceptInvitation(msg.getFrom());
                        userHttp.addFriend(GlobalData.getInstance().getMemberId(),
                                msg.getFrom());//添加朋友
                        userHttp.addFriend(msg.getFrom(), GlobalData.getInstance().getMemberId());//添加朋友
                    } else {
                        // Group case: approves the applicant in the chat SDK, looks the group up
                        // on the app server by its chat group ID, adds the sender to it, then
                        // passes the first match's group_sociaty to passVerifySociaty. An empty
                        // lookup result makes get(0) throw, which lands in the generic catch.
                        EMGroupManager.getInstance().acceptApplication(msg.getFrom(), msg.getGroupId());
                        ResponseUserGroup usergroup = guildHttp.getGroupByCondition("",
                                null, null, msg.getGroupId());
                        userHttp.addGroup(msg.getFrom(), msg.getGroupId());  //入群
                        //通知服务器更新群成员
                        guildHttp.passVerifySociaty(msg.getFrom(), usergroup.getListUserGroup().get(0).
                                getGroup_sociaty());
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        // Reached only after every remote call above has returned without
                        // throwing, so the stored status changes only on full success.
                        public void run() {
                            pd.dismiss();
                            button.setText("已同意");
                            msg.setStatus(InviteMesageStatus.AGREED);
                            ContentValues values = new ContentValues();
                            // The enum ordinal is the stored value, so reordering
                            // InviteMesageStatus would change the meaning of rows already saved.
                            values.put("status", msg.getStatus().ordinal());
                            messgeDao.updateMessage(msg.getId(), values);
                            button.setEnabled(false);
                        }
                    });
                } catch (final EaseMobException e) {
                    // An SDK failure keeps the stored message and shows a toast.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Util.showToast("同意失败: " + e.getMessage());
                        }
                    });
                } catch (final Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Util.showToast("同意失败: " + e.getMessage());
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 拒绝好友请求或者群申请
     */
    private void declineInvitation(Button button, final InviteMessage msg) {
        // Same dialog and thread pattern as acceptInvitation, with the decline calls.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("正在拒绝...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk的拒绝方法
                    if (msg.getGroupId() == null)
                        EMChatManager.getInstance().refuseInvitation(msg.getFrom());
                    else {
                        // Group case: declines in the chat SDK with an empty reason, looks the
                        // group up, then calls leaveSociaty for the applicant with the first
                        // match's group_sociaty. An empty lookup result again falls into the
                        // generic catch.
                        EMGroupManager.getInstance().declineApplication(msg.getFrom(), msg.getGroupId(), "");
                        ResponseUserGroup usergroup = guildHttp.getGroupByCondition("",
                                "", "", msg.getGroupId());
                        //通知服务器踢出群成员
                        guildHttp.leaveSociaty(msg.getFrom(), usergroup.getListUserGroup().get(0).
                                getGroup_sociaty());
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        // Mirrors the accept path: REFUSED is stored by its ordinal and the button
                        // shows 已拒绝 and is disabled.
                        public void run() {
                            pd.dismiss();
                            button.setText("已拒绝");
                            msg.setStatus(InviteMesageStatus.REFUSED);
                            ContentValues values = new ContentValues();
                            values.put("status", msg.getStatus().ordinal());
                            messgeDao.updateMessage(msg.getId(), values);
                            button.setEnabled(false);

                        }
                    });
                } catch (final EaseMobException e) {
                    // An SDK failure keeps the stored message and shows a toast here as well.
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Util.showToast("拒绝失败: " + e.getMessage());
                        }
                    });
                } catch (final Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Util.showToast("拒绝失败: " + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
