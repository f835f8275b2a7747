/*
 * Shows either system messages or friend requests, as chosen by the isSystem flag. Each row shows
 * the sender's avatar, name, text and formatted time. On the request list, a request still waiting
 * (BEINVITEED) gets an agree button and any other state gets a label. Agreeing sends an add-friend
 * request for the sender and, on success, asks the optional callback to reload; the adapter never
 * changes a row's state itself. The list given at construction is kept and edited in place.
 */
package com.miverix.lulu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.DateUtil;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.InviteMessage.InviteMesageStatus;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.InviteMessageBean;
import com.miverix.lulu.utils.ImageLoader2;

import java.util.List;

/**
 * Version C's system messages or friend requests (isSystem): sender, text and time; a friend
 * request that waits has an agree button (the sender is added as a friend, then the callback
 * reloads the list), an answered one its state.
 */
public class InviteMessageAdapter extends BaseAdapter {

    /** Told when the messages changed on the server and are to be loaded again. */
    public interface Callback {
        void onRefresh();
    }

    private final Context context;
    /**
     * The caller's list is held, not copied, so getMessages and both setters work on that same
     * object. Neither setter calls notifyDataSetChanged, so the caller has to.
     */
    private final List<InviteMessageBean> messages;
    private final boolean isSystem;
    /**
     * Stays null until setCallback is called; while it is null, an agreed request reloads nothing.
     */
    private Callback callback;

    public InviteMessageAdapter(Context context, List<InviteMessageBean> messages, boolean isSystem) {
        this.context = context;
        this.messages = messages;
        this.isSystem = isSystem;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public List<InviteMessageBean> getMessages() {
        return messages;
    }

    /** The list becomes the given messages. */
    public void setMessages(List<InviteMessageBean> list) {
        // Clearing and then filling keeps the list object the adapter was built with, rather than
        // swapping in the passed one.
        messages.clear();
        messages.addAll(list);
    }

    /** The given messages (a following page) go after those shown. */
    public void addMessages(List<InviteMessageBean> list) {
        messages.addAll(list);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public InviteMessageBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so each branch below sets the visibility of both the button and
            // the label again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_c_invite_message, parent, false);
        }
        final InviteMessageBean message = getItem(position);
        ImageLoader2.displayImage(context, message.avatar, (ImageView) convertView.findViewById(R.id.item_c_invite_avatar));
        ((TextView) convertView.findViewById(R.id.item_c_invite_name)).setText(message.name);
        ((TextView) convertView.findViewById(R.id.item_c_invite_message)).setText(message.message);
        ((TextView) convertView.findViewById(R.id.item_c_invite_time)).setText(DateUtil.formatTime(String.valueOf(message.time)));
        View agreeButton = convertView.findViewById(R.id.item_c_invite_agree);
        TextView stateText = (TextView) convertView.findViewById(R.id.item_c_invite_state);
        // System messages have no action, so both the button and the state label are hidden.
        if (isSystem) {
            agreeButton.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
        } else if (message.status == InviteMesageStatus.BEINVITEED) {
            agreeButton.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.GONE);
            // A new listener on each bind ties the button to this row's message, replacing the one
            // left by a recycled row.
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agree(message);
                }
            });
        } else {
            agreeButton.setVisibility(View.GONE);
            stateText.setVisibility(View.VISIBLE);
            // Any state other than BEINVITEED and BEAGREED shows the refused label.
            stateText.setText(message.status == InviteMesageStatus.BEAGREED ? "已同意" : "已拒绝");
        }
        return convertView;
    }

    /** The request is agreed: its sender is added as a friend. */
    void agree(InviteMessageBean message) {
        // The current user's id and the sender's user_id are the two sides of the new friendship.
        ApiRequest request = HttpApi.UserApi.addFriend(UserSession.getInstance().getUserId(), message.user_id);
        AppUtils.getInstance().request(context, request.url, request.params, "", new ResponseListener() {
            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Nothing local changes here; the row keeps its agree button until the callback's
                // owner reloads the list.
                if (callback != null) {
                    callback.onRefresh();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors and failures only toast the message. The button was never disabled, so it
                // can be tapped again.
                ToastUtils.show(context, message);
            }

            @Override
            public void onFailure(int code, String message, DbQuery dbQuery) {
                onError(code, message);
            }
        });
    }
}
