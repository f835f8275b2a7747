/*
 * Turns a successful search reply into the guild menu's choices and opens that menu. A reply not
 * marked successful goes to onFailure, which only shows its message as a toast, and only when the
 * fragment still has a context.
 */
package com.miverix.lulu.ui.frg.guild;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Order;
import com.miverix.lulu.db.model.DB_Group;
import com.miverix.lulu.ui.event.GuildJoinEvent;

import java.util.ArrayList;

/**
 * The guilds SociatyJoinFragment's search found: kept as the choices of its guild menu (a choice
 * per guild, keyed by the guild's id), which is then shown.
 */
class SearchCallback implements RequestCallback {

    private final SociatyJoinFragment fragment;

    SearchCallback(SociatyJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        // groups may still be null when no guild has loaded, so the list is made here; clearing it
        // drops an earlier search's guilds.
        if (fragment.groups == null) {
            fragment.groups = new ArrayList<DB_Group>();
        }
        fragment.groups.clear();
        fragment.groups.addAll(response.getList(DB_Group.class, "xingpei.luluSociatySearch"));
        // orders is rebuilt in the order of groups, so choice i stands for guild i.
        fragment.orders.clear();
        for (DB_Group group : fragment.groups) {
            Order order = new Order();
            order.setKey(group.getGroup_sociaty());
            order.setName(group.getGroup_name());
            fragment.orders.add(order);
        }
        fragment.showMenu(new GuildJoinEvent(0));
    }

    @Override
    public void onFailure(String message) {
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
