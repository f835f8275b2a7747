/*
 * On OK, builds one of two guild API requests and sends it through the screen's request utility,
 * and QuitGroupCallback takes the reply.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;

/**
 * OK: a company group dismisses its guild; any other group is dismissed (left) by its id.
 */
class GroupDismissDialogListener implements ConfirmDialog.DialogListener {

    private final GroupManagerActivity activity;

    GroupDismissDialogListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // A company group sends dismissGroup with the user's id and the group bean's guild id, so
        // groupBean must already be loaded; any other group sends quitGroup with the group id and
        // the user id.
        ApiRequest request = RequestBuilder.build(activity.isCompanyGroup
                ? GuildApi.getInstance().dismissGroup(activity.selfId, activity.groupBean.getSociaty_id())
                : GuildApi.getInstance().quitGroup(activity.groupId, activity.selfId));
        activity.utils.request(activity, activity.getPageDelegate(),
                request.url, request.params, "", new QuitGroupCallback(activity));
    }
}
