/*
 * Shows a list of TempMemberModel entries, each row with avatar, nickname and one action button,
 * and marks which entries are already friends of the logged-in user. Both reset and addAll look up
 * each incoming model in the local MemberModel table by member_id and user_id before passing the
 * list to the base adapter, so the hasFriend flag is set before any row binds. bindView reads that
 * flag to show either an add-friend button that calls the AddFriendListener or a send-message
 * button that opens ConversationActivity. Tapping a row opens UserDetailFragment inside
 * TitleBarActivity.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.db.DBModelDao;
import com.miverix.lulu.data.model.message.MemberModel;
import com.miverix.lulu.data.model.message.TempMemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.linstener.AddFriendListener;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友夹
 *
 *
 */
public class TempMemberAdapter extends BaseListAdapter<TempMemberModel> implements AdapterView.OnItemClickListener {

    Logger logger = Logger.getLogger(TempMemberAdapter.class);
    /**
     * Called from the add-friend button's click handler, so it must be non-null whenever such a
     * button can be tapped.
     */
    private AddFriendListener listener;
    /**
     * Read once at construction; later friend lookups and the own-row check keep using this value
     * even if the logged-in user changes.
     */
    private long mUid;

    public TempMemberAdapter(Context context, List<TempMemberModel> list, AddFriendListener listener) {
        super(context, list);
        this.listener = listener;
        mUid = DragonApp.INSTANCE.getUserId_2();
    }

    /**
     * A null or empty list skips the lookups and goes to the base adapter unchanged; otherwise
     * each model's hasFriend is true only when at least one matching MemberModel row exists.
     */
    @Override
    public void reset(List<TempMemberModel> models) {
        if (models != null && models.size() > 0) {
            for (TempMemberModel tmm : models) {
                DBModelDao<MemberModel> dao = new DBModelDao<>(MemberModel.class);
                Map<String, Object> map = new HashMap<>();
                map.put("member_id", tmm.getMemberId());
                map.put("user_id", mUid);
                List<MemberModel> members = dao.getModelsByMoreEq(map);
                tmm.setHasFriend(members.size() != 0);
            }
        }
        super.reset(models);
    }

    /**
     * Runs the same lookup as reset, but only on the newly added models, so rows already in the
     * adapter keep the flag they were given earlier.
     */
    @Override
    public void addAll(List<TempMemberModel> models) {
        if (models != null && models.size() > 0) {
            for (TempMemberModel tmm : models) {
                DBModelDao<MemberModel> dao = new DBModelDao<>(MemberModel.class);
                Map<String, Object> map = new HashMap<>();
                map.put("member_id", tmm.getMemberId());
                map.put("user_id", mUid);
                List<MemberModel> members = dao.getModelsByMoreEq(map);
                tmm.setHasFriend(members.size() != 0);
            }
        }
        super.addAll(models);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.item_contact_search, position);
        final TempMemberModel item = getItem(viewHolder.getPosition());
        viewHolder.setImageRoundUrl(R.id.contact_avatar, item.getMemberPhoto());
        viewHolder.setText(R.id.contact_name, item.getMemberNickName());
        TextView add = (TextView) viewHolder.getView(R.id.contact_add);
        /*
         * 发送消息,跳转到(ConversationActivity)界面
         */
        if (!item.isHasFriend()) {
            // Visibility is set in both branches because a recycled row may still be GONE from an
            // own-member row bound earlier.
            add.setVisibility(View.VISIBLE);
            add.setText("加好友");
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The second argument is true only when getMemberFriendCheck() returns 1, and
                    // the model is converted using the current user id.
                    listener.addFriendAction(item.getMemberId(), item.getMemberFriendCheck() == 1,
                            item.converToMemberModel(mUid));
                }
            });
        } else {
            add.setVisibility(View.VISIBLE);
            add.setText("发消息");
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ConversationActivity.class);
                    long id = item.getMemberId();
                    intent.putExtra("chat_session_key", SessionKeyUtils.getUserTypeSessionKey(id));
                    JumpToActivity.jumpToClose(mContext, intent);
                }
            });
        }

        //根据id是否是自己来决定是否显示添加好友按钮
        if (item.getMemberId() == mUid) {
            // Runs after both branches so that it overrides their VISIBLE setting for the user's
            // own entry.
            add.setVisibility(View.GONE);
        }
        return viewHolder.getConvertView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracts one because list position 0 is taken by a view placed ahead of the adapter
        // rows, so list position 1 maps to item 0.
        TempMemberModel model = getItem(position - 1);
        logger.i(model.toString());
        Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class)
                .with("ARGS_MEMBER_ID", model.getMemberId()).get();
        JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
    }
}
