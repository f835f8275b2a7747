/*
 * Shows invitation and notification rows (TCModel) with agree and refuse buttons. Whether the
 * buttons show depends on the processing status and on whether the type is tip-only. A button
 * click hides both buttons and calls invite(), which picks one of three OptionListener requests by
 * type id and group id. The context given to the constructor serves as that listener. A row click,
 * when the list is not marked as system, opens the sender's detail page for messages tied to no
 * group or society.
 */
package com.miverix.lulu.view.main.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yl.imsdk.common.entity.SendMsg;
import com.yl.lib.tools.Logger;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.model.message.TCModel;
import com.miverix.lulu.tools.FrescoImageLoader;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.adapter.BaseListAdapter;
import com.miverix.lulu.view.base.adapter.ViewHolder;
import com.miverix.lulu.view.main.message.linstener.OptionListener;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.List;

/**
 * 系统通知
 */
public class TcMessageAdapter extends BaseListAdapter<TCModel> implements
        AdapterView.OnItemClickListener {

    Logger logger = Logger.getLogger(TcMessageAdapter.class);
    private OptionListener mOption;
    /**
     * Read once in the constructor, so a later change of user is not seen by this adapter.
     */
    private long mUid;// 当前用户id

    /**
     * When true, onItemClick ignores row clicks.
     */
    private boolean isSystem = false;

    public void setSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public TcMessageAdapter(Context context, List<TCModel> list) {
        super(context, list);
        // The context must implement OptionListener, or this cast throws ClassCastException.
        this.mOption = (OptionListener) context;
        this.mUid = DragonApp.INSTANCE.getUserId_2();
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView,
                parent, R.layout.item_invite_msg, position);
        final TCModel model = getItem(viewHolder.getPosition());
        viewHolder.setText(R.id.tv_invite_name, model.getSendMeg().getName())
                .setText(R.id.tv_invite_message,
                        model.getSendMeg().getMessage());

        final TextView agree = (TextView) viewHolder
                .getView(R.id.tv_invite_agree);
        final TextView refuse = (TextView) viewHolder
                .getView(R.id.tv_invite_refuse);
        SimpleDraweeView avatar = (SimpleDraweeView) viewHolder
                .getView(R.id.iv_invite_avatar);
        TextView attach = (TextView) viewHolder
                .getView(R.id.tv_invite_attach);// 邀你
        TextView result = (TextView) viewHolder.getView(R.id.tv_invite_result);

        int typeId = model.getTypeId();
        int statusId = model.getStatus();

        // 设置默认显示
        agree.setVisibility(View.VISIBLE);
        // Listeners are set again on every bind and capture this row's model, so a recycled view
        // acts on the item it now shows.
        agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides both buttons at once, before invite() sends anything.
                agree.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                invite(model, true);
            }
        });
        refuse.setVisibility(View.VISIBLE);
        refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                agree.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                invite(model, false);
            }

        });

        // Status 2 shows the stored result text in place of the buttons; any other status shows
        // the buttons and hides the result.
        if (statusId == 2){// 已处理
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            result.setVisibility(View.VISIBLE);
            result.setText(model.getResultMsg());
        } else {
            agree.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.VISIBLE);
            result.setVisibility(View.GONE);
        }

        // Checked after the status, so tip-only types never show buttons, whatever their status.
        if (isTip(typeId)) {
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
        }

        // Type 10 shows the local system image instead of loading the sender's icon.
        if (typeId == 10) {
            avatar.setImageResource(R.mipmap.uu_system);
        } else {
            FrescoImageLoader.setImageUrl(model.getSendMeg().getIcon(), avatar);
        }

        return viewHolder.getConvertView();
    }

    private void invite(TCModel model, boolean isAgree) {
        // With no guid, the method logs, shows a toast and sends no request.
        if (TextUtils.isEmpty(model.getGuid())) {
            logger.e("acceptInvitation = >  Request guid is null");
            ToastUtils.show(mContext, "请求参数错误");
        } else {
            SendMsg sendMsgModel = model.getSendMeg();
            // For example, type 256 with group id 0 goes to postUserOption with code 0 for agree
            // or 4 for refuse, while type 256 with a non-zero group id falls through to
            // postSocietyOption.
            if ((sendMsgModel.getGroup_id() == 0)
                    && (model.getTypeId() == 256)) {
                mOption.postUserOption(model.getSenderId(),
                        model.getRecieverId(), sendMsgModel.getIcon(),
                        sendMsgModel.getName(), isAgree ? 0 : 4,
                        model.getGuid());
            } else if ((model.getTypeId() == 200)
                    || (model.getTypeId() == 202)) {
                mOption.postGroupOption(
                        model.getTypeId(),
                        sendMsgModel.getGroup_id(),
                        mUid,
                        model.getSenderId(),
                        model.getGuid(), isAgree);
            } else {
                // Every other type is sent as a society request using the message's society id.
                mOption.postSocietyOption(model.getTypeId(),
                        sendMsgModel.getSociaty_id(), mUid,
                        model.getSenderId(), model.getGuid(), isAgree);
            }
        }
    }


    // 仅作提示的消息类型，不显示同意/拒绝按钮
    private boolean isTip(int typeId) {
        // Returns true only for the listed ids; types such as 200, 202 and 256 are not listed, so
        // their rows can show buttons.
        return typeId == 10 || typeId == 11 || typeId == 0 || typeId == 257
                || typeId == 104 || typeId == 105 || typeId == 106
                || typeId == 107 || typeId == 119 || typeId == 201
                || typeId == 207 || typeId == 208 || typeId == 209
                || typeId == 210 || typeId == 211 || typeId == 213
                || typeId == 300 || typeId == 303 || typeId == 402
                || typeId == 403 || typeId == 405 || typeId == 406
                || typeId == 409 || typeId == 205 || typeId == 108
                || typeId == 204 || typeId == 203 || typeId == 103
                || typeId == 302 || typeId == 258 || typeId == 301
                || typeId == 306 || typeId == 259 || typeId == 601
                || typeId == 602 || typeId == 603 || typeId == 604;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        if (!isSystem) {
            // Reads the item one position back: a click on position 1 reads item 0, so this
            // expects one row before the data.
            TCModel model = getItem(position - 1);
            SendMsg sendMsgModel = model.getSendMeg();
            // Messages tied to a group or a society open nothing.
            if ((sendMsgModel.getGroup_id() != 0)
                    || (sendMsgModel.getSociaty_id() != 0)) {
                return;
            }

            // The bundle names UserDetailFragment as the target class and passes the sender id as
            // ARGS_MEMBER_ID for TitleBarActivity.
            Bundle bundle = new BundleWidth()
                    .with("targetClass",
                            UserDetailFragment.class)
                    .with("ARGS_MEMBER_ID",
                            model.getSenderId()).get();
            JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
        }
    }
}
