package com.miverix.lulu.ui.aty.contact;

import android.content.Intent;
import android.view.View;

import com.miverix.lulu.db.model.DB_User;
import com.miverix.lulu.ui.adapters.ItemClickPackage;
import com.miverix.lulu.ui.aty.group.GroupsActivity;
import com.miverix.lulu.ui.playmate.BlacklistActivity;

/**
 * A row of ContactActivity's list: the fixed rows open the member's groups ("9999"), the black list
 * ("8888") or the chat with LU小妹 ("0000", no text input); a friend's row opens the chat with the
 * friend.
 */
class BirthClickListener implements ItemClickPackage.ItemClickListener {

    private final ContactActivity activity;

    BirthClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        DB_User user = (DB_User) view.getTag();
        if (user == null) {
            return;
        }
        String id = user.getUserId();
        if ("9999".equals(id)) {
            activity.startActivity(new Intent(activity, GroupsActivity.class));
        } else if ("8888".equals(id)) {
            activity.startActivity(new Intent(activity, BlacklistActivity.class));
        } else if ("0000".equals(id)) {
            activity.startActivity(ChatActivity.newIntent(activity, id, user.getNick(), "0000"));
        } else {
            Intent intent = ChatActivity.newIntent(activity, id, user.getNick(), null);
            intent.putExtra("chatType", 1);
            intent.putExtra("userPhoto", user.getPhoto());
            activity.startActivity(intent);
        }
    }
}
