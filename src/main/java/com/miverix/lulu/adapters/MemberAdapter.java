/*
 * Lists the members of a chat group with avatar and nickname, and lets the group owner remove a
 * member. Each row's remove button is shown only when the current chat user owns the group passed
 * at construction. A click runs ActionTask, which removes the member on the chat server and then
 * on the app server through either the group or the guild endpoint. On success it reopens
 * GroupInfoActivity and finishes the hosting screen. The adapter's context must be an Activity,
 * since both the task start and its finish step cast it.
 */
package com.miverix.lulu.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.NetUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.base.BaseListAdapter;
import com.miverix.lulu.adapters.base.ViewHolder;
import com.miverix.lulu.db.UserGroupDao;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.net.GuildHttpClient;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.UserHttpClient;
import com.miverix.lulu.tasks.ProgressTask;
import com.miverix.lulu.ui.dialog.AlertDialog;
import com.miverix.lulu.ui.group.GroupInfoActivity;
import com.miverix.lulu.util.Util;
import com.belvaro.lulu.widget.CircularImageView;

import java.util.List;

public class MemberAdapter extends BaseListAdapter<Member> {

    private LayoutInflater layoutInflater;
    /**
     * The chat group whose members are listed. When it is null the remove button stays hidden;
     * ActionTask reads its id, so removal needs it set.
     */
    private EMGroup eMGroup;

    public MemberAdapter(Context context, List<Member> list, EMGroup eMGroup) {
        super(context, list);
        this.layoutInflater = LayoutInflater.from(context);
        this.eMGroup = eMGroup;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final Member model = getList().get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.member_item, parent, false);
        }

        CircularImageView iv_logo = ViewHolder.get(convertView, R.id.iv_logo);
        String photo = model.getMember_photo();
        // A photo value of "0" is treated like an empty one and falls back to the default avatar,
        // so a recycled row never keeps another member's picture.
        if (!TextUtils.isEmpty(photo) && !photo.equals("0")) {
            ImageLoader.getInstance().displayImage(photo, iv_logo,
                    LuluApplication.getImgDisplay());
        } else {
            iv_logo.setImageResource(R.drawable.default_avatar);
        }

        TextView tv_name = ViewHolder.get(convertView, R.id.post_reply_nick_name);
        tv_name.setText(model.getMember_nick_name());

        Button btn_remove_group = ViewHolder.get(convertView, R.id.btn_remove_group);
        // A new listener is set on every bind, so a click always targets the member at the current
        // position and never one from a recycled row.
        btn_remove_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing oneself is refused: the current chat user id is compared with the
                // member id, and an alert screen carrying a message is started instead.
                if (EMChatManager.getInstance().getCurrentUser().equals(model.getMember_id())) {
                    mContext.startActivity(new Intent(mContext, AlertDialog.class).putExtra("msg", "不能删除自己"));
                } else {
                    if (!NetUtils.hasNetwork(mContext)) {
                        Util.showToast("网络连接错误，请检查网络");
                    } else {
                        // The cast requires the adapter's context to be an Activity. The first
                        // task argument selects the action in doInBackground and the second is the
                        // member id.
                        ActionTask addTask = new ActionTask((Activity) mContext, "正在移除好友");
                        addTask.execute("deleteMembersFromGroup", model.getMember_id());
                    }
                }
            }
        });

        // Only the group owner sees the remove button: when getOwner() equals the current user's
        // id it is VISIBLE, otherwise GONE, which also resets recycled rows.
        if (eMGroup != null && eMGroup.getOwner().equals(EMChatManager.getInstance().getCurrentUser())) {
            btn_remove_group.setVisibility(View.VISIBLE);
        } else {
            btn_remove_group.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Runs the removal off the UI thread under a progress message from ProgressTask. It returns
     * the action name on success or an empty string on failure, and onPostExecute uses that value
     * to decide whether to refresh.
     */
    public class ActionTask extends ProgressTask {

        public ActionTask(Activity activity, String msg) {
            super(activity, msg);
        }

        @Override
        protected String doInBackground(String... args) {
            String result = "";
            if (args[0].equals("deleteMembersFromGroup")) {
                String member_id = args[1];
                GuildHttpClient guildHttp = new GuildHttpClient();
                try {
                    // The chat-server removal runs first; if it throws EaseMobException the app
                    // server is never called and "" is returned.
                    EMGroupManager.getInstance().removeUserFromGroup(eMGroup.getGroupId(), member_id);
                    UserGroupDao ud = new UserGroupDao(mContext);
                    // The local group row is found by the chat group id, and its sociaty value
                    // decides which backend call removes the member.
                    UserGroup ug = ud.getGroupByGroupServerId(eMGroup.getGroupId());
                    // A null or "0" sociaty means a plain group, left via exityGroup, whose result
                    // is not checked. Any other value is a guild id, left via leaveSociaty, where
                    // a null response or an error code other than LULU_NET_SUCCESS yields "".
                    if (ug.getGroup_sociaty() == null || ug.getGroup_sociaty().equals("0")) {
                        UserHttpClient userHttp = new UserHttpClient();
                        userHttp.exityGroup(member_id, ug.getGroup_id());
                    } else {
                        ResponseBase responseBase = guildHttp.leaveSociaty(member_id, ug.getGroup_sociaty());
                        if (responseBase == null || responseBase.getErrorCode() != MainHttpClient.LULU_NET_SUCCESS) {
                            return "";
                        }
                    }
                } catch (EaseMobException e) {
                    e.printStackTrace();
                    return "";
                }
                result = "deleteMembersFromGroup";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only a successful removal restarts the group info screen for the same group id and
            // finishes the current Activity, so the member list is rebuilt from scratch.
            if (result.equals("deleteMembersFromGroup")) {
                Intent intent = new Intent(mContext, GroupInfoActivity.class);
                intent.putExtra("groupId", eMGroup.getGroupId());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        }
    }
}
